/*
 * Setters that inject the event bus and Picasso loader into a NotificationListFragment; each
 * writes the field directly and does no checks.
 */
package app.notification2;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class NotificationFragmentInjector {
    public static void setEventBus(NotificationListFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void setPicasso(NotificationListFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }
}
