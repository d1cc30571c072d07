/*
 * Extends BaseView with the commands and LiveData streams a post screen uses. Callers invoke the
 * command methods and observe the streams, and most values arrive wrapped in ViewCommand types
 * rather than as raw data.
 */
package post;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;
import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

import app.telronia.flow.PetPostType;

import app.ralbevia.model.RalbeViaPost;

/**
 * Contract for a post screen: commands for paging, refresh and reporting, plus LiveData streams
 * for the post's header, avatar, title, description, address, pictures and their visibility.
 */
public interface ReviewTelroNiaPostViewModel extends BaseView {
    void loadMore();
    void refreshFeed();
    /**
     * The existing comment on initialize says it shows the draft given here, so submitReport has
     * to be called before initialize.
     */
    void submitReport(RalbeViaPost post, PetPostType selectedType);

    /** Shows the draft given to submitReport. */
    void initialize();

    LiveData<List<RalbeViaPostPictureItem>> observePictures();

    LiveData<ViewCommand.ResIdCommand> observeLabelVisibility();

    LiveData<ViewCommand.ResIdCommand> observeSinglePictureVisibility();

    LiveData<ViewCommand.ResIdCommand> observeGalleryVisibility();

    /**
     * Despite its name, this stream carries a SetProgressCommand; the avatar image itself comes
     * through observeAvatar.
     */
    LiveData<ViewCommand.SetProgressCommand> observeAvatarDrawable();

    LiveData<ViewCommand.ImageLoadCommand> observeSinglePicture();

    LiveData<ViewCommand.ImageLoadCommand> observeAvatar();

    LiveData<FeedItemDto> observeFeedItem();

    LiveData<PostDetailsDto> observePostDetails();

    LiveData<ViewCommand.ShowTextCommand> observeAddress();

    LiveData<ViewCommand.ShowTextCommand> observeHeader();

    LiveData<ViewCommand.ShowTextCommand> observeCreatedAt();

    LiveData<ViewCommand.ShowTextCommand> observeDescription();

    /**
     * Footer text arrives as a ShowListCommand, while the other text streams use ShowTextCommand.
     */
    LiveData<ViewCommand.ShowListCommand> observeFooterText();

    LiveData<ViewCommand.ShowTextCommand> observeTitle();

}
