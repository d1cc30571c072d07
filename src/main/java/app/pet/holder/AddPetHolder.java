/*
 * Renders the trailing "add pet" tile of the pet chooser list. A tap on the holder view is
 * forwarded to the shared listener's onAddPetClicked. Each bind attaches a one-shot pre-draw
 * listener that sets the dummy background's height once it has been measured.
 */
package app.pet.holder;

import app.binding.AddPetDummyHolderBinding;

import android.view.View;

import com.bralator.melmeno.lost.data.RalbeViaChoosePetItem;

import recycler.BaseViewHolder;

public final class AddPetHolder
    extends BaseViewHolder<RalbeViaChoosePetItem, RalbeViaChoosePetListener> {
  private final AddPetDummyHolderBinding binding;
  private final View containerView;

  public AddPetHolder(
      AddPetDummyHolderBinding binding,
      RalbeViaChoosePetListener listener,
      View containerView) {
    super(binding, listener);
    this.binding = binding;
    this.containerView = containerView;
    // The click listener is attached once, at creation, so a recycled holder keeps reporting taps
    // without any work in bind.
    binding.holder.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        AddPetHolder.onAddClick(AddPetHolder.this, it);
      }
    });
  }

  @Override
  public void bind(RalbeViaChoosePetItem data, int position) {
    super.bind(data, position);
    View background = this.binding.dummyBackground;
    // A new SizeOnPreDrawListener is registered on every bind; each one removes itself after its
    // first measured pass.
    background.getViewTreeObserver().addOnPreDrawListener(new SizeOnPreDrawListener(background));
  }

  private static final void onAddClick(AddPetHolder holder, View it) {
    holder.notifyAddClicked();
  }

  private final void notifyAddClicked() {
    this.listener.onAddPetClicked();
  }


}
