/*
 * Zero-argument function that creates a new, empty EventLiveData of list commands.
 * InviteUserHostViewModelImpl passes its shared INSTANCE to LazyKt.lazy for the title events,
 * built once per view model.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_user_host;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

 final class CommandLiveDataFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
     public static final CommandLiveDataFactory INSTANCE = new CommandLiveDataFactory();

     CommandLiveDataFactory() {
         super(0);
     }

     @Override
     public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
         return new EventLiveData<>();
     }
 }
