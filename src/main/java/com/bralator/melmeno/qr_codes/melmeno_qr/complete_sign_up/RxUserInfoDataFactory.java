/*
 * Function0 whose invoke builds a new, empty EventLiveData of UserInfoDto. Its shared INSTANCE is
 * the initializer given to LazyKt.lazy for rxUserInfoData, which runs it once per view model.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.complete_sign_up;

import com.bralator.melmeno.auth.dto.UserInfoDto;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RxUserInfoDataFactory extends Lambda<EventLiveData<UserInfoDto>> implements Function0<EventLiveData<UserInfoDto>> {

    public static final RxUserInfoDataFactory INSTANCE = new RxUserInfoDataFactory();

    RxUserInfoDataFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<UserInfoDto> invoke() {
        return new EventLiveData<>();
    }
}
