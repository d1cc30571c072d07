/*
 * Shows medical records grouped under month sections in one RecyclerView. Each TypedBinding's
 * ListItemType picks a view type: SECTION rows get a SectionViewHolder bound to a MonthHeader
 * payload, and RECORD rows get a RecordViewHolder bound to a MedicalRecordListItem handler. The
 * RecordClickListener is passed only to record holders, which report clicks and checkbox changes.
 * submitItems replaces the whole list, while replaceItem swaps a single row.
 */
package app.recordlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MedicalRecordListItemBinding;
import app.binding.MedicalRecordSectionBinding;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import ui.medical_records.ListItemType;
import ui.medical_records.MedicalRecordListItem;
import ui.medical_records.MonthHeader;
import ui.medical_records.TypedBinding;

/**
 * Adapter for the list of records.
 */
public final class RecordListAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
    private final RecordClickListener clickListener;
    /**
     * Display order is list order. Every position given by RecyclerView indexes straight into this
     * list.
     */
    private final List<TypedBinding> items;

    /**
     * These two values must stay in step with the checks in onCreateViewHolder.
     */
    private static final int SECTION_VIEW_TYPE = 0;

    private static final int RECORD_VIEW_TYPE = 1;

    /**
     * @param clickListener Listener for clicks
     */
    public RecordListAdapter(RecordClickListener clickListener) {
        this.clickListener = clickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItemType listItemType = items.get(position).getType();

        int viewType;

        // A ListItemType other than SECTION or RECORD throws, so adding a new type needs a branch
        // here.
        switch (listItemType) {
            case SECTION: {
                viewType = SECTION_VIEW_TYPE;
                break;
            }
            case RECORD: {
                viewType = RECORD_VIEW_TYPE;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }

        return viewType;

    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?, ?> holder;

        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any view type other than SECTION_VIEW_TYPE produces a record holder.
        if (viewType == SECTION_VIEW_TYPE) {
            MedicalRecordSectionBinding binding = MedicalRecordSectionBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new SectionViewHolder(binding);
        } else {
            MedicalRecordListItemBinding binding = MedicalRecordListItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // Section holders get no listener. Only record rows can report clicks.
            holder = new RecordViewHolder(binding, clickListener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        RecordViewHolder recordHolder;
        SectionViewHolder sectionHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItemType type = items.get(position).getType();

        switch (type) {
            case SECTION:
                // If the holder is not the expected class, or the item has a null payload or
                // handler, bind is skipped. In that case the row keeps whatever it showed before.
                // For example, a SECTION item at position 3 with a null payload is not rebound.
                sectionHolder = holder instanceof SectionViewHolder ? (SectionViewHolder) holder : null;

                if (sectionHolder != null) {
                    MonthHeader payload = items.get(position).getPayload();

                    if (payload != null) {
                        sectionHolder.bind(payload, position);
                    }
                }
                break;
            case RECORD:
                recordHolder = holder instanceof RecordViewHolder ? (RecordViewHolder) holder : null;

                if (recordHolder != null) {
                    MedicalRecordListItem handler = items.get(position).getHandler();

                    if (handler != null) {
                        recordHolder.bind(handler, position);
                    }
                }
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitItems(List<TypedBinding> list) {
        // The null-check message names the parameter newData rather than list.
        Intrinsics.checkNotNullParameter(list, "newData");
        items.clear();
        // Copies the elements, so later changes to the caller's list are not seen until the next
        // submit.
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Replaces item with provided item at provided position
     *
     * @param item     new item to replace
     * @param position position of the item to replace in the list
     */
    public void replaceItem(TypedBinding item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The position must be in 0 to size-1, or List.set throws. For example, in a list of 5,
        // positions 0 to 4 are valid and 5 throws. Only that one row is refreshed.
        items.set(position, item);
        notifyItemChanged(position);
    }
}
