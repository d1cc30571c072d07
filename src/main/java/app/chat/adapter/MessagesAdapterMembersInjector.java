/*
 * Static setters that write a Picasso and a UrlPreviewHelper into a ConversationFragment's fields,
 * each overwriting its field without a null check.
 */
package app.chat.adapter;

import app.core.UrlPreviewHelper;

import com.squareup.picasso.Picasso;

public final class MessagesAdapterMembersInjector {

    public static void injectPicasso(ConversationFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectUrlPreviewHelper(ConversationFragment instance, UrlPreviewHelper urlPreviewHelper) {
        instance.urlPreviewHelper = urlPreviewHelper;
    }
}
