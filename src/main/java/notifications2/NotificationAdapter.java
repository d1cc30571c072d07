/*
 * Shows notifications in a RecyclerView as a mix of section rows and notification rows, backed by
 * one list owned by the adapter. getItemViewType maps each item's subtype to a view type.
 * onCreateViewHolder turns that view type into the matching holder, and onBindViewHolder binds
 * only when holder and item kinds agree. Clicks go to the listeners, image loader and event bus
 * passed to the constructor, which are handed on to each new holder. Callers change rows only
 * through setItems, updateItem, removeItem and clearItems, so every change sends its RecyclerView
 * notification.
 */
package notifications2;

import app.binding.NotificationItemBinding;
import app.binding.NotificationSectionBinding;

import com.squareup.picasso.Picasso;

import app.notification.model.NotificationItem;
import app.notification.model.NotificationItem.NamedTypeItem;
import app.notification.model.NotificationItem.Notification2;

import app.notifications.ui.NotificationViewHolder;
import app.notifications.ui.ReadAllViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import recycler.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
    /**
     * Owned by the adapter and changed only by its mutators, which keeps getItemCount in step with
     * the notifications sent.
     */
    private final List<NotificationItem> items;
    private final NotificationClickListener notificationClickListener;
    private final EventBus eventBus;
    private final Picasso picasso;
    private final SectionClickListener sectionClickListener;

    public NotificationAdapter(SectionClickListener sectionClickListener, NotificationClickListener notificationClickListener, Picasso picasso, EventBus eventBus) {
        this.sectionClickListener = sectionClickListener;
        this.notificationClickListener = notificationClickListener;
        this.picasso = picasso;
        this.eventBus = eventBus;
        this.items = new ArrayList();
    }

    private final BaseViewHolder<?, ?> createNotificationViewHolder(ViewGroup parent) {
        NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationViewHolder(binding, this.notificationClickListener, this.picasso, this.eventBus);
    }

    private final BaseViewHolder<?, ?> createSectionViewHolder(ViewGroup parent) {
        NotificationSectionBinding binding = NotificationSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReadAllViewHolder(binding, this.sectionClickListener);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not affect what is shown. It then redraws every row.
     */
    public final void setItems(List<? extends NotificationItem> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces the row at position with item (a NotificationItem) and rebinds it. */
    public final void updateItem(Object item, int position) {
        this.items.set(position, (NotificationItem) item);
        notifyItemChanged(position);
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        // Holder and item kinds must agree. If they differ, neither branch runs and the holder
        // keeps whatever it showed before.
        if ((holder instanceof ReadAllViewHolder) && (this.items.get(position) instanceof NamedTypeItem)) {
            ReadAllViewHolder readAllViewHolder = (ReadAllViewHolder) holder;
            NotificationItem notificationItem = this.items.get(position);
            readAllViewHolder.bind(notificationItem instanceof NamedTypeItem ? (NamedTypeItem) notificationItem : null, position);
        }
        if ((holder instanceof NotificationViewHolder) && (this.items.get(position) instanceof Notification2)) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            NotificationItem notificationItem2 = this.items.get(position);
            notificationViewHolder.bind(notificationItem2 instanceof Notification2 ? (Notification2) notificationItem2 : null, position);
        }
    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets a notification holder, so the branch for 1 and the
        // fallback produce the same result.
        if (viewType == 0) {
            return createSectionViewHolder(parent);
        }
        if (viewType == 1) {
            return createNotificationViewHolder(parent);
        }
        return createNotificationViewHolder(parent);
    }

    /**
     * An out-of-range position makes ArrayList.remove throw before any notification is sent.
     */
    public final void removeItem(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    // View type 0 is a section row, 1 a notification row.
    @Override
    public int getItemViewType(int position) {
        NotificationItem notificationItem = this.items.get(position);
        if (notificationItem instanceof NamedTypeItem) {
            return 0;
        }
        if (notificationItem instanceof Notification2) {
            return 1;
        }
        // Any NotificationItem that is neither a NamedTypeItem nor a Notification2 makes this
        // throw, so setItems must receive only these two subtypes.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
