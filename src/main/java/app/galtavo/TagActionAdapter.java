/*
 * Shows a list of TagAction values in a RecyclerView, one row per action. setActions replaces the
 * contents and redraws. onCreateViewHolder inflates a row binding and gives every holder the same
 * callback. onBindViewHolder passes the action at each position to its holder, which reports taps
 * back through that callback.
 */
package app.galtavo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PetTagActionViewHolderBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagActionAdapter extends RecyclerView.Adapter<TagActionViewHolder> {
    private final TagActionCallback callback;
    /**
     * The adapter's own list, filled by setActions; it starts empty, so no rows show until then.
     */
    private final List<TagAction> items;

    public TagActionAdapter(TagActionCallback tagActionCallback) {
        Intrinsics.checkNotNullParameter(tagActionCallback, "callback");
        this.callback = tagActionCallback;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(TagActionViewHolder tagActionViewHolder, int i) {
        Intrinsics.checkNotNullParameter(tagActionViewHolder, "holder");
        tagActionViewHolder.bind(this.items.get(i), i);
    }

    @Override
    public TagActionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflateFrom = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        PetTagActionViewHolderBinding petTagActionViewHolderBindingInflate = PetTagActionViewHolderBinding.inflate(layoutInflateFrom, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(petTagActionViewHolderBindingInflate, "inflate(...)");
        return new TagActionViewHolder(petTagActionViewHolderBindingInflate, this.callback);
    }

    public final void setActions(List<? extends TagAction> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing and then copying keeps this list separate from the caller's, so later changes
        // to the argument do not alter the rows. The full redraw is what makes RecyclerView rebind
        // every row.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
