/*
 * Static setters that assign an EventBus and a ViewModelProvider.Factory directly to the matching
 * fields of an AddPostProgressFragment, storing each argument as given.
 */
package app.provider;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.social.ui.fragment.AddPostProgressFragment;

import org.greenrobot.eventbus.EventBus;

public final class AddPostProgressFragmentFieldSetter {
   public static void setEventBus(AddPostProgressFragment host, EventBus eventBus) {
      host.eventBus = eventBus;
   }

   public static void setViewModelFactory(AddPostProgressFragment host, ViewModelProvider.Factory viewModelFactory) {
      host.viewModelFactory = viewModelFactory;
   }
}
