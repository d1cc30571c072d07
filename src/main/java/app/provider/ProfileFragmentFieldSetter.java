/*
 * Static setters that assign dependencies directly to the public fields of a SocialPostFragment: a
 * CoroutineDispatchers instance stored in sharedHelper, an EventBus, a Picasso loader, a
 * UrlPreviewHelper, a UserRepository stored in userRepo, and a ViewModelProvider.Factory. Each
 * setter only assigns its argument, with no checks, so the calls can come in any order.
 */
package app.provider;

import androidx.lifecycle.ViewModelProvider;

import app.core.UrlPreviewHelper;
import app.core2.CoroutineDispatchers;
import com.squareup.picasso.Picasso;
import app.user.UserRepository;

import com.bralator.melmeno.social.ui.fragment.SocialPostFragment;

import org.greenrobot.eventbus.EventBus;

public final class ProfileFragmentFieldSetter {
   public static void setSharedHelper(SocialPostFragment host, CoroutineDispatchers sharedHelper) {
      host.sharedHelper = sharedHelper;
   }

   public static void setEventBus(SocialPostFragment host, EventBus eventBus) {
      host.eventBus = eventBus;
   }

   public static void setPicasso(SocialPostFragment host, Picasso picasso) {
      host.picasso = picasso;
   }

   public static void setUrlPreviewHelper(SocialPostFragment host, UrlPreviewHelper urlPreviewHelper) {
      host.urlPreviewHelper = urlPreviewHelper;
   }

   public static void setUserRepo(SocialPostFragment host, UserRepository userRepo) {
      host.userRepo = userRepo;
   }

   public static void setViewModelFactory(SocialPostFragment host, ViewModelProvider.Factory viewModelFactory) {
      host.viewModelFactory = viewModelFactory;
   }
}
