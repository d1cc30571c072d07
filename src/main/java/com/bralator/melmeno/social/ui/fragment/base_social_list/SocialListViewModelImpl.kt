/*
 * Drives a social feed list screen: subclasses supply each page through loadFeedStream, and this
 * class caches the pages in feedItems, turns user actions on the list into repository calls and
 * navigation, and reports outcomes to the view as one-shot commands on EventLiveData subjects.
 * fetchData is the single loading path: a refresh clears the cache, and later calls append pages
 * while a nextToken is present. Item actions such as delete or report first post a removal
 * command. They then drop the item from the cache on success, or post an insertion to put it back
 * on failure. Network work runs in IO coroutines that publish with postValue, while fetchData and
 * onReportAbuse set LiveData values directly and so must be called on the main thread.
 */
package com.bralator.melmeno.social.ui.fragment.base_social_list

import analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.BannerType
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.FeedItems
import com.bralator.melmeno.social.dto.FeedStreamDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionType
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.zendesk.dto.TicketDto
import com.bralator.melmeno.zendesk.events.RequestEvent
import app.core.ApiResult
import app.core.EventLiveData
import app.feed2.FeedEventListener
import zendesk.ZendeskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.social2.SocialRepository
import social.SocialView
import java.lang.ref.WeakReference

/**
 * Base view model for feed lists; a subclass only has to implement loadFeedStream, and may
 * override feedItems or fetchData. It also acts as the SocialView presenter and the
 * FeedEventListener for the list's item callbacks.
 */
