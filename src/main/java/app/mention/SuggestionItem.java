package app.mention;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.social.dto.MessageContentDetailsDto;

import java.util.List;

/**
 * Item data is read-only except the following flag, which setFollowing can change.
 */
public interface SuggestionItem {

    String getBadgeUrl();

    boolean getFollowing();

    String getId();

    List<ImageDetailsDto> getImages();

    MessageContentDetailsDto getMessage();

    ImageDetailsDto getProfileImage();

    String getTitle();

    void setFollowing(boolean z);
}
