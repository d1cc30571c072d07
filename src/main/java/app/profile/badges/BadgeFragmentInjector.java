/*
 * Static helpers that set the EventBus, the Picasso instance and the ViewModelProvider.Factory on
 * a UserBadgeListFragment by assigning its fields directly. Those fields must therefore be
 * reachable from this package, and they are filled in after the fragment is constructed.
 */
package app.profile.badges;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import com.squareup.picasso.Picasso;

public final class BadgeFragmentInjector {
    public static final void injectEventBus(UserBadgeListFragment userBadgeListFragment, EventBus eventBus) {
        userBadgeListFragment.eventBus = eventBus;
    }

    public static final void injectPicasso(UserBadgeListFragment userBadgeListFragment, Picasso picasso) {
        userBadgeListFragment.picasso = picasso;
    }

    public static final void injectViewModelFactory(UserBadgeListFragment userBadgeListFragment, ViewModelProvider.Factory factory) {
        userBadgeListFragment.viewModelFactory = factory;
    }
}
