/*
 * Feeds a list of PermissionItem into a RecyclerView. onCreateViewHolder inflates a row binding
 * and wraps it in a PermissionViewHolder that shares the adapter's single listener.
 * onBindViewHolder hands the item at each position to that holder, and submitPermissions swaps in
 * a new list and redraws everything.
 */
package permissions;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PermissionsCenterListItemBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter for permission list items
 */
public final class PermissionsAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
    private final PermissionActionListener callback;
    /**
     * Starts empty, so the list shows no rows until submitPermissions is called.
     */
    private List<PermissionItem> permissions = CollectionsKt.emptyList();

    public PermissionsAdapter(PermissionActionListener callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(permissions.get(position), position);
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for layout parameters.
        PermissionsCenterListItemBinding binding =
                PermissionsCenterListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PermissionViewHolder(binding, callback);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitPermissions(List<PermissionItem> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
        // Replaces the whole list and redraws every row, with no item diffing.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }
}
