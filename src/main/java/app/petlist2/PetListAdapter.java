/*
 * Adapter for a pet list that the caller replaces as a whole. setPetList stores the list and
 * redraws every row. onCreateViewHolder inflates a fresh row binding and wraps it in a
 * PetViewHolder. onBindViewHolder then hands that holder the item and its index.
 */
package app.petlist2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.binding.SmallActorViewHolderBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import avatar.AvatarItem;

/**
 * Renders AvatarItem rows and passes every holder the same image loader and click listener.
 */
public final class PetListAdapter extends RecyclerView.Adapter<PetViewHolder> {

    private final PetClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 until setPetList is first called.
     */
    private List<? extends AvatarItem> items = CollectionsKt.emptyList();
    private final Picasso picasso;


    public PetListAdapter(Picasso picasso, PetClickListener listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    /**
     * Keeps the list reference it is given and rebinds all rows; a null list fails the Kotlin null
     * check before anything changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setPetList(List<? extends AvatarItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Passes the adapter position along, because the holder reports that number, not an item
        // id, when tapped.
        holder.bind(items.get(position), position);
    }

    @Override
    public PetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        SmallActorViewHolderBinding inflate = SmallActorViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PetViewHolder(inflate, picasso, listener);
    }

}
