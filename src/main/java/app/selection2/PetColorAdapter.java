/*
 * A color picker adapter for PetColorOption values built on ColorAdapter. It only supplies row
 * creation: each row is inflated from the base class's layout id and wrapped in a
 * PetColorViewHolder.
 */
package app.selection2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralator.melmeno.models.PetColorOption;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.ColorAdapter;

public final class PetColorAdapter extends ColorAdapter {
    public PetColorAdapter(List<? extends PetColorOption> elements, int i, int viewType) {
        super(elements, i, viewType);
        Intrinsics.checkNotNullParameter(elements, "elements");
    }

    @Override
    public PetColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getViewType(), viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new PetColorViewHolder(inflate);
    }
}
