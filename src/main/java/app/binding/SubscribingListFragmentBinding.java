package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * View binding for the subscribing_list_fragment layout.
 */
public final class SubscribingListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListInfoTextView;

  @NonNull
  public final RecyclerView subscribingListRecyclerView;

  private SubscribingListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyListInfoTextView, @NonNull RecyclerView subscribingListRecyclerView) {
    this.rootView = rootView;
    this.emptyListInfoTextView = emptyListInfoTextView;
    this.subscribingListRecyclerView = subscribingListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribingListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribing_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribingListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyListInfoTextView;
      TextView emptyListInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInfoTextView == null) {
        break missingId;
      }

      id = R.id.subscribingListRecyclerView;
      RecyclerView subscribingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscribingListRecyclerView == null) {
        break missingId;
      }

      return new SubscribingListFragmentBinding((FrameLayout) rootView, emptyListInfoTextView, subscribingListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
