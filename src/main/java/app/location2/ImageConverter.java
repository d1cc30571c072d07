/*
 * Converts camera frames with one full-size Y plane and two half-resolution chroma planes into
 * ARGB bitmaps, and crops and rotates bitmaps. yuvToBitmap copies each plane's bytes and walks
 * every output pixel in row-major order. For each pixel it looks up the Y sample and the U and V
 * samples shared with its neighbours, then converts them with yuvToRgb. The class keeps no state
 * and is reached through the INSTANCE singleton.
 */
package app.location2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ImageConverter {
    public static final ImageConverter INSTANCE;
    /**
     * Inclusive range 0..262143, so after the >>10 shift each channel lands in 0..255.
     */
    private static final IntRange clampTable = RangesKt.until(0, 262144);

    // Fixed-point (10 bit) YUV to ARGB conversion
    private final int yuvToRgb(int y, int u, int v) {
        // With y=16 and u=v=128, every term is zero and the result is opaque black, 0xFF000000.
        // With y=235 and neutral chroma, 1192*219=261048, which >>10 gives 254 in each channel.
        int nY = Math.max(y - 16,0);
        int nU = u - 128;
        int nV = v - 128;

        IntRange range = clampTable;
        return  ((0xff) << 24)
                |
                (((RangesKt.coerceIn(1192 * nY + 1634 * nV, range) >> 10) & 0xff) << 16)
                |
                (((RangesKt.coerceIn(1192 * nY - 833 * nV - 400 * nU, range) >> 10) & 0xff) << 8)
                |
                (((RangesKt.coerceIn(1192 * nY + 2066 * nU, range) >> 10) & 0xff) << 0);
    }

    public final Bitmap yuvToBitmap(Image image) {
        boolean supported = image.getFormat() == 35;
        if (!supported) {
            throw new IllegalArgumentException("Unsupported image format $(image.format)");
        } else {
            Image.Plane[] planes = image.getPlanes();
            List<byte[]> bytes = new ArrayList<>(planes.length);

            for (Image.Plane plane : planes) {
                ByteBuffer buffer = plane.getBuffer();
                byte[] data = new byte[buffer.capacity()];
                buffer.get(data);
                // rewind resets the buffer position to zero, so the Image's plane can be read
                // again after this copy.
                buffer.rewind();
                bytes.add(data);
            }

            int yRow = planes[0].getRowStride();
            int uvRow = planes[1].getRowStride();
            // Plane 2 is indexed with plane 1's row and pixel strides, so the method relies on
            // both chroma planes sharing the same layout.
            int uvPix = planes[1].getPixelStride();
            int w = image.getWidth();
            int h = image.getHeight();
            int[] out = new int[w * h];
            int outI = 0;

            for(int row = 0; row < h; ++row) {
                int yOff = yRow * row;
                // There are half as many chroma rows as luma rows, so two image rows share one
                // chroma row; rows 4 and 5 both start at uvRow*2.
                int uvOff = uvRow * (row >> 1);

                for(int j = 0; j < w; ++outI) {
                    int yp = ImageSharer.unsignedByte(bytes.get(0)[yOff + j]);
                    // Two adjacent pixels share one chroma sample. With uvPix=2, j=6 and j=7 both
                    // read index 3*2+uvOff.
                    int uvIndex = (j >> 1) * uvPix + uvOff;
                    int uvp = ImageSharer.unsignedByte(bytes.get(1)[uvIndex]);
                    int vp = ImageSharer.unsignedByte(bytes.get(2)[uvIndex]);
                    out[outI] = yuvToRgb(yp, uvp, vp);
                    ++j;
                }
            }

            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // out was filled row-major with width w, which matches the stride passed here.
            result.setPixels(out,0,w,0,0,w,h);
            return result;
        }
    }

    public final Bitmap rotateAndCrop(Bitmap bitmap, int rotation, Rect cropRect) {
        Bitmap rotatedCroppedBitmap;

        Matrix matrix = new Matrix();
        matrix.preRotate((float)rotation);
        // The crop rectangle is taken from the unrotated source, and the rotation applies to that
        // subset, so a 90-degree turn swaps the output's width and height. The rectangle must lie
        // inside the bitmap, or createBitmap throws IllegalArgumentException.
        rotatedCroppedBitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true);
        return rotatedCroppedBitmap;
    }

    private ImageConverter() {
    }

    static {
        INSTANCE = new ImageConverter();
    }
}
