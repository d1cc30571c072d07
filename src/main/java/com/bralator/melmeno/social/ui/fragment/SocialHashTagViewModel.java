package com.bralator.melmeno.social.ui.fragment;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.social.dto.FeedItems;
import com.bralator.melmeno.social.dto.FeedRequestConditionDto;
import com.bralator.melmeno.social.dto.FeedRequestConditionType;
import com.bralator.melmeno.social.dto.FeedRequestDto;
import com.bralator.melmeno.social.dto.FeedStreamDto;
import com.bralator.melmeno.social.ui.fragment.base_social_list.SocialListViewModelImpl;

import app.core.ApiResult;

import app.social2.SocialRepository;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import zendesk.ZendeskRepository;

/**
 * ViewModel for the social feed filtered by a single hashtag.
 */
public final class SocialHashTagViewModel extends SocialListViewModelImpl {

    private final MutableLiveData<String> hashtag = new MutableLiveData<>();

    public SocialHashTagViewModel(SocialRepository socialRepository, ZendeskRepository zendeskRepository, EventBus eventBus) {
        super(socialRepository, zendeskRepository, eventBus);
        Intrinsics.checkNotNullParameter(socialRepository, "socialRepository");
        Intrinsics.checkNotNullParameter(zendeskRepository, "zendeskRepository");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    }

    /**
     * Loads feed items for the currently selected hashtag, continuing from the
     * next page token of the items already loaded.
     * 
     * @param completion Continuation for result callback
     * @return Result of hashtag feed load
     */
    @Override
    public Object loadFeedStream(Continuation<? super ApiResult<FeedStreamDto>> completion) {
        SocialRepository socialRepository = getSocialRepository();
        // Null until a first page has been stored; the request then carries no next-page token.
        FeedItems feedItems = getFeedItems().getValue();
        // Page size is fixed at 30. A '#' is prepended to the stored hashtag, so "dogs" is sent as
        // "#dogs"; a value that already starts with '#' would be sent with two.
        FeedRequestDto feedRequestDto = new FeedRequestDto(
                30,
                feedItems != null ? feedItems.getNextToken() : null,
                null,
                CollectionsKt.listOf(new FeedRequestConditionDto(FeedRequestConditionType.HASH_TAG, "#" + hashtag.getValue()))
        );
        return socialRepository.getFeed(feedRequestDto, completion);
    }

    /**
     * Sets the hashtag for the feed view.
     *
     * @param hashtag The hashtag string to set
     */
    public final void setHashtag(String hashtag) {
        // Stores the hashtag only; nothing is reloaded here, so the next loadFeedStream call is
        // the first to use it.
        Intrinsics.checkNotNullParameter(hashtag, "hashtag");
        this.hashtag.setValue(hashtag);
    }
}
