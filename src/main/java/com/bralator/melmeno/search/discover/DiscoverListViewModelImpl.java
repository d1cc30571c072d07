/*
 * Supplies the discover feed to the shared social list view model: loadFeedStream overrides the
 * base loader and asks the social repository for discover posts, resuming from the paging token
 * held in the current feed items.
 */
package com.bralator.melmeno.search.discover;

import app.core.ApiResult;

import app.social2.SocialRepository;

import com.bralator.melmeno.social.dto.DiscoverRequestDto;
import com.bralator.melmeno.social.dto.FeedItems;
import com.bralator.melmeno.social.dto.FeedStreamDto;
import com.bralator.melmeno.social.ui.fragment.base_social_list.SocialListViewModelImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import zendesk.ZendeskRepository;

public final class DiscoverListViewModelImpl extends SocialListViewModelImpl {

    public DiscoverListViewModelImpl(
            SocialRepository socialRepository,
            ZendeskRepository zendeskRepository,
            EventBus eventBus
    ) {
        super(socialRepository, zendeskRepository, eventBus);

        // These checks run only after the superclass constructor has already received the same
        // arguments.
        Intrinsics.checkNotNullParameter(socialRepository, "socialRepository");
        Intrinsics.checkNotNullParameter(zendeskRepository, "zendeskRepository");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
    }

    @Override
    public Object loadFeedStream(Continuation<? super ApiResult<FeedStreamDto>> $completion) {
        FeedItems feedItems;

        // Pages hold 30 posts. With no feed items yet, the token is null, which requests the first
        // page; otherwise the stored next token continues the list. The return value is either the
        // ApiResult or Kotlin's suspension marker.
        return getSocialRepository().discoverPosts(
                new DiscoverRequestDto(
                        30, (feedItems = getFeedItems().getValue()) != null ? feedItems.getNextToken() : null
                ),
                $completion
        );
    }
}
