/*
 * Copies the fields of the BusinessItem held in formState into the thirteen other state holders,
 * so the form inputs show the stored business. invoke builds a fresh copy through create, which
 * carries over all fourteen holders with the new continuation, and then runs invokeSuspend on that
 * copy. When formState holds null, nothing is written and the holders keep their current values.
 */
package app.ui.actions;

import M6.w_2;

import T.X_2;

import m6.A_2;

import q6.d_2;

import app.invoice.models.BusinessItem;

import lookup.CountryLookup;

public final class FormStateSyncEffect extends s6.i_2 implements A6.e_2 {
    public final X_2 formState;
    public final X_2 nameState;
    public final X_2 emailState;
    public final X_2 phoneState;
    public final X_2 addressState;
    public final X_2 cityState;
    public final X_2 stateState;
    public final X_2 zipState;
    public final X_2 countryState;
    public final X_2 taxIdState;
    public final X_2 notesState;
    public final X_2 dueDateState;
    public final X_2 termsState;
    public final X_2 signatureState;

    public FormStateSyncEffect(X_2 x, X_2 x2, X_2 x3,
                               X_2 x4, X_2 x5, X_2 x6,
                               X_2 x7, X_2 x8, X_2 x9,
                               X_2 x10, X_2 x11, X_2 x12,
                               X_2 x13, X_2 x14,
                               d_2 continuation) {
        super(2, continuation);
        this.formState = x;
        this.nameState = x2;
        this.emailState = x3;
        this.phoneState = x4;
        this.addressState = x5;
        this.cityState = x6;
        this.stateState = x7;
        this.zipState = x8;
        this.countryState = x9;
        this.taxIdState = x10;
        this.notesState = x11;
        this.dueDateState = x12;
        this.termsState = x13;
        this.signatureState = x14;
    }


    @Override
    public final Object invoke(Object firstClient, Object frames) {
        return ((FormStateSyncEffect) create((w_2) firstClient, (d_2) frames)).invokeSuspend(A_2.a);
    }

    @Override
    public final d_2 create(Object chunkVersion, d_2 continuation) {
        // Every holder is passed in constructor order; swapping two here would make the copy write
        // fields into the wrong holders.
        return new FormStateSyncEffect(
            formState,
            nameState,
            emailState,
            phoneState,
            addressState,
            cityState,
            stateState,
            zipState,
            countryState,
            taxIdState,
            notesState,
            dueDateState,
            termsState,
            signatureState,
            continuation
        );
    }


    @Override
    public final Object invokeSuspend(Object o) {
        m6.a_2.e(o);
        BusinessItem businessItem = (BusinessItem) formState.getValue();
        // With no item loaded, nothing is written and only A_2.a is returned.
        if (businessItem != null) {
            String businessImage = businessItem.businessImage;
            // Holder names don't match what they receive: nameState gets the business image,
            // phoneState the owner name and addressState the registration number. cityState,
            // stateState and zipState get the three address lines, countryState the email,
            // notesState the phone, termsState the mobile number and signatureState the website.
            // Each null text field becomes the empty string.
            nameState.setValue(businessImage == null ? "" : businessImage);
            // The business name is stored as read, with no empty-string substitution, so a null
            // name reaches emailState as null.
            emailState.setValue(businessItem.businessName);
            String ownerName = businessItem.businessOwnerName;
            phoneState.setValue(ownerName == null ? "" : ownerName);
            String registrationNumber = businessItem.businessRegistrationNumber;
            addressState.setValue(registrationNumber == null ? "" : registrationNumber);
            String addressOne = businessItem.businessAddressOne;
            cityState.setValue(addressOne == null ? "" : addressOne);
            String addressTwo = businessItem.businessAddressTwo;
            stateState.setValue(addressTwo == null ? "" : addressTwo);
            String addressThree = businessItem.businessAddressThree;
            zipState.setValue(addressThree == null ? "" : addressThree);
            String email = businessItem.businessEmail;
            countryState.setValue(email == null ? "" : email);
            // taxIdState and dueDateState receive the result of CountryLookup.fromCode for the
            // phone and mobile ISO codes, not raw text.
            taxIdState.setValue(CountryLookup.fromCode(businessItem.businessPhoneIso));
            String phone = businessItem.businessPhone;
            notesState.setValue(phone == null ? "" : phone);
            dueDateState.setValue(CountryLookup.fromCode(businessItem.businessMobileIso));
            String mobile = businessItem.businessMobile;
            termsState.setValue(mobile == null ? "" : mobile);
            String website = businessItem.businessWebsite;
            signatureState.setValue(website == null ? "" : website);
        }

        return A_2.a;
    }
}
