/*
 * Adapter for a RecyclerView of caretaker contacts. Callers replace the whole list through
 * submitCaretakers. Item count and binding both read that one list. Every row holder gets the
 * Picasso and listener passed to this adapter's constructor. Until the first submit the list is
 * empty, so nothing is shown.
 */
package caretaker.contacts;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OwnerContactItemBinding;

import app.telronia.contacts.OwnerContactListener;

import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;

import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CaretakerContactAdapter extends RecyclerView.Adapter<CaretakerViewHolder> {

  private final Picasso picasso;
  private final OwnerContactListener listener;
  /**
   * Reassigned by submitCaretakers and never changed in place; the adapter keeps the caller's list
   * itself, not a copy.
   */
  private List<PetCaretakerUserDto> caretakers = CollectionsKt.emptyList();

  public CaretakerContactAdapter(Picasso picasso, OwnerContactListener listener) {
    super();
    Intrinsics.checkNotNullParameter(picasso, "picasso");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.picasso = picasso;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(CaretakerViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // position indexes straight into caretakers, so it must be below getItemCount; the holder also
    // receives the position.
    holder.bind(caretakers.get(position), position);
  }

  @Override
  public CaretakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because the RecyclerView adds rows itself; parent only supplies the
    // layout params.
    OwnerContactItemBinding binding = OwnerContactItemBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new CaretakerViewHolder(binding, this.picasso, this.listener);
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public final void submitCaretakers(List<PetCaretakerUserDto> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.caretakers = list;
    // Full refresh with no item diff, so every visible row is rebound; that is the lint warning
    // suppressed above.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.caretakers.size();
  }
}
