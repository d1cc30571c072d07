/*
 * Gives typed access to four views of the qr_scanner_state_view layout (two ImageView, a
 * LinearLayoutCompat and a TextView) under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind resolves every id and builds the instance through the private
 * constructor, or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class QrScannerStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCheckImageView;

  @NonNull
  public final LinearLayoutCompat qrScannerStateLabel;

  @NonNull
  public final TextView qrScannerStateTextView;

  @NonNull
  public final ImageView scannerFrameImageView;

  private QrScannerStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCheckImageView, @NonNull LinearLayoutCompat qrScannerStateLabel,
      @NonNull TextView qrScannerStateTextView, @NonNull ImageView scannerFrameImageView) {
    this.rootView = rootView;
    this.icCheckImageView = icCheckImageView;
    this.qrScannerStateLabel = qrScannerStateLabel;
    this.qrScannerStateTextView = qrScannerStateTextView;
    this.scannerFrameImageView = scannerFrameImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and lets the parent, when non-null, supply layout parameters. The
    // root is added afterwards only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.qr_scanner_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root directly means getRoot on the result is the inflated view, not the
    // parent, even when attached.
    return bind(root);
  }

  @NonNull
  public static QrScannerStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icCheckImageView;
      ImageView icCheckImageView = ViewBindings.findChildViewById(rootView, id);
      if (icCheckImageView == null) {
        break missingId;
      }

      id = R.id.qrScannerStateLabel;
      LinearLayoutCompat qrScannerStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerStateLabel == null) {
        break missingId;
      }

      id = R.id.qrScannerStateTextView;
      TextView qrScannerStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerStateTextView == null) {
        break missingId;
      }

      id = R.id.scannerFrameImageView;
      ImageView scannerFrameImageView = ViewBindings.findChildViewById(rootView, id);
      if (scannerFrameImageView == null) {
        break missingId;
      }

      return new QrScannerStateBinding((ConstraintLayout) rootView, icCheckImageView,
          qrScannerStateLabel, qrScannerStateTextView, scannerFrameImageView);
    }
    // id still names the lookup that broke out, for example R.id.qrScannerStateTextView when the
    // first two views were found and the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
