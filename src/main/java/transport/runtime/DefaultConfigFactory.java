/*
 * Factory that builds a SchedulerConfig holding one ConfigValue per Priority. DEFAULT gets 30000
 * and 86400000 with no flags, HIGHEST gets 1000 and 86400000 with no flags, and VERY_LOW gets
 * 86400000 twice and requires Flag.DEVICE_IDLE. It checks that the map covers every Priority
 * constant before it returns, and each call to get builds a new config.
 */
package transport.runtime;

import androidx.lifecycle.c0_2;

import factory.Factory;

import model.Priority;

import store.ConfigValue;
import store.Flag;
import store.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DefaultConfigFactory implements Factory {
    @Override
    public final Object get() {
        c0_2 clock = new c0_2(11);
        HashMap hashMap = new HashMap();
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // A later put for the same Priority would replace this entry, since the map holds one
        // value per key.
        hashMap.put(Priority.DEFAULT, new ConfigValue(30000L, 86400000L, defaultFlags));
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(Priority.HIGHEST, new ConfigValue(1000L, 86400000L, highestFlags));
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Flag[] veryLowFlagList = {Flag.DEVICE_IDLE};
        // The flag set is wrapped as unmodifiable, so code that receives it cannot add flags.
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(veryLowFlagList)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(Priority.VERY_LOW, new ConfigValue(86400000L, 86400000L, veryLowFlags));

        // Three keys are set above, so this throws IllegalStateException whenever Priority
        // declares more than these three constants.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        new HashMap();
        return new SchedulerConfig(clock, hashMap);
    }
}
