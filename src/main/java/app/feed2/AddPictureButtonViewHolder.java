/*
 * Shows the add-picture button cell in the picture list and turns a tap on its container into a
 * request for the listener to open the picture picker.
 */
package app.feed2;

import android.view.View;

import app.binding.AddPictureDummyHolderBinding;

import com.bralator.melmeno.social.dto.AddPictureItem;

import recycler.BaseViewHolder;

/**
 * Add picture button view holder.
 */

public final class AddPictureButtonViewHolder extends BaseViewHolder<AddPictureItem, AddPictureListener> {

    private final View containerView;

    public AddPictureButtonViewHolder(AddPictureDummyHolderBinding binding, AddPictureListener listener, View containerView) {
        super(binding, listener);
        this.containerView = containerView;

        // The click is wired once in the constructor, not in bind, so recycled holders keep
        // working without re-registering, and the tap does not depend on which item is bound.
        binding.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                AddPictureButtonViewHolder.handleClick(AddPictureButtonViewHolder.this, view);
            }
        });
    }

    private static final void handleClick(AddPictureButtonViewHolder addPictureButtonViewHolder, View view) {
        addPictureButtonViewHolder.requestPicturePick();
    }

    private final void requestPicturePick() {
        super.listener.openPicturePicker();
    }

}
