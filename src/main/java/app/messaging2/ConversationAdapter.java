/*
 * RecyclerView adapter over its own mutable list of ChatListItem values. getItemViewType maps each
 * item's subtype to a view type constant, onCreateViewHolder inflates a header or a user row for
 * that type, and onBindViewHolder reads the item at the position again and passes it to the
 * matching holder. setItems replaces the whole list. User rows receive the ItemCheckListener and
 * Picasso given to the constructor, so check-box taps are reported back with the row position.
 */
package app.messaging2;

import app.binding.CreateConversationListItemViewHolderBinding;
import app.binding.SectionListViewHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ChatListItem;

import com.squareup.picasso.Picasso;

import kotlin.NoWhenBranchMatchedException;

import recycler.BaseViewHolder;

import ui.calendar.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows count header rows and user rows.
 */
public final class ConversationAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {

    @NonNull
    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType
    ) {
        // Any type other than the header constant gets a user row, so only CountItem positions
        // produce a SectionHeaderViewHolder.
        switch (viewType) {
            case VIEW_TYPE_COUNT_HEADER: {
                return createHeaderViewHolder(parent);
            }
            case VIEW_TYPE_USER_WITHOUT_CONV: {
                return createUserViewHolder(parent);
            }
            default: {
                return createUserViewHolder(parent);
            }
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setItems runs again. notifyDataSetChanged rebinds every row, with no diffing or
     * item animation.
     */
    public void setItems(@NonNull final List<? extends ChatListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @NonNull
    private BaseViewHolder<?, ?> createHeaderViewHolder(@NonNull final ViewGroup parent) {
        final SectionListViewHolderBinding binding = SectionListViewHolderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SectionHeaderViewHolder(binding);
    }

    @NonNull
    private BaseViewHolder<?, ?> createUserViewHolder(@NonNull final ViewGroup parent) {
        final CreateConversationListItemViewHolderBinding binding = CreateConversationListItemViewHolderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new UserViewHolder(binding, listener, picasso);
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseViewHolder<?, ?> holder, int position
    ) {
        // The branch is chosen by holder type, not item type. A header holder whose item is not a
        // CountItem is bound with a null count.
        if (holder instanceof SectionHeaderViewHolder) {
            SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder)
                    holder;
            if (headerViewHolder != null) {
                final ChatListItem callbackInput = items.get(position);
                ChatListItem.CountItem countItem = null;
                if (callbackInput instanceof ChatListItem.CountItem) {
                    countItem = (ChatListItem.CountItem) callbackInput;
                }
                headerViewHolder.bindItem(
                        countItem != null
                                ? countItem.getCount()
                                : null,
                        position
                );
            }
        }

        // For user rows, an item that is not a UserItem is bound as null, and UserViewHolder then
        // shows the default avatar and sets no text.
        if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder)
                    holder;
            if (userViewHolder != null) {
                final ChatListItem callbackInput = items.get(position);
                ChatListItem.UserItem userItem = null;
                if (callbackInput instanceof ChatListItem.UserItem) {
                    userItem = (ChatListItem.UserItem) callbackInput;
                }
                userViewHolder.bindItem(
                        userItem,
                        position
                );
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        final ChatListItem listItem = items.get(position);
        final int ret;
        // Example: the list [CountItem, UserItem, UserItem] gives types 0, 1, 1. Any other
        // ChatListItem subtype throws NoWhenBranchMatchedException, so setItems must only receive
        // these two kinds.
        if (listItem instanceof ChatListItem.CountItem) {
            ret = VIEW_TYPE_COUNT_HEADER;
        } else if (listItem instanceof ChatListItem.UserItem) {
            ret = VIEW_TYPE_USER_WITHOUT_CONV;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot in the list and not a particular item.
        return position;
    }

    public ConversationAdapter(Picasso picasso, ItemCheckListener listener) {
        this.picasso = picasso;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    private final Picasso picasso;
    private final ItemCheckListener listener;
    private final List<ChatListItem> items;
    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_COUNT_HEADER = 0;
    private static final int VIEW_TYPE_USER_WITHOUT_CONV = 1;
}
