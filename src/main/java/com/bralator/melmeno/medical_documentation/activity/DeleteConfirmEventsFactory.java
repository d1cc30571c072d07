/*
 * Supplies the LiveEvent of ShowPopupCommand behind observeDeleteConfirmations. The view model's
 * Lazy calls invoke once, and renderState posts the delete-confirmation popup to it for a
 * DeleteRecordAction.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class DeleteConfirmEventsFactory extends Lambda<LiveEvent<ViewCommand.ShowPopupCommand>> implements Function0<LiveEvent<ViewCommand.ShowPopupCommand>> {
   public static final DeleteConfirmEventsFactory INSTANCE = new DeleteConfirmEventsFactory();

   DeleteConfirmEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<ViewCommand.ShowPopupCommand> invoke() {
      return new LiveEvent<>();
   }
}
