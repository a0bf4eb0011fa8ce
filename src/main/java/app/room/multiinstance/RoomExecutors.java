/*
 * Abstract q6.g_2 holding one shared static c0_2 built with the argument 17.
 */
package app.room.multiinstance;

import androidx.lifecycle.c0_2;

public abstract class RoomExecutors implements q6.g_2 {
    public static final c0_2 executor = new c0_2(17);
}
