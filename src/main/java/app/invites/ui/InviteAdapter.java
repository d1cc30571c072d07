/*
 * Shows a list of invite details in a RecyclerView, one InviteViewHolder per entry. setGuardians
 * swaps in the whole list and asks for a full redraw, and getItemCount reports that list's size.
 * onCreateViewHolder inflates an InviteHolderBinding and hands the new holder the same Picasso,
 * listener and displaying user id the adapter was built with. onBindViewHolder passes the entry at
 * each position to the holder.
 */
package app.invites.ui;

import app.binding.InviteHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InviteAdapter extends RecyclerView.Adapter<InviteViewHolder> {
    private final Picasso picasso;
    private final InviteActionListener listener;
    private final String displayingUserId;
    /**
     * The adapter's own list: setGuardians copies the caller's entries in, so later changes to the
     * caller's list do not alter the rows.
     */
    private final ArrayList<InviteDetailsDto> guardians = new ArrayList<>();

    public InviteAdapter(Picasso picasso, InviteActionListener listener, String displayingUserId) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(displayingUserId, "displayingUserId");
        this.picasso = picasso;
        this.listener = listener;
        this.displayingUserId = displayingUserId;
    }

    public final void setGuardians(List<InviteDetailsDto> guardians) {
        Intrinsics.checkNotNullParameter(guardians, "guardians");
        // Clearing first makes each call a full replace rather than an append; an empty list
        // leaves zero rows.
        this.guardians.clear();
        this.guardians.addAll(guardians);
        // No per-item diff is computed, so every visible row is rebound after each call.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return guardians.size();
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InviteDetailsDto item = guardians.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bind(item, position);
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        InviteHolderBinding binding = InviteHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        InviteActionListener listener = this.listener;
        Picasso picasso = this.picasso;
        String displayingUserId = this.displayingUserId;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The binding's root layout is passed on as the holder's containerView.
        return new InviteViewHolder(binding, listener, picasso, displayingUserId, root);
    }
}
