/*
 * RecyclerView adapter that shows PetDetailsDto entries, each in a PetViewHolder built from an
 * inflated CyriNexItemBinding. The adapter owns its list: setPets copies the caller's entries into
 * an internal ArrayList and redraws every row. The listener and Picasso given to the constructor
 * are passed on to every holder it creates.
 */
package cyrinex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CyriNexItemBinding;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetAdapter extends RecyclerView.Adapter<PetViewHolder> {
    private final PetListener listener;
    private final Picasso picasso;
    /**
     * Internal copy, so later changes to the list given to setPets show up only after setPets is
     * called again.
     */
    private final List<PetDetailsDto> pets;

    public PetAdapter(PetListener itemCallback, Picasso picasso) {
        super();
        Intrinsics.checkNotNullParameter(itemCallback, "itemCallback");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.listener = itemCallback;
        this.picasso = picasso;
        this.pets = new ArrayList();
    }

    @Override
    public void onBindViewHolder(PetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PetDetailsDto pet = (PetDetailsDto)this.pets.get(position);
        holder.bind(pet, position);
    }

    @Override
    public PetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        CyriNexItemBinding binding = CyriNexItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PetViewHolder(binding, this.listener, this.picasso);
    }

    public final void setPets(List<PetDetailsDto> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.pets.clear();
        this.pets.addAll((Collection)data);
        // Rebinds every row, including unchanged ones; an empty list leaves zero items.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.pets.size();
    }
}
