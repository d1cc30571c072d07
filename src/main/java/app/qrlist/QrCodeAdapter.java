/*
 * Feeds a RecyclerView from an internal list of QR code DTOs. Each created holder gets a freshly
 * inflated row binding plus the shared Picasso instance and click listener. replaceItems swaps the
 * whole list and redraws every row.
 */
package app.qrlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NameplateListBinding2;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter with a single view type. Every row uses NameplateListBinding2 and QrCodeViewHolder.
 */
public final class QrCodeAdapter extends RecyclerView.Adapter<QrCodeViewHolder> {
    private final Picasso picasso;
    private final QrCodeItemListener listener;

    /**
     * The adapter owns this list. replaceItems copies entries from the caller's list, so later
     * edits to that list do not show until replaceItems runs again.
     */
    private final List<QrCodeDto> items = new ArrayList<>();

    public QrCodeAdapter(@NonNull final Picasso picasso, @NonNull final QrCodeItemListener listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QrCodeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        final var binding = NameplateListBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QrCodeViewHolder(binding, picasso, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull final QrCodeViewHolder viewHolder, final int i) {
        // The position is handed to the holder along with the item.
        viewHolder.bind(items.get(i), i);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(@NonNull final List<QrCodeDto> list) {
        items.clear();
        items.addAll(list);
        // Redraws every row, with no per-item diff, because the list is fully replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
