/*
 * Static helpers that set the EventBus and Picasso fields of a WhatHappenedFragment instance
 * directly.
 */
package app.ralbevia.model;

import org.greenrobot.eventbus.EventBus;
import com.squareup.picasso.Picasso;

public final class TelroNiaFragmentInjector {
   public static void injectEventBus(WhatHappenedFragment instance, EventBus eventBus) {
      instance.eventBus = eventBus;
   }

   public static void injectPicasso(WhatHappenedFragment instance, Picasso picasso) {
      instance.picasso = picasso;
   }
}
