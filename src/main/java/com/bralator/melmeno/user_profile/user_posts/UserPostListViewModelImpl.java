/*
 * Specializes the shared social list view model to page through one user's posts. setUserId stores
 * the target user, and each loadFeedStream call builds a request from that id plus the next-page
 * token of the feed items already loaded. refresh hands over to the base class's fetchData.
 */
package com.bralator.melmeno.user_profile.user_posts;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.social.dto.FeedItems;
import com.bralator.melmeno.social.dto.FeedStreamDto;
import com.bralator.melmeno.social.dto.UserPostsRequestDto;
import com.bralator.melmeno.social.ui.fragment.base_social_list.SocialListViewModelImpl;

import app.core.ApiResult;

import org.greenrobot.eventbus.EventBus;

import kotlin.coroutines.Continuation;

import app.social2.SocialRepository;

import zendesk.ZendeskRepository;

/**
 * IMPLEMENTATION of [SocialListViewModelImpl]. It brings the implementation of
 * the retrieval of the feed streams of the chosen user
 */
public final class UserPostListViewModelImpl extends SocialListViewModelImpl {

    /**
     * Holds the user id chosen
     */
    private MutableLiveData<String> userIdData = new MutableLiveData<String>();

    public UserPostListViewModelImpl(SocialRepository socialRepository, ZendeskRepository zendeskRepository, EventBus eventBus) {
        super(socialRepository, zendeskRepository, eventBus);
    }

    /**
     * Function to load post stream of a USER
     */
    @Override
    public Object loadFeedStream(Continuation<? super ApiResult<FeedStreamDto>> continuation) {
        SocialRepository socialRepository = getSocialRepository();
        FeedItems items = getFeedItems().getValue();
        // When no feed items are held yet, the token sent is null.
        String nextToken = items != null ? items.getNextToken() : null;
        String value = userIdData.getValue();
        // If setUserId has not been called, an empty string is sent as the user id instead of
        // null, so setUserId should come before the first load.
        return socialRepository.getUserPosts(new UserPostsRequestDto(nextToken, value == null ? "" : value), continuation);
    }

    public final void setUserId(String userId) {
        userIdData.setValue(userId);
    }

    public final void refresh() {
        fetchData(true);
    }
}
