/*
 * Shows the like, comment and share controls of one post along with its like and comment counts,
 * reading everything from the PostDetailsDto given to bind. bind stores the post and listener and
 * draws the like icon and both counters; refresh redraws only the like icon and likes counter.
 * Taps go through static handlers that receive the view as an argument. Each handler does nothing
 * until bind has set a post, and otherwise passes the post or data from it to the
 * FeedEventListener when one is set. toggleLike edits the post's metadata in place, so any holder
 * of the same object sees the new counts.
 */
package com.bralator.melmeno.social.ui.view;

import app.binding.PostFooterHolderBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.dto.PostMetadataDto;

import app.ui.helpers.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.feed2.FeedEventListener;

/**
 * Custom view that displays the footer section of a social media post.
 * 
 * This view handles:
 * - Displaying the like button and the likes counter
 * - Displaying the comment button and the comments counter
 * - Displaying the share button
 * - Notifying listeners about user interactions with these elements
 */
public final class PostFooterView extends ConstraintLayout {

    /**
     * Every update method draws into the views of whichever binding this field holds.
     */
    private PostFooterHolderBinding binding;
    /**
     * Null until bind runs; handlers and update methods check it first, and updateLikeIcon clears
     * the icon instead.
     */
    private PostDetailsDto post;
    /**
     * May stay null, since bind does not check it; each notification is skipped when it is.
     */
    private FeedEventListener listener;


