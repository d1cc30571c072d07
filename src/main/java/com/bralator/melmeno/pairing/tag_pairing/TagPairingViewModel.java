/*
 * Contract between the tag pairing screen and its view model: the view observes four LiveData
 * streams for errors, permission requests, registration states and scroll commands, and reports
 * back the chosen beacon and pet and the outcome of a permission request.
 */
package com.bralator.melmeno.pairing.tag_pairing;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator.RegistrationError;
import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator.RegistrationProcessState;
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ScrollCommand;

import base.BaseView;

public interface TagPairingViewModel extends BaseView {
    LiveData<RegistrationError> getErrorLiveData();
    LiveData<String[]> getPermissionLiveData();
    LiveData<RegistrationProcessState> getStateLiveData();
    LiveData<ScrollCommand> getCommandLiveData();

    void onBeaconSelected(String beaconAddress, String petId);

    void onPermissionResult(boolean isGranted);
}
