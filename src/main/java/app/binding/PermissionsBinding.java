/*
 * Binds a permissions screen under a ConstraintLayout root. Four permission rows (background
 * location, bluetooth, location and the white-list row) are each wrapped in their own binding
 * class, alongside a floating action button, header and description texts, and two guidelines.
 * bind looks up all ten children in a fixed order and throws on the first absent one. Each nested
 * row binding runs its own checks as soon as its view is found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralator.melmeno.R;

public final class PermissionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id permissionBackgroundLocation, whose prefix is singular unlike the
   * other ids here.
   */
  public final PermissionsBackgroundLocationBinding backgroundLocationPermission;

  public final PermissionsBluetoothBinding bluetoothPermission;

  public final FloatingActionButton permissionsFloatingActionBar;

  public final TextView permissionsFragmentDescription;

  /**
   * Guidelines only position other views, yet bind still requires both, so a layout without them
   * fails to bind.
   */
  public final Guideline permissionsGuidelineEnd;

  public final Guideline permissionsGuidelineStart;

  public final PermissionsLocationBinding locationPermission;

  public final TextView permissionsTextViewHeader;

  /**
   * Wraps the view with id permissionsWhiteList through PermissionsBinding2.
   */
  public final PermissionsBinding2 whiteListPermission;

  private PermissionsBinding(final ConstraintLayout rootView,
      final PermissionsBackgroundLocationBinding backgroundLocationPermission,
      final PermissionsBluetoothBinding bluetoothPermission,
      final FloatingActionButton permissionsFloatingActionBar,
      final TextView permissionsFragmentDescription,
      final Guideline permissionsGuidelineEnd,
      final Guideline permissionsGuidelineStart,
      final PermissionsLocationBinding locationPermission,
      final TextView permissionsTextViewHeader,
      final PermissionsBinding2 whiteListPermission) {
    this.rootView = rootView;
    this.backgroundLocationPermission = backgroundLocationPermission;
    this.bluetoothPermission = bluetoothPermission;
    this.permissionsFloatingActionBar = permissionsFloatingActionBar;
    this.permissionsFragmentDescription = permissionsFragmentDescription;
    this.permissionsGuidelineEnd = permissionsGuidelineEnd;
    this.permissionsGuidelineStart = permissionsGuidelineStart;
    this.locationPermission = locationPermission;
    this.permissionsTextViewHeader = permissionsTextViewHeader;
    this.whiteListPermission = whiteListPermission;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order background location, bluetooth, action button, description, end
   * guideline, start guideline, location, header, white list. Only the first absent view is
   * reported.
   */
  public static PermissionsBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any nested check leaves this block with id naming the missing view; exceptions
    // thrown by nested binds skip the block's error path entirely.
    missingId: {
      id = R.id.permissionBackgroundLocation;
      View backgroundLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationPermission == null) {
        break missingId;
      }
      // This nested bind may throw for a missing child of the row before bluetooth is even
      // searched.
      PermissionsBackgroundLocationBinding binding_backgroundLocationPermission = PermissionsBackgroundLocationBinding.bind(backgroundLocationPermission);

      id = R.id.permissionsBluetooth;
      View bluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermission == null) {
        break missingId;
      }
      PermissionsBluetoothBinding binding_bluetoothPermission = PermissionsBluetoothBinding.bind(bluetoothPermission);

      id = R.id.permissionsFloatingActionBar;
      FloatingActionButton permissionsFloatingActionBar = ViewBindings.findChildViewById(rootView, id);
      if (permissionsFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.permissionsFragmentDescription;
      TextView permissionsFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionsFragmentDescription == null) {
        break missingId;
      }

      id = R.id.permissionsGuidelineEnd;
      Guideline permissionsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (permissionsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.permissionsGuidelineStart;
      Guideline permissionsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (permissionsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.permissionsLocation;
      View locationPermission = ViewBindings.findChildViewById(rootView, id);
      if (locationPermission == null) {
        break missingId;
      }
      // The location row is bound after the guidelines, so a missing guideline is reported ahead
      // of any problem inside this row.
      PermissionsLocationBinding binding_locationPermission = PermissionsLocationBinding.bind(locationPermission);

      id = R.id.permissionsTextViewHeader;
      TextView permissionsTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTextViewHeader == null) {
        break missingId;
      }

      id = R.id.permissionsWhiteList;
      View whiteListPermission = ViewBindings.findChildViewById(rootView, id);
      if (whiteListPermission == null) {
        break missingId;
      }
      // The last nested bind; once it returns, every required view and row is known to be present.
      PermissionsBinding2 binding_whiteListPermission = PermissionsBinding2.bind(whiteListPermission);

      // The cast runs only at this point, so a wrong root type is detected after all lookups.
      return new PermissionsBinding((ConstraintLayout) rootView, binding_backgroundLocationPermission, binding_bluetoothPermission, permissionsFloatingActionBar, permissionsFragmentDescription, permissionsGuidelineEnd, permissionsGuidelineStart, binding_locationPermission, permissionsTextViewHeader, binding_whiteListPermission);
    }
    // id still holds the failed lookup, for example an id ending in permissionsTextViewHeader when
    // only the header is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
