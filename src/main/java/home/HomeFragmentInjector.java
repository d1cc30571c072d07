/*
 * Sets the eventBus field of a NotificationsFragment from outside, so it has to run before the
 * fragment reads that field.
 */
package home;

import org.greenrobot.eventbus.EventBus;

public final class HomeFragmentInjector {
    public static void injectDispatcher(NotificationsFragment notificationsFragment, EventBus eventBus) {
        notificationsFragment.eventBus = eventBus;
    }
}
