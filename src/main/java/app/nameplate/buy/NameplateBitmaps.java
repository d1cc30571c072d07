/*
 * Builds a two-layer drawable for a nameplate: a downsampled bitmap of the front tag resource
 * underneath, with the caller's drawable on top. decodeSampledResource reads the resource twice.
 * The first pass reads only its dimensions; the second decodes pixels at the power-of-two
 * reduction chosen by calculateInSampleSize, so memory goes only to the reduced image.
 */
package app.nameplate.buy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.bralator.melmeno.R;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class NameplateBitmaps {
    // Largest power-of-two sample size that keeps both halved sides at least the requested size.
    private static final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Pair dimensions = TuplesKt.to(Integer.valueOf(options.outHeight), Integer.valueOf(options.outWidth));
        int height = ((Number) dimensions.component1()).intValue();
        int width = ((Number) dimensions.component2()).intValue();
        int inSampleSize = 1;
        // Example with bounds 436 wide by 528 high: a 1600x2000 source halves to 800x1000. Sample
        // 1 passes, sample 2 gives 400x500, which fails, so 2 is returned. A source already within
        // both bounds skips the loop and returns 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private static final Bitmap decodeSampledResource(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode returns no bitmap but fills outWidth and
        // outHeight, which calculateInSampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public static final LayerDrawable createNameplateLayer(Resources resources, Drawable drawable) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(drawable, "nameplateDrawable");
        System.gc();
        Bitmap decodeSampledResource = decodeSampledResource(resources, R.drawable.melmeno_tag_front, 436, 528);
        // LayerDrawable draws in array order, so the tag bitmap is the bottom layer and the passed
        // drawable is drawn over it.
        Drawable[] drawableArr = {new BitmapDrawable(resources, decodeSampledResource), drawable};
        return new LayerDrawable(drawableArr);
    }
}
