/*
 * Turns one result callback into five behaviours for the create invoice/estimate flow, picked by
 * the fixed actionIndex. Each branch casts the single Any? argument to the type it expects. It
 * then updates the view model, either directly or through a coroutine launched in viewModelScope,
 * and pops the navigation stack. The launched coroutines are not awaited, so the pop runs without
 * waiting for their work to finish.
 */
package app.ui.navigation

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.invoice.estimate.EmitToFlowCoroutine
import app.invoice.estimate.MergeListsContinuation
import app.invoice.estimate.removeItemById
import app.invoice.estimate.UpdateProductListCoroutine
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.SignatureItem
import app.routes.CreateInvoiceEstimateRoute
import com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements (Any?) -> Unit so that one instance can be handed to a screen as its result callback.
 */
class InvoiceEstimateActions(
    val viewModel: CreateInvoiceEstimateVm,
    val navController: NavHostController,
    val actionIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionIndex) {
            0 -> {
                // The cast throws if p1 is null or not a SignatureItem; each branch's cast behaves
                // the same way for its own type.
                val signature = p1 as SignatureItem
                // This runs on viewModelScope's default dispatcher, while indexes 2 to 4 launch on
                // Dispatchers.IO.
                viewModel.viewModelScope.launch { EmitToFlowCoroutine(viewModel, signature) }
                navController.popBackStack()
            }
            1 -> {
                val business = p1 as BusinessItem
                viewModel.selectedBusiness.value = business
                navController.popBackStack()
            }
            2 -> {
                val invoiceProductItem = p1 as InvoiceEstimateProductItem
                // This is launched and not joined, so the popBackStack call below can run before
                // the product list has changed.
                viewModel.viewModelScope.launch(Dispatchers.IO) { MergeListsContinuation(viewModel, invoiceProductItem, null).invokeSuspend(Unit) }
                // Falls back to a plain pop when the invoice screen is not on the back stack
                if (!navController.popBackStack(
                        CreateInvoiceEstimateRoute(
                            viewModel.isEstimate.value,
                            viewModel.invoiceData.value,
                            viewModel.estimateData.value,
                        ),
                        inclusive = false,
                    )
                ) {
                    navController.popBackStack()
                }
            }
            3 -> {
                val invoiceProductItem = p1 as InvoiceEstimateProductItem
                viewModel.viewModelScope.launch(Dispatchers.IO) { UpdateProductListCoroutine(viewModel, invoiceProductItem) }
                // The target route is rebuilt from the view model's current isEstimate,
                // invoiceData and estimateData. If these no longer match the values the entry was
                // opened with, no entry matches, popBackStack returns false, and the single
                // fallback pop runs.
                if (!navController.popBackStack(
                        CreateInvoiceEstimateRoute(
                            viewModel.isEstimate.value,
                            viewModel.invoiceData.value,
                            viewModel.estimateData.value,
                        ),
                        inclusive = false,
                    )
                ) {
                    navController.popBackStack()
                }
            }
            4 -> {
                // Index 4 receives only the String reference id of the item to remove, not the
                // item itself.
                val referenceId = p1 as String
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.removeItemById(referenceId) }
                if (!navController.popBackStack(
                        CreateInvoiceEstimateRoute(
                            viewModel.isEstimate.value,
                            viewModel.invoiceData.value,
                            viewModel.estimateData.value,
                        ),
                        inclusive = false,
                    )
                ) {
                    navController.popBackStack()
                }
            }
            else -> {
                // Any index outside 0 to 4 lands here and expects a ClientItem.
                val client = p1 as ClientItem
                viewModel.selectedClient.value = client
                navController.popBackStack()
            }
        }
    }
}
