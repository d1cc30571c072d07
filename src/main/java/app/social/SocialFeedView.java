/*
 * Declares the callbacks a social feed screen exposes to the code that drives it. They cover
 * navigation to profiles, posts, maps, settings and media pickers; state changes such as loading,
 * retry, empty and error views; and three queries. Most methods return nothing and only ask the
 * view to show or hide something. isEditable, isLoggedIn and isConnected return booleans the
 * caller can branch on.
 */
package app.social;

import com.bralator.melmeno.backend.dto.UserProfileDto;
import com.bralator.melmeno.models.PetInfo;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.chat2.Conversation;

import app.walk.model.WalkLocalDto;

import app.walk.model.WalkLocation;

import home2.ScanState;

import java.util.List;

import beacon.Beacon;

import dordevik.DordeVikType;

public interface SocialFeedView {

    void onSubmitted();

    void showSuccess();

    void hideKeyboard();

    void showBlock();

    void showMenu(Beacon title);

    void showContact(Conversation result);

    /**
     * Follows Android's pattern of passing the permission names together with a request code that
     * is used to match the result.
     */
    void requestPermissions(String[] camera_permission, int request_code_camera_permission);

    void showNotice(Beacon info);

    void clearSearch();

    void hideLoading();

    void showTimeline();

    void navigateBack();

    void showPetDetailsCard(PetDetailsDto pet);

    /**
     * isLiked is a primitive boolean here, unlike the boxed flag in setFollowState.
     */
    void showFlag(boolean isLiked, PetInfo pet);

    void showDetail(Beacon info);

    void refreshFeed();

    void showRetry();

    void scrollToTop();

    void dismissDialog();

    void showProgress();

    void showMap();

    void showReport();

    void showOrder(ScanState state);

    void showHint(Beacon type);

    void reloadList();

    /**
     * The follow state is a boxed Boolean, so callers can pass null as well as true or false.
     */
    void setFollowState(PetInfo pet, Boolean isFollowing);

    void showPetSummary(PetDetailsDto pet);

    boolean isEditable();

    void showProfile();

    void setTabIndex(int i);

    void showUserProfile(String userId, UserProfileDto user);

    void showCalendar();

    void openCamera();

    void showPetProfile(PetDetailsDto pet);

    void showSearch();

    void showCommand(ViewCommand.ResIdCommand result);

    void showFollowRequest(PetInfo pet);

    void showVerify();

    void showWelcome();

    void showPostComments(WalkLocalDto post, List<WalkLocation> comments);

    void showLeashEnabled(String petName);

    void showBadge();

    void showMediaPicker(DordeVikType cover, String selectedMedia, String caption);

    void showHistory();

    void showError(String it);

    boolean isLoggedIn();

    void showLikes();

    void showFollowers(PetInfo pet);

    void showSaved();

    void showShare();

    void showMessage(String message);

    void showFollowingList(List<PetInfo> following);

    boolean isConnected();

    void showPostDetails(PostDetailsDto post);

    void showSettings();

    void showFilters();

    void showEmptyState();

    void openGallery();
}
