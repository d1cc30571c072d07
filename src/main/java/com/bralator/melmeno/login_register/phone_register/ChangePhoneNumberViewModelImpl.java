/*
 * Maps the phone-number screen's callbacks onto navigation: a submitted number becomes a fragment
 * command, the left button steps back, and the right button or a finished verification closes the
 * screen through finish().
 */
package com.bralator.melmeno.login_register.phone_register;

import app.login.phone.ChangePhoneNumberView;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;

import org.greenrobot.eventbus.EventBus;

/**
 * Relays the phone-number screen's callbacks to view commands and to BaseViewModel's
 * navigateBack() and finish().
 */
public final class ChangePhoneNumberViewModelImpl extends BaseViewModel implements ChangePhoneNumberView {
    private final EventBus eventBus;

    public ChangePhoneNumberViewModelImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onPhoneNumberSubmitted(String countryCode, String phoneNumber) {
        // The country code and number go into the command exactly as received. Nothing here checks
        // or formats them.
        navigate(new FragmentCommand.PhoneNumberSubmitted(countryCode, phoneNumber));
    }

    @Override
    public void onLeftClicked() {
        // Goes back one step rather than closing the screen. onRightClicked and
        // finishAfterVerification both end it.
        navigateBack();
    }

    @Override
    public void onRightClicked() {
        finish();
    }

    @Override
    public void finishAfterVerification() {
        finish();
    }

    @Override
    public void onPhoneVerified() {
    }
}
