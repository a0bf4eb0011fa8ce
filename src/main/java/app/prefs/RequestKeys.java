/*
 * Declares the option keys for image requests, each a DelegatingAdapter built around its default
 * value. toBitmapConfig reads the bitmap config through the transform key.
 */
package app.prefs;

import android.graphics.Bitmap;

import app.bridge.DelegatingAdapter;

import app.decode.DefaultDecoder;

import app.splash.SplashDefaults;

import app.image.ImageOps;

import collections.base.NullPlaceholders;

public abstract class RequestKeys {
    public static final DelegatingAdapter decoder;
    public static final DelegatingAdapter falseDefault = new DelegatingAdapter(Boolean.FALSE, 11);
    public static final DelegatingAdapter fadeFlag;
    public static final DelegatingAdapter inlineFlag;
    public static final DelegatingAdapter nullKey;
    public static final DelegatingAdapter nullValue;
    public static final DelegatingAdapter placeholder;
    public static final DelegatingAdapter transform;
    public static final DelegatingAdapter trueFlag;

    static {
        // The placeholder key defaults to NullPlaceholders.value rather than to plain null.
        DelegatingAdapter delegatingAdapter = new DelegatingAdapter(NullPlaceholders.value, 11);
        placeholder = delegatingAdapter;
        decoder = new DelegatingAdapter(DefaultDecoder.INSTANCE, 11);
        transform = new DelegatingAdapter(SplashDefaults.value, 11);
        // nullKey and nullValue both start from null but are built as separate adapter objects.
        nullKey = new DelegatingAdapter(null, 11);
        trueFlag = new DelegatingAdapter(Boolean.TRUE, 11);
        nullValue = new DelegatingAdapter(null, 11);
        // inlineFlag and fadeFlag share Boolean.TRUE as their default but are separate adapters;
        // trueFlag also defaults to TRUE.
        Boolean bool = Boolean.TRUE;
        inlineFlag = new DelegatingAdapter(bool, 11);
        fadeFlag = new DelegatingAdapter(bool, 11);
    }

    public static final Bitmap.Config toBitmapConfig(Options options) {
        // Looks up the transform key in options through ImageOps.get and casts the result to
        // Bitmap.Config; a value of any other type fails the cast with ClassCastException.
        return (Bitmap.Config) ImageOps.get(options, transform);
    }
}
