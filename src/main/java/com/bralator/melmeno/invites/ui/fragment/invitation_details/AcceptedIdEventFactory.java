/*
 * Singleton factory returning a new empty EventLiveData of String; the view model builds from it
 * the stream that carries each successfully accepted invitation's id.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AcceptedIdEventFactory extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
   public static final AcceptedIdEventFactory INSTANCE = new AcceptedIdEventFactory();

   AcceptedIdEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<String> invoke() {
      return new EventLiveData<>();
   }
}
