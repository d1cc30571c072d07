/*
 * Holds the pictures chosen for a post plus one trailing "add picture" dummy, shown through two
 * holder types picked by getItemViewType. setPictures replaces everything and appends the dummy.
 * addPicture and removePicture change single positions and send insert and remove notifications.
 * Items are matched by Uri, and both holder types share the same AddPictureListener.
 */
package app.pet.holder;

import app.binding.AddPictureDummyHolderBinding;
import app.binding.AddPictureHolderBinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;

import com.squareup.picasso.Picasso;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.feed2.AddPictureListener;

import app.logging.Logger;

import recycler.BaseViewHolder;

public final class RalbeViaPostPictureAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
  private final AddPictureListener listener;
  private final Picasso picasso;
  private final ArrayList<RalbeViaPostPictureItem> pictures;

  public RalbeViaPostPictureAdapter(AddPictureListener listener, Picasso picasso) {
    super();
    this.listener = listener;
    this.picasso = picasso;
    this.pictures = new ArrayList<>();
  }

  /**
   * Linear scan that returns the first position whose Uri equals the argument, compared
   * null-safely through Objects.equals, or -1. With duplicate Uris only the first is found.
   */
  private final int indexOfUri(Uri uri) {
    Iterator<RalbeViaPostPictureItem> iterator = this.pictures.iterator();
    int index = 0;

    while(iterator.hasNext()) {
      RalbeViaPostPictureItem it = iterator.next();
      if (Objects.equals(it.getUri(), uri)) {
        return index;
      }

      ++index;
    }

    return -1;
  }

  // The "add picture" dummy stays last; new pictures are inserted before it.
  public final void addPicture(RalbeViaPostPictureItem item) {
    // getLastIndex gives size-1, which is the dummy's position when the list is not empty. Empty
    // list: index is -1, the dummy goes in at 0 and index becomes 0, then the item goes in at 0
    // and pushes the dummy to 1. Starting from [a, dummy], index is 1 and the result is [a, item,
    // dummy].
    int index = CollectionsKt.getLastIndex(this.pictures);
    if (index == -1) {
      this.pictures.add(++index, new RalbeViaPostPictureItem(null, null, true));
      this.notifyItemInserted(index);
    }

    this.pictures.add(index, item);
    this.notifyItemInserted(index);
  }

  public final void setPictures(List<RalbeViaPostPictureItem> items) {
    this.pictures.clear();
    this.pictures.addAll(items);
    // The dummy is added here, so callers pass only real pictures; an empty input still yields a
    // one-item list holding the tile.
    this.pictures.add(new RalbeViaPostPictureItem(null, null, true));
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
    RalbeViaPostPictureItem data = this.pictures.get(position);
    // The cast matches onCreateViewHolder because getItemViewType applies the same dummy test.
    if (data.getDummy()) {
      ((AddPictureHolder)holder).bind(data, position);
    } else {
      if (data.getUri() == null) {
        throw new IllegalArgumentException("Invalid data");
      }

      ((RalbeViaPictureViewHolder)holder).bind(data, position);
    }

  }

  @Override
  public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder<?, ?> vh;
    switch(viewType) {
    case 0:
      AddPictureDummyHolderBinding dummyBinding = AddPictureDummyHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      FrameLayout dummyRoot = dummyBinding.getRoot();
      vh = new AddPictureHolder(dummyBinding, this.listener, dummyRoot);
      break;
    case 1:
      AddPictureHolderBinding pictureBinding = AddPictureHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      FrameLayout pictureRoot = pictureBinding.getRoot();
      vh = new RalbeViaPictureViewHolder(pictureBinding, this.listener, this.picasso, pictureRoot);
      break;
    default:
      throw new IllegalArgumentException("Invalid view type");
    }

    return vh;
  }

  public final void removePicture(Uri uri) {
    int index = this.indexOfUri(uri);
    if (index != -1) {
      this.pictures.remove(index);
      this.notifyItemRemoved(index);
      // Only the dummy is left, drop it as well
      if (this.pictures.size() == 1) {
        this.pictures.remove(0);
        this.notifyItemRemoved(0);
      }
    } else {
      // An unknown Uri leaves the list unchanged and is only logged.
      Logger.logLevelFormatted(5, "RalbeViaPostDetailsPictureItemAdapter", "No element with uri: " + uri);
    }

  }

  // 0 = "add picture" dummy, 1 = picture
  @Override
  public int getItemViewType(int position) {
    RalbeViaPostPictureItem data = this.pictures.get(position);
    int viewType;
    if (data.getDummy()) {
      viewType = 0;
    } else {
      if (data.getUri() == null) {
        throw new IllegalArgumentException("Invalid data");
      }

      viewType = 1;
    }

    return viewType;
  }

  @Override
  public int getItemCount() {
    return this.pictures.size();
  }
}
