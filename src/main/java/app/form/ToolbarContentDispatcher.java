/*
 * Draws one of seven composables chosen by kind, each taking only the stored Function0 plus the
 * composer and a flags value. kind and content are fixed at construction, so an instance always
 * draws the same item, and every branch returns Unit.INSTANCE.
 */
package app.form;

import androidx.compose.runtime.Composer;
import a.InvoiceUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes one of several composables taking a single action, chosen by kind
public final class ToolbarContentDispatcher implements Function2 {
    public final int kind;
    /**
     * Passed unchanged to the chosen helper; this class never invokes it itself.
     */
    public final Function0 content;

    public ToolbarContentDispatcher(int changedFlags, int kind, Function0 content) {
        this.kind   = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 maps to IconActionButton, 1 to EmptyClientsContent, 2 to ActionButton, 3 to
        // CreateEstimateEmptyState, 4 to CreateInvoiceEmptyState and 5 to
        // EmptyProductsPlaceholder. Any other kind, negatives included, falls to
        // DownloadTemplateSection.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                InvoiceUiHelpers.IconActionButton(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                app.ui.util2.UiUtils.EmptyClientsContent(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                app.autofill.AppHelpers.ActionButton(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                InvoiceUiHelpers.CreateEstimateEmptyState(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                InvoiceUiHelpers.CreateInvoiceEmptyState(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                app.ui.products.UiHelpers.EmptyProductsPlaceholder(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = T.b_2.B(1);
                app.autofill.AppHelpers.DownloadTemplateSection(content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
