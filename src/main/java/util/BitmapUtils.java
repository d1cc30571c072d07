package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Bitmap helpers of the pet list rows.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * A copy of the bitmap framed by a border of the given colour, a sixteenth of its shorter side
     * wide (at least one pixel).
     */
    public static Bitmap addBorder(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        float width = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 16);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        canvas.drawRect(width / 2, width / 2, bitmap.getWidth() - width / 2, bitmap.getHeight() - width / 2, paint);
        return result;
    }
}
