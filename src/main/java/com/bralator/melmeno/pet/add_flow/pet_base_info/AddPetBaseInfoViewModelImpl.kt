/*
 * Collects a pet's name and photo for the base-info step and reports whether both are present.
 * setPetName and onPhotoSelected store the inputs and post a new enable command to stateLiveData,
 * which observeNavigation exposes. When a photo has to be uploaded, that recompute waits until
 * uploadUri finishes on viewModelScope. A non-empty upload result is sent as a title event and
 * stored in imageLiveData. Each LiveData is created lazily on first access.
 */
package com.bralator.melmeno.pet.add_flow.pet_base_info

import addpet2.AddPetBaseInfoView
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import app.di.provider.ImageRepository

class AddPetBaseInfoViewModelImpl(
    private val imageRepository: ImageRepository,
) : BaseViewModel(),
    AddPetBaseInfoView {

    private val nameLiveData by lazy { MutableLiveData<String?>() }

    private val navigationLiveData by lazy {
        MutableLiveData<Uri?>()
    }
    private val imageLiveData by lazy { MutableLiveData<String>() }
    private val stateLiveData by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val titleLiveData by lazy { EventLiveData<String>() }

    override fun setPetName(name: String) {
        nameLiveData.value = name
        updateStateData()
    }

    override fun onPhotoSelected(uri: Uri, shouldUpload: Boolean) {
        // The picked Uri is stored before any upload, so the enable check counts the photo even if
        // the upload later fails.
        navigationLiveData.value = uri
        if (shouldUpload) {
            addPetImage(uri)
        } else {
            updateStateData()
        }
    }

    private fun updateStateData() = stateLiveData.post(
        ViewCommand.SetEnabledCommand(!nameLiveData.value.isNullOrBlank() && navigationLiveData.value != null),
    )

    private fun addPetImage(uri: Uri) {
        viewModelScope.launch {
            showLoading()
            val result = imageRepository.uploadUri(uri)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    // An empty upload result is treated as a problem, but the stored Uri is kept.
                    if (result.value.isEmpty()) {
                        viewCommands.post(ViewCommand.ShowMessage("We occurred a problem during image upload, try again."))
                    } else {
                        titleLiveData.post(result.value)
                        imageLiveData.value = result.value
                    }
                    updateStateData()
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                    updateStateData()
                }
                // Every outcome of the upload, including a null result, ends with the enable state
                // being recomputed.
                null -> updateStateData()
            }
        }
    }

    override fun observeNavigation(): LiveData<ViewCommand.SetEnabledCommand> = stateLiveData

    /**
     * The title events carry the string returned by the image upload.
     */
    override fun observeTitle(): LiveData<String> = titleLiveData

    override fun observeMessages(): LiveData<ViewCommand> = viewCommands

    override fun observeFailures(): LiveData<ApiResult.Failure?> = baseFailureEvents

    override fun observeLoading(): LiveData<Boolean> = baseLoadingEvents
}
