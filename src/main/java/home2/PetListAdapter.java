/*
 * Shows a list of PetInfo items in a RecyclerView, with one PetViewHolder per row. setPets
 * replaces the adapter's own list and asks for a full refresh. The framework then calls
 * getItemCount for the size, onCreateViewHolder to inflate rows and onBindViewHolder to fill each
 * row by position. The click listener and Picasso given at construction are passed on to every
 * holder the adapter creates.
 */
package home2;

import app.binding.PetInfoHolderBinding;

import com.squareup.picasso.Picasso;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.models.PetInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetListAdapter extends RecyclerView.Adapter<PetViewHolder> {
    private final PetViewHolder.PetClickListener listener;
    private final Picasso picasso;
    /**
     * This list belongs to the adapter and changes only through setPets, so later edits to the
     * list a caller passed in do not reach the view.
     */
    private final ArrayList<PetInfo> pets;

    public PetListAdapter(PetViewHolder.PetClickListener listener, Picasso picasso) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.listener = listener;
        this.picasso = picasso;
        this.pets = new ArrayList<>();
    }

    public final void setPets(List<? extends PetInfo> petList) {
        Intrinsics.checkNotNullParameter(petList, "petList");
        // Clearing and then adding copies the elements, so an empty list empties the view.
        // notifyDataSetChanged redraws every row because no finer-grained change is computed.
        this.pets.clear();
        this.pets.addAll(petList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The framework supplies a position below getItemCount; any other index makes ArrayList
        // throw IndexOutOfBoundsException.
        PetInfo petInfo = this.pets.get(position);
        Intrinsics.checkNotNullExpressionValue(petInfo, "get(...)");
        holder.bind(petInfo, position);
    }

    @Override
    public PetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself. The root
        // LinearLayout is handed to the holder as its container view.
        PetInfoHolderBinding binding = PetInfoHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new PetViewHolder(binding, this.listener, this.picasso, root);
    }

    @Override
    public int getItemCount() {
        return this.pets.size();
    }
}
