/*
 * Common type of the singleton events; Companion points at EventSerializerProvider.INSTANCE.
 */
package app.invoice.estimate;

/**
 * Serializable navigation events.
 */
@W6.h_2
public interface NavigationEvent {
    EventSerializerProvider Companion = EventSerializerProvider.INSTANCE;

}
