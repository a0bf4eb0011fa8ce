/*
 * Empty abstract class that leaves o2.b_2 for its subclasses to implement.
 */
package app.room.multiinstance;

import o2.b_2;

public abstract class BaseRoomHelper implements b_2 {
}