abstract class SocialListViewModelImpl(
    protected val socialRepository: SocialRepository,
    private val zendeskRepository: ZendeskRepository,
    private val eventBus: EventBus,
) : BaseViewModel(), SocialView, FeedEventListener {

    /**
     * Each subject is created on first use and carries one-shot commands to the view; several are
     * only posted to and never read here.
     */
    private val clearListSubject by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val postUpdateSubject by lazy { EventLiveData<PostDetailsDto>() }
    private val shimmerShowingSubject by lazy { EventLiveData<ViewCommand.ScrollToTop>() }
    private val shimmerHidingSubject by lazy { EventLiveData<ViewCommand.HideKeyboard>() }
    private val deleteSubject by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val abuseTicketSubject by lazy { EventLiveData<AbuseTicket>() }
    private val listVisibilitySubject by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val emptyVisibilitySubject by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val postUpdateCommandSubject by lazy { EventLiveData<ViewCommand.PostSelectCommand>() }
    private val feedListSubject by lazy { EventLiveData<List<FeedItemDto>?>() }
    private val removedItemSubject by lazy { EventLiveData<ViewCommand.ItemSelectedCommand>() }
    private val scrollSubject by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val popupMenuSubject by lazy { EventLiveData<ViewCommand.ViewIdRef>() }
    private val likedUsersRequestSubject by lazy { EventLiveData<String>() }
    private val dislikeErrorSubject by lazy { EventLiveData<String>() }
    private val likeErrorSubject by lazy { EventLiveData<String>() }
    private val insertedItemSubject by lazy { EventLiveData<ViewCommand.IdentifiedValue<FeedItemDto>>() }

    private val messageSubject by lazy { EventLiveData<ViewCommand.ShowMessageCommand>() }
    private val countMessageSubject by lazy { EventLiveData<ViewCommand.SetCountCommand>() }
    private val showLoadingSubject by lazy { EventLiveData<ViewCommand.ScrollToTop>() }
    private val hideLoadingSubject by lazy { EventLiveData<ViewCommand.HideKeyboard>() }
    private val stopPlayerSubject by lazy { EventLiveData<ViewCommand.DismissAll>() }

    /**
     * The ticket of the post whose options menu was last opened; selectTab and reloadFeed act on
     * it, and both do nothing while it is unset.
     */
    private val selectedTicket = MutableLiveData<AbuseTicket>()
    /**
     * Guards against overlapping page loads; it is true from the start of a fetch until its result
     * has been applied.
     */
    private val fetchInProgress = MutableLiveData<Boolean>()
    /**
     * The most recent fetch, kept so that a refresh can cancel it.
     */
    private var fetchJob: Job? = null
    /**
     * Cached feed: null means nothing is loaded yet, which fetchData treats as a first-page load
     * and onResume treats as a reason to fetch.
     */
    protected open val feedItems = MutableLiveData<FeedItems?>()

    /**
     * A separate subscriber object holds the bus handler, and it is registered in init and
     * unregistered in onCleared. Because EventBus keeps a reference to each registered subscriber,
     * dropping the unregister would let the bus hold on to this view model.
     */
    private val eventSubscriber: Any = object {
        // MAIN_ORDERED delivers each event on the main thread, queued after the post call returns.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RequestEvent) {
            // Only failures matter here: a failed RequestEvent is shown with the same message
            // logic as any other network error.
            when (val result = event.result) {
                is ApiResult.Success<*> -> { /* no-op */
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    init {
        eventBus.register(eventSubscriber)
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(eventSubscriber)
    }

    /**
     * Acts as the paging trigger: reactionsCount is compared as a list position, and another page
     * is requested only when hasMorePages agrees.
     */
    override fun updateCounts(
        commentsCount: Int,
        reactionsCount: Int,
    ) {
        if (hasMorePages(commentsCount, reactionsCount)) {
            // false keeps the cache, so the new page is appended.
            fetchData(false)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logEvent("FEED_RELOAD_FEED", null)
        // With no cached items, a full refresh loads the first page. Otherwise the list is shown
        // again and the whole cached list is re-posted, so observers receive all items without a
        // network call.
        val ifPresent = feedItems.value?.items
        if (ifPresent.isNullOrEmpty()) {
            fetchData(true)
        } else {
            listVisibilitySubject.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            feedListSubject.postValue(feedItems.value?.items)
        }
    }

    override fun onAccountSelected(
        userId: String,
        username: String,
    ) {
        val userEvent = FragmentCommand.UserNameTarget(userId, username)
        val selectUserCommand = ViewCommand.NavigateCommand(userEvent)
        navigationEvents.postValue(selectUserCommand)
    }

    override fun onSaveChanged(
        postId: String,
        isChecked: Boolean,
    ) {
        AnalyticsTracker.instance.logEvent("FEED_LIKE_POST", null)
        // The post is announced to the view before the network call, so the UI updates at once
        // whatever the result.
        postUpdateCommandSubject.postValue(ViewCommand.PostSelectCommand(postId, 1))
        if (isChecked) {
            likePost(postId)
        } else if (!isChecked) {
            dislikePost(postId)
        }
    }

    override fun onReportAbuse(
        abuseTicket: AbuseTicket,
        isMine: Boolean,
        anchorViewRef: WeakReference<View>,
    ) {
        AnalyticsTracker.instance.logEvent("FEED_TAP_MORE_BUTTON", null)
        // Setting value requires the main thread. The ticket is kept for the menu item chosen
        // later in selectTab.
        selectedTicket.value = abuseTicket
        // An own post of STANDARD, LOST_PET or SUCCESS_STORY type gets post_owner_options_menu, an
        // own post of any other type gets found_pet_post_owner_options_menu, and a post that is
        // not the user's gets post_strange_options.
        val reportMenuRes =
            if (isMine) {
                if (abuseTicket.postType != PostType.STANDARD &&
                    abuseTicket.postType != PostType.LOST_PET &&
                    abuseTicket.postType != PostType.SUCCESS_STORY
                ) {
                    R.menu.found_pet_post_owner_options_menu
                } else {
                    R.menu.post_owner_options_menu
                }
            } else {
                R.menu.post_strange_options
            }

        // The anchor is passed on as a weak reference, so the command does not keep the view
        // alive.
        val reportCommand = ViewCommand.ViewIdRef(reportMenuRes, anchorViewRef)
        popupMenuSubject.postValue(reportCommand)
    }

    override fun onPostShared(postDetailsDto: PostDetailsDto) {
        // STANDARD and SUCCESS_STORY posts open as posts and all other types as lost-pet posts.
        // Only the share path passes true.
        val isInternalPost =
            postDetailsDto.let { it.postType == PostType.STANDARD || it.postType == PostType.SUCCESS_STORY }

        val command =
            if (isInternalPost) {
                FragmentCommand.PostFlagTarget(postDetailsDto, true)
            } else {
                FragmentCommand.RalbeViaPostTarget(post = postDetailsDto, enabled = true)
            }
        navigationEvents.postValue(ViewCommand.NavigateCommand(command))
    }

    /**
     * Builds a plain text ticket from the abuse ticket's reason, id, content and image ids, tagged
     * for filtering, and hands it to the Zendesk repository; nothing here waits for or reads a
     * result.
     */
    override fun reportAbuse(abuseTicket: AbuseTicket) {
        val body =
            "User reported post. \nReason: ${abuseTicket.reason} \nReported ID: ${abuseTicket.id} " +
                "\nContent: ${abuseTicket.content} \nImageID's: ${abuseTicket.imagesIds}"

        val ticketTags = arrayListOf("reportPost", "android")
        val postTicket =
            TicketDto(
                "Report Post",
                body,
                ticketTags,
                null,
            )
        zendeskRepository.sendTicket(postTicket)
    }

    override fun onLikeChanged(
        commentId: String,
        isChecked: Boolean,
    ) {
        // Does nothing
    }

    override fun onTagClick(url: String) {
        // Does nothing
    }

    override fun onCommentsClick(siteName: String) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.UrlTarget(siteName)))
    }

    /**
     * Items without a post are ignored.
     */
    override fun onFeedItemClick(feedItemDto: FeedItemDto) {
        val post = feedItemDto.post
        if (post != null) {
            val event = FragmentCommand.RalbeViaSearchIdTarget(post)
            navigationEvents.postValue(ViewCommand.NavigateCommand(event))
        }
    }

    override fun onPostClick(post: PostDetailsDto) {
        openPostDetail(post)
    }

    /**
     * Fetches the full post by id before opening it; if the fetch fails or the item has no post,
     * nothing opens.
     */
    override fun onMoreOptionsClick(id: String) {
        getPost(id) { postDetailsDto ->
            if (postDetailsDto != null) {
                openPostDetail(postDetailsDto)
            }
        }
    }

    /**
     * Same type split as onPostShared, but passes false (or the default) instead of true.
     */
    private fun openPostDetail(postDetailsDto: PostDetailsDto) {
        val isInternalPost =
            postDetailsDto.let { it.postType == PostType.STANDARD || it.postType == PostType.SUCCESS_STORY }

        val command =
            if (isInternalPost) {
                FragmentCommand.PostFlagTarget(postDetailsDto, false)
            } else {
                FragmentCommand.RalbeViaPostTarget(post = postDetailsDto)
            }
        navigationEvents.postValue(ViewCommand.NavigateCommand(command))
    }

    /**
     * Does nothing when no ticket is selected or the id matches none of the branches.
     */
    override fun selectTab(id: Int) {
        selectedTicket.value?.let { ticket ->
            when (id) {
                R.id.postOptionsReport -> {
                    abuseTicketSubject.postValue(ticket)
                }

                R.id.postOptionsDelete -> {
                    // Only asks the view for a delete confirmation; the deletion itself runs later
                    // through reloadFeed.
                    deleteSubject.postValue(ViewCommand.ScrollCommand)
                }

                // Hiding is local: the item leaves the cache and the list, and no request is sent.
                R.id.postOptionsHide -> dismissFeedItem(ticket.id)

                R.id.postOptionEdit -> {
                    when (ticket.postType) {
                        PostType.STANDARD -> {
                            navigationEvents.postValue(
                                ViewCommand.NavigateCommand(FragmentCommand.EditPostTarget(303, ticket.id)),
                            )
                        }

                        PostType.LOST_PET -> {
                            // The post is taken from the cached item with the ticket's id (the
                            // last one if ids repeat); if it is no longer cached, nothing happens.
                            feedItems.value?.items?.findLast { it.id == ticket.id }?.post?.let { post ->
                                navigate(FragmentCommand.TelroNiaPostTarget(post))
                            }
                        }

                        PostType.SUCCESS_STORY -> {
                            feedItems.value?.items?.findLast { it.id == ticket.id }?.post?.let { post ->
                                navigate(FragmentCommand.RalbeViaSearchTarget(post))
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Reloads the post and swaps it into the cache, which also posts it to postUpdateSubject;
     * failures are shown by getPost.
     */
    override fun onUserClick(postId: String) {
        getPost(postId) { postDetailsDto ->
            if (postDetailsDto != null) {
                replacePost(postDetailsDto)
            }
        }
    }

    override fun onHashtagSelected(hashTag: String) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.HashtagTarget(hashTag)))
    }

    override fun onPetClick(id: String) {
        // Only forwards the id to observers of observeLikedUsersRequests.
        likedUsersRequestSubject.postValue(id)
    }

    override fun onPetSelected(petId: String) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.PetIdTarget(petId)))
    }

    override fun onProfileClick(url: String) {
        // Both text resources are COMMON_EMPTY, and the url is passed through Uri.parse without
        // checks.
        val navigateCommand =
            FragmentCommand.UriEvent(
                R.string.COMMON_EMPTY,
                R.string.COMMON_EMPTY,
                Uri.parse(url),
            ).let { ViewCommand.NavigateCommand(it) }
        navigationEvents.postValue(navigateCommand)
    }

    override fun onLocationSelected(
        latitude: Double,
        longitude: Double,
        name: String,
    ) {
        val locationEvent = FragmentCommand.LocationEvent(latitude, longitude, name)
        navigationEvents.postValue(ViewCommand.NavigateCommand(locationEvent))
    }

    override fun onMentionClick(mention: MentionDetailsDto) {
        // The when is used as an expression, so it must cover every MentionType; a pet opens by
        // id, and a user opens by id and display name.
        val event: FragmentCommand =
            when (mention.type) {
                MentionType.PET -> {
                    FragmentCommand.PetIdTarget(mention.id)
                }

                MentionType.USER -> {
                    FragmentCommand.UserNameTarget(
                        mention.id,
                        mention.displayName,
                    )
                }
            }
        navigationEvents.postValue(ViewCommand.NavigateCommand(event))
    }

    /**
     * Marks the entry as followed after a successful request; types other than pets, users and
     * hashtags are ignored.
     */
    override fun onSearchResultsOpen(
        id: String,
        type: SearchResultType,
    ) {
        when (type) {
            SearchResultType.PETS -> {
                followPet(id)
            }

            SearchResultType.USERS -> {
                followUser(id)
            }

            SearchResultType.HASHTAGS -> {
                followHashtag(id)
            }

            else -> {}
        }
    }

    /**
     * The reverse of onSearchResultsOpen: marks the entry as not followed after a successful
     * request.
     */
    override fun onSearchPreview(
        id: String,
        type: SearchResultType,
    ) {
        when (type) {
            SearchResultType.PETS -> {
                unFollowPet(id)
            }

            SearchResultType.USERS -> {
                unFollowUser(id)
            }

            SearchResultType.HASHTAGS -> {
                unFollowHashtag(id)
            }

            else -> {}
        }
    }

    /**
     * Each follow or unfollow helper launches in a new IO scope that is not tied to the view
     * model. On success it updates the cached suggestion state, and on failure it shows the error.
     */
    private fun followPet(id: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.lookupPets(id)) {
                is ApiResult.Success -> {
                    updateSuggestionFollowing(id, true, SearchResultType.PETS)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun followUser(id: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.lookupUserProfile(id)) {
                is ApiResult.Success -> {
                    updateSuggestionFollowing(id, true, SearchResultType.USERS)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun followHashtag(id: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.lookupHashTags(id)) {
                is ApiResult.Success -> {
                    updateSuggestionFollowing(id, true, SearchResultType.HASHTAGS)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun unFollowPet(id: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.searchPets(id)) {
                is ApiResult.Success -> {
                    updateSuggestionFollowing(id, false, SearchResultType.PETS)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun unFollowUser(id: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.getUserProfile(id)) {
                is ApiResult.Success -> {
                    updateSuggestionFollowing(id, false, SearchResultType.USERS)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun unFollowHashtag(id: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.searchHashTags(id)) {
                is ApiResult.Success -> {
                    updateSuggestionFollowing(id, false, SearchResultType.HASHTAGS)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    /**
     * Both action and message may be null and are passed unchanged to the target.
     */
    override fun onUserDetailsAction(
        action: String?,
        message: String?,
        user: UserDetailsDto,
    ) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.UserTarget(action, message, user)))
    }

    override fun onImagesClick(
        imagesUrls: ArrayList<String>,
        position: Int,
    ) {
        // The list and position go unchanged to the image viewer target, so position is expected
        // to index imagesUrls.
        AnalyticsTracker.instance.logEvent("FEED_TAP_ON_IMAGE", null)
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.ImagesEvent(imagesUrls, position)))
    }

    override fun onBannerClick(bannerType: BannerType) {
        // Only the nameplate banner reacts: it logs the flow start with its entry point and then
        // navigates; other banner types do nothing.
        when (bannerType) {
            BannerType.NAMEPLATE -> {
                val params = Bundle()
                params.putString("ENTRY_POINT", "FEED_BANNER")
                AnalyticsTracker.instance.logEvent("ENGRAVING_START_FLOW", params)

                val event = FragmentCommand.UrlEvent.Engraving.NameplateEvent()
                val flowEvent = ViewCommand.NavigateCommand(event)
                navigationEvents.postValue(flowEvent)
            }

            else -> { // NO-OP
            }
        }
    }

    /**
     * Sends value as the second argument of socialRepository.reportPost for the item with this id.
     */
    override fun onCommentEdited(
        id: String,
        value: String,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The item is first marked as being removed. On success it is dropped from the cache;
            // on failure it is put back in the list before the error is shown.
            removedItemSubject.postValue(ViewCommand.ItemSelectedCommand(id))
            // Runs on the IO dispatcher, so all results are published with postValue.
            val result = socialRepository.reportPost(id, value)
            when (result) {
                is ApiResult.Success -> {
                    removeFeedItemFromList(id)
                }

                is ApiResult.Failure -> {
                    restoreFeedItem(id)
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Dismisses the banner with this id; on success it is also removed from the cache, so it stays
     * gone after onResume re-posts the list.
     */
    override fun onHashtagClick(bannerId: String) {
        // This command is posted on the caller's thread before the job starts. On failure the banner
        // is not put back.
        removedItemSubject.postValue(ViewCommand.ItemSelectedCommand(bannerId))
        CoroutineScope(Dispatchers.IO).launch {
            val result = socialRepository.dismissBanner(bannerId)
            when (result) {
                is ApiResult.Success -> {
                    removeFeedItemFromList(bannerId)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Deletes the post of the selected ticket, if any; this is the step that follows the
     * confirmation posted for postOptionsDelete.
     */
    override fun reloadFeed() {
        selectedTicket.value?.let { view -> deletePost(view.id) }
    }

    private fun deletePost(postId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            // The removal command goes out first, while the item is still cached, so
            // restoreFeedItem can still find it if the request fails.
            removedItemSubject.postValue(ViewCommand.ItemSelectedCommand(postId))
            val result = socialRepository.deleteFeedItem(postId)
            when (result) {
                is ApiResult.Success -> {
                    removeFeedItemFromList(postId)
                }

                is ApiResult.Failure -> {
                    restoreFeedItem(postId)
                    showNetworkError(result)
                }
            }
        }

    /**
     * Looks up the still-cached item and posts it with its current index, so the view puts it back
     * where it was. For example, with cached items a, b, c and a failed delete of b, it posts
     * IdentifiedValue(1, b). If the item is not cached, nothing is posted.
     */
    private fun restoreFeedItem(postId: String) {
        feedItems.value
            ?.items
            ?.findLast { it.id == postId }
            ?.let { item ->
                val index = feedItems.value?.items?.indexOf(item) ?: 0
                insertedItemSubject.postValue(ViewCommand.IdentifiedValue(index, item))
            }
    }

    /**
     * Removes only the last item with the id; a missing id gives -1, and the cache is left
     * unchanged. The view is not told here.
     */
    private fun removeFeedItemFromList(postId: String) {
        feedItems.value?.items?.indexOfLast { it.id == postId }?.let { index ->
            if (index != -1) {
                feedItems.value?.items?.removeAt(index)
            }
        }
    }

    /**
     * Routes the follow state change to the cached entries of the matching kind; other types
     * change nothing.
     */
    private fun updateSuggestionFollowing(
        id: String,
        value: Boolean,
        type: SearchResultType,
    ) {
        when (type) {
            SearchResultType.PETS -> {
                updatePetFollowing(id, value)
            }

            SearchResultType.USERS -> {
                updateUserFollowing(id, value)
            }

            SearchResultType.HASHTAGS -> {
                updateHashtagFollowing(id, value)
            }

            else -> {}
        }
    }

    /**
     * Sets the flag on the matching hashtag in every suggestion block, editing the cached objects
     * in place without posting any event.
     */
    private fun updateHashtagFollowing(
        id: String,
        value: Boolean,
    ) {
        feedItems.value?.items?.forEach { feedItem ->
            feedItem.suggestion?.popularHashtags?.findLast { it.id == id }?.let { hashtag ->
                hashtag.following = value
            }
        }
    }

    /**
     * Changes only the last cached item with this id, and only if it carries a post with metadata.
     */
    private fun updatePostLiked(
        id: String,
        value: Boolean,
    ) {
        feedItems.value?.items?.findLast { it.id == id }?.post?.metadata?.liked = value
    }

    private fun updatePetFollowing(
        id: String,
        value: Boolean,
    ) {
        // Same in-place update as updateHashtagFollowing, for suggested pets.
        feedItems.value?.items?.forEach { feedItem ->
            feedItem.suggestion?.popularPets?.findLast { it.id == id }?.let { pet ->
                pet.following = value
            }
        }
    }

    private fun updateUserFollowing(
        id: String,
        value: Boolean,
    ) {
        // Besides suggested accounts, this also updates the author of every cached post whose user
        // id matches, so follow state stays consistent across the list.
        feedItems.value?.items?.forEach { feedItem ->
            feedItem.suggestion?.popularAccounts?.findLast { it.id == id }?.let { account ->
                account.following = value
            }
            feedItem.post?.user?.let { user ->
                if (user.id == id) {
                    user.following = value
                }
            }
        }
    }

    /**
     * Removes the item from the cache before telling the view, with no network call and no way to
     * restore it.
     */
    protected fun dismissFeedItem(postId: String) {
        removeFeedItemFromList(postId)
        removedItemSubject.postValue(ViewCommand.ItemSelectedCommand(postId))
    }

    /**
     * Always a full refresh, which drops the cache and reloads the first page.
     */
    override fun releaseFeed() {
        fetchData(true)
    }

    /**
     * A refresh clears the cache and posts its scroll and loading commands before the in-progress
     * check. A refresh during a running fetch cancels it, so its result is discarded and a new
     * request starts. The flag is set with value, so this must be called on the main thread.
     */
    protected open fun fetchData(isRefresh: Boolean) {
        if (isRefresh) {
            // A cancelled job never reaches its own final flag reset, so the flag is cleared here,
            // or the check below would block every later fetch.
            fetchJob?.cancel()
            fetchInProgress.value = false
            feedItems.value = null
            stopPlayerSubject.postValue(ViewCommand.DismissAll)
            clearListSubject.postValue(ViewCommand.ScrollCommand)
            emptyVisibilitySubject.postValue(ViewCommand.ResIdCommand(View.GONE))
        }

        if (fetchInProgress.value == true) {
            return
        }

        fetchInProgress.value = true
        // A null cache means a first page, so a placeholder is shown in place of the list until
        // the result arrives.
        if (feedItems.value == null) {
            shimmerShowingSubject.postValue(ViewCommand.ScrollToTop)
            listVisibilitySubject.postValue(ViewCommand.ResIdCommand(View.GONE))
        }

        // The request runs on IO, but the result is applied on the main thread, where feedItems
        // and the flag can be set directly.
        fetchJob = CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) { loadFeedStream() }
            // Still null here means this was a first-page load, so the list is shown again whether
            // the load succeeded or failed.
            if (feedItems.value == null) {
                listVisibilitySubject.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                shimmerHidingSubject.postValue(ViewCommand.HideKeyboard)
            }
            // The flag is cleared only after the result has been applied on the main thread.

            when (result) {
                is ApiResult.Success -> {
                    // A first page gets its own mutable copy of the items, so later pages can be
                    // appended to it. The empty view appears when the page has no items, for
                    // example when items is null or size 0.
                    if (feedItems.value == null) {
                        feedItems.value =
                            FeedItems(
                                result.data.items?.toMutableList(),
                                result.data.nextToken,
                            )
                        emptyVisibilitySubject.postValue(
                            ViewCommand.ResIdCommand(if (result.data.items.isNullOrEmpty()) View.VISIBLE else View.GONE),
                        )
                    } else {
                        // Later pages are appended and the token is replaced; a null token ends
                        // paging, because hasMorePages then returns false.
                        feedItems.value?.items?.let { items ->
                            result.data.items?.let { items.addAll(it) }
                        }
                        feedItems.value?.nextToken = result.data.nextToken
                    }
                    // Only the items of this page are posted, not the whole cached list.
                    feedListSubject.postValue(result.data.items)
                }

                is ApiResult.Failure -> {
                    // On a first-page failure the cache stays null, so the next onResume tries
                    // again.
                    showNetworkError(result)
                }
            }
            fetchInProgress.value = false
        }
    }

    /**
     * Called once per fetch on Dispatchers.IO from fetchData; its items and nextToken are merged
     * into feedItems.
     */
    abstract suspend fun loadFeedStream(): ApiResult<FeedStreamDto>

    /**
     * More is loaded only when commentsCount is positive, the position is near the end, and the
     * last page returned a nextToken.
     */
    private fun hasMorePages(
        commentsCount: Int,
        reactionsCount: Int,
    ) = (commentsCount > 0 && isNearEnd(reactionsCount) && (feedItems.value?.nextToken != null))

    /**
     * True for the last two positions, or for any position when two or fewer items are cached. For
     * example, with 10 items, positions 8 and 9 count and position 7 does not. An empty cache
     * always returns false.
     */
    private fun isNearEnd(position: Int): Boolean {
        val size = feedItems.value?.items?.size ?: 0
        if (size == 0) {
            return false
        }

        return (position >= size - 2) ||
            (size <= 2)
    }

    /**
     * Each observe or get method exposes one subject as read-only LiveData; three of them keep the
     * EventLiveData type in their signature.
     */
    override fun observeRefreshedItems(): LiveData<ViewCommand.PostSelectCommand> = postUpdateCommandSubject

    override fun observeInsertedItems(): LiveData<ViewCommand.IdentifiedValue<FeedItemDto>> = insertedItemSubject

    override fun observeRemovedItems(): LiveData<ViewCommand.ItemSelectedCommand> = removedItemSubject

    override fun observeDeleteConfirmation(): LiveData<ViewCommand.ScrollCommand> = deleteSubject

    override fun observeAbuseTicket(): LiveData<AbuseTicket> = abuseTicketSubject

    override fun observeShimmerHiding(): LiveData<ViewCommand.HideKeyboard> = shimmerHidingSubject

    override fun observeShimmerShowing(): LiveData<ViewCommand.ScrollToTop> = shimmerShowingSubject

    override fun observePostDetails(): LiveData<PostDetailsDto> = postUpdateSubject

    override fun observeClearCommand(): LiveData<ViewCommand.ScrollCommand> = clearListSubject

    override fun observeEmptyVisibilityCommand(): EventLiveData<ViewCommand.ResIdCommand> = emptyVisibilitySubject

    override fun observeListVisibilityCommand(): LiveData<ViewCommand.ResIdCommand> = listVisibilitySubject

    override fun observePopupMenuCommand(): LiveData<ViewCommand.ViewIdRef> = popupMenuSubject

    override fun observeScrollCommand(): EventLiveData<ViewCommand.ScrollCommand> = scrollSubject

    override fun observeFeedList(): EventLiveData<List<FeedItemDto>?> = feedListSubject

    override fun observeFailedDislikes(): LiveData<String> = dislikeErrorSubject

    override fun observeFailedLikes(): LiveData<String> = likeErrorSubject

    override fun observeLikedUsersRequests(): LiveData<String> = likedUsersRequestSubject

    override fun getNavigationCommand(): LiveData<ViewCommand.NavigateCommand> = navigateCommands

    override fun getMessageCommand(): LiveData<ViewCommand.ShowMessageCommand> = messageSubject

    override fun getCountMessageCommand(): LiveData<ViewCommand.SetCountCommand> = countMessageSubject

    override fun getShowLoadingCommand(): LiveData<ViewCommand.ScrollToTop> = showLoadingSubject

    override fun getHideLoadingCommand(): LiveData<ViewCommand.HideKeyboard> = hideLoadingSubject

    override fun getStopPlayerCommand(): LiveData<ViewCommand.DismissAll> = stopPlayerSubject

    /**
     * postValue makes these callable from the IO coroutines in getPost.
     */
    override fun showLoading() = showLoadingSubject.postValue(ViewCommand.ScrollToTop)

    override fun hideLoading() = hideLoadingSubject.postValue(ViewCommand.HideKeyboard)

    // A failure with a message is shown as it is, any other as the general network error.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        // A null failure or an exception without a message falls back to the general network error
        // string.
        val message = failure?.exception?.message
        if (message != null) messageSubject.postValue(ViewCommand.ShowMessageCommand(message))
        else countMessageSubject.postValue(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    /**
     * Replaces the post in every cached item with the same post id, then posts the new post
     * whether or not any item matched.
     */
    protected fun replacePost(updatedPost: PostDetailsDto) {
        feedItems.value?.items?.forEach { feedItem ->
            if (feedItem.post?.id == updatedPost.id) {
                feedItem.post = updatedPost
            }
        }
        postUpdateSubject.postValue(updatedPost)
    }

    /**
     * On success, marks the cached post as liked. On failure, the post id is posted to observers
     * of observeFailedLikes.
     */
    private fun likePost(postId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            val result = socialRepository.getPost(postId)
            when (result) {
                is ApiResult.Success -> {
                    updatePostLiked(postId, true)
                }

                is ApiResult.Failure -> {
                    likeErrorSubject.postValue(postId)
                }
            }
        }

    /**
     * On success, marks the cached post as not liked. On failure, the post id is posted to
     * observers of observeFailedDislikes.
     */
    private fun dislikePost(postId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            val result = socialRepository.dislikePost(postId)
            when (result) {
                is ApiResult.Success -> {
                    updatePostLiked(postId, false)
                }

                is ApiResult.Failure -> {
                    dislikeErrorSubject.postValue(postId)
                }
            }
        }

    /**
     * Shows loading around the request and passes the item's post to the callback on success,
     * which may be null. On failure it shows the error and never calls the callback. The callback
     * runs on the IO dispatcher, so it must publish with postValue and not set LiveData values
     * directly.
     */
    private fun getPost(
        postId: String,
        callback: (PostDetailsDto?) -> Unit,
    ) = CoroutineScope(Dispatchers.IO).launch {
        showLoading()
        val result = socialRepository.getFeedItem(postId)
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                callback.invoke(result.data.post)
            }

            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
    }
}
