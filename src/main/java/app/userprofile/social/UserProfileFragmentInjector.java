package app.userprofile.social;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

/**
 * Each setter writes one field of the fragment directly and replaces any value set before.
 */
public final class UserProfileFragmentInjector {
   public static void setDispatcher(UserProfileSocialFragment instance, EventBus dispatcher) {
      instance.eventBus = dispatcher;
   }

   public static void setNavigator(UserProfileSocialFragment instance, Picasso navigator) {
      instance.picasso = navigator;
   }

   public static void setViewModelFactory(UserProfileSocialFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
