/*
 * Builds the body text shown after an invite is sent. restoreState copies the CONTACT and
 * CONTACT_NAME strings from the arguments into lazily created holders. onStart reads them back and
 * sends one ShowListCommand through the event holder that observeCommands exposes. restoreState
 * must run before onStart; otherwise the contact is still null and no command is sent.
 */
package com.bralator.melmeno.invites.ui.fragment.invite_sent;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.EventLiveData;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import invites2.InviteSentView;

 public final class InviteSentViewModelImpl extends BaseViewModel implements InviteSentView {
     private final MelmenoApplication application;
     private final Lazy contactLazy;
     private final Lazy contactNameLazy;
     /**
      * All three holders are built by their factories on the first getValue call, whether the Lazy
      * is set here or in the constructor.
      */
     private final Lazy commandLazy = LazyKt.lazy(CommandLiveDataFactory.INSTANCE);

     public InviteSentViewModelImpl(MelmenoApplication application) {
         super();
         this.application = application;
         this.contactNameLazy = LazyKt.lazy(ContactNameLiveDataFactory.INSTANCE);
         this.contactLazy = LazyKt.lazy(ContactLiveDataFactory.INSTANCE);
     }

     private final MutableLiveData<String> getContactLiveData() {
         return (MutableLiveData) this.contactLazy.getValue();
     }

     private final EventLiveData<ViewCommand.ShowListCommand> getCommandLiveData() {
         return (EventLiveData) this.commandLazy.getValue();
     }

     private final MutableLiveData<String> getContactNameLiveData() {
         return (MutableLiveData) this.contactNameLazy.getValue();
     }

     @Override
     public void onStart() {
         super.onStart();
         // Without a stored contact nothing is sent, so the screen receives no body text.
         String contact = (String) getContactLiveData().getValue();
         // With a name, the have-name string gets the arguments [name, contact]; without one, the
         // no-name string gets [contact, ""].
         if (contact != null) {
             // Falls back to a generic label when the contact has no name.
             getCommandLiveData().send(getContactNameLiveData().getValue() == null ? new ViewCommand.ShowListCommand(R.string.INVITING_INVITE_FLOW_INVITE_SENT_NO_NAME_BODY, CollectionsKt.listOf(contact, "")) : new ViewCommand.ShowListCommand(R.string.INVITING_INVITE_FLOW_INVITE_SENT_HAVE_NAME_BODY, CollectionsKt.listOf(getContactNameLiveData().getValue() == null ? "Selected Contact" : (String) getContactNameLiveData().getValue(), contact)));
         }
     }

     @Override
     public void restoreState(Bundle args) {
         // A missing or null key leaves the matching holder unchanged, so an earlier value
         // survives a restore without that key.
         String contact = args.getString("CONTACT");
         if (contact != null) {
             getContactLiveData().setValue(contact);
         }
         String contactName = args.getString("CONTACT_NAME");
         if (contactName != null) {
             getContactNameLiveData().setValue(contactName);
         }
     }

     @Override
     public LiveData<ViewCommand.ShowListCommand> observeCommands() {
         // Returns the same lazily created holder that onStart sends to.
         return getCommandLiveData();
     }
 }
