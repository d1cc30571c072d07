/*
 * Binds one PermissionItem to a list row and forwards resolve-button clicks as the item's
 * PageState to the PermissionActionListener. Visibility follows the granted flag: granted rows
 * show the check mark and title, while other rows show the title, description and resolve button.
 */
package permissions;

import android.view.View;

import app.binding.PermissionsCenterListItemBinding;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder for permission list items
 */
public final class PermissionViewHolder extends BaseViewHolder<PermissionItem, PermissionActionListener> {

    private final PermissionsCenterListItemBinding viewBinding;
    private final PermissionActionListener callback;

    public PermissionViewHolder(PermissionsCenterListItemBinding viewBinding, PermissionActionListener callback) {
        super(viewBinding, callback);
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.viewBinding = viewBinding;
        this.callback = callback;

        // Set up click listener for resolve button
        viewBinding.resolveButton.setOnClickListener(view -> {
            PermissionItem boundItem = item;
            if (boundItem != null) {
                callback.onPermissionSelected(boundItem.getType());
            }
        });
    }

    @Override
    public void bind(PermissionItem item, int position) {
        super.bind(item, position);

        // A null item leaves the row's views as they were.
        if (item == null) {
            return;
        }

        // Show check image when granted
        viewBinding.checkImageView.setVisibility(
                item.isGranted() ? View.VISIBLE : View.GONE
        );

        // Show button when not granted, hide when granted
        viewBinding.resolveButton.setVisibility(
                item.isGranted() ? View.GONE : View.VISIBLE
        );

        // Set permission title
        viewBinding.componentNameTextView.setText(item.getTitle());

        // Hide description when granted, show when not granted
        viewBinding.componentDescriptionTextView.setVisibility(
                item.isGranted() ? View.GONE : View.VISIBLE
        );
        viewBinding.componentDescriptionTextView.setText(item.getDescription());
    }
}
