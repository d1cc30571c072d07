/*
 * Shows a list of PetCaretakerUserDto contacts in a RecyclerView. setContacts swaps in a new list
 * and redraws it, while getItemCount and onBindViewHolder read from that list by position. Every
 * holder created here gets the same Picasso instance, for loading avatars, and the same listener,
 * for reporting taps on the call or message button.
 */
package app.telronia.contacts;

import app.binding.OwnerContactItemBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;

import com.squareup.picasso.Picasso;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerContactAdapter extends RecyclerView.Adapter<OwnerContactViewHolder> {

    private final Picasso picasso;
    private final OwnerContactListener listener;

    private List<PetCaretakerUserDto> contacts;

    public OwnerContactAdapter(Picasso picasso, OwnerContactListener listener) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.picasso = picasso;
        this.listener = listener;

        // Starts as an empty list, so no rows show until setContacts is called.
        this.contacts = CollectionsKt.emptyList();
    }


    @Override
    public void onBindViewHolder(OwnerContactViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position comes from RecyclerView and is expected to be below getItemCount, which is
        // the current list size.
        final PetCaretakerUserDto model = contacts.get(position);
        holder.bind(model, position);
    }

    @Override
    public OwnerContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        OwnerContactItemBinding binding;
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        binding = OwnerContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OwnerContactViewHolder(binding, picasso, listener);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setContacts(List<PetCaretakerUserDto> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The given list is kept as it is, and notifyDataSetChanged rebinds every row, which is
        // why the lint warning is suppressed.
        contacts = list;
        notifyDataSetChanged();
    }
}
