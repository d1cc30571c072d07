/*
 * Creates the empty LiveEvent behind observeDeselectAll on the view model's first access;
 * onLeftClicked posts DismissAll to it when moving from EXPORT_SELECT_ALL to EXPORT_DESELECT_ALL.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class DeselectAllEventsFactory extends Lambda<LiveEvent<ViewCommand.DismissAll>> implements Function0<LiveEvent<ViewCommand.DismissAll>> {
   public static final DeselectAllEventsFactory INSTANCE = new DeselectAllEventsFactory();

   DeselectAllEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<ViewCommand.DismissAll> invoke() {
      return new LiveEvent<>();
   }
}
