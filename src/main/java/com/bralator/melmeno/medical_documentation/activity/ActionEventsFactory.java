package com.bralator.melmeno.medical_documentation.activity;

import app.actions2.Action;
import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; each invoke builds a new LiveEvent for the actions exposed through
 * observeActions.
 */
final class ActionEventsFactory extends Lambda<LiveEvent<Action>> implements Function0<LiveEvent<Action>> {
   public static final ActionEventsFactory INSTANCE = new ActionEventsFactory();

   ActionEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<Action> invoke() {
      return new LiveEvent<>();
   }
}
