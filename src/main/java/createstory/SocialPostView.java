/*
 * Declares the contract for a screen that composes a post with pictures. The observe methods
 * expose LiveData streams of view commands, picture items, the prepared post, mentions, hashtags
 * and removed picture Uris. The void methods take input pushed into the view, such as a tab index,
 * hashtags, texts and a post submission. It also extends BaseView and AddPictureListener, so one
 * implementation receives picture-adding calls as well.
 */
package createstory;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import app.feed2.AddPictureListener;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;
import com.bralator.melmeno.social.dto.HashTagDetailsDto;
import com.bralator.melmeno.social.dto.MentionDetailsDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.dto.PreparedPost;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

public interface SocialPostView extends BaseView, AddPictureListener {
    LiveData<ViewCommand.ImageLoadCommand> observePetImage();

    LiveData<ViewCommand.DismissAll> observePicturesChanged();

    LiveData<RalbeViaPostPictureItem> observePostPicture();

    /**
     * Carries the whole list of picture items, whereas observePostPicture carries one item.
     */
    LiveData<List<RalbeViaPostPictureItem>> observePictureItems();

    LiveData<ViewCommand.ShowTextCommand> observeTimestamp();

    LiveData<ViewCommand.ShowTextCommand> observeHeader();

    LiveData<ViewCommand.ShowTextCommand> observeStoryText();

    LiveData<PreparedPost> observePreparedPost();

    LiveData<ViewCommand.ViewIdRef> observeMenu();

    LiveData<ViewCommand.SetEnabledCommand> observePostEnabled();

    LiveData<ViewCommand.ResIdCommand> observeAddPictureVisibility();

    LiveData<ViewCommand.ResIdCommand> observePictureListVisibility();

    LiveData<List<MentionDetailsDto>> observeMentions();

    LiveData<List<HashTagDetailsDto>> observeHashTags();

    void selectTab(int i);

    void setHashTags(List<String> hashTags);

    void showMessage(String message);

    void showPetName(String name);

    void showPostCount(int i);

    void showStoryTitle(String title);

    void submitPost(String str, String str2, PostDetailsDto postDetailsDto);

    LiveData<Uri> observeRemovedPicture();

    void finishStory();

    /** The screen's views exist: the story's state is shown again. */
    void initialize();
}
