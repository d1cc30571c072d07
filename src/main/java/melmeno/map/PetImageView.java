/*
 * Frame view that turns a pet image into a snapshot bitmap. loadPetImage puts the image into the
 * inflated layout. It then draws the whole view off-screen and passes the result to the callback
 * within the same call. The drawing step measures the view only if it has no height yet. It then
 * lays the view out at its measured size and draws it onto a new ARGB_8888 bitmap.
 */
package melmeno.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.PetLastLocationViewBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PetImageView extends FrameLayout {

  private PetLastLocationViewBinding binding;

  public PetImageView(Context context) {
    super(context);
    PetLastLocationViewBinding binding = PetLastLocationViewBinding.inflate(
        LayoutInflater.from(context), this,
        true);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    this.binding = binding;
  }

  /**
   * Provides the constructed snapshot of the last location information
   */
  public final void loadPetImage(Bitmap petImageBitmap,
      Function1<? super Bitmap, Unit> bitmapCreate) {
    Intrinsics.checkNotNullParameter(petImageBitmap, "petImageBitmap");
    Intrinsics.checkNotNullParameter(bitmapCreate, "bitmapCreate");
    binding.petImage.setImageBitmap(petImageBitmap);
    // The snapshot is taken right after setImageBitmap within the same call, so it contains the
    // new image.
    bitmapCreate.invoke(createSnapshotBitmap());
  }

  private Bitmap createSnapshotBitmap() {
    Bitmap bm = null;
    // Remeasures only when the height is not positive; once the view has a positive height, the
    // earlier measured size is reused. A zero width or height would make createBitmap throw.
    if (getMeasuredHeight() <= 0) {
      measure(0, 0);
    }

    bm = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
        Bitmap.Config.ARGB_8888);

    Canvas bigCanvas = new Canvas(bm);
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    draw(bigCanvas);

    return bm;
  }
}
