/*
 * Shows a link preview card with an image, title, description and URL, and reports taps to an
 * ActionCallbacks held in a field. bind fills the views and stores the callback; load does the
 * same but hides the close button. A tap on the card calls onComplete. The close button first
 * blanks the card and then calls onCancel.
 */
package com.bralator.melmeno.view.url_preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.UrlPreviewViewBinding;

import support.callbacks.ActionCallbacks;

import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import linkpreview.LinkPreview;

import app.location2.DimensionUtils;

import java.io.File;

public final class UrlPreviewView extends FrameLayout {
    private final UrlPreviewViewBinding binding;
    /**
     * Null until bind or load runs, and replaced on each later call.
     */
    private ActionCallbacks callback;
    
    public UrlPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        binding = UrlPreviewViewBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(view -> {
            // The field is read at click time because bind can replace the callback later.
            // With no callback, clicks do nothing.
            ActionCallbacks callback = this.callback;
            if (callback != null) {
                callback.onComplete();
            }
        });
        binding.urlPreviewCloseImageView.setOnClickListener(view -> {
            // Clearing comes before onCancel so the callback already sees an empty card.
            clearPreview();
            ActionCallbacks callback = this.callback;
            if (callback != null) {
                callback.onCancel();
            }
        });
    }
    
    /**
     * Blanks the image and all three texts, but leaves the close button's visibility and any
     * pending image load as they are.
     */
    private void clearPreview() {
        binding.urlPreviewImageView.setImageResource(0);
        binding.urlPreviewTitleTextView.setText(null);
        binding.urlPreviewDescTextView.setText(null);
        binding.urlPreviewUrlTextView.setText(null);
    }
    
    public final void bind(LinkPreview linkPreview, Picasso picasso, ActionCallbacks urlPreviewCallback) {
        callback = urlPreviewCallback;
        File imageFile = linkPreview.getImageFile();
        // With no image file, any pending load is cancelled and the earlier image is removed.
        if (imageFile != null) {
            // Converts 80 dp and 8 dp to pixels so the thumbnail keeps the same physical size on
            // any screen. centerCrop fills the square, and only the left corners are rounded.
            picasso.load(imageFile)
                    .resize(DimensionUtils.dpToPx(80.0F), DimensionUtils.dpToPx(80.0F))
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(DimensionUtils.dpToPx(8.0F), 0,
                            RoundedCornersTransformation.CornerType.LEFT))
                    .into(binding.urlPreviewImageView);
        } else {
            picasso.cancelRequest(binding.urlPreviewImageView);
            binding.urlPreviewImageView.setImageResource(0);
        }
        binding.urlPreviewTitleTextView.setText(linkPreview.getTitle());
        binding.urlPreviewDescTextView.setText(linkPreview.getDescription());
        binding.urlPreviewUrlTextView.setText(linkPreview.getUrl());
        // The button is shown on every bind, so a card first shown by load gains the button after
        // a later bind.
        binding.urlPreviewCloseImageView.setVisibility(View.VISIBLE);
    }
    
    public final void load(LinkPreview linkPreview, Picasso picasso,
    ActionCallbacks urlPreviewCallback) {
        bind(linkPreview, picasso, urlPreviewCallback);
        // Must follow bind, which always makes the button visible.
        binding.urlPreviewCloseImageView.setVisibility(View.GONE);
    }
}
