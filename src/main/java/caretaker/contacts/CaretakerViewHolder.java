/*
 * Row holder for caretaker contacts that keeps the owner-contact row behaviour of its base class
 * and only overrides how the relation label is filled.
 */
package caretaker.contacts;

import app.binding.OwnerContactItemBinding;

import app.telronia.contacts.OwnerContactListener;
import app.telronia.contacts.OwnerContactViewHolder;

import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

public final class CaretakerViewHolder extends OwnerContactViewHolder {

  private final OwnerContactItemBinding binding;

  public CaretakerViewHolder(OwnerContactItemBinding binding, Picasso picasso,
      OwnerContactListener itemListener) {
    super(binding, picasso, itemListener);
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(picasso, "picasso");
    Intrinsics.checkNotNullParameter(itemListener, "itemListener");
    this.binding = binding;
  }

  @Override
  protected void showRelationLabel(PetCaretakerUserDto user) {
    Intrinsics.checkNotNullParameter(user, "user");
    // Reads the phone through getUser(), so the dto must carry a user; the relation label is
    // filled with that phone number.
    binding.relationTextView.setText(user.getUser().getPhone());
  }
}
