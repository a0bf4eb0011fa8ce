/*
 * Produces the initial value for a kind number. Many kinds wrap false or an empty string in a new
 * mutable state. Others return shared default singletons or boxed integers, two build immutable
 * lists, and the rest build serializers for navigation event objects. The state kinds create a new
 * state on every invoke, so no two callers share one. Any kind above 28, or below 0, gets the
 * template screen serializer.
 */
package app.ui;

import app.defaults.DefaultNull;
import app.defaults.DefaultEmpty;
import app.defaults.DefaultZero;
import app.defaults.DefaultOne;
import app.defaults.DefaultTrue;

import app.functions.Action;

import app.runtime.StateFactory;

import app.navigation.routes.NavigateToBankInfoScreen;
import app.navigation.routes.NavigateToBusinessScreen;
import app.navigation.routes.NavigateToInAppPurchaseScreen;
import app.navigation.routes.NavigateToJalvoVanScreen;
import app.navigation.routes.NavigateToSignatureScreen;
import app.navigation.routes.NavigateToTemplateScreen;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.services.ServiceEntry;

import app.splash.SplashStep;

import app.models.ItemEvent;

import app.serialization.SealedSerializer;

import collections.sequences.Sequences;

import app.ui.products.UiHelpers;

public final class DefaultValueFactory implements Action {
    /**
     * Selects the branch in invoke. Kinds 0 to 28 have their own cases; any other value takes the
     * default.
     */
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object createState;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 to 5, 14 to 17 and 22 each give a new state holding false.
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 1:
                // Kinds 1, 6, 18 and 23 each give a new state holding an empty string.
                createState = StateFactory.createState("");
                break;
            case 2:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 3:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 4:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 5:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 6:
                createState = StateFactory.createState("");
                break;
            case 7:
                // Kinds 7 to 11 return shared singletons instead of new states, so every caller
                // gets the same object.
                createState = DefaultEmpty.INSTANCE;
                break;
            case 8:
                createState = DefaultOne.INSTANCE;
                break;
            case 9:
                createState = DefaultZero.INSTANCE;
                break;
            case 10:
                createState = DefaultNull.INSTANCE;
                break;
            case 11:
                createState = DefaultTrue.INSTANCE;
                break;
            case 12: {
                Iterator it;
                try {
                    // Wraps one new ServiceEntry in a list. Any failure becomes a
                    // ServiceConfigurationError with the original Throwable as its cause.
                    it = Arrays.asList(new ServiceEntry()).iterator();
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                // The iterator is drained through a sequence into a list and then made immutable,
                // so this kind always gives a one-element list.
                createState = UiHelpers.toImmutableList(Sequences.toList(Sequences.asSequence(it)));
                break;
            }
            case 13: {
                Iterator it2;
                try {
                    // The array has length zero, so kind 13 always gives an empty immutable list.
                    it2 = Arrays.asList(new SplashStep[0]).iterator();
                } catch (Throwable th2) {
                    throw new ServiceConfigurationError(th2.getMessage(), th2);
                }
                createState = UiHelpers.toImmutableList(Sequences.toList(Sequences.asSequence(it2)));
                break;
            }
            case 14:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 15:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 16:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 17:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 18:
                createState = StateFactory.createState("");
                break;
            case 19:
                // Kinds 19 and 20 return the boxed Integers 4 and 3, not states.
                createState = 4;
                break;
            case 20:
                createState = 3;
                break;
            case 21:
                // Kind 21 starts its state at ItemEvent.MONTHLY instead of a flag or text.
                createState = StateFactory.createState(ItemEvent.MONTHLY);
                break;
            case 22:
                createState = StateFactory.createState(Boolean.FALSE);
                break;
            case 23:
                createState = StateFactory.createState("");
                break;
            case 24:
                // Kinds 24 to 28 and the default each build a serializer from an event's fully
                // qualified name, its singleton object and an empty annotation array; only the
                // name and object differ between them.
                createState = new SealedSerializer("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToBankInfoScreen", NavigateToBankInfoScreen.INSTANCE, new Annotation[0]);
                break;
            case 25:
                createState = new SealedSerializer("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToBusinessScreen", NavigateToBusinessScreen.INSTANCE, new Annotation[0]);
                break;
            case 26:
                createState = new SealedSerializer("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToInAppPurchaseScreen", NavigateToInAppPurchaseScreen.INSTANCE, new Annotation[0]);
                break;
            case 27:
                createState = new SealedSerializer("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToJalvoVanScreen", NavigateToJalvoVanScreen.INSTANCE, new Annotation[0]);
                break;
            case 28:
                createState = new SealedSerializer("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToSignatureScreen", NavigateToSignatureScreen.INSTANCE, new Annotation[0]);
                break;
            default:
                createState = new SealedSerializer("com.lorririo.invoicemaker.ui.screens.setting.SettingNavigationEvent.NavigateToTemplateScreen", NavigateToTemplateScreen.INSTANCE, new Annotation[0]);
                break;
        }
        return createState;
    }
}