    public PostFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // attachToParent is true, so the inflated layout is added under this view without a
        // separate addView call.
        PostFooterHolderBinding inflate = PostFooterHolderBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // Both icons are forced visible on creation, whatever the layout declares.
        inflate.postFooterImageViewComment.setVisibility(View.VISIBLE);
        binding.postFooterImageViewLike.setVisibility(View.VISIBLE);
        // Listeners are wired once and read post and listener at click time, so a later bind takes
        // effect without rewiring.
        setupClickListeners();
    }

    /**
     * Example: liked with 5 likes becomes unliked with 4, and unliked with 5 becomes liked with 6.
     * The count is changed first because its branch reads the old flag.
     */
    private final void toggleLike() {
        PostDetailsDto postDetailsDto = this.post;
        if (postDetailsDto != null) {
            postDetailsDto.getMetadata().setLikes(postDetailsDto.getMetadata().getLiked() ? 
                postDetailsDto.getMetadata().getLikes() - 1 : 
                postDetailsDto.getMetadata().getLikes() + 1);
            // Nothing is redrawn here; refresh() re-reads the changed metadata for the icon and
            // counter.
            postDetailsDto.getMetadata().setLiked(!postDetailsDto.getMetadata().getLiked());
            FeedEventListener feedEventListener = this.listener;
            if (feedEventListener != null) {
                // The listener gets the post id and the liked state after the flip.
                feedEventListener.onSaveChanged(postDetailsDto.getId(), postDetailsDto.getMetadata().getLiked());
            }
        }
    }

    private final void setupClickListeners() {
        final PostFooterHolderBinding postFooterHolderBinding = this.binding;
        // Each lambda captures this view and hands it to a static handler as an explicit argument.
        postFooterHolderBinding.likeContainer.setOnClickListener(v -> onLikeClick(PostFooterView.this, v));
        postFooterHolderBinding.commentContainer.setOnClickListener(v -> onCommentClick(PostFooterView.this, v));
        postFooterHolderBinding.shareContainer.setOnClickListener(v -> onShareClick(PostFooterView.this, v));
        postFooterHolderBinding.postFooterTextViewLikesCounter.setOnClickListener(v -> onLikesCounterClick(PostFooterView.this, v));
        
        // Apply pressed alpha effect to all interactive elements
        LinearLayout likeContainer = postFooterHolderBinding.likeContainer;
        // The same helper is applied to all four tappable views, so they share one press
        // behaviour.
        Intrinsics.checkNotNullExpressionValue(likeContainer, "likeContainer");
        ViewExtensionsKt.setPressAlphaEffect(likeContainer);
        LinearLayout commentContainer = postFooterHolderBinding.commentContainer;
        Intrinsics.checkNotNullExpressionValue(commentContainer, "commentContainer");
        ViewExtensionsKt.setPressAlphaEffect(commentContainer);
        LinearLayout shareContainer = postFooterHolderBinding.shareContainer;
        Intrinsics.checkNotNullExpressionValue(shareContainer, "shareContainer");
        ViewExtensionsKt.setPressAlphaEffect(shareContainer);
        TextView postFooterTextViewLikesCounter = postFooterHolderBinding.postFooterTextViewLikesCounter;
        Intrinsics.checkNotNullExpressionValue(postFooterTextViewLikesCounter, "postFooterTextViewLikesCounter");
        ViewExtensionsKt.setPressAlphaEffect(postFooterTextViewLikesCounter);
    }

    private static final void onLikeClick(PostFooterView postFooterView, View view) {
        Intrinsics.checkNotNullParameter(postFooterView, "this$0");
        postFooterView.toggleLike();
    }

    /**
     * Needs both a bound post and a listener; the whole post object is passed on, not only its id.
     */
    private static final void onCommentClick(PostFooterView postFooterView, View view) {
        Intrinsics.checkNotNullParameter(postFooterView, "this$0");
        PostDetailsDto postDetailsDto = postFooterView.post;
        if (postDetailsDto != null) {
            FeedEventListener feedEventListener = postFooterView.listener;
            if (feedEventListener != null) {
                feedEventListener.onPostShared(postDetailsDto);
            }
        }
    }

    /**
     * The event carries only the share URL and is skipped when the metadata or its share URL is
     * null.
     */
    private static final void onShareClick(PostFooterView postFooterView, View view) {
        Intrinsics.checkNotNullParameter(postFooterView, "this$0");
        PostDetailsDto postDetailsDto = postFooterView.post;
        if (postDetailsDto != null) {
            PostMetadataDto metadata = postDetailsDto.getMetadata();
            String shareUrl = metadata != null ? metadata.getShareUrl() : null;
            if (shareUrl != null) {
                FeedEventListener feedEventListener = postFooterView.listener;
                if (feedEventListener != null) {
                    feedEventListener.onProfileClick(shareUrl);
                }
            }
        }
    }

    /**
     * Sends nothing when the post has no likes or when getViewLikes is anything but TRUE,
     * including null, since areEqual tolerates null. For example, 3 likes with viewLikes null
     * sends nothing.
     */
    private static final void onLikesCounterClick(PostFooterView postFooterView, View view) {
        Intrinsics.checkNotNullParameter(postFooterView, "this$0");
        PostDetailsDto postDetailsDto = postFooterView.post;
        if (postDetailsDto != null && postDetailsDto.getMetadata().getLikes() > 0 && Intrinsics.areEqual(postDetailsDto.getMetadata().getOperations().getViewLikes(), Boolean.TRUE)) {
            FeedEventListener feedEventListener = postFooterView.listener;
            if (feedEventListener != null) {
                feedEventListener.onPetClick(postDetailsDto.getId());
            }
        }
    }

    /**
     * Updates the displayed likes count text.
     * 
     * Manages the visibility and content of the likes counter based on:
     * - Number of likes
     * - Pluralization of the likes text
     * 
     * The counter is hidden when there are no likes.
     */
    private final void updateLikesText() {
        PostDetailsDto postDetailsDto = this.post;
        if (postDetailsDto != null) {
            final int likes = postDetailsDto.getMetadata().getLikes();
            // Only counts above 1 take the plural string, so 0 and 1 both use the singular one;
            // for example, 4 gives "4 " followed by the plural text.
            final String string = likes > 1 ? getMultipleLikesText() : getSingleLikeText();
            final TextView postFooterTextViewLikesCounter = binding.postFooterTextViewLikesCounter;
            // Zero hides the counter, but the text below is still set, so the hidden view holds a
            // "0 " text.
            postFooterTextViewLikesCounter.setVisibility(likes == 0 ? View.GONE : View.VISIBLE);
            postFooterTextViewLikesCounter.setText(likes + " " + string);
        }
    }

    /**
     * Updates the like button icon based on the current like status.
     */
    private final void updateLikeIcon() {
        // Without a bound post, the icon is cleared to null rather than left as it was.
        binding.postFooterImageViewLike.setImageDrawable(this.post != null ?
                this.post.getMetadata().getLiked() ? 
                ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_fill_red) : 
                ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_outline) : 
                null);
    }

    /**
     * Binds a post to this footer view and updates all UI elements.
     * 
     * @param post The post to display
     * @param listener The event listener for post interactions
     */
    public final void bind(PostDetailsDto post, FeedEventListener listener) {
        // Only post is checked for null; listener may be null.
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
        this.listener = listener;
        // Draws all three parts, whereas refresh leaves the comments counter alone.
        updateLikeIcon();
        updateLikesText();
        updateCommentsText();
    }

    /**
     * Refreshes the like icon and likes counter to reflect the post state.
     */
    public final void refresh() {
        // The comments counter is not redrawn here; call the public updateCommentsText after
        // changing the comment count.
        updateLikeIcon();
        updateLikesText();
    }

    /**
     * Updates the displayed comments count text.
     * 
     * Manages the visibility and content of the comments counter based on:
     * - Number of comments
     * - Number of likes (for showing the social dot divider)
     * - Pluralization of the comments text
     */
    public final void updateCommentsText() {
        PostDetailsDto postDetailsDto = this.post;
        if (postDetailsDto != null) {
            final int comments = postDetailsDto.getMetadata().getComments();
            final int likes = postDetailsDto.getMetadata().getLikes();
            // Uses the same plural rule as the likes counter: only a count above 1 takes the
            // plural string.
            final String string = postDetailsDto.getMetadata().getComments() > 1 ? getMultipleCommentText() : getSingleComment();
            final TextView postFooterTextViewCommentsCounter = binding.postFooterTextViewCommentsCounter;
            postFooterTextViewCommentsCounter.setVisibility(comments == 0 ? View.GONE : View.VISIBLE);
            postFooterTextViewCommentsCounter.setText(comments + " " + string);
            // The divider between the counters shows only when both counts are non-zero; for
            // example, 2 comments and 0 likes hide it. The field may be null, so it is only
            // touched when present.
            final View socialDotDivider = binding.socialDotDivider;
            if (socialDotDivider != null) {
                socialDotDivider.setVisibility(comments == 0 || likes == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Sets the binding for this view.
     * 
     * @param binding The view binding to set
     */
    public final void setBinding(PostFooterHolderBinding binding) {
        // Replaces the binding that all update methods draw into; the constructor's click
        // listeners and visibility settings are not reapplied to it.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Each of the four string getters reads its resource through the view's context at call time
     * and returns null when getContext() is null.
     */
    private final String getMultipleCommentText() {
        Context context = getContext();
        return context != null ? context.getString(R.string.POST_LOST_FOOTER_COMMENTS) : null;
    }

    private final String getMultipleLikesText() {
        Context context = getContext();
        return context != null ? context.getString(R.string.POST_FOOTER_LIKES) : null;
    }

    private final String getSingleComment() {
        Context context = getContext();
        return context != null ? context.getString(R.string.POST_LOST_FOOTER_COMMENT) : null;
    }

    private final String getSingleLikeText() {
        Context context = getContext();
        return context != null ? context.getString(R.string.POST_FOOTER_LIKE) : null;
    }

    /**
     * Returns the current binding, including one installed through setBinding.
     */
    public final PostFooterHolderBinding getBinding() {
        return binding;
    }

}
