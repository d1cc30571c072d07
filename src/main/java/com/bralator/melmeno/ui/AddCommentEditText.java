/*
 * Comment composer made of a text field, an optional avatar, an attached image or video, a link
 * preview, a send button and edit-mode buttons. Its state is held in imageUri, videoUri and
 * commentDetails; a non-null commentDetails means an existing comment is being edited.
 * updateSendButton works out whether the send button shows from that state, the text and the link
 * preview. User actions go to the CommentActionListener set with setClickCallback. The show
 * methods put content in, and reset returns to an empty new comment.
 */
package com.bralator.melmeno.ui;

import app.binding.CommentEditBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attr.AttributeIds;
import app.location2.DimensionUtils;

import com.bralator.common.util.media.MediaHelperActivity;
import com.bralator.common.util.media.MediaUriEvent;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.CommentDetailsDto;
import com.bralator.melmeno.social.dto.MessageContentDetailsDto;
import com.bralator.melmeno.social.dto.UrlPreviewDto;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import support.callbacks.ActionCallbacks;

import linkpreview.LinkPreview;

import transform.AvatarTransformation;

public final class AddCommentEditText extends ConstraintLayout {
    /**
     * May be null. Every use checks for null, so events before setClickCallback are dropped.
     */
    private CommentActionListener callback;
    private CommentDetailsDto commentDetails;
    /**
     * imageUri and videoUri can both be set, because showImage and showVideo do not clear each
     * other. On send, the video wins.
     */
    private Uri imageUri;
    private CommentEditBinding binding;
    /**
     * Read from the showAvatar XML attribute with a default of true. Focus changes and reset only
     * bring the avatar back when this is true.
     */
    private boolean showAvatar;
    private Uri videoUri;

    public interface CommentActionListener {
        void onClearTextClicked();
        void onCommentEdited(CommentDetailsDto comment);
        void onReplyCancelled();
        void onSendClicked(String text, MediaUriEvent media);
        void onTextChanged2(String text);
        void onWordDetected(String word);
    }

