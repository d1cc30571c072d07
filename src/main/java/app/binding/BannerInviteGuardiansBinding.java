/*
 * Gives typed access to the two buttons and the header text of the banner_invite_guardians layout.
 * inflate creates the view tree and always passes it through bind. bind resolves each child by ID
 * and either returns an instance with all three fields set or throws with the name of the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class BannerInviteGuardiansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerInviteGuardiansButton;

  @NonNull
  public final TextView bannerInviteGuardiansTextViewHeader;

  @NonNull
  public final Button bannerInvitePetParentsButton;

  private BannerInviteGuardiansBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bannerInviteGuardiansButton,
      @NonNull TextView bannerInviteGuardiansTextViewHeader,
      @NonNull Button bannerInvitePetParentsButton) {
    this.rootView = rootView;
    this.bannerInviteGuardiansButton = bannerInviteGuardiansButton;
    this.bannerInviteGuardiansTextViewHeader = bannerInviteGuardiansTextViewHeader;
    this.bannerInvitePetParentsButton = bannerInvitePetParentsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerInviteGuardiansBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the root stays detached until the
    // addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_invite_guardians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInviteGuardiansBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerInviteGuardiansButton;
      Button bannerInviteGuardiansButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerInviteGuardiansButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If the first button is present but both the header and the
      // second button are absent, the exception names only the header's ID, because the block is
      // left at the first failure.
      id = R.id.bannerInviteGuardiansTextViewHeader;
      TextView bannerInviteGuardiansTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerInviteGuardiansTextViewHeader == null) {
        break missingId;
      }

      id = R.id.bannerInvitePetParentsButton;
      Button bannerInvitePetParentsButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerInvitePetParentsButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires a ConstraintLayout.
      return new BannerInviteGuardiansBinding((ConstraintLayout) rootView,
          bannerInviteGuardiansButton, bannerInviteGuardiansTextViewHeader,
          bannerInvitePetParentsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
