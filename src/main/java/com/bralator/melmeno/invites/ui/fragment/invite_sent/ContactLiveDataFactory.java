/*
 * Zero-argument function returning a new, empty String MutableLiveData. InviteSentViewModelImpl
 * builds the contact holder from it lazily; restoreState fills that holder and onStart reads it.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_sent;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

 final class ContactLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
     public static final ContactLiveDataFactory INSTANCE = new ContactLiveDataFactory();

     ContactLiveDataFactory() {
         super(0);
     }

     @Override
     public final MutableLiveData<String> invoke() {
         return new MutableLiveData<>();
     }
 }
