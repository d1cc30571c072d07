/*
 * Binds a store-selection screen: header and body text, country and store pickers, an action
 * button with its frame, a loading frame, and start and end guidelines. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates the layout, optionally
 * attaches it, and passes the root to bind. bind looks up nine ids in order and builds the binding
 * only if all of them exist; otherwise it throws with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.PickItemView;

/** View binding for {@code R.layout.activity_select_store}. */
public final class SelectStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Body text of the select-store screen. */
  @NonNull
  public final TextView selectStoreBody;

  /** Primary action button shown on the select-store screen. */
  @NonNull
  public final Button selectStoreButton;

  /** Container that hosts the primary store-selection action. */
  @NonNull
  public final FrameLayout selectStoreButtonContainer;

  /** Loading view of the button container. */
  @NonNull
  public final FrameLayout selectStoreLoadingContainer;

  /** End guideline. */
  @NonNull
  public final Guideline selectStoreEndGuideline;

  /** Heading text shown above the select-store controls. */
  @NonNull
  public final TextView selectStoreHeader;

  /** Country picker. */
  @NonNull
  public final PickItemView selectStorePickItemCountry;

  /** Store picker. */
  @NonNull
  public final PickItemView selectStorePickItemStore;

  /** Start guideline. */
  @NonNull
  public final Guideline selectStoreStartGuideline;

  /**
   * Arguments arrive in bind's lookup order, which is alphabetical by id. The two Guideline
   * parameters and the two PickItemView parameters are each of the same type, so swapping either
   * pair would still compile and would bind the wrong view.
   */
  private SelectStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView selectStoreBody,
      @NonNull Button selectStoreButton, @NonNull FrameLayout selectStoreButtonContainer,
      @NonNull FrameLayout selectStoreLoadingContainer, @NonNull Guideline selectStoreEndGuideline,
      @NonNull TextView selectStoreHeader, @NonNull PickItemView selectStorePickItemCountry,
      @NonNull PickItemView selectStorePickItemStore, @NonNull Guideline selectStoreStartGuideline) {
    this.rootView = rootView;
    this.selectStoreBody = selectStoreBody;
    this.selectStoreButton = selectStoreButton;
    this.selectStoreButtonContainer = selectStoreButtonContainer;
    this.selectStoreLoadingContainer = selectStoreLoadingContainer;
    this.selectStoreEndGuideline = selectStoreEndGuideline;
    this.selectStoreHeader = selectStoreHeader;
    this.selectStorePickItemCountry = selectStorePickItemCountry;
    this.selectStorePickItemStore = selectStorePickItemStore;
    this.selectStoreStartGuideline = selectStoreStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.selectStoreBody;
      TextView selectStoreBody = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreBody == null) {
        break missingId;
      }

      id = R.id.selectStoreButton;
      Button selectStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreButton == null) {
        break missingId;
      }

      id = R.id.selectStoreButtonContainer;
      FrameLayout selectStoreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreButtonContainer == null) {
        break missingId;
      }

      // The loading frame is found by the id selectStoreButtonContainerLoadingView but stored as
      // selectStoreLoadingContainer. If it is missing, the message gives the id's name, not the
      // field's.
      id = R.id.selectStoreButtonContainerLoadingView;
      FrameLayout selectStoreLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreLoadingContainer == null) {
        break missingId;
      }

      id = R.id.selectStoreEndGuideline;
      // Guidelines are views in the tree too, so a layout that drops one makes bind fail even
      // though a guideline draws nothing.
      Guideline selectStoreEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreEndGuideline == null) {
        break missingId;
      }

      id = R.id.selectStoreHeader;
      TextView selectStoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreHeader == null) {
        break missingId;
      }

      id = R.id.selectStorePickItemCountry;
      // The lookup only checks that a view exists under this id. A view of a class other than
      // PickItemView under this id throws ClassCastException at the assignment.
      PickItemView selectStorePickItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectStorePickItemCountry == null) {
        break missingId;
      }

      id = R.id.selectStorePickItemStore;
      PickItemView selectStorePickItemStore = ViewBindings.findChildViewById(rootView, id);
      if (selectStorePickItemStore == null) {
        break missingId;
      }

      id = R.id.selectStoreStartGuideline;
      Guideline selectStoreStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreStartGuideline == null) {
        break missingId;
      }

      // All nine lookups passed; the root is cast to ConstraintLayout.
      return new SelectStoreBinding((ConstraintLayout) rootView, selectStoreBody, selectStoreButton,
          selectStoreButtonContainer, selectStoreLoadingContainer, selectStoreEndGuideline,
          selectStoreHeader, selectStorePickItemCountry, selectStorePickItemStore,
          selectStoreStartGuideline);
    }
    // For example, if the body and button are found but the button container is absent, id is
    // R.id.selectStoreButtonContainer here, and the six later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams from the root's layout
    // attributes, so those attributes are dropped and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
    // attaching then happens by hand. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
