/*
 * Static setters that assign dependencies to the public fields of a SocialRalbeViaPostFragment: a
 * CoroutineDispatchers instance stored in injector, an EventBus, a Picasso loader, a
 * UserRepository stored in userRepo and a ViewModelProvider.Factory. Each only stores its
 * argument, with no checks.
 */
package app.provider;

import androidx.lifecycle.ViewModelProvider;

import app.core2.CoroutineDispatchers;
import com.squareup.picasso.Picasso;
import app.user.UserRepository;

import com.bralator.melmeno.social.ui.fragment.SocialRalbeViaPostFragment;

import org.greenrobot.eventbus.EventBus;

public final class SocialFragmentFieldSetter {
   public static void setInjector(SocialRalbeViaPostFragment host, CoroutineDispatchers injector) {
      host.injector = injector;
   }

   public static void setEventBus(SocialRalbeViaPostFragment host, EventBus eventBus) {
      host.eventBus = eventBus;
   }

   public static void setPicasso(SocialRalbeViaPostFragment host, Picasso picasso) {
      host.picasso = picasso;
   }

   public static void setUserRepo(SocialRalbeViaPostFragment host, UserRepository userRepo) {
      host.userRepo = userRepo;
   }

   public static void setViewModelFactory(SocialRalbeViaPostFragment host, ViewModelProvider.Factory viewModelFactory) {
      host.viewModelFactory = viewModelFactory;
   }
}
