package social;

import androidx.lifecycle.h0_2;

import app.image.u_2;

import tz.c_2;

/**
 * Each setter writes one field of the fragment directly and replaces any value set before.
 */
public final class SocialFragmentInjector {
   public static void setDispatcher(BaseSocialListFragment instance, c_2 dispatcher) {
      instance.eventBus = dispatcher;
   }

   public static void setNavigator(BaseSocialListFragment instance, u_2 navigator) {
      instance.picasso = navigator;
   }

   public static void setViewModelFactory(BaseSocialListFragment instance, h0_2.b_2 viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
