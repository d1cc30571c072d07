/*
 * Binds one notification to a row. The background depends on the dismissed flag, followed by the
 * avatar, the HTML title and content, the date, and a rounded thumbnail. Two action buttons set
 * their enabled state, text and progress spinners from the primary and secondary selection flags.
 * The constructor sets the click handlers once; each reads the currently bound item at click time
 * and forwards its id to the listener, doing nothing while no item is bound. Images load through
 * the injected Picasso, and the avatar also receives the EventBus.
 */
package app.notifications.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;

import app.binding.NotificationItemBinding;
import app.notification.model.NotificationItem;
import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import notifications2.NotificationClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * A ViewHolder for displaying notification items in the RecyclerView.
 * Manages the rendering and binding of notification data to the UI.
 */
public final class NotificationViewHolder extends BaseViewHolder<NotificationItem.Notification2, NotificationClickListener> {

    private final NotificationItemBinding binding;

    /**
     * Passed as both radius arguments of loadRoundedImage in bindThumbnail.
     */
    private final float cornerRadius = 44.0f;

    private final EventBus eventBus;

    /**
     * iconPadding and iconSize are passed only to bindUserPhoto for the avatar.
     */
    private final float iconPadding = 16.0f;

    private final float iconSize = 36.0f;

    private final float borderWidth = 4.0f;

    private final Picasso picasso;

    public NotificationViewHolder(NotificationItemBinding binding, NotificationClickListener listener, Picasso picasso, EventBus eventBus) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = binding;
        this.picasso = picasso;
        this.eventBus = eventBus;

