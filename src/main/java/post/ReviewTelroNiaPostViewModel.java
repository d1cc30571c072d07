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
 * for pictures, like, report and follow state, errors, progress and dialogs.
 */
public interface ReviewTelroNiaPostViewModel extends BaseView {
    void loadMore();
    void refreshFeed();
    /**
     * Reports the given post under the chosen PetPostType.
     */
    void submitReport(RalbeViaPost post, PetPostType selectedType);

    /** Shows the draft given to submitReport. */
    void initialize();

    LiveData<List<RalbeViaPostPictureItem>> observePictures();

    LiveData<ViewCommand.ResIdCommand> observeLikeState();

    LiveData<ViewCommand.ResIdCommand> observeReportState();

    LiveData<ViewCommand.ResIdCommand> observeFollowState();

    LiveData<ViewCommand.SetProgressCommand> observeDeleteResult();

    LiveData<ViewCommand.ImageLoadCommand> observeRemoved();

    LiveData<ViewCommand.ImageLoadCommand> observeScrollTarget();

    LiveData<FeedItemDto> observeFeedItem();

    LiveData<PostDetailsDto> observePostDetails();

    LiveData<ViewCommand.ShowTextCommand> observeError();

    LiveData<ViewCommand.ShowTextCommand> observeEmpty();

    LiveData<ViewCommand.ShowTextCommand> observeProgress();

    LiveData<ViewCommand.ShowTextCommand> observeRefreshing();

    LiveData<ViewCommand.ShowListCommand> observeDialog();

    LiveData<ViewCommand.ShowTextCommand> observeMessage();

}
