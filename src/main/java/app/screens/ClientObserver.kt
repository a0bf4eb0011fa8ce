package app.screens

import androidx.lifecycle.asFlow
import androidx.lifecycle.map

import com.lorririo.invoicemaker.ui.screens.clients.ClientVm

import mappers.toClient

// Observes "SELECT * FROM client" as LiveData, maps the rows and collects each list as a Flow.
suspend fun observeClients(vm: ClientVm) {
    // Suspends until the caller is cancelled; each emitted list replaces vm.clients and vm.clientsState whole.
    vm.repository.dao.getAll()
        .map { entities -> entities.map { it.toClient() } }
        .asFlow()
        .collect { clients -> vm.clients = clients; vm.clientsState.value = clients }
}