    public AddCommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        CommentEditBinding inflatedBinding = CommentEditBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        this.showAvatar = true;
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.addCommentEditText, 0, 0);
        // A missing commentHint attribute gives a null hint.
        this.binding.commentEditText.setHint(styledAttributes.getString(R.styleable.AddCommentEditText_commentHint));
        this.showAvatar = styledAttributes.getBoolean(R.styleable.AddCommentEditText_showAvatar, true);
        this.binding.avatarImageView.setVisibility(this.showAvatar ? View.VISIBLE : View.GONE);
        // The TypedArray is recycled once both attributes are read and must not be used after
        // this.
        styledAttributes.recycle();
        setupListeners();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void setupListeners() {
        this.binding.commentEditText.setOnFocusChangeListener((view, hasFocus) -> {
            // Gaining focus while not editing hides the avatar and shows the image icon at the
            // right end of the field. Losing focus, or gaining it while editing, brings the avatar
            // back and removes the icon.
            if (hasFocus && !getCommentEditing()) {
                if (showAvatar) {
                    binding.avatarImageView.setVisibility(View.GONE);
                }
                showImageIcon();
            } else {
                if (showAvatar) {
                    binding.avatarImageView.setVisibility(View.VISIBLE);
                }
                clearDrawables();
            }
        });
        this.binding.commentEditText.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            // 1 is MotionEvent.ACTION_UP, so only a finger lift is checked. Other actions go on to
            // the EditText's normal handling.
            if (action != 1) {
                return false;
            }
            // Only a tap on the drawable at the right end of the field counts
            if (binding.commentEditText.getCompoundDrawables()[2] == null || event.getX() < binding.commentEditText.getWidth() - binding.commentEditText.getCompoundDrawables()[2].getBounds().width()) {
                return false;
            }
            CommentActionListener commentActionListener = callback;
            if (commentActionListener != null) {
                commentActionListener.onClearTextClicked();
            }
            // Returning true consumes the lift, so the EditText does not also handle it as an
            // ordinary tap.
            return true;
        });
        this.binding.commentEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                String string = s.toString();
                if (string == null) {
                    return;
                }
                CommentActionListener commentActionListener = callback;
                if (commentActionListener != null) {
                    commentActionListener.onTextChanged2(string);
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // 8 is View.GONE, so words are reported only while no link preview is shown. The
                // split is on single spaces, so "a  b" reports "a", an empty string and "b".
                if (getBinding().commentUrlPreview.getVisibility() == 8) {
                    for (String str : StringsKt.split(s, new char[]{' '}, false, 0)) {
                        CommentActionListener commentActionListener = callback;
                        if (commentActionListener != null) {
                            commentActionListener.onWordDetected(str);
                        }
                    }
                }
                if (getCommentEditing()) {
                    // In edit mode the update button shows only while the text is not blank.
                    getBinding().updateCommentTextView.setVisibility(!StringsKt.isBlank(s) ? View.VISIBLE : View.GONE);
                }
                refreshSendButton(AddCommentEditText.this);
            }
        });
        this.binding.addCommentButtonContainer.setOnClickListener(view -> {
            // Without media, the text is sent with null media.
            if (!hasMedia()) {
                CommentActionListener commentActionListener = callback;
                if (commentActionListener != null) {
                    commentActionListener.onSendClicked(binding.commentEditText.getText().toString(), null);
                    return;
                }
                return;
            }
            Uri uri = imageUri;
            MediaUriEvent mediaUriEvent = null;
            if (uri != null) {
                mediaUriEvent = new MediaUriEvent(uri, MediaHelperActivity.Type.IMAGE);
            }
            Uri uri2 = videoUri;
            // This is assigned after the image, so when both URIs are set the video replaces the
            // image event.
            if (uri2 != null) {
                mediaUriEvent = new MediaUriEvent(uri2, MediaHelperActivity.Type.VIDEO);
            }
            CommentActionListener commentActionListener2 = callback;
            if (commentActionListener2 != null) {
                commentActionListener2.onSendClicked(binding.commentEditText.getText().toString(), mediaUriEvent);
            }
        });
        // The send icon is made clickable once sending is enabled, so it takes the finger over its container
        this.binding.addCommentButton.setOnClickListener(view -> this.binding.addCommentButtonContainer.performClick());
        // Removing media brings back the image icon, clears both URIs, hides every preview and
        // then recomputes the send button from the new state.
        this.binding.removeMediaImageViewContainer.setOnClickListener(view -> {
            showImageIcon();
            imageUri = null;
            videoUri = null;
            this.binding.addedMediaContainer.setVisibility(View.GONE);
            this.binding.addedImageImageView.setVisibility(View.GONE);
            this.binding.addedVideoImageView.setVisibility(View.GONE);
            updateSendButton();
        });
        this.binding.cancelEditingTextView.setOnClickListener(view -> {
            hideReplyPreview();
            // reset already clears commentDetails and the edit buttons. The listener is told only
            // after the view is back in new-comment mode.
            reset();
            this.commentDetails = null;
            CommentActionListener commentActionListener = this.callback;
            if (commentActionListener != null) {
                commentActionListener.onReplyCancelled();
            }
        });
        this.binding.updateCommentTextView.setOnClickListener(view -> {
            // Without a comment being edited this click does nothing.
            CommentDetailsDto commentDetailsDto = this.commentDetails;
            if (commentDetailsDto != null) {
                MessageContentDetailsDto message = commentDetailsDto.getMessage();
                if (message != null) {
                    // The text is written into the stored DTO in place, and that same object is
                    // then passed to the listener. If the DTO has no message object, the listener
                    // still gets the DTO but the text is not stored in it.
                    message.setMessage(this.binding.commentEditText.getText().toString());
                }
                CommentActionListener commentActionListener = this.callback;
                if (commentActionListener != null) {
                    commentActionListener.onCommentEdited(commentDetailsDto);
                }
            }
        });
    }

    private final void updateSendButton() {
        // Hidden while editing, because the update button is used then. Also hidden when there is
        // nothing to send: blank text, no image, no video and a GONE link preview. For example, "
        // " with an image attached still shows the button.
        if (getCommentEditing() || (StringsKt.isBlank(this.binding.commentEditText.getText()) && this.imageUri == null && this.videoUri == null && this.binding.commentUrlPreview.getVisibility() == 8)) {
            this.binding.addCommentButtonContainer.setVisibility(View.GONE);
        } else {
            this.binding.addCommentButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    private final boolean getCommentEditing() {
        if (this.commentDetails != null) {
            return true;
        }
        return false;
    }

    private final boolean hasMedia() {
        if (this.imageUri == null && this.videoUri == null) {
            return false;
        }
        return true;
    }

    private final void clearDrawables() {
        this.binding.commentEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private final void hideReplyPreview() {
        this.binding.cancelEditingTextView.setVisibility(View.GONE);
        this.binding.updateCommentTextView.setVisibility(View.GONE);
    }

    private final void showImageIcon() {
        this.binding.commentEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_image, 0);
    }

    public final void setBinding(CommentEditBinding commentEditBinding) {
        Intrinsics.checkNotNullParameter(commentEditBinding, "<set-?>");
        this.binding = commentEditBinding;
    }

    public final void setClickCallback(CommentActionListener clickCallback) {
        Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
        this.callback = clickCallback;
    }

    public final void setSendEnabled(boolean enabled) {
        // The container is shown even when disabled. A disabled button is dimmed to half opacity
        // and neither the icon nor its container reacts.
        this.binding.addCommentButtonContainer.setVisibility(View.VISIBLE);
        this.binding.addCommentButton.setAlpha(enabled ? 1.0f : 0.5f);
        this.binding.addCommentButton.setEnabled(enabled);
        this.binding.addCommentButton.setClickable(enabled);
        this.binding.addCommentButtonContainer.setEnabled(enabled);
    }

    /**
     * Clears media and edit state before the text. The setText and clearFocus below fire the text
     * and focus listeners, which then read the already-cleared state.
     */
    public final void reset() {
        this.imageUri = null;
        this.videoUri = null;
        this.commentDetails = null;
        this.binding.addedMediaContainer.setVisibility(View.GONE);
        this.binding.addedImageImageView.setVisibility(View.GONE);
        this.binding.addedVideoImageView.setVisibility(View.GONE);
        this.binding.commentUrlPreview.setVisibility(View.GONE);
        this.binding.avatarImageView.setVisibility(this.showAvatar ? View.VISIBLE : View.GONE);
        this.binding.addCommentButtonContainer.setVisibility(View.GONE);
        // A null text becomes an empty field and fires the TextWatcher. The listener then gets
        // onTextChanged2 with "" and onWordDetected with "", and the send button is recomputed.
        this.binding.commentEditText.setText((CharSequence) null);
        this.binding.commentEditText.clearFocus();
        hideReplyPreview();
    }

    public final void showComment(CommentDetailsDto commentDetails) {
        Intrinsics.checkNotNullParameter(commentDetails, "commentDetails");
        // commentDetails is set before the text below, because that setText fires
        // afterTextChanged. That handler reads edit mode to show the update button and to keep the
        // send button hidden.
        this.commentDetails = commentDetails;
        this.binding.avatarImageView.setVisibility(View.GONE);
        this.binding.addCommentButtonContainer.setVisibility(View.GONE);
        this.binding.cancelEditingTextView.setVisibility(View.VISIBLE);
        this.binding.updateCommentTextView.setVisibility(View.VISIBLE);
        this.binding.commentEditText.setText(commentDetails.getMessage() != null ? commentDetails.getMessage().getMessage() : null);
        UrlPreviewDto urlPreview = commentDetails.getUrlPreview();
        // The stored preview URL is passed to onWordDetected the same way a typed word would be.
        if (urlPreview != null) {
            String url = urlPreview.getUrl();
            if (url != null) {
                CommentActionListener commentActionListener = this.callback;
                if (commentActionListener != null) {
                    commentActionListener.onWordDetected(url);
                }
            }
        }
        // Removes the image icon, so no media picker is offered while editing.
        clearDrawables();
    }

    public final void showImage(Picasso picasso, Uri uri) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(uri, "uri");
        clearDrawables();
        // videoUri is not cleared here, so a video added earlier still wins on send.
        this.imageUri = uri;
        this.binding.addedMediaContainer.setVisibility(View.VISIBLE);
        this.binding.addCommentButtonContainer.setVisibility(View.VISIBLE);
        this.binding.addedImageImageView.setVisibility(View.VISIBLE);
        // The thumbnail is cropped to a 48dp square with 4dp rounded corners, and the placeholder
        // shows while it loads.
        picasso.load(uri).placeholder(R.drawable.post_image_placeholder).resize(DimensionUtils.dpToPx(48.0f), DimensionUtils.dpToPx(48.0f)).centerCrop().transform(new RoundedCornersTransformation(DimensionUtils.dpToPx(4.0f), 0)).into(this.binding.addedImageImageView);
    }

    public final void showVideo(Uri uri, Bitmap thumbnail) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        clearDrawables();
        this.videoUri = uri;
        this.binding.addedMediaContainer.setVisibility(View.VISIBLE);
        this.binding.addCommentButtonContainer.setVisibility(View.VISIBLE);
        this.binding.addedVideoImageView.setVisibility(View.VISIBLE);
        this.binding.addedVideoImageView.setImageBitmap(thumbnail);
    }

    public final void showUrlPreview(LinkPreview urlPreview, Picasso picasso, ActionCallbacks urlPreviewCallback) {
        Intrinsics.checkNotNullParameter(urlPreview, "urlPreview");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(urlPreviewCallback, "urlPreviewCallback");
        this.binding.commentUrlPreview.setVisibility(View.VISIBLE);
        this.binding.commentUrlPreview.bind(urlPreview, picasso, urlPreviewCallback);
    }

    public final void hideUrlPreview() {
        this.binding.commentUrlPreview.setVisibility(View.GONE);
    }

    public final void setAvatar(Picasso picasso, String avatarUrl) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        int size = DimensionUtils.dpToPx(32.0f);
        // A null URL leaves the current avatar image as it is. The image is loaded at 32dp.
        if (avatarUrl != null) {
            picasso.load(avatarUrl).placeholder(R.drawable.profile_default_pic).resize(size, size).transform(new AvatarTransformation(avatarUrl, size)).into(this.binding.avatarImageView);
        }
    }

    public final void setLoadingVisibility(int visibility) {
        this.binding.contentUploadProgressBar.setVisibility(visibility);
    }

    public final CommentEditBinding getBinding() {
        return this.binding;
    }

    /**
     * Static helpers that expose private state: refreshSendButton is the one the TextWatcher calls
     * to recompute the send button.
     */
    public static final void refreshSendButton(AddCommentEditText addCommentEditText) {
        addCommentEditText.updateSendButton();
    }

    public static final CommentActionListener getCallback(AddCommentEditText addCommentEditText) {
        return addCommentEditText.callback;
    }

    /**
     * True while a comment is being edited, that is, while commentDetails is non-null.
     */
    public static final boolean isEditing(AddCommentEditText addCommentEditText) {
        return addCommentEditText.getCommentEditing();
    }
}
