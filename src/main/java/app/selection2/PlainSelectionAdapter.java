/*
 * A text-list adapter over SelectableItem built on TextItemAdapter. It overrides only row
 * creation, inflating the base class's layout into a PlainSelectionViewHolder.
 */
package app.selection2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.selectsearch.SelectableItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.TextItemAdapter;
import ui.adapter.TextItemViewHolder;

public final class PlainSelectionAdapter extends TextItemAdapter {
    public PlainSelectionAdapter(List<? extends SelectableItem> elements, int i, int viewType) {
        super(elements, i, viewType);
        Intrinsics.checkNotNullParameter(elements, "elements");
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getViewType(), viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        // Returned as a TextItemViewHolder, so the base class works only with that type.
        return new PlainSelectionViewHolder(inflate);
    }
}
