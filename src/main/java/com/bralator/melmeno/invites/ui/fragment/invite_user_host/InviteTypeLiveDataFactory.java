package com.bralator.melmeno.invites.ui.fragment.invite_user_host;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.util.InviteType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

 /**
  * Supplies the invite-type holder, which starts null. Until readArguments sets it, startFlow shows
  * an error instead of navigating.
  */
 final class InviteTypeLiveDataFactory extends Lambda<MutableLiveData<InviteType>> implements Function0<MutableLiveData<InviteType>> {
     public static final InviteTypeLiveDataFactory INSTANCE = new InviteTypeLiveDataFactory();

     InviteTypeLiveDataFactory() {
         super(0);
     }

     @Override
     public final MutableLiveData<InviteType> invoke() {
         return new MutableLiveData<>();
     }
 }
