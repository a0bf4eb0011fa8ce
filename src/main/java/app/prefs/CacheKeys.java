/*
 * Holds default-valued option keys for the image memory cache, plus a helper that stores a
 * size-limited decoder setting in a settings object's extras.
 */
package app.prefs;

import app.size.Dimension;
import app.size.Size2;

import app.bridge.DelegatingAdapter;

import app.decode.SizeLimit;

public abstract class CacheKeys {
    public static final DelegatingAdapter memoryCache;
    public static final DelegatingAdapter enabledFlag = new DelegatingAdapter(Boolean.FALSE, 11);

    static {
        // The memoryCache key's default is a 4096 by 4096 Size2.
        Size2 size2 = new Size2(new Dimension(4096), new Dimension(4096));
        memoryCache = new DelegatingAdapter(size2, 11);
    }

    public static final void applyCacheSettings(CacheSettings cacheSettings) {
        DelegatingAdapter delegatingAdapter = RequestKeys.placeholder;
        SizeLimit sizeLimit = new SizeLimit(200);
        // Stores a SizeLimit of 200 in the settings' extras under the RequestKeys.decoder key,
        // whose own default is DefaultDecoder.INSTANCE.
        cacheSettings.getExtras().set(RequestKeys.decoder, sizeLimit);
    }
}
