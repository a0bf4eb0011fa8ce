/*
 * Holds one shared static c0_2 instance, built once with argument 7.
 */
package cache.constants;

import androidx.lifecycle.c0_2;

public abstract class CacheConstants {

    public static final c0_2 SEVEN_CACHE =
            new c0_2(7);

}
