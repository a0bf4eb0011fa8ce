/*
 * Holds three shared DelegatingAdapter constants, built from "GET", HttpConstants.OTHER and null,
 * each with the same argument 11.
 */
package app.coroutine;

import app.bridge.DelegatingAdapter;

public abstract class HttpMethods {
   public static final DelegatingAdapter methodGet = new DelegatingAdapter("GET", 11);
   public static final DelegatingAdapter methodOther = new DelegatingAdapter(HttpConstants.OTHER, 11);
   public static final DelegatingAdapter methodNone = new DelegatingAdapter((String)null, 11);
}
