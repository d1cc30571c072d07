/*
 * Static setters that write an EventBus, a Picasso instance and a ViewModelProvider.Factory into a
 * BaseSocialListFragment's fields.
 */
package social;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class SocialFragmentInjector {
   public static void setDispatcher(BaseSocialListFragment instance, EventBus dispatcher) {
      instance.eventBus = dispatcher;
   }

   /**
    * The navigator argument is a Picasso instance and is stored in the picasso field;
    * setDispatcher likewise fills eventBus.
    */
   public static void setNavigator(BaseSocialListFragment instance, Picasso navigator) {
      instance.picasso = navigator;
   }

   public static void setViewModelFactory(BaseSocialListFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
