/*
 * Drives the host screen of the invite flow. readArguments stores the pet details and invite type
 * from the arguments in lazily created holders. On a first start only, startFlow reads them back
 * to send the screen title and navigate to the invite start; if either is missing, it shows an
 * error and goes back instead. A separate event holder carries left-icon changes: a close icon on
 * start and finish, and a back arrow once a contact is selected. readArguments must run before
 * startFlow.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_user_host;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;
import app.invite.InviteUserHostView;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.util.InviteType;

import kotlin.Lazy;
import kotlin.LazyKt;

 public final class InviteUserHostViewModelImpl extends BaseViewModel implements InviteUserHostView {
     private final MelmenoApplication application;
     private final Lazy commandLazy;
     private final Lazy inviteTypeLazy;
     private final Lazy navigationLazy;
     private final Lazy petDetailsLazy;

     public InviteUserHostViewModelImpl(MelmenoApplication application) {
         super();
         this.application = application;
         this.petDetailsLazy = LazyKt.lazy(PetDetailsLiveDataFactory.INSTANCE);
         this.inviteTypeLazy = LazyKt.lazy(InviteTypeLiveDataFactory.INSTANCE);
         this.commandLazy = LazyKt.lazy(CommandLiveDataFactory.INSTANCE);
         this.navigationLazy = LazyKt.lazy(NavigationLiveDataFactory.INSTANCE);
     }

     private final MutableLiveData<InviteType> getInviteTypeLiveData() {
         return (MutableLiveData) this.inviteTypeLazy.getValue();
     }

     private final MutableLiveData<PetDetailsDto> getPetDetailsLiveData() {
         return (MutableLiveData) this.petDetailsLazy.getValue();
     }

     private final EventLiveData<ViewCommand.ShowListCommand> getCommandLiveData() {
         return (EventLiveData) this.commandLazy.getValue();
     }

     /**
      * Each SetProgressCommand sent here carries a drawable resource for the left icon, which
      * observeLeftIcon exposes.
      */
     private final EventLiveData<ViewCommand.SetProgressCommand> getNavigationLiveData() {
         return (EventLiveData) this.navigationLazy.getValue();
     }

     @Override
     public void finish() {
         super.finish();
         // After the base finish, the left icon is reset to the close icon.
         getNavigationLiveData().send(new ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_cool_600));
     }

     @Override
     public LiveData<ViewCommand.ShowListCommand> observeTitle() {
         // Title events come from the same holder startFlow sends the title to.
         return getCommandLiveData();
     }

     @Override
     public void readArguments(Bundle arguments) {
         PetDetailsDto petDetailsDto = (PetDetailsDto) arguments.getParcelable("PET_DETAILS_KEY");
         if (petDetailsDto != null) {
             getPetDetailsLiveData().setValue(petDetailsDto);
         }
         // getSerializable may return any Serializable. A value of another type is treated as
         // absent instead of being cast, so it cannot throw here.
         Object serializable = arguments.getSerializable("INVITE_TYPE_KEY");
         if (!(serializable instanceof InviteType)) {
             serializable = null;
         }
         InviteType inviteType = (InviteType) serializable;
         if (inviteType != null) {
             getInviteTypeLiveData().setValue(inviteType);
         }
     }

     @Override
     public void startFlow(Bundle bundle) {
         // A non-null bundle makes the whole method a no-op, so the icon, title and navigation are
         // sent only on a first start.
         if (bundle == null) {
             getNavigationLiveData().send(new ViewCommand.SetProgressCommand(R.drawable.ic_close_grey_cool_600));
             PetDetailsDto petDetailsDto = (PetDetailsDto) getPetDetailsLiveData().getValue();
             InviteType inviteType = (InviteType) getInviteTypeLiveData().getValue();
             // If either value is missing, for example when the arguments had no INVITE_TYPE_KEY,
             // a general network error is shown and the screen navigates back. The close icon has
             // already been sent.
             if (petDetailsDto == null || inviteType == null) {
                 showError(R.string.COMMON_GENERAL_NETWORK_ERROR, null);
                 navigateBack();
                 return;
             } else {
                 // PARENT_INVITE selects the parent title; any other invite type gets the
                 // guardians title.
                 getCommandLiveData().send(new ViewCommand.ShowListCommand(inviteType == InviteType.PARENT_INVITE ? R.string.INVITE_FLOW_PARENT_TITLE : R.string.INVITE_FLOW_GUARDIANS_TITLE));
                 navigate(new FragmentCommand.StartInvite(petDetailsDto, inviteType));
                 return;
             }
         }
     }

     @Override
     public void onContactSelected(String name, String contact) {
         // Navigates to the contact step first, then switches the left icon to a back arrow.
         navigate(new FragmentCommand.ContactSelected(name, contact));
         getNavigationLiveData().send(new ViewCommand.SetProgressCommand(R.drawable.ic_navigation_arrow_back));
     }

     @Override
     public LiveData<ViewCommand.SetProgressCommand> observeLeftIcon() {
         return getNavigationLiveData();
     }

     @Override
     public void submitInvite() {
         // Only navigates back; nothing else is sent from here.
         navigateBack();
     }

     @Override
     public void showEmptyMessage() {
         // Ends the flow through finish, which also resets the left icon to the close icon.
         finish();
     }

     @Override
     public void onLeftClicked() {
         // The left button ends the flow the same way as showEmptyMessage.
         finish();
     }

     @Override
     public void onRightClicked() {
     }
 }
