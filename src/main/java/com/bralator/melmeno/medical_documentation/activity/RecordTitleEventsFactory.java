/*
 * Creates the LiveEvent of ShowTextCommand behind observeRecordTitles when it is first read;
 * shareRecord and onRecordDetailsShown post a record's name to it and skip records whose name is
 * null.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class RecordTitleEventsFactory extends Lambda<LiveEvent<ViewCommand.ShowTextCommand>> implements Function0<LiveEvent<ViewCommand.ShowTextCommand>> {
   public static final RecordTitleEventsFactory INSTANCE = new RecordTitleEventsFactory();

   RecordTitleEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<ViewCommand.ShowTextCommand> invoke() {
      return new LiveEvent<>();
   }
}
