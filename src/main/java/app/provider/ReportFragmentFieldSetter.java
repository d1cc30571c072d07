/*
 * Assigns an EventBus to the eventBus field of a UserProfileFragment, storing the argument as
 * given.
 */
package app.provider;

import com.bralator.melmeno.social.ui.fragment.UserProfileFragment;

import org.greenrobot.eventbus.EventBus;

public final class ReportFragmentFieldSetter {
   public static void setEventBus(UserProfileFragment host, EventBus eventBus) {
      host.eventBus = eventBus;
   }
}
