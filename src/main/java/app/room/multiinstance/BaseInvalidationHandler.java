/*
 * Abstract base that adds nothing beyond declaring that it implements o2.b_2.
 */
package app.room.multiinstance;

import o2.b_2;

public abstract class BaseInvalidationHandler implements b_2 {
}
