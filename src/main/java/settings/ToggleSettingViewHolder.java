/*
 * Row holder for a toggle-style setting: bind fills the title, optional subtitle and chevron from
 * string resources on the item. A tap anywhere on the container sends the item's action to the
 * listener passed in, when both item and action are present.
 */
package settings;

import android.view.View;

import app.binding.SettingListItemBinding;
import recycler.BaseViewHolder;
import settingitems.SettingAction;
import settingitems.ToggleSettingItem;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleSettingViewHolder extends BaseViewHolder<ToggleSettingItem, SettingActionListener> {
    private final SettingListItemBinding binding;

    public ToggleSettingViewHolder(SettingListItemBinding binding, SettingActionListener listener) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        // The listener is captured from the constructor argument rather than read from a field.
        binding.container.setOnClickListener((view) -> {
            ToggleSettingViewHolder.onItemClick(ToggleSettingViewHolder.this, listener, view);
        });
    }

    @Override
    public void bind(ToggleSettingItem item, int position) {
        super.bind(item, position);
        if (item != null) {
            // Resolved through the item view's context from the stored resource ID.
            this.binding.titleTextView.setText(itemView.getContext().getString(item.getTitleRes()));
            // 8 is View.GONE and 0 is View.VISIBLE; the chevron shows only when getShowChevron is
            // Boolean.TRUE, so null hides it just as false does.
            this.binding.chevron.setVisibility(!Intrinsics.areEqual(item.getShowChevron(), Boolean.TRUE) ? 8 : 0);
            Number subtitleRes = item.getSubtitleRes();
            // When subtitleRes is null, the subtitle view is cleared by this bind.
            if (subtitleRes != null) {
                int subtitle = subtitleRes.intValue();
                this.binding.subtitleTextView.setText(itemView.getContext().getString(subtitle));
            } else {
                this.binding.subtitleTextView.setText("");
            }
        }

    }

    private static final void onItemClick(ToggleSettingViewHolder holder, SettingActionListener listener, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        ToggleSettingItem item = holder.item;
        if (item != null) {
            // A null action makes the tap do nothing.
            SettingAction action = item.getAction();
            if (action != null) {
                listener.onActionClick(action);
            }
        }

    }
}
