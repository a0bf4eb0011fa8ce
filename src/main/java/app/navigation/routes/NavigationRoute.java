/*
 * Marker interface for the route types, exposing BankDetail.INSTANCE as its Companion constant.
 */
package app.navigation.routes;

@W6.h_2
public interface NavigationRoute {
    public static final BankDetail Companion = BankDetail.INSTANCE;
}
