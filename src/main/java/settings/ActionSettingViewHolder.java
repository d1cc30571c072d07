/*
 * Row holder for a settings action item: bind shows the item's title in the footer text view, and
 * a click on the settingsLogout view reports that item's SettingAction to the listener.
 */
package settings;

import android.view.View;

import app.binding.SettingFooterBinding;
import recycler.BaseViewHolder;
import settingitems.ActionSettingItem;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSettingViewHolder extends BaseViewHolder<ActionSettingItem, SettingActionListener> {
    private final SettingFooterBinding binding;
    private final SettingActionListener listener;

    public ActionSettingViewHolder(SettingFooterBinding binding, SettingActionListener listener) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        // Registered once per holder; the handler reads the bound item at click time, so rebinding
        // to another row changes which action is sent without re-registering.
        binding.settingsLogout.setOnClickListener((view) -> {
            ActionSettingViewHolder.onItemClick(ActionSettingViewHolder.this, view);
        });
    }

    @Override
    public void bind(ActionSettingItem item, int position) {
        super.bind(item, position);
        // A null item leaves the previously shown title in place.
        if (item != null) {
            this.binding.settingFooterTextView.setText(item.getTitle());
        }

    }

    /**
     * Clicks before any bind are ignored because item is still null.
     * The click goes to the listener given at creation.
     */
    private static final void onItemClick(ActionSettingViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ActionSettingItem item = holder.item;
        if (item != null) {
            holder.listener.onActionClick(item.getAction());
        }

    }
}
