package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import mappers.toEstimateEntity
import app.invoice.models.EstimateItem

/**
 * Suspend function that, unless the ViewModel is in edit mode, stores the estimate number
 * under "last_saved_estimate_number", and then writes the [estimateForm]
 * (mapped to its entity) to the database.
 */
suspend fun LoadEstimateNumberCoroutine(
    vm: CreateInvoiceEstimateVm,
    estimateForm: EstimateItem,
) {
    // In edit mode the stored last number is left as it was, so editing an estimate never replaces
    // it.
    if (!vm.isEditMode) {
        // The saved value is the ViewModel's counter (productSearch), not estimateForm.number.
        vm.preferences.saveString(vm.productSearch, "last_saved_estimate_number")
    }
    val repository = vm.estimateRepository
    // The entity is mapped from estimateForm as the caller built it. Any change made to the form
    // after the launch is not included.
    val entity = toEstimateEntity(estimateForm)
    val dao = repository.dao
    // Executes the write callable against the DAO's database
    dao.insert(entity)
}
