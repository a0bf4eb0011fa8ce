/*
 * Looks up a string key in the shared s_2 instance and casts the hit to a_2; a null key returns
 * null without querying it.
 */
package app.model.keys;

import d3.a_2;
import r.s_2;

public final class CacheRegistry {
    public static final CacheRegistry INSTANCE = new CacheRegistry();
    public final s_2 cache = new s_2(20);

    public final a_2 findEntry(String str) {
        Object obj;
        if (str == null) {
            obj = null;
        } else {
            obj = cache.get(str);
        }
        return (a_2) obj;
    }
}
