// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, which no public registry serves: one
// instance per process that keeps the defaults set through setDefaultsAsync and answers from them;
// there is no server, so a fetch finds nothing newer. Returns real, completed Tasks.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** With no server to fetch from, the settings govern nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Keeps each default as text, the way getBoolean, getLong and getString read it. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Completes at once with true: the values in use are the defaults, now active. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    /** False for a key with no value or a value other than "true". */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    /** 0 for a key with no value or a value that is not a whole number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** "" for a key with no value. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
