package com.lorririo.invoicemaker.ui.screens.bank_info

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bankinfo.BankInfoRepository
import bankinfoscreen.LoadBankInfos
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.invoice.models.BankInfoItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mappers.toBankInfoEntity

@HiltViewModel
class BankInfoVm @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val repository: BankInfoRepository
) : ViewModel() {

    /**
     * bankInfoState copies this initial list when it is created, so reassigning bankInfos later
     * never updates bankInfoState.
     */
    var bankInfos: List<BankInfoItem> = emptyList()

    // observable state for bankInfos
    val bankInfoState = MutableStateFlow(bankInfos)

    /**
     * This load uses viewModelScope's default Main dispatcher, unlike the business and client
     * screens, which load on IO.
     */
    init {
        viewModelScope.launch { LoadBankInfos(this@BankInfoVm) }
    }

    /** Saves a new bank detail; the list follows through the loader. */
    suspend fun insertBankInfo(bankInfo: BankInfoItem) = repository.dao.insert(toBankInfoEntity(bankInfo))

    /** Saves the changes to the bank detail with this id. */
    suspend fun updateBankInfo(bankInfo: BankInfoItem) = repository.dao.update(toBankInfoEntity(bankInfo))
}
