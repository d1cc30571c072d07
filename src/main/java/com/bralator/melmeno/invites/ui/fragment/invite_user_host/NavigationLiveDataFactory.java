package com.bralator.melmeno.invites.ui.fragment.invite_user_host;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

 /**
  * Supplies the navigation-icon event holder. finish, startFlow and onContactSelected send icon
  * changes through it, and observeLeftIcon exposes it.
  */
 final class NavigationLiveDataFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
     public static final NavigationLiveDataFactory INSTANCE = new NavigationLiveDataFactory();

     NavigationLiveDataFactory() {
         super(0);
     }

     @Override
     public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
         return new EventLiveData<>();
     }
 }
