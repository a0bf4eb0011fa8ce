package com.lorririo.invoicemaker.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityRetainedComponentImpl;
import app.injection.AppComponent;
import app.injection.ViewModelKeys;
import app.viewmodel.ActivityRetainedViewModel;
import app.viewmodel.HiltViewModelFactory;
import app.viewmodel.ViewModelFactory;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What Hilt generates for an @AndroidEntryPoint activity, written by hand: the activity's
 * component (ViewModelKeys) over the app's graph and the retained component, the @Inject fields set
 * before onCreate, and view models built by the graph.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private ViewModelKeys component;

    @Override
    public Object generatedComponent() {
        if (component == null) {
            AppComponent appComponent = (AppComponent) ((GeneratedComponentManager<?>) Contexts.getApplication(getApplicationContext())).generatedComponent();
            ActivityRetainedComponentImpl retained = new ViewModelProvider(this, new ViewModelFactory(this, 1)).get(ActivityRetainedViewModel.class).component;
            component = new ViewModelKeys(appComponent, retained);
        }
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((ViewModelKeys) generatedComponent()).injectMainActivity((MainActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.fromActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
