/*
 * Converts one client to its entity form and deletes it through the repository DAO.
 */
package app.screens

import com.lorririo.invoicemaker.ui.screens.clients.ClientVm

import mappers.toEntity

import app.invoice.models.ClientItem as Client

suspend fun runClientSync(vm: ClientVm, entity: Client) {
    vm.repository.dao.delete(entity.toEntity())
}
