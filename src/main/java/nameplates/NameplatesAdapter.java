/*
 * RecyclerView adapter that shows nameplates as an endless loop: it reports a huge item count for
 * a non-empty list and maps each position back onto the list by remainder. Each row is a
 * NameplateViewHolder inflated from NameplateHolderBinding and given the shared listener and
 * Picasso instance. setNameplates swaps the list and redraws every row.
 */
package nameplates;

import app.binding.NameplateHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.nameplate2.NameplateViewHolder;

import app.nameplate3.Nameplate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NameplatesAdapter extends RecyclerView.Adapter<NameplateViewHolder> {
    private final NameplateViewHolder.Listener mListener;

    private final Picasso mPicasso;

    /**
     * Starts empty, so getItemCount reports 0 until setNameplates supplies items.
     */
    private List<Nameplate> nameplates;

    public NameplatesAdapter(NameplateViewHolder.Listener mListener, Picasso mPicasso) {
        super();
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        Intrinsics.checkNotNullParameter(mPicasso, "mPicasso");
        this.mListener = mListener;
        this.mPicasso = mPicasso;
        this.nameplates = new ArrayList<Nameplate>();
    }

    public final void setNameplates(List<Nameplate> nameplates) {
        Intrinsics.checkNotNullParameter(nameplates, "nameplates");
        // Keeps the caller's list itself, not a copy; later changes to it show only at the next
        // bind, since no notify call follows them.
        this.nameplates = nameplates;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NameplateViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Example: with 3 nameplates, position 7 gives 7 % 3 = 1, the second nameplate, while the
        // holder still gets the raw 7. An empty list reports 0 items, so no bind happens and the
        // remainder never divides by zero.
        holder.bind(nameplates.get(position % nameplates.size()), position);
    }

    @Override
    public NameplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        NameplateHolderBinding binding = NameplateHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new NameplateViewHolder(binding, mListener, mPicasso);
    }

    public final List<Nameplate> getNameplates() {
        return nameplates;
    }


    // A non-empty list is shown as an endless loop; positions wrap around in onBindViewHolder.
    @Override
    public int getItemCount() {
        return nameplates.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
