/*
 * Creates the LiveEvent behind observeExportComplete when its Lazy is first read; the view model
 * posts DismissAll to it from finish after EXPORT_SUCCESS and when onRightClicked cancels export
 * selection.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ExportCompleteEventsFactory extends Lambda<LiveEvent<ViewCommand.DismissAll>> implements Function0<LiveEvent<ViewCommand.DismissAll>> {
   public static final ExportCompleteEventsFactory INSTANCE = new ExportCompleteEventsFactory();

   ExportCompleteEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<ViewCommand.DismissAll> invoke() {
      return new LiveEvent<>();
   }
}
