package app.invites.ui;

import app.binding.InviteHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import app.image.u_2;

import java.util.ArrayList;
import java.util.List;

import sy.l_2;

/**
 * Holds its own copy of the list. Later changes to the caller's list show only after setGuardians
 * is called again.
 */
public final class InviteAdapter extends RecyclerView.Adapter<InviteViewHolder> {
    private final u_2 picasso;
    private final InviteActionListener listener;
    private final String displayingUserId;
    private final ArrayList<InviteDetailsDto> guardians = new ArrayList<>();

    public InviteAdapter(u_2 picasso, InviteActionListener listener, String displayingUserId) {
        l_2.g(picasso, "picasso");
        l_2.g(listener, "listener");
        l_2.g(displayingUserId, "displayingUserId");
        this.picasso = picasso;
        this.listener = listener;
        this.displayingUserId = displayingUserId;
    }

    public final void setGuardians(List<InviteDetailsDto> guardians) {
        l_2.g(guardians, "guardians");
        // Replaces the whole list and redraws every row. There is no per-item change notice, so no
        // item animations run.
        this.guardians.clear();
        this.guardians.addAll(guardians);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return guardians.size();
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, int position) {
        l_2.g(holder, "holder");
        InviteDetailsDto item = guardians.get(position);
        l_2.f(item, "get(...)");
        holder.categoriesLiveData(item, position);
    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        l_2.g(parent, "parent");
        // attachToRoot must be false. RecyclerView attaches the row itself, and a view that
        // already has a parent cannot be added again.
        InviteHolderBinding binding = InviteHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l_2.f(binding, "inflate(...)");
        InviteActionListener listener = this.listener;
        u_2 picasso = this.picasso;
        String displayingUserId = this.displayingUserId;
        ConstraintLayout root = binding.getRoot();
        l_2.f(root, "getRoot(...)");
        // Every holder shares the adapter's listener, image loader and displaying user id. The
        // root is passed as containerView.
        return new InviteViewHolder(binding, listener, picasso, displayingUserId, root);
    }
}
