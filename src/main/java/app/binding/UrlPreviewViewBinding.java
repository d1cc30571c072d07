/*
 * Binds the url_preview_view layout: a FrameLayout root holding a close icon, a preview image, and
 * title, description and URL text views. inflate builds the tree from url_preview_view and hands
 * it to bind. bind looks up five child IDs in the order close, description, image, title, URL, and
 * throws on the first one absent. Only when all five are found does bind cast the root and create
 * the holder, so every public field is non-null once a holder exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class UrlPreviewViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like the other views, it is found by ID beneath the root. The root itself is never matched
     * by these lookups, since findChildViewById searches only descendants.
     */
    @NonNull
    public final ImageView urlPreviewCloseImageView;

    @NonNull
    public final TextView urlPreviewDescTextView;

    @NonNull
    public final ImageView urlPreviewImageView;

    @NonNull
    public final TextView urlPreviewTitleTextView;

    @NonNull
    public final TextView urlPreviewUrlTextView;

    /**
     * Private. bind is the only caller, and it passes views it has already null-checked.
     */
    private UrlPreviewViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView urlPreviewCloseImageView, @NonNull TextView urlPreviewDescTextView,
            @NonNull ImageView urlPreviewImageView, @NonNull TextView urlPreviewTitleTextView,
            @NonNull TextView urlPreviewUrlTextView) {
        this.rootView = rootView;
        this.urlPreviewCloseImageView = urlPreviewCloseImageView;
        this.urlPreviewDescTextView = urlPreviewDescTextView;
        this.urlPreviewImageView = urlPreviewImageView;
        this.urlPreviewTitleTextView = urlPreviewTitleTextView;
        this.urlPreviewUrlTextView = urlPreviewUrlTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UrlPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; the attach step below runs only when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.url_preview_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UrlPreviewViewBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any null lookup breaks out early, leaving id set to the ID of the view
        // that was missing.
        missingId: {
            id = R.id.urlPreviewCloseImageView;
            // Assignment casts to ImageView, so an element of another class with this ID throws
            // ClassCastException, not the missing-view exception.
            ImageView urlPreviewCloseImageView = ViewBindings.findChildViewById(rootView, id);
            if (urlPreviewCloseImageView == null) {
                break missingId;
            }

            id = R.id.urlPreviewDescTextView;
            TextView urlPreviewDescTextView = ViewBindings.findChildViewById(rootView, id);
            if (urlPreviewDescTextView == null) {
                break missingId;
            }

            id = R.id.urlPreviewImageView;
            ImageView urlPreviewImageView = ViewBindings.findChildViewById(rootView, id);
            if (urlPreviewImageView == null) {
                break missingId;
            }

            id = R.id.urlPreviewTitleTextView;
            TextView urlPreviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (urlPreviewTitleTextView == null) {
                break missingId;
            }

            id = R.id.urlPreviewUrlTextView;
            TextView urlPreviewUrlTextView = ViewBindings.findChildViewById(rootView, id);
            if (urlPreviewUrlTextView == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all five lookups succeed. A root of another
            // class throws ClassCastException here.
            return new UrlPreviewViewBinding((FrameLayout) rootView, urlPreviewCloseImageView,
                    urlPreviewDescTextView, urlPreviewImageView, urlPreviewTitleTextView,
                    urlPreviewUrlTextView);
        }
        // Example: if the close, description and image views are found but urlPreviewTitleTextView
        // is not, id equals R.id.urlPreviewTitleTextView here. The URL lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
