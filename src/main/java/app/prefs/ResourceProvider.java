/*
 * Interface that gives callers a cache policy and an image registry.
 */
package app.prefs;

import app.image.Image;

public interface ResourceProvider {
    CachePolicy getCacheConfig();

    Image getRegistry();
}
