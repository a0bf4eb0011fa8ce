/*
 * Holds one shared h0_2 instance, built from 9, as a static constant.
 */
package config;

import D.h0_2;

public abstract class Defaults {
    public static final h0_2 defaultPadding = new h0_2(9);
}
