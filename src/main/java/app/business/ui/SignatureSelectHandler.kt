package app.business.ui

import androidx.compose.runtime.MutableState
import app.models.Business

/**
 * Marks the captured business as selected and passes it on.
 */
class SignatureSelectHandler(
    private val business: Business,
    private val onSelect: (Business) -> Unit,
    private val selectedState: MutableState<Business?>,
) : (Business) -> Unit {
    /**
     * The argument is ignored; the business captured at construction is stored as selected and
     * passed on.
     */
    override fun invoke(item: Business) {
        selectedState.value = business
        onSelect(business)
    }
}
