/*
 * Contract between the end-search screen and its view model. Screen state flows out through
 * LiveData streams such as send-enabled state, texts, toolbar and buy-tag visibility, and the feed
 * item. User actions and navigation flow in through the void methods. Because it also extends
 * Toolbar.ToolbarCallback, toolbar events are handled by the same implementation. Many streams
 * share one command type, so each stream is identified only by its method.
 */
package app.ixdetor;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.dto.PreparedPost;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface EndSearchView extends BaseView, Toolbar.ToolbarCallback {
    LiveData<ViewCommand.EnabledCommand> observeSendEnabled();

    /**
     * The title, the description and the two answer labels all carry TextCommand, so only the
     * method tells these streams apart.
     */
    LiveData<ViewCommand.TextCommand> observeStopLookingText();

    LiveData<ViewCommand.TextCommand> observeTitle();

    /**
     * Despite the name, this stream carries ScrollCommand values rather than a text command.
     */
    LiveData<ViewCommand.ScrollCommand> observeClearToolbarTitle();

    LiveData<ViewCommand.ResIdCommand> observeBuyTagVisibility();

    LiveData<ViewCommand.TextCommand> observePassedAwayText();

    LiveData<ViewCommand.TextCommand> observeDescription();

    LiveData<FeedItemDto> observeFeedItem();

    void submitDescription();

    void closeScreen();

    void dismissDialog();

    void markPetSafe();

    void answerStoppedLooking();

    void showDescriptionTexts();

    void showSafeTexts();

    void markPetNotSafe();

    void shareFoundPetStory();

    void buyTag();

    void showChooseTitle();

    void setDescription(String text);

    /**
     * Supplies the post details together with the post id and the pet's name, image URL and id in
     * one call; editPost is passed alongside them as a flag.
     */
    void setPost(
        PostDetailsDto postDetails,
        String postId,
        String petName,
        String petImageUrl,
        String petId,
        boolean editPost
    );

    void leaveFlow();

    void showNotSafeAnswers();

    void submitPost(PreparedPost preparedPost);
}
