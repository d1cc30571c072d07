/*
 * Keeps a lost-pet poster's post id, description and generated image details in LiveData, and
 * turns view calls into one-shot events that the screen observes through the getters at the end.
 * showMessageDialog must store the id and description first. refreshContent then passes both to
 * generatePoster, which calls the image repository inside viewModelScope and, on success, stores
 * the image details and navigates to the ready step. dismissProgress, closeScreen and clearForm
 * read that stored URL and do nothing until a poster exists, while showError replaces the
 * description and recomputes the counter and submit state.
 */
package com.bralator.melmeno.lost_pet_poster

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import app.ralbevia.RalbeViaPosterHostView
import app.di.provider.ImageRepository
import app.location2.ImageSharer

class RalbeViaPosterHostViewModelImpl(
    private val application: MelmenoApplication,
    private val picasso: Picasso,
    private val imageRepository: ImageRepository
) : BaseViewModel(), RalbeViaPosterHostView {

    /**
     * These three plain MutableLiveData holders keep their last value so later calls can read it
     * back, while the EventLiveData holders below carry one-off commands.
     */
    private val postIdHolder by lazy { MutableLiveData<String>() }
    private val descriptionHolder by lazy { MutableLiveData<String>() }
    private val imageDetailsHolder by lazy { MutableLiveData<ImageDetailsDto>() }

    private val textHolder by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val backgroundHolder by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val counterTextHolder by lazy { EventLiveData<ViewCommand.ShowTextCommand>() }
    private val textColorHolder by lazy { EventLiveData<ViewCommand.CountHolder>() }
    private val buttonEnabledHolder by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val shareHolder by lazy { EventLiveData<ViewCommand.ImageLoadCommand>() }
    private val titleHolder by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    private val iconHolder by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val posterUrlHolder by lazy { EventLiveData<String>() }
    private val loadingHolder by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val actionHolder by lazy { EventLiveData<ViewCommand.ScrollToTop>() }
    private val dismissHolder by lazy { EventLiveData<ViewCommand.HideKeyboard>() }

    // 330 is the maximum number of characters allowed in the poster description
    private fun updateCharacterCount() {
        // A null description counts as 0. For example, 42 characters emits "42/330" in grey, and
        // 331 emits "331/330" in the error colour.
        val length = descriptionHolder.value?.length ?: 0
        val text = "$length/330"
        counterTextHolder.emit(ViewCommand.ShowTextCommand(text))

        val colorRes = if (length <= 330) {
            R.color.grey_cool_600
        } else {
            R.color.error
        }
        textColorHolder.emit(ViewCommand.CountHolder(colorRes))
    }

    private fun updateSubmitEnabled() {
        val length = descriptionHolder.value?.length ?: 0
        // Empty and over-limit text both disable the button, so it is enabled only for 1 to 330
        // characters.
        val enabled = length <= 330 && length != 0
        buttonEnabledHolder.emit(ViewCommand.SetEnabledCommand(enabled))
    }

    override fun showProgress() {
        // Re-sends the stored description, or an empty string if none was set, so the field,
        // counter and button state are refilled together.
        textHolder.emit(ViewCommand.ShowTextCommand(descriptionHolder.value ?: ""))
        titleHolder.emit(
            ViewCommand.ShowListCommand(R.string.LOST_PET_POST_GENERATE_PRINTED_POST_EDIT_TITLE)
        )
        updateCharacterCount()
        updateSubmitEnabled()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        val backgroundRes = if (enabled) {
            R.drawable.edit_text_corner_shape_green
        } else {
            R.drawable.edit_text_corner_shape
        }
        backgroundHolder.emit(ViewCommand.SetProgressCommand(backgroundRes))
    }

    override fun showMessageDialog(ralbeViaPostId: String, postDescription: String) {
        // Only stores the values. Nothing is emitted until a later call such as showProgress or
        // refreshContent reads them.
        postIdHolder.value = ralbeViaPostId
        descriptionHolder.value = postDescription
    }

    override fun dismissProgress() {
        // Returns without emitting when no poster has been generated yet.
        val imageUrl = imageDetailsHolder.value?.url ?: return
        posterUrlHolder.emit(imageUrl)
    }

    override fun closeScreen() {
        titleHolder.emit(
            ViewCommand.ShowListCommand(R.string.LOST_PET_POST_GENERATE_PRINTED_POST_SAVE_TITLE)
        )
        // The save title is emitted before this check, so the title changes even when no image
        // exists.
        val imageUrl = imageDetailsHolder.value?.url ?: return
        shareHolder.emit(
            ViewCommand.ImageLoadCommand(
                pictureUrl = imageUrl,
                cornerRadius = 12f
            )
        )
    }

    override fun showError(text: String) {
        // Overwrites the stored description, which refreshContent later sends to the repository.
        descriptionHolder.value = text
        updateCharacterCount()
        updateSubmitEnabled()
    }

    override fun showSuccess() {
        navigate(FragmentCommand.Close)
        iconHolder.emit(ViewCommand.SetProgressCommand(R.drawable.ic_navigation_arrow_back))
    }

    override fun refreshContent() {
        // Both values must already have been set by showMessageDialog. If either is missing, no
        // request is made.
        val postId = postIdHolder.value ?: return
        val description = descriptionHolder.value ?: return
        generatePoster(postId, description)
    }

    override fun clearForm() {
        val imageUrl = imageDetailsHolder.value?.url ?: return
        // The scroll event fires before sharing starts. The share itself runs only when a
        // generated image URL exists.
        actionHolder.emit(ViewCommand.ScrollToTop)

        ImageSharer.shareFromUrl(
            application.applicationContext,
            picasso,
            imageUrl
        ) { filePath ->
            dismissHolder.emit(ViewCommand.HideKeyboard)
            // The hide event above is emitted whether or not sharing produced a file. Navigation
            // to the share flow happens only with a non-null path.
            if (filePath != null) {
                navigate(
                    FragmentCommand.ShareFlyer(
                        R.string.SHARE_LOST_PET_FLAYER_TITLE,
                        R.string.SHARE_LOST_PET_FLAYER_TITLE,
                        filePath
                    )
                )
            }

        }
    }

    override fun openCamera() {
        loadingHolder.emit(ViewCommand.SetEnabledCommand(true))
    }

    override fun restoreState(bundle: Bundle?) {
        // A null bundle means a fresh start, so the initial step, title and close icon are set. A
        // restored screen gets no events here.
        if (bundle == null) {
            navigate(FragmentCommand.Initial)
            titleHolder.emit(
                ViewCommand.ShowListCommand(R.string.LOST_PET_POST_GENERATE_PRINTED_POST_INITIAL_TITLE)
            )
            iconHolder.emit(
                ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_cool_600)
            )
        }
    }

    private fun generatePoster(postId: String, description: String) {
        viewModelScope.launch {
            // Progress is shown before the request and hidden after it returns, for both success
            // and failure.
            showRequestProgress()
            val result = imageRepository.generateLppPoster(postId, description)
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> {
                    // Storing the details before navigating lets dismissProgress, closeScreen and
                    // clearForm find the URL on the next step.
                    imageDetailsHolder.value = result.data
                    navigate(FragmentCommand.PosterReady)
                }
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * Each getter exposes one holder as read-only LiveData. Getter and holder names do not always
     * match. For example, saveEnabledCommands returns loadingHolder, which openCamera feeds with
     * true.
     */
    override fun posterUrl(): LiveData<String> = posterUrlHolder
    override fun toolbarIconCommands(): LiveData<ViewCommand.SetProgressCommand> = iconHolder
    override fun saveEnabledCommands(): LiveData<ViewCommand.SetEnabledCommand> = loadingHolder
    override fun onLeftClicked() { finish() }
    override fun posterImageCommands(): LiveData<ViewCommand.ImageLoadCommand> = shareHolder
    override fun toolbarTitleCommands(): LiveData<ViewCommand.ShowListCommand> = titleHolder
    override fun hideSaveProgressCommands(): LiveData<ViewCommand.HideKeyboard> = dismissHolder
    override fun descriptionTextCommands(): LiveData<ViewCommand.ShowTextCommand> = textHolder
    override fun generateEnabledCommands(): LiveData<ViewCommand.SetEnabledCommand> = buttonEnabledHolder
    override fun showFailure(exception: Exception) { showThrowableError(exception) }
    override fun descriptionBackgroundCommands(): LiveData<ViewCommand.SetProgressCommand> = backgroundHolder
    override fun counterTextCommands(): LiveData<ViewCommand.ShowTextCommand> = counterTextHolder
    override fun counterColorCommands(): LiveData<ViewCommand.CountHolder> = textColorHolder
    override fun showSaveProgressCommands(): LiveData<ViewCommand.ScrollToTop> = actionHolder
    override fun onRightClicked() {
        // Passes a fixed long value to the navigation command each time the right toolbar action
        // is clicked.
        navigate(FragmentCommand.BeaconTimeoutAction(7905997667995L))
    }
}
