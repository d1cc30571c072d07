/*
 * Static setters that write an EventBus, a Picasso loader and a ViewModelProvider.Factory straight
 * into the public fields of a given SocialAddPostFragment; each only assigns its argument, with no
 * checks, so they can be called in any order.
 */
package app.provider;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import com.bralator.melmeno.social.ui.fragment.SocialAddPostFragment;

import org.greenrobot.eventbus.EventBus;

public final class AddPostFragmentFieldSetter {
   public static void setEventBus(SocialAddPostFragment host, EventBus eventBus) {
      host.eventBus = eventBus;
   }

   public static void setPicasso(SocialAddPostFragment host, Picasso picasso) {
      host.picasso = picasso;
   }

   public static void setViewModelFactory(SocialAddPostFragment host, ViewModelProvider.Factory viewModelFactory) {
      host.viewModelFactory = viewModelFactory;
   }
}
