/*
 * RecyclerView adapter for a settings list of headers, toggle rows and action rows. setSettings
 * replaces the held items, and getItemViewType maps each item's class to a view type.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds only when the item
 * and holder classes agree. Toggle and action holders share the one callback given at
 * construction, and header holders get none.
 */
package settings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SectionListViewHolderBinding;
import app.binding.SettingFooterBinding;
import app.binding.SettingListItemBinding;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;
import sections.SettingHeaderViewHolder;
import settingitems.ActionSettingItem;
import settingitems.SettingHeaderItem;
import settingitems.SettingItem;
import settingitems.ToggleSettingItem;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
    private final SettingActionListener callback;
    /**
     * Adapter-owned list, filled only by setSettings; positions index straight into it.
     */
    private final List<SettingItem> items;

    public SettingsAdapter(SettingActionListener callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Codes: 0 header, 1 toggle, 2 action. An item of any other SettingItem type also gets 1, so
     * it is given a toggle row layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Each check reads the item again from the list; the first matching class decides.
        Object item = this.items.get(position);
        if ((item instanceof SettingHeaderItem ? (SettingHeaderItem)item : null) != null) {
            return 0;
        }

        item = this.items.get(position);
        if ((item instanceof ToggleSettingItem ? (ToggleSettingItem)item : null) != null) {
            return 1;
        }

        item = this.items.get(position);
        if ((item instanceof ActionSettingItem ? (ActionSettingItem)item : null) != null) {
            return 2;
        }

        return 1;
    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder<?, ?> holder;
        // Any view type besides 0 and 2 lands on the toggle holder, matching the fallback in
        // getItemViewType.
        switch (viewType) {
            case 0:
                holder = this.createHeaderViewHolder(parent);
                break;
            case 1:
            default:
                holder = this.createToggleViewHolder(parent);
                break;
            case 2:
                holder = this.createActionViewHolder(parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        SettingHeaderItem headerItem = item instanceof SettingHeaderItem ? (SettingHeaderItem)item : null;
        if (headerItem != null) {
            SettingHeaderViewHolder headerHolder = holder instanceof SettingHeaderViewHolder ? (SettingHeaderViewHolder)holder : null;
            if (headerHolder != null) {
                headerHolder.bind(headerItem, position);
            }
        }

        item = this.items.get(position);
        ToggleSettingItem toggleItem = item instanceof ToggleSettingItem ? (ToggleSettingItem)item : null;
        if (toggleItem != null) {
            ToggleSettingViewHolder toggleHolder = holder instanceof ToggleSettingViewHolder ? (ToggleSettingViewHolder)holder : null;
            if (toggleHolder != null) {
                toggleHolder.bind(toggleItem, position);
            }
        }

        item = this.items.get(position);
        ActionSettingItem actionItem = item instanceof ActionSettingItem ? (ActionSettingItem)item : null;
        if (actionItem != null) {
            ActionSettingViewHolder actionHolder = holder instanceof ActionSettingViewHolder ? (ActionSettingViewHolder)holder : null;
            if (actionHolder != null) {
                actionHolder.bind(actionItem, position);
            }
        }
    }

    /**
     * Copies the given items into the held list, so later changes to the caller's list do not show
     * until it is passed in again; then all rows are redrawn, which is what the lint suppression
     * covers.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void setSettings(List<? extends SettingItem> settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.items.clear();
        this.items.addAll(settings);
        this.notifyDataSetChanged();
    }

    private final ToggleSettingViewHolder createToggleViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        SettingListItemBinding binding = SettingListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        SettingActionListener listener = this.callback;
        return new ToggleSettingViewHolder(binding, listener);
    }

    private final ActionSettingViewHolder createActionViewHolder(ViewGroup parent) {
        SettingFooterBinding binding = SettingFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        SettingActionListener listener = this.callback;
        return new ActionSettingViewHolder(binding, listener);
    }

    private final SettingHeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        SectionListViewHolderBinding binding = SectionListViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Header holders take no listener, so header rows report no clicks through the callback.
        return new SettingHeaderViewHolder(binding);
    }
}
