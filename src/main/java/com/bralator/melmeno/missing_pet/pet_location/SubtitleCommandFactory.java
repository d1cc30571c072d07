/*
 * Zero-argument initializer for the subtitle text stream, which carries either a last-seen time
 * for lost-pet posts or the current-location string.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SubtitleCommandFactory extends Lambda<EventLiveData<ViewCommand.TextCommand>>
      implements Function0<EventLiveData<ViewCommand.TextCommand>> {
   public static final SubtitleCommandFactory INSTANCE = new SubtitleCommandFactory();

   SubtitleCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.TextCommand> invoke() {
      // A new, empty stream on each call.
      return new EventLiveData<>();
   }
}