        // Views map to listener calls as follows: the content area to onAcceptClick, the avatar to
        // onNotificationClick, the thumbnail to onDismiss, the first action button to
        // onDeleteClick and the second to onPetLinkClick.
        binding.contentLayout.setOnClickListener(v-> dispatchItemClick(this, listener, v));
        binding.notificationAvatar.setOnClickListener(v-> dispatchReplyClick(this, listener, v));
        binding.thumbnailImageView.setOnClickListener(v-> dispatchLikeClick(this, listener, v));
        binding.action1Button.setOnClickListener(v-> dispatchMoreClick(this, listener, v));
        binding.action2Button.setOnClickListener(v-> dispatchDismissClick(this, listener, v));
    }

    private static void dispatchItemClick(NotificationViewHolder notificationViewHolder, NotificationClickListener notificationClickListener, View view) {
        Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(notificationClickListener, "$listener");
        // The item is read at click time, so a recycled holder reports the notification it
        // currently shows; with no item bound the click is ignored.
        NotificationItem.Notification2 notification = notificationViewHolder.item;
        if (notification != null) {
            notificationClickListener.onAcceptClick(notification.getId());
        }
    }

    private static void dispatchReplyClick(NotificationViewHolder notificationViewHolder, NotificationClickListener notificationClickListener, View view) {
        Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(notificationClickListener, "$listener");
        NotificationItem.Notification2 notification = notificationViewHolder.item;
        if (notification != null) {
            // Only this handler passes a second argument: the avatar user type from the same item.
            notificationClickListener.onNotificationClick(notification.getId(), notification.getAvatarUserType());
        }
    }

    private static void dispatchLikeClick(NotificationViewHolder notificationViewHolder, NotificationClickListener notificationClickListener, View view) {
        Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(notificationClickListener, "$listener");
        NotificationItem.Notification2 notification = notificationViewHolder.item;
        if (notification != null) {
            notificationClickListener.onDismiss(notification.getId());
        }
    }

    private static void dispatchMoreClick(NotificationViewHolder notificationViewHolder, NotificationClickListener notificationClickListener, View view) {
        Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(notificationClickListener, "$listener");
        NotificationItem.Notification2 notification = notificationViewHolder.item;
        if (notification != null) {
            notificationClickListener.onDeleteClick(notification.getId());
        }
    }

    private static void dispatchDismissClick(NotificationViewHolder notificationViewHolder, NotificationClickListener notificationClickListener, View view) {
        Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(notificationClickListener, "$listener");
        NotificationItem.Notification2 notification = notificationViewHolder.item;
        if (notification != null) {
            notificationClickListener.onPetLinkClick(notification.getId());
        }
    }

    private final Drawable resolveBackground(NotificationItem.Notification2 notification) {
        // Dismissed notifications get a white background; all others get the new-notification
        // highlight color.
        return ContextCompat.getDrawable(this.itemView.getContext(), notification.getDismissed() ? android.R.color.white : R.color.social_notification_new_background);
    }

    private final void bindAvatar(NotificationItem.Notification2 notification) {
        String avatarUrl = notification.getAvatarUrl();
        // With a null avatar URL the avatar view is left as it was.
        if (avatarUrl != null) {
            this.binding.notificationAvatar.bindUserPhoto(avatarUrl, notification.getAvatarBadgeUrl(), this.eventBus, this.picasso, this.iconSize, this.iconPadding);
        }
    }

    /**
     * Each button shows either its text or a progress spinner, and if either flag is set both
     * buttons end up disabled. Example, with primary selected and secondary not: button 1 is
     * disabled, its text is cleared and spinner 1 is shown. The secondary part then skips
     * re-enabling button 2 because primary is selected, hides spinner 2 and sets container 2 and
     * its text from the secondary text.
     */
    private final void bindActionState(NotificationItem.Notification2 notification) {
        if (notification.getPrimaryButtonSelected()) {
            this.binding.action1Button.setEnabled(false);
            this.binding.action2Button.setEnabled(false);
            this.binding.action1Button.setText(null);
            this.binding.action1ProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Button 1 is re-enabled here only when neither flag is set.
            if (!notification.getSecondaryButtonSelected()) {
                this.binding.action1Button.setEnabled(true);
            }
            this.binding.action1ProgressBar.setVisibility(View.GONE);
            // Container 1 is hidden when there is no primary text; the selected branch above
            // leaves its visibility unchanged.
            this.binding.action1Container.setVisibility(notification.getPrimaryButtonText() == null ? View.GONE : View.VISIBLE);
            String primaryButtonText = notification.getPrimaryButtonText();
            if (primaryButtonText != null) {
                this.binding.action1Button.setText(primaryButtonText);
            }
        }
        if (notification.getSecondaryButtonSelected()) {
            this.binding.action1Button.setEnabled(false);
            this.binding.action2Button.setEnabled(false);
            this.binding.action2Button.setText(null);
            this.binding.action2ProgressBar.setVisibility(View.VISIBLE);
            // Returning here leaves container 2's visibility unchanged, with the spinner shown in
            // place of the cleared text.
            return;
        }
        if (!notification.getPrimaryButtonSelected()) {
            this.binding.action2Button.setEnabled(true);
        }
        this.binding.action2ProgressBar.setVisibility(View.GONE);
        this.binding.action2Container.setVisibility(notification.getSecondaryButtonText() != null ? View.VISIBLE : View.GONE);
        String secondaryButtonText = notification.getSecondaryButtonText();
        if (secondaryButtonText != null) {
            this.binding.action2Button.setText(secondaryButtonText);
        }
    }

    private final void bindThumbnail(NotificationItem.Notification2 notification) {
        // Visibility follows whether a thumbnail URL exists; the load is given the placeholder
        // drawable, borderWidth and cornerRadius.
        this.binding.thumbnailImageView.setVisibility(notification.getThumbnail() == null ? View.GONE : View.VISIBLE);
        String thumbnail = notification.getThumbnail();
        if (thumbnail != null) {
            ImageView thumbnailImageView = this.binding.thumbnailImageView;
            Intrinsics.checkNotNullExpressionValue(thumbnailImageView, "thumbnailImageView");
            ViewExtensionsKt.loadRoundedImage(thumbnailImageView, thumbnail, R.drawable.ic_thumbnail_placeholder, this.picasso, this.borderWidth, this.cornerRadius, this.cornerRadius);
        }
    }

    private final void bindBody(NotificationItem.Notification2 notification) {
        this.binding.notificationTitle.setVisibility(notification.getTitle() == null ? View.GONE : View.VISIBLE);
        String title = notification.getTitle();
        if (title != null) {
            // The title is rendered from HTML, so markup in it shows as formatting.
            this.binding.notificationTitle.setText(Html.fromHtml(title));
        }
    }

    @Override
    public void bind(NotificationItem.Notification2 notification, int position) {
        // The superclass bind runs first with the same item and position; a null item leaves every
        // view untouched.
        super.bind(notification, position);
        if (notification != null) {
            this.binding.contentLayout.setBackground(resolveBackground(notification));
            bindAvatar(notification);
            bindBody(notification);
            // The content is rendered from HTML, and the date is shown as given.
            this.binding.notificationContentTextView.setText(Html.fromHtml(notification.getContent()));
            this.binding.notificationDateTextView.setText(notification.getDate());
            bindThumbnail(notification);
            bindActionState(notification);
        }
    }
}
