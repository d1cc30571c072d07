/*
 * Binds a place-details card under a ConstraintLayout root: name, category, address, hours and
 * phone text views, an image, a logo and an info container. inflate builds
 * R.layout.yelp_pin_details and hands it to bind. bind looks up eight children whose ids all carry
 * a yelpPinDetails prefix that the field names omit. The first lookup that fails ends binding with
 * a NullPointerException naming that id; otherwise every field is set once and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class YelpPinDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView hours;

  @NonNull
  public final ImageView image;

  /**
   * A LinearLayout found by its own id; the text fields are looked up from the root, not from
   * inside this container.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private YelpPinDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView categoryName, @NonNull TextView hours, @NonNull ImageView image,
      @NonNull LinearLayout info, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.address = address;
    this.categoryName = categoryName;
    this.hours = hours;
    this.image = image;
    this.info = info;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Here parent is marked nullable. A null parent gives the inflater no parent to take layout
   * parameters from, so the inflated root gets no layout parameters derived from a parent.
   */
  @NonNull
  public static YelpPinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yelp_pin_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YelpPinDetailsBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.yelpPinDetailsAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsCategoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsHours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsInfo;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.yelpPinDetailsPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Five of the arguments are
      // TextViews, so swapping two of them, such as name and phone, would still compile.
      return new YelpPinDetailsBinding((ConstraintLayout) rootView, address, categoryName, hours,
          image, info, logo, name, phone);
    }
    // With hours missing, image, info, logo, name and phone are never looked up, and the message
    // names only the hours id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
