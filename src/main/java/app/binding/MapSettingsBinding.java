/*
 * Binds the map settings screen: a ConstraintLayout root holding option rows, two switches,
 * headers, chevrons, two guidelines and a Toolbar. inflate builds map_settings_fragment and passes
 * its root to bind. bind looks up nineteen child ids one after another and stops at the first
 * missing view. The container field is the root itself rather than a lookup result, so the
 * constructor receives the root twice. Every field is final and set only in the private
 * constructor, so each instance keeps exactly the views found during that single bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circleRangeContainer;

  @NonNull
  public final SwitchMaterial circleRangeSwitch;

  @NonNull
  public final TextView helpHeader;

  @NonNull
  public final ConstraintLayout userPositionOnMapContainer;

  @NonNull
  public final ConstraintLayout addPoiContainer;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout mapFaqContainer;

  @NonNull
  public final ConstraintLayout mapTutorialContainer;

  @NonNull
  public final ConstraintLayout viewModeContainer;

  @NonNull
  public final TextView viewModeValueText;

  @NonNull
  public final TextView optionsHeader;

  @NonNull
  public final TextView poiHeader;

  @NonNull
  public final ConstraintLayout showOnMapContainer;

  /**
   * This is the app's own Toolbar class, not the platform one. The generic lookup's cast happens
   * at assignment in bind, so a view of another class under this id throws ClassCastException
   * there.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchMaterial userPositionSwitch;

  @NonNull
  public final ImageView mapViewChevron;

  @NonNull
  public final ConstraintLayout restoreTooltipsContainer;

  /**
   * Guidelines only position other children inside the ConstraintLayout, yet they are checked like
   * any other view. Removing one from the layout therefore makes bind throw.
   */
  @NonNull
  public final Guideline settingsGuidelineEnd;

  @NonNull
  public final Guideline settingsGuidelineStart;

  @NonNull
  public final ImageView showOnMapChevron;

  /**
   * Parameters come in exactly the order bind passes them. Adding a view means changing the field
   * list, this signature, the assignments and the call in bind together.
   */
  private MapSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circleRangeContainer, @NonNull SwitchMaterial circleRangeSwitch,
      @NonNull TextView helpHeader, @NonNull ConstraintLayout userPositionOnMapContainer,
      @NonNull ConstraintLayout addPoiContainer, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout mapFaqContainer, @NonNull ConstraintLayout mapTutorialContainer,
      @NonNull ConstraintLayout viewModeContainer, @NonNull TextView viewModeValueText,
      @NonNull TextView optionsHeader, @NonNull TextView poiHeader,
      @NonNull ConstraintLayout showOnMapContainer, @NonNull Toolbar toolbar,
      @NonNull SwitchMaterial userPositionSwitch, @NonNull ImageView mapViewChevron,
      @NonNull ConstraintLayout restoreTooltipsContainer, @NonNull Guideline settingsGuidelineEnd,
      @NonNull Guideline settingsGuidelineStart, @NonNull ImageView showOnMapChevron) {
    this.rootView = rootView;
    this.circleRangeContainer = circleRangeContainer;
    this.circleRangeSwitch = circleRangeSwitch;
    this.helpHeader = helpHeader;
    this.userPositionOnMapContainer = userPositionOnMapContainer;
    this.addPoiContainer = addPoiContainer;
    this.container = container;
    this.mapFaqContainer = mapFaqContainer;
    this.mapTutorialContainer = mapTutorialContainer;
    this.viewModeContainer = viewModeContainer;
    this.viewModeValueText = viewModeValueText;
    this.optionsHeader = optionsHeader;
    this.poiHeader = poiHeader;
    this.showOnMapContainer = showOnMapContainer;
    this.toolbar = toolbar;
    this.userPositionSwitch = userPositionSwitch;
    this.mapViewChevron = mapViewChevron;
    this.restoreTooltipsContainer = restoreTooltipsContainer;
    this.settingsGuidelineEnd = settingsGuidelineEnd;
    this.settingsGuidelineStart = settingsGuidelineStart;
    this.showOnMapChevron = showOnMapChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers must always give the parent and the attach flag.
   */
  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done afterwards with addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.map_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSettingsBinding bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    // Lookups follow a fixed order, so a layout missing several ids reports only the first. For
    // example, without mapSettingCircleRangeSwitch and mapSettingsToolbar, only the switch id
    // appears in the message.
    missingId: {
      id = R.id.mapSettingCircleRange;
      ConstraintLayout circleRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleRangeContainer == null) {
        break missingId;
      }

      id = R.id.mapSettingCircleRangeSwitch;
      SwitchMaterial circleRangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (circleRangeSwitch == null) {
        break missingId;
      }

      id = R.id.mapSettingHelpHeader;
      TextView helpHeader = ViewBindings.findChildViewById(rootView, id);
      if (helpHeader == null) {
        break missingId;
      }

      id = R.id.mapSettingUserPositionOnMap;
      ConstraintLayout userPositionOnMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPositionOnMapContainer == null) {
        break missingId;
      }

      id = R.id.mapSettingsAddPoi;
      ConstraintLayout addPoiContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPoiContainer == null) {
        break missingId;
      }

      // The root cast cannot yield null and needs no check. A root of another type throws
      // ClassCastException here, after five lookups have already succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mapSettingsMapFaq;
      ConstraintLayout mapFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFaqContainer == null) {
        break missingId;
      }

      id = R.id.mapSettingsMapTutorial;
      ConstraintLayout mapTutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapTutorialContainer == null) {
        break missingId;
      }

      id = R.id.mapSettingsMapViewMode;
      ConstraintLayout viewModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewModeContainer == null) {
        break missingId;
      }

      // This lookup searches the whole tree under the root, not just inside viewModeContainer, so
      // the text view is found wherever it sits in the layout.
      id = R.id.mapSettingsMapViewModeCurrentValueTextView;
      TextView viewModeValueText = ViewBindings.findChildViewById(rootView, id);
      if (viewModeValueText == null) {
        break missingId;
      }

      id = R.id.mapSettingsOptionsHeader;
      TextView optionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = R.id.mapSettingsPOIHeader;
      TextView poiHeader = ViewBindings.findChildViewById(rootView, id);
      if (poiHeader == null) {
        break missingId;
      }

      id = R.id.mapSettingsShowOnMap;
      ConstraintLayout showOnMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (showOnMapContainer == null) {
        break missingId;
      }

      id = R.id.mapSettingsToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mapSettingsUserPositionOnMapSwitch;
      SwitchMaterial userPositionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userPositionSwitch == null) {
        break missingId;
      }

      id = R.id.mapViewChevron;
      ImageView mapViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (mapViewChevron == null) {
        break missingId;
      }

      id = R.id.restoreMapTooltips;
      ConstraintLayout restoreTooltipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (restoreTooltipsContainer == null) {
        break missingId;
      }

      // The end guideline is checked before the start guideline. If both are missing,
      // settingsGuidelineEnd is the one named.
      id = R.id.settingsGuidelineEnd;
      Guideline settingsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (settingsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.settingsGuidelineStart;
      Guideline settingsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (settingsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.showOnMapChevron;
      ImageView showOnMapChevron = ViewBindings.findChildViewById(rootView, id);
      if (showOnMapChevron == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views. The root is passed both as
      // rootView and as container.
      return new MapSettingsBinding((ConstraintLayout) rootView, circleRangeContainer,
          circleRangeSwitch, helpHeader, userPositionOnMapContainer, addPoiContainer, container,
          mapFaqContainer, mapTutorialContainer, viewModeContainer, viewModeValueText,
          optionsHeader, poiHeader, showOnMapContainer, toolbar, userPositionSwitch, mapViewChevron,
          restoreTooltipsContainer, settingsGuidelineEnd, settingsGuidelineStart, showOnMapChevron);
    }
    // id still holds the failed lookup from the block above, so the message names that one view
    // and not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
