/*
 * Binds an inflated QR scanner screen to typed fields under a ConstraintLayout root: a camera
 * preview, an overlay view, a state view, a progress bar and a flash toggle. bind resolves the
 * five IDs in order and constructs the holder only when all are present. Otherwise it throws with
 * the resource name of the first absent ID. Two field types are custom views from the scanner
 * package, so the layout must use those classes or subclasses for the casts on lookup to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view.QrCodeScannerOverlayView;
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view.QrCodeScannerStateView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton flashButton;

  /**
   * The ID looked up for this field is R.id.qrCodeScanerOverlay, exactly as it is spelled in the
   * layout.
   */
  @NonNull
  public final QrCodeScannerOverlayView qrCodeScannerOverlay;

  /**
   * previewView, progressBar and stateView are bound from IDs prefixed with qrCodeScanner, not
   * from IDs matching their field names.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QrCodeScannerStateView stateView;

  private QrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton flashButton, @NonNull QrCodeScannerOverlayView qrCodeScannerOverlay,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar,
      @NonNull QrCodeScannerStateView stateView) {
    this.rootView = rootView;
    this.flashButton = flashButton;
    this.qrCodeScannerOverlay = qrCodeScannerOverlay;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flashButton;
      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // ToggleButton throws ClassCastException rather than reaching the missing-ID path.
      ToggleButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.qrCodeScanerOverlay;
      QrCodeScannerOverlayView qrCodeScannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScannerOverlay == null) {
        break missingId;
      }

      id = R.id.qrCodeScannerPreviewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qrCodeScannerProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If the first four views exist but this one does not, id is R.id.qrCodeScannerStateView
      // when the break leaves the block.
      id = R.id.qrCodeScannerStateView;
      QrCodeScannerStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new QrCodeScannerBinding((ConstraintLayout) rootView, flashButton,
          qrCodeScannerOverlay, previewView, progressBar, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
