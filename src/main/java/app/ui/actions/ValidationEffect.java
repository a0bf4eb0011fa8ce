/*
 * Recomputes two Boolean validity flags from text inputs and the Country chosen for each. The
 * first triple (countryInput, clientState, countryValid) and the second (productInput,
 * productState, productValid) are handled the same way and independently of each other. invoke
 * builds a fresh copy through create with the same six holders and then runs invokeSuspend on it.
 */
package app.ui.actions;

import M6.w_2;

import T.X_2;

import m6.A_2;

import q6.d_2;

import app.ui.products.UiHelpers;

import countries.Country;

public final class ValidationEffect extends s6.i_2 implements A6.e_2 {
    public final X_2 countryInput;
    public final X_2 clientState;
    public final X_2 countryValid;
    public final X_2 productInput;
    public final X_2 productState;
    public final X_2 productValid;

    public ValidationEffect(X_2 parameter, X_2 parameter2, X_2 parameter3,
                            X_2 parameter4, X_2 parameter5, X_2 parameter6,
                            d_2 continuation) {
        super(2, continuation);
        this.countryInput = parameter;
        this.clientState = parameter2;
        this.countryValid = parameter3;
        this.productInput = parameter4;
        this.productState = parameter5;
        this.productValid = parameter6;
    }

    @Override
    public final Object invoke(Object p2, final Object arguments) {
        return ((ValidationEffect) create((w_2) p2, (d_2) arguments))
                .invokeSuspend(A_2.a);
    }

    @Override
    public final d_2 create(Object chunkVersion, d_2 continuation) {
        return new ValidationEffect(
            countryInput,
            clientState,
            countryValid,
            productInput,
            productState,
            productValid,
            continuation
        );
    }

    @Override
    public final Object invokeSuspend(Object o) {
        m6.a_2.e(o);

        // Get country text input and client state
        String countryValue = (String) countryInput.getValue();
        Country client = (Country) clientState.getValue();
        // The iso code of the selected Country is the value used; a null Country gives null here.
        String clientPostalCode = (client != null) ? client.isoCode : null;

        // Validate country
        if (J6.m_2.p0(countryValue)) {
            countryValid.setValue(Boolean.FALSE);
        } else {
            String normalized = UiHelpers.normalizeNumberString(countryValue);
            // Otherwise the normalized text and the iso code go to UiHelpers.resolveMessage, and
            // the flag is the negation of the Boolean in the result's a field. With no Country or
            // no iso code, "US" is passed: a null clientState value gives
            // resolveMessage(normalized, "US").
            boolean _isValid = !(Boolean) UiHelpers.resolveMessage(
                normalized,
                clientPostalCode != null ? clientPostalCode : "US").a;
            countryValid.setValue(_isValid);
        }

        // Get product text input and product state
        String productValue = (String) productInput.getValue();
        Country product = (Country) productState.getValue();
        String productPostalCode = (product != null) ? product.isoCode : null;

        // Validate product
        if (J6.m_2.p0(productValue)) {
            productValid.setValue(Boolean.FALSE);
        } else {
            String normalized2 = UiHelpers.normalizeNumberString(productValue);
            boolean _isValid2 = !(Boolean) UiHelpers.resolveMessage(
                normalized2,
                productPostalCode != null ? productPostalCode : "US").a;
            productValid.setValue(_isValid2);
        }

        return A_2.a;
    }
}
