/*
 * Runs startup initializers: discoverAndInitialize scans a metadata bundle for entries whose value
 * equals a string resource, loads each named class that is assignable to b_2, then initializes
 * each found class through doInitialize. doInitialize builds a class through its no-argument
 * constructor, first initializes each class its dependencies() returns, then stores the result of
 * a(appContext) in the initialized map so later requests reuse it. A set of classes in progress,
 * fresh for each discovery run, detects dependency cycles.
 */
package app.startup;

import K0.e_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.autofill.AppHelpers;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.startup.b_2;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    public final Context appContext;
    public final HashSet<Class<?>> initializing;
    public final HashMap<Class<?>, Object> initialized;
    public static volatile AppInitializer instance;

    public AppInitializer(final Context context) {
        // Keeps the application context instead of the caller's, so an Activity passed in is not
        // retained by the singleton.
        appContext = context.getApplicationContext();
        initializing = new HashSet<>();
        initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(final Context context) {
        // Double-checked locking: the volatile field makes the unlocked check see a fully built
        // object, and after the first call the context argument is ignored.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(final Bundle metadata) {
        // Metadata value that marks an entry as a startup initializer
        final String startup = appContext.getString(2131755056);
        try {
            if (metadata != null) {
                // This local set is the in-progress set for cycle detection, separate from the
                // field of the same name that collects the discovered classes.
                final HashSet<Class<?>> initializing = new HashSet<>();
                for (final String key : metadata.keySet()) {
                    final String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        final Class<?> clazz = Class.forName(key);
                        if (b_2.class.isAssignableFrom(clazz)) {
                            this.initializing.add(clazz);
                        }
                    }
                }
                for (final Class<?> component : this.initializing) {
                    doInitialize(component, initializing);
                }
            }
        } catch (final ClassNotFoundException exception) {
            // One key naming a missing class stops the whole scan before any initializer runs.
            throw new e_2(exception);
        }
    }

    public final Object doInitialize(final Class<?> component, final HashSet<Class<?>> initializing) {
        final boolean traceEnabled = AppHelpers.isTraceEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(AppHelpers.truncateToMaxLength(component.getSimpleName()));
            }
            // Example: A lists B and B lists A. doInitialize(A) marks A and visits B, which visits
            // A again and throws here; B's catch and then A's catch each wrap it in e_2.
            if (initializing.contains(component)) {
                final String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result = null;
            // A component already in the map returns its stored result without being constructed
            // again.
            if (!this.initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    final Constructor<?> ctor = component.getDeclaredConstructor();
                    final Object instance = ctor.newInstance();
                    final b_2 init = (b_2) instance;
                    final List<? extends Class<?>> dependencies = init.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class<?> dependency : dependencies) {
                            if (!this.initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    // Runs after all listed dependencies have results; the component leaves the
                    // in-progress set and enters the cache only if this succeeds.
                    result = init.a(appContext);
                    initializing.remove(component);
                    this.initialized.put(component, result);
                } catch (final Throwable throwable) {
                    // Any failure, including a missing no-argument constructor or a dependency
                    // class not assignable to b_2, comes out as e_2.
                    throw new e_2(throwable);
                }
            } else result = this.initialized.get(component);
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
