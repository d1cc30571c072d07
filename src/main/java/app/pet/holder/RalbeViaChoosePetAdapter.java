/*
 * Lists pets for selection, followed by one "add pet" tile. addPets replaces the list and appends
 * a dummy item. getItemViewType maps dummies to 0 and real pets to 1, and onCreateViewHolder
 * builds an AddPetHolder or a PetChoosePetViewHolder for those types. onBindViewHolder casts back
 * to the right holder using the same test. Both holder types share one listener.
 */
package app.pet.holder;

import app.binding.AddPetDummyHolderBinding;
import app.binding.UserProfilePetHolderBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.lost.data.RalbeViaChoosePetItem;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;

public final class RalbeViaChoosePetAdapter
    extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
  private final RalbeViaChoosePetListener listener;
  private final Picasso picasso;
  private final ArrayList<RalbeViaChoosePetItem> pets;

  public RalbeViaChoosePetAdapter(
      RalbeViaChoosePetListener listener,
      Picasso picasso) {
    super();
    this.listener = listener;
    this.picasso = picasso;
    this.pets = new ArrayList<>();
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public final void addPets(List<RalbeViaChoosePetItem> ralbeViaChoosePetItems) {
    // Clearing first makes each call a full replacement: two calls with two pets each leave three
    // items, not six.
    this.pets.clear();
    this.pets.addAll(ralbeViaChoosePetItems);
    // Trailing dummy item shows the "add pet" tile
    this.pets.add(new RalbeViaChoosePetItem(null, true));
    this.notifyDataSetChanged();
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public final void clearPets() {
    this.pets.clear();
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
    RalbeViaChoosePetItem data = this.pets.get(position);
    // The cast matches the holder chosen in onCreateViewHolder because getItemViewType applies the
    // same dummy test to the same position.
    if (data.getDummy()) {
      ((AddPetHolder)holder).bind(data, position);
    } else {
      // A non-dummy item without a pet is rejected here, just as getItemViewType rejects it.
      if (data.getPet() == null) {
        throw new IllegalArgumentException("Invalid data");
      }

      ((PetChoosePetViewHolder)holder).bind(data, position);
    }

  }

  @Override
  public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder<?, ?> vh;
    switch(viewType) {
    case 0:
      AddPetDummyHolderBinding dummyBinding = AddPetDummyHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      FrameLayout dummyRoot = dummyBinding.getRoot();
      vh = new AddPetHolder(dummyBinding, this.listener, dummyRoot);
      break;
    case 1:
      UserProfilePetHolderBinding petBinding = UserProfilePetHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      FrameLayout petRoot = petBinding.getRoot();
      vh = new PetChoosePetViewHolder(petBinding, this.listener, this.picasso, petRoot);
      break;
    default:
      // getItemViewType returns only 0 or 1, so this branch is reached only for a type it never
      // produces.
      throw new IllegalArgumentException("Invalid view type");
    }

    return vh;
  }

  // 0 = "add pet" dummy, 1 = pet
  @Override
  public int getItemViewType(int position) {
    RalbeViaChoosePetItem data = this.pets.get(position);
    int viewType;
    if (data.getDummy()) {
      viewType = 0;
    } else {
      if (data.getPet() == null) {
        throw new IllegalArgumentException("Invalid data");
      }

      viewType = 1;
    }

    return viewType;
  }

  @Override
  public int getItemCount() {
    return this.pets.size();
  }
}
