/*
 * Shows a list of pet details in a RecyclerView. The adapter keeps its own mutable copy of the
 * pets, and setPets replaces its contents and redraws every row. onCreateViewHolder inflates a row
 * binding and gives it the shared Picasso and selection listener, and onBindViewHolder fills the
 * row at a position from that copy.
 */
package app.pet.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.squareup.picasso.Picasso;

import app.binding.UserPetListItemViewHolderBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

public final class PetListAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {

    private final Picasso picasso;
    private final List<PetDetailsDto> pets;

    private final PetSelectionListener petListCallback;

    public PetListAdapter(Picasso picasso, PetSelectionListener petListCallback) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(petListCallback, "petListCallback");
        this.picasso = picasso;
        this.petListCallback = petListCallback;
        // The adapter owns this list and changes it only through setPets, so later edits to a list
        // passed in do not reach the adapter.
        List<PetDetailsDto> list = new ArrayList<>();
        this.pets = list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PetListViewHolder petListViewHolder;
        // Holders of any other BaseViewHolder type are left unbound rather than failing a cast.
        if (holder instanceof PetListViewHolder) {
            petListViewHolder = (PetListViewHolder) holder;
        } else {
            petListViewHolder = null;
        }
        if (petListViewHolder != null) {
            petListViewHolder.bind(this.pets.get(position), position);
        }
    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        UserPetListItemViewHolderBinding binding = UserPetListItemViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PetListViewHolder(binding, this.picasso, this.petListCallback);
    }

    public final void setPets(List<PetDetailsDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Because the list is cleared before addAll, passing an empty list empties the adapter.
        // notifyDataSetChanged then rebinds all rows, since no finer change is computed.
        this.pets.clear();
        this.pets.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.pets.size();
    }
}
