/*
 * View model for completing sign-up that reuses its parent's external-service login flow and
 * republishes the resulting user info to observers. A Facebook success pushes the UserInfoDto into
 * one EventLiveData, exposed through observeCurrentUser. An Apple success pushes it into another,
 * exposed through observeUserInfo.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.complete_sign_up;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.auth.dto.UserInfoDto;
import com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl;

import app.auth.AuthManager;

import app.core.EventLiveData;

import kotlin.Lazy;

import kotlin.LazyKt;

import signup.UserInfoView;

public final class CompleteSignUpFragmentViewModelImpl extends ExternalServicesAuthViewModelImpl implements UserInfoView {

    private final Lazy rxUserInfoData;

    private final Lazy signUpUserInfoData;

    public CompleteSignUpFragmentViewModelImpl(
            MelmenoApplication melmenoApplication,
            AuthManager authManager) {
        super(melmenoApplication, authManager);
        // Each holder is created by its factory on first access. Observers and auth callbacks
        // therefore share the same instance for the whole life of the view model.
        this.signUpUserInfoData = LazyKt.lazy(SignUpUserInfoDataFactory.INSTANCE);
        this.rxUserInfoData = LazyKt.lazy(RxUserInfoDataFactory.INSTANCE);
    }

    @Override
    protected void onFacebookAuthSuccess(
            UserInfoDto userInfoDto) {
        // The parent handles the success first, and only then is the result published.
        super.onFacebookAuthSuccess(userInfoDto);
        getSignUpUserInfoData().setValue(userInfoDto);
    }

    @Override
    protected void onAppleAuthSuccess(
            UserInfoDto userInfoDto) {
        super.onAppleAuthSuccess(userInfoDto);
        getRxUserInfoData().setValue(userInfoDto);
    }

    private EventLiveData<UserInfoDto> getRxUserInfoData() {
        return (EventLiveData) this.rxUserInfoData.getValue();
    }

    private EventLiveData<UserInfoDto> getSignUpUserInfoData() {
        return (EventLiveData) this.signUpUserInfoData.getValue();
    }

    @Override
    public LiveData<UserInfoDto> observeCurrentUser() {
        return getSignUpUserInfoData();
    }

    @Override
    public LiveData<UserInfoDto> observeUserInfo() {
        return getRxUserInfoData();
    }
}
