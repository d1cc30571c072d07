package com.bralator.melmeno.social.ui.view;

import app.binding.CommentFooterBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.CommentDetailsDto;

import app.ui.helpers.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.feed2.FeedEventListener;

/**
 * A custom view that represents the footer section of a comment item.
 * 
 * This view displays the like button and like counter of a comment
 * and handles user interactions with them.
 */
public final class CommentFooterView extends ConstraintLayout {

    private final CommentFooterBinding binding;
    private CommentDetailsDto commentDetails;
    private FeedEventListener listener;

    public CommentFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Inflated with attachToParent true, so the layout's views become children of this view
        // and the binding is the handle kept to them.
        CommentFooterBinding inflate = CommentFooterBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        LayoutInflater.from(context).inflate(R.layout.comment_footer_view, this);
        FrameLayout commentLikeContainer = inflate.commentLikeContainer;
        Intrinsics.checkNotNullExpressionValue(commentLikeContainer, "commentLikeContainer");
        ViewExtensionsKt.setPressAlphaEffect(commentLikeContainer);
        // The handler reads commentDetails at tap time, so taps before bind() do nothing.
        binding.commentLikeContainer.setOnClickListener(v -> onLikeClick(CommentFooterView.this, v));
    }

    private static final void onLikeClick(CommentFooterView commentFooterView, View view) {
        Intrinsics.checkNotNullParameter(commentFooterView, "this$0");
        commentFooterView.toggleLike();
    }

    /**
     * Toggles the like status of the comment.
     * 
     * Updates the like count and icon, and notifies the listener about the change.
     * If the comment is currently liked, it will be unliked (and vice versa).
     */
    private final void toggleLike() {
        CommentDetailsDto commentDetailsDto = this.commentDetails;
        if (commentDetailsDto != null) {
            // The count is adjusted from the old flag before the flag is flipped; swapping these
            // two lines would move it the wrong way. For example, liked with 5 likes becomes
            // unliked with 4.
            commentDetailsDto.setLikes(commentDetailsDto.getLiked() ? commentDetailsDto.getLikes() - 1 : commentDetailsDto.getLikes() + 1);
            commentDetailsDto.setLiked(!commentDetailsDto.getLiked());
            // The icon and counter are redrawn before the listener is told, so the view already
            // shows the new state.
            updateLikeIcon();
            updateLikeCounter();
            
            // Notify the listener about the like status change
            FeedEventListener feedEventListener = this.listener;
            if (feedEventListener != null) {
                // The listener receives the flag after the flip, meaning the new liked state.
                feedEventListener.onLikeChanged(commentDetailsDto.getId(), commentDetailsDto.getLiked());
            }
        }
    }

    /**
     * Updates the like counter display.
     * 
     * Shows or hides the like counter based on the number of likes,
     * and updates the count text accordingly.
     */
    private final void updateLikeCounter() {
        CommentDetailsDto commentDetailsDto = this.commentDetails;
        if (commentDetailsDto != null) {
            // At zero both icon and text are hidden, and the text keeps its previous value instead
            // of being set to "0".
            int likes = commentDetailsDto.getLikes();
            // Show/hide like counter icon based on whether there are likes
            binding.likeCounterImage.setVisibility(likes == 0 ? View.GONE : View.VISIBLE);
            // Show/hide like counter text based on whether there are likes
            binding.likeCounterText.setVisibility(likes == 0 ? View.GONE : View.VISIBLE);
            // Update the like count text if there are likes
            if (likes != 0) {
                binding.likeCounterText.setText(String.valueOf(likes));
            }
        }
    }

    /**
     * Updates the like button icon based on the current like status.
     * 
     * Sets either a filled (liked) or outline (unliked) heart icon.
     */
    private final void updateLikeIcon() {
        CommentDetailsDto commentDetailsDto = this.commentDetails;
        if (commentDetailsDto != null) {
            // Set the appropriate background drawable based on like status
            binding.likeImage.setBackgroundResource(commentDetailsDto.getLiked() ? 
                R.drawable.ic_heart_fill_red : 
                R.drawable.ic_heart_outline);
        }
    }

    /**
     * Binds the comment data to this view.
     * 
     * Updates the view's UI elements with the comment's like status and count.
     * 
     * @param commentDetails The comment data to display
     * @param listener The event listener for comment actions
     */
    public final void bind(CommentDetailsDto commentDetails, FeedEventListener listener) {
        Intrinsics.checkNotNullParameter(commentDetails, "dto");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Both fields are replaced on every bind, so a reused view updates and reports only for
        // the comment bound last.
        this.commentDetails = commentDetails;
        this.listener = listener;
        updateLikeIcon();
        updateLikeCounter();
    }
}
