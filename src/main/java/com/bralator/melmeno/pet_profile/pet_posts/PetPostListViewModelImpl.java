/*
 * Feeds the shared social-list view model with one pet's posts. A caller stores the pet through
 * setPet. The overridden loadFeedStream then reads that pet and the current feed's next token to
 * build a posts request for the social repository. refreshPosts passes true to the base fetchData.
 */
package com.bralator.melmeno.pet_profile.pet_posts;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.social.dto.FeedItems;
import com.bralator.melmeno.social.dto.FeedStreamDto;
import com.bralator.melmeno.social.dto.PostsRequestDto;
import com.bralator.melmeno.social.ui.fragment.base_social_list.SocialListViewModelImpl;

import app.core.ApiResult;

import org.greenrobot.eventbus.EventBus;

import zendesk.ZendeskRepository;

import kotlin.coroutines.Continuation;

import app.social2.SocialRepository;

public final class PetPostListViewModelImpl extends SocialListViewModelImpl {

    public PetPostListViewModelImpl(SocialRepository socialRepository, ZendeskRepository zendeskRepository , EventBus eventBus) {

        super(socialRepository, zendeskRepository , eventBus);

    }

    /**
     * Holds the pet whose posts are requested; setValue must run on the main thread, so setPet
     * must be called there.
     */
    private MutableLiveData<PetDetailsDto> petLiveData = new MutableLiveData<>();

    public final void setPet(PetDetailsDto pet) {
        petLiveData.setValue(pet);
    }

    @Override
    public Object loadFeedStream(Continuation<? super ApiResult<FeedStreamDto>> continuation) {

        // The pet is read at load time, so a pet set later applies to the next load.
        PetDetailsDto pet = petLiveData.getValue();
        // Without a pet or pet id the posts are requested with an empty id
        String petId = pet != null ? pet.getId() : null;
        if (petId == null) {
            petId = "";
        }
        // With no feed items yet, or no token, the request carries null; for example, a pet with
        // id "p1" and no items gives PostsRequestDto("p1", null).
        FeedItems feedItems = getFeedItems().getValue();
        // In Kotlin coroutine form, the repository result is returned unchanged, so a suspension
        // marker passes straight back to the caller.
        return getSocialRepository().getPosts(new PostsRequestDto(
                        petId
                        , feedItems != null ? feedItems.getNextToken() : null
                )
                , continuation
        );

    }

    /**
     * Re-runs the base fetch, which calls loadFeedStream again with the current pet.
     */
    public final void refreshPosts() {
        fetchData(true);
    }
}
