/*
 * Zero-argument initializer for the bitmap stream that receives each finished map snapshot.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import android.graphics.Bitmap;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MapSnapshotCommandFactory extends Lambda<EventLiveData<Bitmap>>
      implements Function0<EventLiveData<Bitmap>> {
   public static final MapSnapshotCommandFactory INSTANCE = new MapSnapshotCommandFactory();

   MapSnapshotCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<Bitmap> invoke() {
      // LazyKt.lazy calls this once per view model, so every snapshot goes to one stream.
      return new EventLiveData<>();
   }
}
