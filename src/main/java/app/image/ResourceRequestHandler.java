/*
 * Loads images from Android resources, chosen either by a nonzero resource id on the request or by
 * an android.resource URI, and returns the decoded bitmap marked as coming from disk.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

class ResourceRequestHandler extends RequestHandler {
    private final Context context;

    ResourceRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Request2 data) {
        // A nonzero resource id wins regardless of the URI.
        if (data.resourceId != 0) {
            return true;
        }
        return "android.resource".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request2 data, int networkPolicy) throws IOException {
        Resources res = RequestUtils.getResources(this.context, data);
        return new Result(decodeResource(res, RequestUtils.getResourceId(res, data), data), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap decodeResource(Resources resources, int id, Request2 data) {
        BitmapFactory.Options options = createBitmapOptions(data);
        // When sampling is required, a first decode with the options lets calculateInSampleSize
        // adjust them from the target width and height before the second decode produces the
        // returned bitmap.
        if (requiresInSampling(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
