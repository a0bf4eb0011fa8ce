package app.invoice.estimate

import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import converters.toEstimateEntity
import database.EstimateWriteCallable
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
        // The saved value is vm.estimateNumber from the ViewModel, not estimateForm.number.
        vm.preferences.saveString(vm.estimateNumber, "last_saved_estimate_number")
    }
    val repository = vm.estimateRepository
    // The entity is mapped from estimateForm as the caller built it. Any change made to the form
    // after the launch is not included.
    val entity = toEstimateEntity(estimateForm)
    val dao = repository.dao
    // Executes the write callable against the DAO's database
    j2.h_2.c(dao.db, EstimateWriteCallable(dao, entity, 0))
}
