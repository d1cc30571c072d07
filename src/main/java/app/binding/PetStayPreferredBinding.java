/*
 * Binds a ScrollView-rooted step screen that holds a header, a description text, a custom
 * PetStayPreferredView and a Next button. Only bind is offered, so the view tree must already be
 * inflated. bind resolves the four children in order and returns a binding whose getRoot narrows
 * the type to ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.ui.PetStayPreferredView;

public final class PetStayPreferredBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button petPreferredStayNextButton;

  public final PetStayPreferredView petPreferredStayView;

  public final TextView petStayDescription;

  public final TextView petStayHeader;

  private PetStayPreferredBinding(ScrollView rootView,
      Button petPreferredStayNextButton,
      PetStayPreferredView petPreferredStayView,
      TextView petStayDescription, TextView petStayHeader) {
    this.rootView = rootView;
    this.petPreferredStayNextButton = petPreferredStayNextButton;
    this.petPreferredStayView = petPreferredStayView;
    this.petStayDescription = petStayDescription;
    this.petStayHeader = petStayHeader;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static PetStayPreferredBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.petPreferredStayNextButton;
      Button petPreferredStayNextButton = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayNextButton == null) {
        break missingId;
      }

      id = R.id.petPreferredStayView;
      PetStayPreferredView petPreferredStayView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayView == null) {
        break missingId;
      }

      // The field is filled from the ID named petStayDescrtiption, not from an ID matching the
      // field name, so the layout must keep using that ID for this view.
      id = R.id.petStayDescrtiption;
      TextView petStayDescription = ViewBindings.findChildViewById(rootView, id);
      if (petStayDescription == null) {
        break missingId;
      }

      id = R.id.petStayHeader;
      TextView petStayHeader = ViewBindings.findChildViewById(rootView, id);
      if (petStayHeader == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a tree with a different root type throws
      // ClassCastException even if all four children exist.
      return new PetStayPreferredBinding((ScrollView) rootView, petPreferredStayNextButton, petPreferredStayView, petStayDescription, petStayHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
