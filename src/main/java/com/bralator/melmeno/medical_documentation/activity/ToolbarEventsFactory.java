/*
 * Builds the LiveEvent of SetMarginsCommand behind observeToolbarCommands; updateToolbar is its
 * only writer and posts the toolbar values for the state it is given.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ToolbarEventsFactory extends Lambda<LiveEvent<ViewCommand.SetMarginsCommand>> implements Function0<LiveEvent<ViewCommand.SetMarginsCommand>> {
   public static final ToolbarEventsFactory INSTANCE = new ToolbarEventsFactory();

   ToolbarEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<ViewCommand.SetMarginsCommand> invoke() {
      return new LiveEvent<>();
   }
}
