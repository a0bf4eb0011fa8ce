package app.viewmodel;

import H2.InvoiceEstimateProductItem;

import V1.CreationExtras;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.c0_2;

import c.ComponentActivity;

import app.util2.UiHelpers;

import p5.KeySet;

import app.injection.ViewModelKeys;

/**
 * Sends classes named in assistedKeys to a kind-0 ViewModelFactory and every other class to the
 * delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelFactory assistedFactory;
    public final KeySet assistedKeys;
    public final ViewModelProvider.Factory delegate;

    public HiltViewModelFactory(KeySet assistedKeys, ViewModelProvider.Factory delegate, InvoiceEstimateProductItem invoiceEstimateProductItem) {
        this.assistedKeys = assistedKeys;
        this.delegate = delegate;
        this.assistedFactory = new ViewModelFactory(invoiceEstimateProductItem, 0);
    }

    /**
     * The activity's component must implement ViewModelKeys; its keys and both component impls
     * feed the assisted factory.
     */
    public static HiltViewModelFactory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        Object unwrapComponent = UiHelpers.unwrapComponent(ViewModelFactoryEntryPoint.class, activity);
        ViewModelKeys viewModelKeys = (ViewModelKeys) unwrapComponent;
        return new HiltViewModelFactory(viewModelKeys.keys(), delegateFactory, new InvoiceEstimateProductItem(viewModelKeys.singletonImpl, viewModelKeys.activityRetainedImpl));
    }

    /**
     * Without extras there is no creation callback, so assisted classes are refused here instead
     * of reaching the delegate.
     */
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        String name = modelClass.getName();
        if (this.assistedKeys.contains(name)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.delegate.create(modelClass);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        String name = modelClass.getName();
        if (this.assistedKeys.contains(name)) {
            return this.assistedFactory.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }

    /**
     * Extras key under which ViewModelFactory looks up the creation callback.
     */
    public static final c0_2 creators = new c0_2(9);
}
