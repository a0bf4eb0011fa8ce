package app.ui.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import com.lorririo.invoicemaker.ui.screens.template.TemplateVm

/**
 * The observer the template screen adds to its lifecycle while it is shown (ActionHandler's last
 * kind adds and removes it). TemplateVm keeps its lists current through Room by itself, and no
 * caller says what the screen does on a lifecycle event, so it overrides none: the template
 * screen's owner gives it its callbacks.
 */
class TemplateObserver(val vm: TemplateVm) : DefaultLifecycleObserver
