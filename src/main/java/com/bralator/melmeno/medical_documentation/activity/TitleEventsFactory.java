/*
 * Creates the LiveEvent of ShowListCommand behind observeTitles; navigateBack posts the export
 * screen title to it, and onBackPressed posts the list title with the pet's name.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class TitleEventsFactory extends Lambda<LiveEvent<ViewCommand.ShowListCommand>> implements Function0<LiveEvent<ViewCommand.ShowListCommand>> {
   public static final TitleEventsFactory INSTANCE = new TitleEventsFactory();

   TitleEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<ViewCommand.ShowListCommand> invoke() {
      return new LiveEvent<>();
   }
}
