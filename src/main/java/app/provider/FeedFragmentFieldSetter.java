/*
 * Static setters that assign an EventBus, a Picasso loader and a ViewModelProvider.Factory
 * directly to the public fields of an EditUserProfileFragment; each only stores its argument.
 */
package app.provider;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import com.bralator.melmeno.social.ui.fragment.EditUserProfileFragment;

import org.greenrobot.eventbus.EventBus;

public final class FeedFragmentFieldSetter {
   public static void setEventBus(EditUserProfileFragment host, EventBus eventBus) {
      host.eventBus = eventBus;
   }

   public static void setPicasso(EditUserProfileFragment host, Picasso picasso) {
      host.picasso = picasso;
   }

   public static void setViewModelFactory(EditUserProfileFragment host, ViewModelProvider.Factory viewModelFactory) {
      host.viewModelFactory = viewModelFactory;
   }
}
