/*
 * Binds the conversation list item layout, whose root is a SwipeRevealLayout wrapping the
 * conversation row, an info-icon area, a mute toggle and a remove container. inflate builds the
 * tree from conversation_list_item_view_holder and passes it to bind. bind looks up twelve child
 * IDs in declaration order and stops at the first one that is absent, throwing an exception that
 * names it. Only when every lookup succeeds does bind cast the root and call the private
 * constructor, so a constructed holder never has a null view field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.common.ui.SwipeRevealLayout;
import com.bralator.melmeno.R;

public final class ConversationListItemBinding implements ViewBinding {
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final ConstraintLayout bottomTextContainer;

    @NonNull
    public final ImageView conversationImage;

    @NonNull
    public final ConstraintLayout conversationInfoIconsContainer;

    @NonNull
    public final ConstraintLayout conversationItemView;

    @NonNull
    public final ImageView conversationMutedImageView;

    @NonNull
    public final TextView conversationTitle;

    /**
     * Typed as plain View, so any element class with this ID satisfies bind. The other fields
     * require the element to be of their declared widget class.
     */
    @NonNull
    public final View conversationUnreadDot;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView dot;

    @NonNull
    public final TextView lastMessageTextView;

    @NonNull
    public final ToggleButton muteConversationButton;

    @NonNull
    public final FrameLayout removeContainer;

    private ConversationListItemBinding(@NonNull SwipeRevealLayout rootView,
            @NonNull ConstraintLayout bottomTextContainer,
            @NonNull ImageView conversationImage,
            @NonNull ConstraintLayout conversationInfoIconsContainer,
            @NonNull ConstraintLayout conversationItemView,
            @NonNull ImageView conversationMutedImageView, @NonNull TextView conversationTitle,
            @NonNull View conversationUnreadDot, @NonNull TextView dateTextView,
            @NonNull TextView dot, @NonNull TextView lastMessageTextView,
            @NonNull ToggleButton muteConversationButton,
            @NonNull FrameLayout removeContainer) {
        this.rootView = rootView;
        this.bottomTextContainer = bottomTextContainer;
        this.conversationImage = conversationImage;
        this.conversationInfoIconsContainer = conversationInfoIconsContainer;
        this.conversationItemView = conversationItemView;
        this.conversationMutedImageView = conversationMutedImageView;
        this.conversationTitle = conversationTitle;
        this.conversationUnreadDot = conversationUnreadDot;
        this.dateTextView = dateTextView;
        this.dot = dot;
        this.lastMessageTextView = lastMessageTextView;
        this.muteConversationButton = muteConversationButton;
        this.removeContainer = removeContainer;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches manually if asked. A null parent with
        // attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.conversation_list_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when control breaks out of this block, id names
        // the view that could not be found.
        missingId: {
            id = R.id.bottomTextContainer;
            ConstraintLayout bottomTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextContainer == null) {
                break missingId;
            }

            id = R.id.conversationImage;
            ImageView conversationImage = ViewBindings.findChildViewById(rootView, id);
            if (conversationImage == null) {
                break missingId;
            }

            id = R.id.conversationInfoIconsContainer;
            ConstraintLayout conversationInfoIconsContainer = ViewBindings.findChildViewById(rootView, id);
            if (conversationInfoIconsContainer == null) {
                break missingId;
            }

            id = R.id.conversationItemView;
            ConstraintLayout conversationItemView = ViewBindings.findChildViewById(rootView, id);
            if (conversationItemView == null) {
                break missingId;
            }

            id = R.id.conversationMutedImageView;
            ImageView conversationMutedImageView = ViewBindings.findChildViewById(rootView, id);
            if (conversationMutedImageView == null) {
                break missingId;
            }

            id = R.id.conversationTitle;
            TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.conversationUnreadDot;
            // Any View subclass with this ID is accepted, since no narrower type is assigned here.
            View conversationUnreadDot = ViewBindings.findChildViewById(rootView, id);
            if (conversationUnreadDot == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.dot;
            // findChildViewById returns a generic type that is cast to TextView on assignment. So
            // an element with this ID that is not a TextView throws ClassCastException rather than
            // the missing-view exception.
            TextView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.lastMessageTextView;
            TextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastMessageTextView == null) {
                break missingId;
            }

            id = R.id.muteConversationButton;
            // Same rule as above: the element must be a ToggleButton, or assignment throws
            // ClassCastException.
            ToggleButton muteConversationButton = ViewBindings.findChildViewById(rootView, id);
            if (muteConversationButton == null) {
                break missingId;
            }

            id = R.id.removeContainer;
            FrameLayout removeContainer = ViewBindings.findChildViewById(rootView, id);
            if (removeContainer == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups succeed. A root that is not a
            // SwipeRevealLayout throws ClassCastException at this point.
            return new ConversationListItemBinding((SwipeRevealLayout) rootView,
                    bottomTextContainer, conversationImage, conversationInfoIconsContainer,
                    conversationItemView, conversationMutedImageView, conversationTitle,
                    conversationUnreadDot, dateTextView, dot, lastMessageTextView,
                    muteConversationButton, removeContainer);
        }
        // Example: if dateTextView is present but dot is not, control breaks at the dot check with
        // id equal to R.id.dot, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
