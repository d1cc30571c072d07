/*
 * Binds the ConstraintLayout root of R.layout.activity_country, holding a RecyclerView and an
 * included toolbar whose own views are wrapped in a nested ToolbarBinding. Both inflate overloads
 * create the layout and then delegate to bind, which is the single place that resolves and checks
 * the child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countries;

  @NonNull
  public final ToolbarBinding countryActivityToolbar;

  private CountryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countries, @NonNull ToolbarBinding countryActivityToolbar) {
    this.rootView = rootView;
    this.countries = countries;
    this.countryActivityToolbar = countryActivityToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent's type shape the layout params
    // while this method controls attachment; if attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countries;
      RecyclerView countries = ViewBindings.findChildViewById(rootView, R.id.countries);
      if (countries == null) {
        break missingId;
      }

      id = R.id.countryActivityToolbar;
      View countryActivityToolbar = ViewBindings.findChildViewById(rootView, R.id.countryActivityToolbar);
      if (countryActivityToolbar == null) {
        break missingId;
      }
      // The included root is handed to ToolbarBinding.bind; any exception from that call
      // propagates directly instead of going through the missingId path below.
      ToolbarBinding binding_countryActivityToolbar = ToolbarBinding.bind(countryActivityToolbar);

      return new CountryActivityBinding((ConstraintLayout) rootView, countries,
          binding_countryActivityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
