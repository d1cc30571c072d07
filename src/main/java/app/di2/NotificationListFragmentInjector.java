package app.di2;

import app.notification2.NotificationListFragment;

/**
 * Targets NotificationListFragment; keep the Base type argument identical to the interface's.
 */
public interface NotificationListFragmentInjector extends ww.b_2<NotificationListFragment> {
    abstract class Base extends ww.b_2.a_2<NotificationListFragment> {
    }
}
