/*
 * Interface whose three methods all default to doing nothing; execute returns Unit immediately.
 */
package app.prefs;

import app.image.ScreenLambda;

import app.lang.Unit;

public interface Startable {
    default Object execute(ScreenLambda continuation) {
        return Unit.INSTANCE;
    }

    default void start() {
    }

    default void stop() {
    }
}
