/*
 * Binds a ConstraintLayout root to a custom Toolbar, two TextViews, a LinearLayout and three
 * Buttons. The two inflate overloads create R.layout.invites_intro_activity and pass its root to
 * bind. bind looks up the seven children by ID in a fixed order, then either builds the binding or
 * throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class InviteIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView descText;

  /**
   * Typed as the Toolbar class from the app's own ui package, not the platform one, so the view
   * under R.id.introToolbar must be an instance of that class.
   */
  @NonNull
  public final Toolbar introToolbar;

  @NonNull
  public final Button inviteGuardiansButton;

  @NonNull
  public final Button invitePetParentsButton;

  @NonNull
  public final Button premiumOfferButton;

  @NonNull
  public final TextView titleText;

  private InviteIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView descText,
      @NonNull Toolbar introToolbar, @NonNull Button inviteGuardiansButton,
      @NonNull Button invitePetParentsButton, @NonNull Button premiumOfferButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.descText = descText;
    this.introToolbar = introToolbar;
    this.inviteGuardiansButton = inviteGuardiansButton;
    this.invitePetParentsButton = invitePetParentsButton;
    this.premiumOfferButton = premiumOfferButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static InviteIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root itself; with true
    // it would return parent, and bind would search the wrong view. parent is still passed so the
    // root receives layout params suited to it.
    View root = inflater.inflate(R.layout.invites_intro_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while keeping the layout root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out to the throw with id set to the ID that failed; if every lookup
    // succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // Found under the short ID R.id.desc, as titleText is found under R.id.title, so the field
      // names do not match the IDs.
      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.introToolbar;
      Toolbar introToolbar = ViewBindings.findChildViewById(rootView, id);
      if (introToolbar == null) {
        break missingId;
      }

      id = R.id.inviteGuardiansButton;
      Button inviteGuardiansButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteGuardiansButton == null) {
        break missingId;
      }

      id = R.id.invitePetParentsButton;
      Button invitePetParentsButton = ViewBindings.findChildViewById(rootView, id);
      if (invitePetParentsButton == null) {
        break missingId;
      }

      id = R.id.premiumOfferButton;
      Button premiumOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumOfferButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all the lookups have passed.
      return new InviteIntroBinding((ConstraintLayout) rootView, buttonsContainer, descText,
          introToolbar, inviteGuardiansButton, invitePetParentsButton, premiumOfferButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
