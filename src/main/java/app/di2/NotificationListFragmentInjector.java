/*
 * Dagger.android injector for NotificationListFragment; the nested Base builder must name that
 * type.
 */
package app.di2;

import app.notification2.NotificationListFragment;

public interface NotificationListFragmentInjector extends dagger.android.AndroidInjector<NotificationListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<NotificationListFragment> {
    }
}
