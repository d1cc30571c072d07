package app.telronia.flow;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.bralator.melmeno.social.dto.LostFoundPetPostPassData;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.ProgressToolbar;

import api.SessionException;

import base.BaseView;

import contact.ContactInfo;

import app.ralbevia.model.RalbeViaPost;

/**
 * Contract between the missing-pet flow and its screen. LiveData getters expose streams the screen
 * observes; the void methods are one-shot commands or user-event callbacks.
 */
public interface TelroNiaFlowView extends BaseView, ProgressToolbar.ProgressToolbarCallback {
    public void dismiss();

    /**
     * Pairs with onSaveInstanceState: the bundle written there is the one to read back here.
     */
    public void restoreState(Bundle state);

    public void showMap();

    public void showGallery();

    public void showLocation(LocationDto location);

    public void showFilter(RalbeViaPost post);

    public void showCamera();

    public void goToStep(int step);

    public LiveData<ViewCommand.ResultCommand> getFormCommands();

    public void requestPermission();

    public void openPostPreview(LostFoundPetPostPassData postPreview);

    /**
     * Messages, errors and snackbars use the same ScrollCommand type but arrive on three separate
     * streams, so each must be observed on its own.
     */
    public LiveData<ViewCommand.ScrollCommand> getMessageCommands();

    public void requestLocation();

    public void scrollToTop();

    public void clearSearch();

    public void showTagRange();

    /**
     * Receives the exception raised when a pending intent cannot be sent.
     */
    public void showIntentError(IntentSender.SendIntentException exception);

    public void refreshMap();

    public void updateToolbar();

    public void closeScreen();

    public void showDatePicker();

    public void showPetSummary(PetDetailsDto summary);

    public void showEmptyState();

    public void navigateBack();

    public LiveData<Boolean> getLoadingState();

    public void hideContent();

    public void showUnlostDetails(UnRalbeViaDetails details);

    public LiveData<Integer> getProgress();

    public LiveData<ViewCommand.TextCommand> getMenuTexts();

    public void clearForm();

    public void showQrCode(MelmenoQrCodeDto qrCode);

    public LiveData<ViewCommand.ScrollCommand> getMenuTextClears();

    public void resetPage();

    public void showConfirmation();

    public void openFeedItem(FeedItemDto item);

    public LiveData<ViewCommand.ResIdCommand> getToolbarVisibility();

    public void showUnlostConfirmation(UnRalbeViaDetails details);

    public void showSuccess();

    /**
     * Mirrors the Activity callback; request and result codes are passed through unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onSaveInstanceState(Bundle outState);

    public void finishFlow();

    public void showExitDialog();

    public LiveData<LocationDto> getSelectedLocation();

    public void showProgress();

    public LiveData<ViewCommand.ScrollCommand> getCompletions();

    public void showPetDetails(PetDetailsDto pet);

    public void hideKeyboard();

    public LiveData<SessionException> getLocationResolutions();

    public void showPhotoSelection(ContactInfo contact);

    public void showLocationDetails(LocationDetailsDto location);

    public void showPostDetails(PostDetailsDto post);

    public void showException(Exception exception);
}
