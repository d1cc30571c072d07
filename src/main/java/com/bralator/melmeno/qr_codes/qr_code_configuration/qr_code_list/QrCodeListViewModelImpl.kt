/*
 * Keeps the QR codes of one pet for a list screen. The pet set through showPetDetails keys a
 * repository fetch, which runs on start, on loadData and on dismiss. Each result goes through
 * showQrCodes, which stores a mutable copy and posts visibility commands for an empty view and a
 * list view, plus the list itself. Additions and removals edit the stored copy and republish it.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.pet.data.PetRepository
import app.qrcodes.QrCodeListView
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch

class QrCodeListViewModelImpl (private val petRepository: PetRepository) : BaseViewModel(), QrCodeListView {

    /**
     * Must be set through showPetDetails before a fetch; until then fetchQrCodes does nothing.
     */
    private val petDetailsLiveData by lazy { MutableLiveData<PetDetailsDto>() }

    /**
     * The working list that onItemClick, showQrCodeDetails and showError read and edit; it stays
     * null until a first list is stored.
     */
    private val qrCodesLiveData by lazy { MutableLiveData<MutableList<QrCodeDto>?>() }
    private val emptyVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val listVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val qrCodeListLiveData by lazy { EventLiveData<List<QrCodeDto>>() }
    private val selectedQrCode by lazy { EventLiveData<QrCodeDto>() }

    override fun showPetDetails(pet: PetDetailsDto) {
        petDetailsLiveData.value = pet
    }

    private fun fetchQrCodes() {
        petDetailsLiveData.value?.let { pet ->
            viewModelScope.launch {
                dismissDialog()
                val result = petRepository.getPetQrCodes(pet.id)
                hideLoading()
                when (result) {
                    is ApiResult.Success -> showQrCodes(result.value.data)
                    is ApiResult.Failure -> showNetworkError(result)
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        // Positions index the working list; a null list posts nothing, and a position out of range
        // throws from get.
        val qrCode = qrCodesLiveData.value?.get(position)
        qrCode?.let { selectedQrCode.postValue(it) }
    }

    override fun showQrCodeDetails(nameplate: QrCodeDto) {
        val currentQrCodes = qrCodesLiveData.value
        if (currentQrCodes != null) {
            currentQrCodes.add(nameplate)
            showQrCodes(currentQrCodes)
        } else {
            // Before any fetch result the list is null, so an empty list is set synchronously with
            // value and the one item is added to it. For example, adding one code hides the empty
            // view and shows a one-item list.
            qrCodesLiveData.value = mutableListOf()
            qrCodesLiveData.value?.add(nameplate)
            qrCodesLiveData.value?.let { showQrCodes(it) }
        }
    }

    private fun showQrCodes(qrCodes: List<QrCodeDto>) {
        // postValue is asynchronous, so value read right after may still hold the old list.
        qrCodesLiveData.postValue(qrCodes.toMutableList())
        if (qrCodes.isEmpty()) {
            emptyVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            listVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        } else {
            emptyVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            listVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            // The list is posted only when it is not empty; an empty result leaves observers of
            // observeQrCodes with their previous list.
            qrCodeListLiveData.postValue(qrCodes)
        }
    }

    override fun dismiss() {
        fetchQrCodes()
    }

    override fun onStart() {
        super.onStart()
        fetchQrCodes()
    }

    override fun loadData() = fetchQrCodes()

    override fun observeQrCodes(): LiveData<List<QrCodeDto>> = qrCodeListLiveData

    override fun observeSelectedQrCode(): LiveData<QrCodeDto> = selectedQrCode

    /**
     * This stream carries list-view visibility, and observeNavigation carries empty-view
     * visibility.
     */
    override fun observeViewCommands(): LiveData<ViewCommand.ResIdCommand> = listVisibility

    override fun observeNavigation(): LiveData<ViewCommand.ResIdCommand> = emptyVisibility

    override fun showError(nameplateId: String) {
        val currentQrCodes = qrCodesLiveData.value ?: return
        // Searches from the end for the last QR code with the given id
        val iterator = currentQrCodes.listIterator(currentQrCodes.size)
        while (iterator.hasPrevious()) {
            val qrCode = iterator.previous()
            if (qrCode.id == nameplateId) {
                currentQrCodes.remove(qrCode)
                // Only the list is republished; the visibility commands stay as they were, even
                // when the list becomes empty.
                qrCodeListLiveData.postValue(currentQrCodes)
                break
            }
        }
    }

}
