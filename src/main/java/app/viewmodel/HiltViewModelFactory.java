/*
 * Routes view-model creation by class name. Names in the assisted key set go to a kind-0
 * ViewModelFactory built over the app and activity-retained components, and any other name goes to
 * the delegate factory. fromActivity reads the key set and both components from the activity's
 * entry point.
 */
package app.viewmodel;


import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;


import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoints;

import java.util.Set;

import app.injection.ViewModelKeys;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelFactory assistedFactory;
    public final Set<String> assistedKeys;
    public final ViewModelProvider.Factory delegate;

    /**
     * assistedKeys holds fully qualified class names, matched against Class.getName().
     */
    public HiltViewModelFactory(Set<String> assistedKeys, ViewModelProvider.Factory delegate, InvoiceEstimateProductItem invoiceEstimateProductItem) {
        this.assistedKeys = assistedKeys;
        this.delegate = delegate;
        this.assistedFactory = new ViewModelFactory(invoiceEstimateProductItem, 0);
    }

    /**
     * The entry-point object is cast to ViewModelKeys, so the activity's component must implement
     * that type or this throws ClassCastException.
     */
    public static HiltViewModelFactory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        Object unwrapComponent = EntryPoints.get(activity, ViewModelFactoryEntryPoint.class);
        ViewModelKeys viewModelKeys = (ViewModelKeys) unwrapComponent;
        return new HiltViewModelFactory(viewModelKeys.keys(), delegateFactory, new InvoiceEstimateProductItem(viewModelKeys.appComponent, viewModelKeys.activityRetainedComponent));
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        String name = modelClass.getName();
        // Assisted names need CreationExtras, so this overload throws for them instead of falling
        // back to the delegate.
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
     * CreationExtras key under which a caller can place a creation callback; ViewModelFactory
     * reads it to build assisted models.
     */
    public static final CreationExtras.Key<Object> creators = new CreationExtras.Key<Object>() {};
}
