package app.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;

class AssetRequestHandler extends RequestHandler {
    /**
     * Equals 22, the length of the scheme and asset-folder prefix that getFilePath removes.
     */
    private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
    private AssetManager assetManager;
    private final Context context;
    private final Object lock = new Object();

    AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Request2 request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public Result load(Request2 request, int networkPolicy) throws IOException {
        // The AssetManager is fetched lazily, with a second null check inside the lock so that
        // concurrent first loads fetch it only once.
        if (this.assetManager == null) {
            synchronized (this.lock) {
                if (this.assetManager == null) {
                    this.assetManager = this.context.getAssets();
                }
            }
        }
        return new Result(Okio.source(this.assetManager.open(getFilePath(request))), Picasso.LoadedFrom.DISK);
    }

    static String getFilePath(Request2 request) {
        return request.uri.toString().substring(ASSET_PREFIX_LENGTH);
    }
}
