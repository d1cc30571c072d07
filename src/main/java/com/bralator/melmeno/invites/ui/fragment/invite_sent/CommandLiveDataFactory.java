/*
 * Zero-argument function that creates a new, empty EventLiveData of list commands.
 * InviteSentViewModelImpl hands its shared INSTANCE to LazyKt.lazy, so each view model builds one
 * holder on first access.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_sent;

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
