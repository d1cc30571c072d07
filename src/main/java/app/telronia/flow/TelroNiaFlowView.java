/*
 * API of the lost-and-found pet flow. The void methods are commands and events passed into the
 * flow, such as QR scans, Bluetooth and permission results, location picking and post editing or
 * publishing. The LiveData getters expose values and one-off view commands to observe. It extends
 * BaseView and the progress-toolbar callback, so an implementation must also provide their
 * members.
 */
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

public interface TelroNiaFlowView extends BaseView, ProgressToolbar.ProgressToolbarCallback {
    public void openContactSupport();

    /**
     * Takes a Bundle, the same type that onSaveInstanceState writes into, for restoring the flow's
     * state.
     */
    public void restoreState(Bundle state);

    public void completeFlow();

    public void startLostPetFlow();

    public void showContactDetails(LocationDto location);

    public void showPostPreview(RalbeViaPost post);

    public void startFoundPetFlow();

    /**
     * The Bluetooth adapter state arrives as a plain int.
     */
    public void onBluetoothStateChanged(int state);

    /**
     * Close results are exposed as a stream of ResultCommand values.
     */
    public LiveData<ViewCommand.ResultCommand> getCloseResults();

    public void openLocationPicker();

    public void setPreparedPostData(LostFoundPetPostPassData postPreview);

    /**
     * Location-settings checks, menu-text clears and completions use the same ScrollCommand type
     * but arrive on three separate streams, so each must be observed on its own.
     */
    public LiveData<ViewCommand.ScrollCommand> getLocationSettingsChecks();

    public void showTagNotFound();

    public void requestBluetooth();

    public void retryScan();

    public void showTakeAction();

    public void showIntentError(IntentSender.SendIntentException exception);

    public void showAddPet();

    public void startFoundPetPost();

    public void closeScreen();

    public void onContactSupportClosed();

    public void showLostPetPost(PetDetailsDto summary);

    public void reportFoundPet();

    public void navigateBack();

    /**
     * Progress-bar visibility and the progress value are separate streams, one Boolean and one
     * Integer.
     */
    public LiveData<Boolean> getProgressBarVisibility();

    public void showQrCodeCheck();

    public void showUnlostDetails(UnRalbeViaDetails details);

    public LiveData<Integer> getProgress();

    public LiveData<ViewCommand.TextCommand> getMenuTexts();

    public void showQrCodeScanner();

    public void onQrCodeScanned(MelmenoQrCodeDto qrCode);

    public LiveData<ViewCommand.ScrollCommand> getMenuTextClears();

    public void resetPage();

    public void openAppSettings();

    public void onPostPublished(FeedItemDto item);

    /**
     * Toolbar visibility arrives as a ResIdCommand instead of a Boolean.
     */
    public LiveData<ViewCommand.ResIdCommand> getToolbarVisibility();

    public void setUnRalbeViaDetails(UnRalbeViaDetails details);

    public void onRationaleDismissed();

    /**
     * Has the same parameters as Android's activity-result callback: request code, result code and
     * an Intent that can be null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void onSaveInstanceState(Bundle outState);

    public void onPetNotListed();

    public void onLocationSettingsSatisfied();

    public LiveData<LocationDto> getSelectedLocation();

    public void showRalbeViaList();

    public LiveData<ViewCommand.ScrollCommand> getCompletions();

    public void setLostPetDetails(PetDetailsDto pet);

    public void onPermissionDeniedDismissed();

    /**
     * Location resolutions arrive as SessionException values.
     */
    public LiveData<SessionException> getLocationResolutions();

    public void submitContactInfo(ContactInfo contact);

    public void setLocationDetails(LocationDetailsDto location);

    public void setPostToEdit(PostDetailsDto post);

    public void showException(Exception exception);
}
