/*
 * Binds a QR-code deep-link details screen whose ConstraintLayout root holds a custom Toolbar and
 * seven included sub-layouts. Each included sub-layout is exposed as its own binding object rather
 * than as a raw view. inflate inflates the fragment layout and hands it to bind. bind finds each
 * include's root view by ID and immediately calls the nested binding's bind on it, so the whole
 * tree of child bindings is built in one pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class QrCodeDeepLinkingDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Toolbar deepLinkQrCodeDetailsToolbar;

  /**
   * Nested binding for the include with ID differentPetView; its fields belong to the
   * StartSearchViewBinding type, not to this class.
   */
  public final StartSearchViewBinding differentPetView;

  public final ErrorStateBinding errorLayout;

  public final EmptyBinding loadingView;

  public final NameplateDialogBinding notConfiguredLayout;

  public final UserLoginStateBinding melmenoQRNotConfiguredLayout;

  public final LoginRegisterBinding melmenoQrNotConfiguredNotLoggedIn;

  public final RalbeViaPreviewBinding yourPetView;

  private QrCodeDeepLinkingDetailsBinding(ConstraintLayout rootView,
      Toolbar deepLinkQrCodeDetailsToolbar,
      StartSearchViewBinding differentPetView, ErrorStateBinding errorLayout,
      EmptyBinding loadingView,
      NameplateDialogBinding notConfiguredLayout,
      UserLoginStateBinding melmenoQRNotConfiguredLayout,
      LoginRegisterBinding melmenoQrNotConfiguredNotLoggedIn,
      RalbeViaPreviewBinding yourPetView) {
    this.rootView = rootView;
    this.deepLinkQrCodeDetailsToolbar = deepLinkQrCodeDetailsToolbar;
    this.differentPetView = differentPetView;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.notConfiguredLayout = notConfiguredLayout;
    this.melmenoQRNotConfiguredLayout = melmenoQRNotConfiguredLayout;
    this.melmenoQrNotConfiguredNotLoggedIn = melmenoQrNotConfiguredNotLoggedIn;
    this.yourPetView = yourPetView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QrCodeDeepLinkingDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_code_deep_linking_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QrCodeDeepLinkingDetailsBinding bind(View rootView) {
    // These locals are declared before the labelled block but assigned only inside it; the
    // constructor call is reached only after every one of them has been set.
    StartSearchViewBinding differentPetViewBinding;
    ErrorStateBinding errorLayoutBinding;
    EmptyBinding loadingViewBinding;
    NameplateDialogBinding notConfiguredLayoutBinding;
    UserLoginStateBinding melmenoQRNotConfiguredLayoutBinding;
    LoginRegisterBinding melmenoQrNotConfiguredNotLoggedInBinding;
    RalbeViaPreviewBinding yourPetViewBinding;

    int id;
    missingId: {
      id = R.id.deepLinkQrCodeDetailsToolbar;
      Toolbar deepLinkQrCodeDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkQrCodeDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.differentPetView;
      // Looked up as a plain View because only its ID is needed here; its concrete type is left to
      // the nested bind call.
      View differentPetView = ViewBindings.findChildViewById(rootView, id);
      if (differentPetView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws for a view missing inside the
      // include, that exception escapes directly and the later includes are never searched.
      differentPetViewBinding = StartSearchViewBinding.bind(differentPetView);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      errorLayoutBinding = ErrorStateBinding.bind(errorLayout);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      loadingViewBinding = EmptyBinding.bind(loadingView);

      id = R.id.notConfiguredLayout;
      View notConfiguredLayout = ViewBindings.findChildViewById(rootView, id);
      if (notConfiguredLayout == null) {
        break missingId;
      }
      notConfiguredLayoutBinding = NameplateDialogBinding.bind(notConfiguredLayout);

      id = R.id.melmenoQRNotConfiguredLayout;
      View melmenoQRNotConfiguredLayout = ViewBindings.findChildViewById(rootView, id);
      if (melmenoQRNotConfiguredLayout == null) {
        break missingId;
      }
      melmenoQRNotConfiguredLayoutBinding = UserLoginStateBinding.bind(melmenoQRNotConfiguredLayout);

      id = R.id.melmenoQrNotConfiguredNotLoggedIn;
      View melmenoQrNotConfiguredNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (melmenoQrNotConfiguredNotLoggedIn == null) {
        break missingId;
      }
      melmenoQrNotConfiguredNotLoggedInBinding = LoginRegisterBinding.bind(melmenoQrNotConfiguredNotLoggedIn);

      // Last of the eight lookups: a missing yourPetView is reported only after the toolbar and
      // six includes have all been found and bound.
      id = R.id.yourPetView;
      View yourPetView = ViewBindings.findChildViewById(rootView, id);
      if (yourPetView == null) {
        break missingId;
      }
      yourPetViewBinding = RalbeViaPreviewBinding.bind(yourPetView);

      // The root is cast to ConstraintLayout; the toolbar is passed as a view and the rest as
      // their nested bindings, in constructor order.
      return new QrCodeDeepLinkingDetailsBinding((ConstraintLayout) rootView, deepLinkQrCodeDetailsToolbar, differentPetViewBinding, errorLayoutBinding, loadingViewBinding, notConfiguredLayoutBinding, melmenoQRNotConfiguredLayoutBinding, melmenoQrNotConfiguredNotLoggedInBinding, yourPetViewBinding);
    }
    // id is the ID of the toolbar or outer include that was absent; exceptions raised by a nested
    // bind do not pass through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
