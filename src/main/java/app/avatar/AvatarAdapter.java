/*
 * Renders each AvatarItem as a list row with its name, an optional description and a circular
 * avatar image, and filters rows through the prefix filter it inherits. getView either inflates a
 * row and caches an AvatarHolder in the view's tag, or reuses the cached holder from a recycled
 * row. The holder then binds the item's text and starts an image request with the shared Picasso
 * instance. The avatar source is chosen by the runtime type of the item's avatar value. The loaded
 * bitmap is cropped to a circle by CircleCropTransform before Picasso shows it.
 */
package app.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.res.DrawableIds;
import app.res.Ids;
import app.res.TextIds;
import avatar.AvatarItem;

import java.io.File;

public class AvatarAdapter<T extends AvatarItem> extends FilterableAdapter<T> {
    private final int placeholderRes;
    private final Picasso requests;
    private final String tag = AvatarAdapter.class.toString();

    @Override
    public CharSequence getDisplayText(T item) {
        if (item.getDescription() == null) {
            return "";
        }
        // The filter matches against this text, so an item with no description matches only an
        // empty prefix. Because the extra character is appended at the end, a prefix equal to the
        // whole description still matches.
        return item.getDescription().toString() + '\u200C'; // ZERO WIDTH NON-JOINER
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarHolder viewHolder;
        // Inflation and view lookup happen only for new rows. A recycled row must carry an
        // AvatarHolder in its tag, or the cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(TextIds.subtitleText, parent, false);
            viewHolder = new AvatarHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AvatarHolder)convertView.getTag();
        }
        // A null entry is not bound, so a recycled row keeps showing the previous item's content.
        final AvatarItem item = (AvatarItem)getItem(position);
        if (item != null) {
            viewHolder.bind(item, requests, placeholderRes);
        }
        return convertView;
    }

    public AvatarAdapter(Context context, Picasso requests) {
        // The placeholder drawable is loaded when an item has no avatar, and is also given as the
        // error fallback.
        this(context, DrawableIds.icon, requests);
    }

    /**
     * The layout and the text view id are handed to ArrayAdapter, but rows are built by the
     * getView override above.
     */
    private AvatarAdapter(Context context, int placeholderRes, Picasso requests) {
        super(context, TextIds.subtitleText, Ids.nameText);
        this.placeholderRes = placeholderRes;
        this.requests = requests;
    }

    private static class AvatarHolder {
        private final ImageView imageView;
        private final ProgressBar progressBar;
        private final TextView nameView;
        private final TextView detailView;

        AvatarHolder(View rootView) {
            imageView = (ImageView)rootView.findViewById(Ids.avatarImage);
            progressBar = (ProgressBar)rootView.findViewById(Ids.progress);
            nameView = (TextView)rootView.findViewById(Ids.nameText);
            detailView = (TextView)rootView.findViewById(Ids.detailText);
        }

        public void bind(AvatarItem item, final Picasso requests, int placeholderRes) {
            nameView.setText(item.getName());
            final CharSequence description = item.getDescription();
            if (!TextUtils.isEmpty(description)) {
                detailView.setText(description);
                detailView.setVisibility(View.VISIBLE);
            } else {
                detailView.setVisibility(View.GONE);
            }
            final Object avatar = item.getAvatar();
            final RequestCreator request;
            // Null falls back to the placeholder. Integer, String, Uri and File pick the matching
            // Picasso load overload. Any other type throws out of getView.
            if (avatar == null) {
                request = requests.load(placeholderRes);
            } else if (avatar instanceof Integer) {
                request = requests.load((Integer)avatar);
            } else if (avatar instanceof String) {
                request = requests.load((String)avatar);
            } else if (avatar instanceof Uri) {
                request = requests.load((Uri)avatar);
            } else if (avatar instanceof File) {
                request = requests.load((File)avatar);
            } else {
                throw new UnsupportedOperationException("Unknown avatar type");
            }
            // The spinner is shown before each request and hidden in both callbacks, so a failed
            // load does not leave it spinning.
            progressBar.setVisibility(View.VISIBLE);
            // On failure Picasso shows the placeholder, the same drawable used when the item has
            // no avatar.
            request.error(placeholderRes).transform(new CircleCropTransform()).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception exception) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    private static class CircleCropTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // The centred square has the shorter side as its length. For a 200x100 source, size is
            // 100, x is 50, y is 0 and r is 50.
            final int size = Math.min(source.getWidth(), source.getHeight());
            final int x = (source.getWidth() - size) / 2;
            final int y = (source.getHeight() - size) / 2;
            final Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            final float r = size / 2f;
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Shifting the shader by the offset brings the centred square to the canvas origin, so
            // the circle takes its pixels from the middle of the source.
            if (x != 0 || y != 0) {
                final Matrix matrix = new Matrix();
                matrix.setTranslate(-x, -y);
                paint.getShader().setLocalMatrix(matrix);
            }
            final Canvas canvas = new Canvas(result);
            canvas.drawCircle(r, r, r, paint);
            // Picasso requires the input bitmap to be recycled when a transformation returns a
            // different bitmap.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso uses this key to cache transformed results. The transform has no parameters,
            // so a constant key is enough.
            return "CropCircleTransformation()";
        }
    }
}
