/*
 * Static setters that write an EventBus, a Picasso instance and a ViewModelProvider.Factory into
 * the matching fields of a given UserProfileSocialFragment, replacing any value those fields
 * already held.
 */
package app.userprofile.social;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class UserProfileFragmentInjector {
   public static void setEventBus(UserProfileSocialFragment instance, EventBus eventBus) {
      instance.eventBus = eventBus;
   }

   public static void setPicasso(UserProfileSocialFragment instance, Picasso picasso) {
      instance.picasso = picasso;
   }

   public static void setViewModelFactory(UserProfileSocialFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }
}
