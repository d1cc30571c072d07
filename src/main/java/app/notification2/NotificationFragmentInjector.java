package app.notification2;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class NotificationFragmentInjector {
    /**
     * Whatever the parameter names say, this stores the EventBus in the fragment's eventBus field.
     */
    public static void setNavigator(NotificationListFragment navigator, EventBus navigator2) {
        navigator.eventBus = navigator2;
    }

    public static void setPicasso(NotificationListFragment viewModel, Picasso picasso) {
        viewModel.picasso = picasso;
    }
}
