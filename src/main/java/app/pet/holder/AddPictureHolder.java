/*
 * Renders the "add picture" tile in the post picture list. Its only behaviour is forwarding a tap
 * on the container to the listener's openPicturePicker, through a static bridge and a private
 * notify method. Binding is left to the base holder.
 */
package app.pet.holder;

import app.binding.AddPictureDummyHolderBinding;

import android.view.View;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;

import app.feed2.AddPictureListener;

import recycler.BaseViewHolder;

public final class AddPictureHolder extends BaseViewHolder<RalbeViaPostPictureItem, AddPictureListener> {
  private final View containerView;

  public AddPictureHolder(AddPictureDummyHolderBinding binding, AddPictureListener listener, View containerView) {
    super(binding, listener);
    this.containerView = containerView;
    // A tap anywhere on the container opens the picture picker through the listener.
    binding.container.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        AddPictureHolder.onAddClick(AddPictureHolder.this, it);
      }
    });
  }

  private final void notifyAddPictureClicked() {
    this.listener.openPicturePicker();
  }

  private static final void onAddClick(AddPictureHolder holder, View it) {
    holder.notifyAddPictureClicked();
  }


}
