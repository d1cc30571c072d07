/*
 * Shows a post author's name and avatar and, when picking is enabled, reports taps on the author
 * row to a callback. bind stores the data and loads the avatar through the Picasso instance it is
 * given. setPickEnabled toggles a trailing chevron and the flag that the click listener checks, so
 * a tap reaches the callback only after data is bound and picking is on.
 */
package com.bralator.melmeno.social.ui.view.post_author;

import app.binding.PostAuthorViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;

import app.location2.DimensionUtils;

import transform.AvatarTransformation;

public final class PostAuthorView extends ConstraintLayout {

    public interface PostAuthorCallback {
        void onAuthorSelected(PostAuthorData postAuthorData);
    }

    private final PostAuthorViewBinding binding;

    @Nullable private PostAuthorCallback callback;
    /**
     * Set by bind and read later by the click listener, so a tap reports whichever author was
     * bound last.
     */
    @Nullable private PostAuthorData postAuthorData;
    private boolean pickEnabled;

    public PostAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PostAuthorViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
        setupListeners();
    }

    public void setCallback(@NonNull PostAuthorCallback cb) {
        this.callback = cb;
    }

    public void bind(
            @Nullable PostAuthorData postAuthorData,
            @NonNull Picasso picasso
    ) {
        this.postAuthorData = postAuthorData;

        binding.postAuthorNameTextView.setText(
                postAuthorData != null ? postAuthorData.getName() : null
        );

        // The avatar's side length is 16 dp converted to pixels, and it is used for both the
        // resize and the transformation.
        final int sizePx = DimensionUtils.dpToPx(16f);

        loadAvatar(picasso, sizePx);
    }

    public void setPickEnabled(boolean enabled) {
        this.pickEnabled = enabled;

        // Set or clear Drawable based on picker state.
        if (enabled) {
            // The chevron goes in the end slot, the third argument of the relative compound
            // drawables, and passing 0 leaves a slot empty.
            binding.postAuthorNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_post_author_chevron,
                    0
            );
        } else {
            binding.postAuthorNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
            );
        }

        // Adding or removing the drawable changes the text view's size, so both a redraw and a new
        // layout pass are requested.
        invalidate();
        requestLayout();
    }

    private void loadAvatar(@NonNull Picasso picasso, int sizePx) {
        if (postAuthorData == null || postAuthorData.getImageUrl() == null) {
            // Cancelling first stops an earlier request for this image view from finishing later
            // and overwriting the gray background.
            picasso.cancelRequest(binding.postAuthorAvatarImageView);
            binding.postAuthorAvatarImageView.setImageDrawable(
                    getContext().getDrawable(R.drawable.ic_gray_background)
            );
        } else {
            // The image is resized to a sizePx square and then passed through
            // AvatarTransformation, which also receives the URL and the size. The gray background
            // shows while the image loads.
            picasso.load(postAuthorData != null ? postAuthorData.getImageUrl() : null)
                    .placeholder(R.drawable.ic_gray_background)
                    .resize(sizePx, sizePx)
                    .transform(new AvatarTransformation(
                            postAuthorData != null ? postAuthorData.getImageUrl() : null, sizePx)
                    )
                    .into(binding.postAuthorAvatarImageView);
        }
    }

    private void setupListeners() {
        binding.postAuthorContainer.setOnClickListener(v -> {
            // Taps are ignored until data has been bound and picking has been enabled.
            if (postAuthorData == null || !pickEnabled) return;

            if (callback != null) callback.onAuthorSelected(postAuthorData);
        });
    }
}
