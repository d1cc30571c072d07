/*
 * Binds the report dialog's view tree to typed fields: banners, map and pet info sections, action
 * buttons, loading placeholders, an error container, a toolbar and an included success screen.
 * inflate builds R.layout.un_lost_pet_report_dialog_fragment, attaches it when asked, and then
 * calls bind. bind resolves twenty-one child IDs in a fixed order and builds the holder only when
 * all exist. The included success layout is bound through PetSafeScreenBinding, so that field
 * holds a nested holder rather than a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnlostReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final Button contactButton;

  /**
   * The lookup result is cast to ScrollView, so the element with ID contentContainer must be a
   * ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView contentContainer;

  /**
   * The only shimmer field. loadingViewContainer and petSafeButtonLoadingView are separate
   * FrameLayouts.
   */
  @NonNull
  public final ShimmerFrameLayout contentLoadingView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final FrameLayout loadingViewContainer;

  @NonNull
  public final TextView locationNameText;

  @NonNull
  public final Button lostOptionButton;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final ConstraintLayout petInfoContainer;

  @NonNull
  public final TextView petNameDescText;

  @NonNull
  public final TextView petNameText;

  @NonNull
  public final Button petSafeButton;

  @NonNull
  public final FrameLayout petSafeButtonLoadingView;

  /**
   * Nested holder built from the child with ID petSafeSuccessLayout, not a View itself.
   */
  @NonNull
  public final PetSafeScreenBinding petSafeSuccessView;

  @NonNull
  public final FrameLayout statusBanner;

  @NonNull
  public final TextView statusBannerText;

  /**
   * Typed as the Toolbar imported from the app's ui package and bound from
   * R.id.unlostReportToolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private UnlostReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerDescription, @NonNull TextView bannerTitle,
      @NonNull Button contactButton, @NonNull ScrollView contentContainer,
      @NonNull ShimmerFrameLayout contentLoadingView, @NonNull ConstraintLayout errorContainer,
      @NonNull FrameLayout loadingViewContainer, @NonNull TextView locationNameText,
      @NonNull Button lostOptionButton, @NonNull ConstraintLayout mapContainer,
      @NonNull ImageView mapImage, @NonNull ImageView petImage,
      @NonNull ConstraintLayout petInfoContainer, @NonNull TextView petNameDescText,
      @NonNull TextView petNameText, @NonNull Button petSafeButton,
      @NonNull FrameLayout petSafeButtonLoadingView, @NonNull PetSafeScreenBinding petSafeSuccessView,
      @NonNull FrameLayout statusBanner, @NonNull TextView statusBannerText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerTitle = bannerTitle;
    this.contactButton = contactButton;
    this.contentContainer = contentContainer;
    this.contentLoadingView = contentLoadingView;
    this.errorContainer = errorContainer;
    this.loadingViewContainer = loadingViewContainer;
    this.locationNameText = locationNameText;
    this.lostOptionButton = lostOptionButton;
    this.mapContainer = mapContainer;
    this.mapImage = mapImage;
    this.petImage = petImage;
    this.petInfoContainer = petInfoContainer;
    this.petNameDescText = petNameDescText;
    this.petNameText = petNameText;
    this.petSafeButton = petSafeButton;
    this.petSafeButtonLoadingView = petSafeButtonLoadingView;
    this.petSafeSuccessView = petSafeSuccessView;
    this.statusBanner = statusBanner;
    this.statusBannerText = statusBannerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so
    // bind below receives the root it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.un_lost_pet_report_dialog_fragment, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so if bind throws, the view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor parameters, and each assigns id first. The
   * thrown message therefore names the earliest absent ID in this order, even when later IDs are
   * absent too.
   */
  @NonNull
  public static UnlostReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerDescription;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentLoadingView;
      ShimmerFrameLayout contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loadingViewContainer;
      FrameLayout loadingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewContainer == null) {
        break missingId;
      }

      // Several fields drop the View suffix of their IDs. For example, locationNameText is bound
      // from locationNameTextView, and mapImage from mapImageView. Renaming either side means
      // updating the lookup.
      id = R.id.locationNameTextView;
      TextView locationNameText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameText == null) {
        break missingId;
      }

      id = R.id.lostOptionButton;
      Button lostOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (lostOptionButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.petImageView;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.petInfoContainer;
      ConstraintLayout petInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (petInfoContainer == null) {
        break missingId;
      }

      id = R.id.petNameDescTextView;
      TextView petNameDescText = ViewBindings.findChildViewById(rootView, id);
      if (petNameDescText == null) {
        break missingId;
      }

      id = R.id.petNameTextView;
      TextView petNameText = ViewBindings.findChildViewById(rootView, id);
      if (petNameText == null) {
        break missingId;
      }

      id = R.id.petSafeButton;
      Button petSafeButton = ViewBindings.findChildViewById(rootView, id);
      if (petSafeButton == null) {
        break missingId;
      }

      id = R.id.petSafeButtonLoadingView;
      FrameLayout petSafeButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (petSafeButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.petSafeSuccessLayout;
      // Looked up as a plain View since only its presence is checked. The nested bind after the
      // null check resolves its inner views.
      View petSafeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (petSafeSuccessView == null) {
        break missingId;
      }
      // An exception from the nested bind propagates unchanged and never passes through the
      // missing-ID message below.
      PetSafeScreenBinding binding_petSafeSuccessView = PetSafeScreenBinding.bind(petSafeSuccessView);

      id = R.id.statusBanner;
      FrameLayout statusBanner = ViewBindings.findChildViewById(rootView, id);
      if (statusBanner == null) {
        break missingId;
      }

      id = R.id.statusBannerTextView;
      TextView statusBannerText = ViewBindings.findChildViewById(rootView, id);
      if (statusBannerText == null) {
        break missingId;
      }

      id = R.id.unlostReportToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only now, after all twenty-one lookups. The nested holder takes the place
      // of the success view in the constructor.
      return new UnlostReportBinding((ConstraintLayout) rootView, bannerDescription, bannerTitle,
          contactButton, contentContainer, contentLoadingView, errorContainer, loadingViewContainer,
          locationNameText, lostOptionButton, mapContainer, mapImage, petImage, petInfoContainer,
          petNameDescText, petNameText, petSafeButton, petSafeButtonLoadingView,
          binding_petSafeSuccessView, statusBanner, statusBannerText, toolbar);
    }
    // Example: if everything through petSafeButtonLoadingView is found and petSafeSuccessLayout is
    // not, id holds R.id.petSafeSuccessLayout, PetSafeScreenBinding.bind is never called, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and holder therefore surfaces at bind time rather than later, when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
