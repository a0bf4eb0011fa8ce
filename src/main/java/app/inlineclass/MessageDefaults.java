/*
 * Creates the single shared instance when the class loads. It stores a new DefaultValue in the
 * inherited field b before publishing the instance.
 */
package app.inlineclass;

import defaults.DefaultValue;

public final class MessageDefaults extends androidx.datastore.preferences.protobuf.k_2 {

    public static final MessageDefaults instance;

    static {
        MessageDefaults defaults = new MessageDefaults();
        DefaultValue object = new DefaultValue();
        defaults.b = object;
        instance = defaults;
    }
}
