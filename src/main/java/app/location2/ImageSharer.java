/*
 * Fetches a picture URL through Picasso, then either saves the bitmap into the MediaStore image
 * collection or writes it as a PNG under the app's external pictures directory and returns a
 * FileProvider Uri for sharing. Both public URL methods go through loadBitmap, which passes a
 * loaded bitmap, or null on failure, to a callback. Pending Picasso targets are kept in a static
 * set until their callback runs. The class also offers bitmap scaling and the unsigned byte helper
 * used by ImageConverter.
 */
package app.location2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public final class ImageSharer {

    /** Picasso holds a Target weakly: every pending one is kept in targets until it is called. */
    private static Target target;
    private static final Set<Target> targets = new HashSet<Target>();

    private static final void loadBitmap(final Picasso picasso, String pictureUrl, final Function1<? super Bitmap, Unit> onBitmap) {

        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The target is removed before the callback is invoked, so it leaves the set once
                // the load has finished, even if the callback throws.
                targets.remove(this);
                onBitmap.invoke(bitmap);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                targets.remove(this);
                // A failed load is reported as a null bitmap, which the public callers turn into
                // false or a null Uri.
                onBitmap.invoke(null);
            }
        };
        // The target is added before load() because Picasso can deliver a memory-cache hit
        // synchronously inside into(). The callback's remove must then find the entry, or it would
        // stay in the set.
        targets.add(target);
        picasso.load(pictureUrl).into(target);
    }

    public static final void saveFromUrl(final Context context, Picasso picasso, String
            pictureUrl, final Function1<? super Boolean, Unit> onSuccess) {

        loadBitmap(picasso, pictureUrl, new Function1<Bitmap, Unit>() {
            public final void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    onSuccess.invoke(false);
                } else {
                    saveBitmapToGallery(context, bitmap);
                    onSuccess.invoke(true);
                }
            }

            @Override
            public Unit invoke(Bitmap bitmap) {
                onBitmapLoaded(bitmap);
                return Unit.INSTANCE;
            }
        });
    }
    public static final void saveBitmapToGallery(Context context, Bitmap bitmap) {
        saveToGallery(context,bitmap);
    }

    public static final void shareFromUrl(final Context context, Picasso picasso, String pictureUrl, final Function1<? super Uri, Unit> onResult) {
        loadBitmap(picasso, pictureUrl, new Function1<Bitmap, Unit>() {
            public final void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    onResult.invoke(null);
                } else {
                    // shareFromUrl yields null when loading fails but Uri.EMPTY when writing the
                    // file fails, so callers must check for both.
                    onResult.invoke(saveBitmapToCache(bitmap, context));
                }
            }

            @Override
            public Unit invoke(Bitmap bitmap) {
                onBitmapLoaded(bitmap);
                return Unit.INSTANCE;
            }
        });
    }
    public static final Uri saveBitmapToCache(Bitmap bitmap, Context context) {
        return writeBitmapFile(bitmap,context);
    }

    private static final void saveToGallery(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        String file = System.currentTimeMillis() + ".png";
        insertImage(resolver, bitmap, file, null);
    }

    private static final void insertImage(ContentResolver contentResolver, Bitmap bitmap, String title, String description){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is stored in seconds, while DATE_TAKEN, which is set only from Android Q on,
        // is in milliseconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }

        Uri contentUri = null;
        try {
            contentUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (bitmap != null) {
                if (contentUri != null) {
                    OutputStream output = contentResolver.openOutputStream(contentUri);
                    try {
                        // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
                    } catch (Throwable th) {
                        // closeFinally closes the stream, and if closing also fails it records
                        // that error on th as suppressed; th is then rethrown to the outer catch.
                        CloseableKt.closeFinally(output, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(output, null);
                }
            } else if (contentUri != null) {
                contentResolver.delete(contentUri, null, null);
            }
        } catch (Exception e) {
            // drop the half-written gallery entry
            if (contentUri != null) {
                contentResolver.delete(contentUri, null, null);
            }
        }
    }

    private static final Uri writeBitmapFile(Bitmap bitmap, Context context) {
        Uri EMPTY = Uri.EMPTY;
        try {
            File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // The authority must match a FileProvider the app declares, with paths covering this
            // external pictures directory. Otherwise getUriForFile throws and the result stays
            // EMPTY.
            EMPTY = FileProvider.getUriForFile(context, getFileProviderAuthority(context), imageFile);
        } catch (Throwable th) {
            // any failure leaves the result as Uri.EMPTY
        }
        return EMPTY;
    }

    public static final Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // The input bitmap is recycled here, so callers must not draw or read it after this call.
        bitmap.recycle();
        return scaledBitmap;
    }

    private static final int toUnsignedInt(byte value) {
        // Masks off sign extension: (byte)0x80, which is -128, becomes 128, and -1 becomes 255.
        return 255 & value;
    }

    public static final int unsignedByte(byte value) {
        return toUnsignedInt(value);
    }

    private static final String getFileProviderAuthority(Context context) {
        // This is the same authority string that ImageFiles builds, so both classes use the one
        // FileProvider.
        return context.getPackageName() + ".fileprovider";
    }
}
