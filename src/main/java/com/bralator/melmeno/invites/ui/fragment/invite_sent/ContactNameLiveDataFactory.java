/*
 * Zero-argument function returning a new, empty String MutableLiveData. InviteSentViewModelImpl
 * builds its contact-name holder from it lazily; restoreState fills it and onStart reads it.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_sent;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

 final class ContactNameLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
     public static final ContactNameLiveDataFactory INSTANCE = new ContactNameLiveDataFactory();

     ContactNameLiveDataFactory() {
         super(0);
     }

     @Override
     public final MutableLiveData<String> invoke() {
         return new MutableLiveData<>();
     }
 }
