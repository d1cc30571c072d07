/*
 * Runs a user profile screen. Profile data and follow counts are fetched on IO coroutines, cached
 * in MutableLiveData fields and fanned out into many EventLiveData streams that the view observes
 * for names, counts, visibility commands and popups. setUserId is expected before loadUserProfile,
 * because updateBlockState, isCurrentUser and the report check all read the stored id. Blocking
 * and unblocking are two-step: a confirmation popup is posted, and the user's choice comes back
 * through onInfoActionSelected, which starts the request. Following is optimistic: toggleFollow
 * flips the state at once and the launched request reverts the following stream on failure. Every
 * repository failure ends in showNetworkError.
 */
package com.bralator.melmeno.user_profile.main

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.PetVisibility
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import app.error.ApiException
import app.messaging.ConversationKey
import app.messaging.GetConversationByKeyUseCase
import app.social2.SocialRepository
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.UserProfileInfoDto
import com.bralator.melmeno.social.dto.FollowCountDetailsDto
import com.bralator.melmeno.social.dto.UserTicket
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.zendesk.dto.TicketDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zendesk.ZendeskRepository

/**
 * Implements InfoActionCallback so that the buttons on the popups this class posts are reported
 * back to it.
 */
class UserProfileSocialViewModel(
    private val socialRepository: SocialRepository,
    private val zendeskRepository: ZendeskRepository,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
    private val getConversationDetailsUseCase: GetConversationByKeyUseCase,
) : BaseViewModel(), InfoActionCallback {

    /**
     * Cached profile. A non-null value makes loadUserProfile replay from cache instead of
     * fetching. It is filled with postValue from IO threads, so a read made right after a fetch
     * may still see the previous value.
     */
    private val userInfo = MutableLiveData<UserProfileInfoDto>()
    private val followCountDetails = MutableLiveData<FollowCountDetailsDto>()
    /**
     * Id stored by setUserId. It is separate from the id passed to loadUserProfile, and most
     * public actions do nothing while it is null.
     */
    private val userId = MutableLiveData<String>()
    /**
     * Set only through setCountState and read only when loadUserProfile replays the cache, where a
     * count of 0 turns into noFollowers = true.
     */
    private val countState = MutableLiveData<Int>()

    /**
     * These event streams hold UI commands and derived flags rather than cached data. They are
     * written with postValue so the IO coroutines can feed them.
     */
    private val _userName = EventLiveData<String>()
    private val _profileInfo = EventLiveData<UserProfileInfoDto>()
    private val _followersCount = EventLiveData<Int>()
    private val _followingCount = EventLiveData<Int>()
    private val _canFollow = EventLiveData<Boolean>()
    private val _refreshRequested = EventLiveData<Boolean>()
    private val _canBlock = EventLiveData<Boolean>()
    private val _following = EventLiveData<Boolean>()
    private val _blockedFlag = EventLiveData<Boolean>()
    /**
     * Lazily created and exposed as popupVisibility. updateBlockState posts GONE on the owner's
     * own profile and VISIBLE otherwise.
     */
    private val blockStateEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val loadingInProgress = EventLiveData<Boolean>()
    private val menuEvents = EventLiveData<ViewCommand.ViewIdRef>()
    private val reportVisible = EventLiveData<Boolean>()
    private val _showReportUser = EventLiveData<Boolean>()
    private val _tabIndex = EventLiveData<Int>()
    private val _petsVisible = EventLiveData<Boolean>()
    private val _hasPets = EventLiveData<Boolean>()
    private val _canReport = EventLiveData<Boolean>()

    private val _blockPopup = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val _unblockPopup = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val _unblockedUserPopup = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val _blockedUserPopup = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val _cannotBlockPopup = EventLiveData<ViewCommand.ShowPopupCommand>()

    /**
     * Visibility streams wrap View.VISIBLE or View.GONE in a ResIdCommand, and updateBlockState
     * and updateBlockedViews set them in pairs.
     */
    private val _blockedMenuVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val _contentVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val _blockedPlaceholder = EventLiveData<ViewCommand.ShowListCommand>()
    private val _actionsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val _blockButtonVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val _unblockButtonVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val _spinnerVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val _noFollowers = EventLiveData<Boolean>()
    private val _loading = EventLiveData<Boolean>()
    private val errorVisible = EventLiveData<Boolean>()
    private val retryVisible = EventLiveData<Boolean>()

    /**
     * Each public property exposes a private stream as plain LiveData, so observers can read it
     * but only this class can post to it.
     */
    val loading: LiveData<Boolean> get() = _loading
    val following: LiveData<Boolean> get() = _following
    val actionsVisibility: LiveData<ViewCommand.ResIdCommand> get() = _actionsVisibility
    val spinnerVisibility: LiveData<ViewCommand.ResIdCommand> get() = _spinnerVisibility
    val blockButtonVisibility: LiveData<ViewCommand.ResIdCommand> get() = _blockButtonVisibility
    val unblockButtonVisibility: LiveData<ViewCommand.ResIdCommand> get() = _unblockButtonVisibility
    val blockedMenuVisibility: LiveData<ViewCommand.ResIdCommand> get() = _blockedMenuVisibility
    val contentVisibility: LiveData<ViewCommand.ResIdCommand> get() = _contentVisibility
    val followersCount: LiveData<Int> get() = _followersCount
    val followingCount: LiveData<Int> get() = _followingCount
    val canFollow: LiveData<Boolean> get() = _canFollow
    val noFollowers: LiveData<Boolean> get() = _noFollowers
    val blockedPlaceholder: LiveData<ViewCommand.ShowListCommand> get() = _blockedPlaceholder
    val tabIndex: LiveData<Int> get() = _tabIndex
    val petsVisible: LiveData<Boolean> get() = _petsVisible
    val hasPets: LiveData<Boolean> get() = _hasPets
    val blockPopup: LiveData<ViewCommand.ShowPopupCommand> get() = _blockPopup
    val unblockPopup: LiveData<ViewCommand.ShowPopupCommand> get() = _unblockPopup
    val inProgress: LiveData<Boolean> get() = loadingInProgress
    val blockedFlag: LiveData<Boolean> get() = _blockedFlag
    val canBlock: LiveData<Boolean> get() = _canBlock
    val popupVisibility: LiveData<ViewCommand.ResIdCommand> by lazy { blockStateEvents }
    val canReport: LiveData<Boolean> get() = _canReport
    val showReportUser: LiveData<Boolean> get() = _showReportUser
    val menu: LiveData<ViewCommand.ViewIdRef> get() = menuEvents
    val blockedUserPopup: LiveData<ViewCommand.ShowPopupCommand> get() = _blockedUserPopup
    val cannotBlockPopup: LiveData<ViewCommand.ShowPopupCommand> get() = _cannotBlockPopup
    val unblockedUserPopup: LiveData<ViewCommand.ShowPopupCommand> get() = _unblockedUserPopup
    val profileInfo: LiveData<UserProfileInfoDto> get() = _profileInfo
    val userName: LiveData<String> get() = _userName
    val refreshRequested: LiveData<Boolean> get() = _refreshRequested
    /**
     * showRequestProgress posts ScrollToTop here, and the view observes it through scrollToTop.
     */
    private val progressShown = EventLiveData<ViewCommand.ScrollToTop>()
    /**
     * hideRequestProgress posts HideKeyboard here, and the view observes it through
     * dismissCommands.
     */
    private val progressHidden = EventLiveData<ViewCommand.HideKeyboard>()
    private val messageEvents = EventLiveData<ViewCommand.ShowMessageCommand>()
    /**
     * Receives a string-resource command when a failure has no exception message. It is exposed as
     * errorToasts.
     */
    private val countEvents = EventLiveData<ViewCommand.SetCountCommand>()
    val scrollToTop: LiveData<ViewCommand.ScrollToTop> get() = progressShown
    val dismissCommands: LiveData<ViewCommand.HideKeyboard> get() = progressHidden
    val toastMessages: LiveData<ViewCommand.ShowMessageCommand> get() = messageEvents
    val errorToasts: LiveData<ViewCommand.SetCountCommand> get() = countEvents

    override fun showRequestProgress() = progressShown.post(ViewCommand.ScrollToTop)

    override fun hideRequestProgress() = progressHidden.post(ViewCommand.HideKeyboard)

    /**
     * On the first call this launches the profile fetch and the counts fetch as two independent
     * coroutines. On later calls, such as a view recreated while the ViewModel survives, it
     * replays the cached values without network traffic. A second call made before the first fetch
     * has posted its result still sees null and fetches again.
     */
    fun loadUserProfile(userId: String) {
        if (userInfo.value == null) {
            fetchUserData(userId)
            fetchSocialCounters(userId)
        } else {
            userInfo.value?.let { applyProfile(it) }
            followCountDetails.value?.let { updateFollowCounts(it) }
            // noFollowers is replayed only from countState, never computed from the cached
            // follower count.
            countState.value?.let { followerCount ->
                _noFollowers.postValue(followerCount == 0)
            }
        }
    }

    /**
     * Runs in getScope() combined with Dispatchers.IO, where the fetch methods use Dispatchers.IO
     * alone. Progress is shown before the request and hidden after it, whatever the result.
     */
    private fun blockUser(userId: String) =
        CoroutineScope(getScope() + Dispatchers.IO).launch {
            showRequestProgress()

            val result = userRepository.blockUser(userId)

            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    // Writes the server's userBlocked flag into the cached profile in place, so
                    // showOverflowMenu and later cache replays see it without a new fetch.
                    userInfo.value?.blocked = result.data.userBlocked
                    userInfo.value?.let { info ->
                        updateBlockState(info)
                        // The literal fallback is used only if name is null. The popup itself
                        // takes info.name.
                        val targetName = userInfo.value?.name ?: "user"
                        // Hides the profile content, shows the blocked actions and posts the
                        // placeholder naming the user.
                        updateBlockedViews(targetName, true)

                        _blockedUserPopup.postValue(
                            ViewCommand.ShowPopupCommand(
                                ActionPopupData(
                                    R.string.USER_PROFILE_BLOCKING_POPUP_BLOCKED_USER_TITLE,
                                    R.string.USER_PROFILE_BLOCKING_POPUP_BLOCKED_USER_BODY,
                                    R.string.OKAY_GOT_IT,
                                    R.string.COMMON_CANCEL,
                                    PendingAction.USER_BLOCKED,
                                    listOf(info.name),
                                )
                            )
                        )
                    }
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }

    /**
     * Derives the block-related flags. It returns early without posting anything while userId is
     * unset. For example, another user with blocked = true gets blockedMenu VISIBLE, canBlock
     * false, and no following event. The same user with blocked = false gets blockedMenu GONE,
     * canBlock true and their following flag.
     */
    private fun updateBlockState(profile: UserProfileInfoDto) {
        val userId = this.userId.value ?: return
        when {
            // This case is decided by the stored userId, not by the id inside the profile.
            userRepository.isCurrentUser(userId) -> {
                _canBlock.postValue(false)
                _blockedFlag.postValue(true)
                // Your own profile is never shown blocked: no unblock button, no blocked notice.
                _blockedMenuVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
                _actionsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            }

            else -> {
                _blockedFlag.postValue(false)
                _blockedMenuVisibility.postValue(ViewCommand.ResIdCommand(if (profile.blocked) View.VISIBLE else View.GONE))
                _canBlock.postValue(!profile.blocked)

                // While a user is blocked the follow state is not posted, so the view keeps
                // whatever following value it last received.
                if (!profile.blocked) {
                    _following.postValue(profile.following)
                }

                // Marks loading as in progress for other users' profiles. showNetworkError posts
                // false on any failure.
                loadingInProgress.postValue(true)
            }
        }

        // The current-user check runs a second time here, so this post happens for both branches
        // above.
        blockStateEvents.postValue(
            ViewCommand.ResIdCommand(if (userRepository.isCurrentUser(userId)) View.GONE else View.VISIBLE)
        )
    }

    /**
     * Each call launches in a fresh CoroutineScope with its own Job, so cancelling viewModelScope
     * does not stop it. On failure the stale counts remain cached.
     */
    private fun fetchSocialCounters(userId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = socialRepository.getFollowCounts(userId)) {
                is ApiResult.Success -> {
                    // The counts are cached first so that loadUserProfile can replay them, then
                    // posted to the view.
                    followCountDetails.postValue(result.data)
                    updateFollowCounts(result.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }

    /**
     * On success the profile is cached, then every derived stream is rebuilt through applyProfile.
     * On failure the cache is left unchanged.
     */
    private fun fetchUserData(userId: String) =
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = userRepository.fetchUserProfileInfo(userId)) {
                is ApiResult.Success -> {
                    userInfo.postValue(result.data)
                    applyProfile(result.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }

    /**
     * Reads the id from the cached profile and does nothing if no profile has loaded. toggleFollow
     * has already posted following = true, so this coroutine only has to undo that on failure.
     */
    private fun followUser() = CoroutineScope(Dispatchers.IO).launch {
        val id = userInfo.value?.id ?: return@launch

        when (val result = socialRepository.lookupUserProfile(id)) {
            is ApiResult.Failure -> {
                showNetworkError(result)
                _following.postValue(false)
            }

            is ApiResult.Success -> {
                // Optimistic update already applied in toggleFollow(); the counts change on the server
                fetchSocialCounters(id)
            }
        }
    }

    /**
     * Mirrors blockUser, but sets blocked = false locally instead of reading a flag from the
     * response. Running applyProfile again then restores the content, pets and button states in a
     * single pass.
     */
    private fun unblockUser(userId: String) =
        CoroutineScope(getScope() + Dispatchers.IO).launch {
            showRequestProgress()

            val result = userRepository.unblockUser(userId)

            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    userInfo.value?.let { profile ->
                        profile.blocked = false
                        applyProfile(profile)

                        _unblockedUserPopup.postValue(
                            ViewCommand.ShowPopupCommand(
                                ActionPopupData(
                                    R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCKED_USER_TITLE,
                                    R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCKED_USER_BODY,
                                    R.string.OKAY_GOT_IT,
                                    R.string.COMMON_CANCEL,
                                    PendingAction.USER_UNBLOCKED,
                                    listOf(profile.name),
                                )
                            )
                        )
                    }
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }

    /**
     * Rebuilds every profile-derived stream from one DTO. For example, another user's profile with
     * blocked = true and one pet posts the name and profile and hasPets = true, but not
     * petsVisible. The content is then hidden by updateBlockedViews. Own profiles always pass the
     * first check, but hasPets is false for them.
     */
    private fun applyProfile(profile: UserProfileInfoDto) {
        _userName.postValue(profile.name)
        _profileInfo.postValue(profile)

        // The own profile is shown even when its blocked flag is set, because blocking never
        // applies to oneself.
        if (!profile.blocked || isCurrentUser()) {
            _contentVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            _petsVisible.postValue(hasPets(profile))
        }
        _hasPets.postValue(hasPets(profile))

        updateBlockState(profile)

        // The own profile skips the blocked placeholder and the block and unblock button updates.
        if (!isCurrentUser()) {
            updateBlockedViews(profile.name, profile.blocked)
        }

        // canReport is posted only once setUserId has stored an id.
        userId.value?.let { id ->
            _canReport.postValue(isReportable(id))
        }
    }

    /**
     * Content and actions always get opposite visibilities. The placeholder string is posted only
     * when blocked, with the name as its format argument.
     */
    private fun updateBlockedViews(name: String, blocked: Boolean) {
        _contentVisibility.postValue(ViewCommand.ResIdCommand(if (blocked) View.GONE else View.VISIBLE))
        _actionsVisibility.postValue(ViewCommand.ResIdCommand(if (blocked) View.VISIBLE else View.GONE))

        if (blocked) {
            _blockedPlaceholder.postValue(
                ViewCommand.ShowListCommand(
                    R.string.USER_PROFILE_BLOCKED_PLACEHOLDER,
                    listOf(name)
                )
            )
        }

        _blockButtonVisibility.postValue(
            ViewCommand.ResIdCommand(if (blocked) View.GONE else View.VISIBLE)
        )
        _unblockButtonVisibility.postValue(
            ViewCommand.ResIdCommand(if (!blocked) View.VISIBLE else View.GONE)
        )
    }

    /**
     * Posts only the two counts. noFollowers is not derived here.
     */
    private fun updateFollowCounts(counts: FollowCountDetailsDto) {
        _followersCount.postValue(counts.followers)
        _followingCount.postValue(counts.following)
    }

    /**
     * Refetches only the profile and leaves the counts alone. It does nothing until setUserId has
     * run.
     */
    fun refreshUserData() {
        userId.value?.let(::fetchUserData)
    }

    /**
     * Refresh all profile-related data for the current [userId].
     */
    fun refreshAll() {
        // The event is posted and the spinner hidden as soon as the fetches are launched, not when
        // they finish. A later failure shows the spinner again through showNetworkError.
        userId.value?.let { id ->
            fetchUserData(id)
            fetchSocialCounters(id)
            // Broadcast a global refresh event.
            eventBus.post(RefreshDataEvent())
            // Hide the spinner
            _spinnerVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }
    }

    /**
     * Does nothing before a profile is cached. If the user confirms, the BLOCK_USER action reaches
     * onInfoActionSelected, which calls blockUser.
     */
    private fun showBlockUserPopup() {
        userInfo.value?.let { profile ->
            _blockPopup.postValue(
                ViewCommand.ShowPopupCommand(
                    ActionPopupData(
                        R.string.USER_PROFILE_BLOCKING_POPUP_BLOCK_USER_TITLE,
                        R.string.USER_PROFILE_BLOCKING_POPUP_BLOCK_USER_BODY,
                        R.string.USER_PROFILE_BLOCKING_POPUP_BLOCK_USER_BUTTON_BLOCK,
                        R.string.COMMON_CANCEL,
                        PendingAction.BLOCK_USER,
                        listOf(profile.name),
                    )
                )
            )
        }
    }

    /**
     * Reached only from showNetworkError. The CAN_NOT_BLOCK_USER action this popup carries falls
     * into the ignored branch of onInfoActionSelected.
     */
    private fun showCannotBlockPopup() {
        val name = userInfo.value?.name ?: ""
        _cannotBlockPopup.postValue(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    R.string.USER_PROFILE_BLOCKING_POPUP_GUARDIAN_OR_PET_PARENT_TITLE,
                    R.string.USER_PROFILE_BLOCKING_POPUP_GUARDIAN_OR_PET_PARENT_BODY,
                    R.string.OKAY_GOT_IT,
                    R.string.COMMON_CANCEL,
                    PendingAction.CAN_NOT_BLOCK_USER,
                    listOf(name),
                )
            )
        )
    }

    /**
     * Looks up the private conversation keyed by the stored userId. The callback receives a Kotlin
     * Result, hides progress, and then either shows the error or posts navigation to the
     * conversation.
     */
    fun openPrivateConversation() {
        userId.value?.let { ownerId ->
            showRequestProgress()

            getConversationDetailsUseCase.execute(
                params = ConversationKey(
                    PetVisibility.PRIVATE,
                    ownerId
                ),
                scope = viewModelScope,
            ) { result ->
                hideRequestProgress()

                result.exceptionOrNull()?.let { showThrowableError(it) }

                result.onSuccess { conversation ->
                    navigationEvents.postValue(
                        ViewCommand.NavigateCommand(
                            FragmentCommand.OpenConversationAction(conversation)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only posts the flag. The ticket is built later, when submitReport receives a reason.
     */
    private fun showReportUser() {
        _showReportUser.postValue(true)
    }

    /**
     * Public entry point for the unblock confirmation. Choosing the unblock button sends
     * UNBLOCK_USER back to onInfoActionSelected.
     */
    fun confirmUnblock() {
        _unblockPopup.postValue(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCK_USER_TITLE,
                    R.string.USER_PROFILE_BLOCKING_POPUP_UNBLOCK_USER_BODY,
                    R.string.UNBLOCK_USER_POPUP_BUTTON_UNBLOCK,
                    R.string.COMMON_CANCEL,
                    PendingAction.UNBLOCK_USER,
                    listOf(userInfo.value?.name ?: ""),
                )
            )
        )
    }

    /**
     * Turns confirmed popup actions into requests, using the id from the cached profile rather
     * than the stored userId. The informational actions USER_BLOCKED, USER_UNBLOCKED and
     * CAN_NOT_BLOCK_USER fall into the empty branch.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.BLOCK_USER -> {
                userInfo.value?.let { blockUser(it.id) }
            }

            PendingAction.UNBLOCK_USER -> {
                userInfo.value?.let { unblockUser(it.id) }
            }

            else -> {}
        }
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}

    /**
     * Does nothing without a cached profile. The reported id, name and image come from that cache,
     * not from the stored userId.
     */
    fun submitReport(reason: String) {
        userInfo.value?.let { profile ->
            val ticket = UserTicket(
                userId = profile.id,
                userName = profile.name,
                imageUrl = profile.imageUrl,
                reason = reason,
            )
            sendUserReportToZendesk(ticket)
        }
    }

    /**
     * Builds a multi-line plain-text description from the report's fields. sendTicket is called on
     * the caller's thread without a coroutine, and its result is not inspected.
     */
    private fun sendUserReportToZendesk(report: UserTicket) {
        val description = "User reported another User. " +
                "\nReason: ${report.reason} " +
                "\nReported ID: ${report.userId} " +
                "\nName: ${report.userName} " +
                "\n ImageUrl: ${report.imageUrl}"
        val ticket = TicketDto(
            title = "Report User",
            description = description,
            tags = arrayListOf("reportUser", "android"),
            null
        )

        zendeskRepository.sendTicket(ticket)
    }

    /**
     * No menu is offered on the owner's own profile. With a missing profile, == true counts the
     * user as not blocked, so the non-blocked menu is shown.
     */
    fun showOverflowMenu() {
        userId.value?.let { id ->
            if (!userRepository.isCurrentUser(id)) {
                val isBlocked = userInfo.value?.blocked == true
                menuEvents.postValue(
                    ViewCommand.ViewIdRef(
                        if (isBlocked) R.menu.user_profile_blocked_menu else R.menu.user_profile_non_blocked_menu
                    )
                )
            }
        }
    }

    /**
     * Block only opens the confirmation popup and report only raises the report flag. Any other
     * item id is ignored.
     */
    fun onPopupMenuItemClicked(itemId: Int) {
        when (itemId) {
            R.id.userProfileBlockUser -> showBlockUserPopup()
            R.id.userProfileReportUser -> showReportUser()
        }
    }

    /**
     * Every failure shows the spinner again and clears inProgress. An ApiException with code 21 is
     * turned into the cannot-block popup and skips the base handling. Any other failure, including
     * a null one, goes to the base class and then shows the exception message, or the general
     * network error string when there is no message.
     */
    override fun showNetworkError(failure: ApiResult.Failure?) {
        _spinnerVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        loadingInProgress.postValue(false)

        val e = failure?.exception

        if (e is ApiException && e.code == 21) {
            showCannotBlockPopup()
        } else {
            super.showNetworkError(failure)
            val message = e?.message
            if (message != null) messageEvents.post(ViewCommand.ShowMessageCommand(message))
            else countEvents.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
        }
    }

    private fun isCurrentUser(): Boolean {
        return userRepository.isCurrentUser(userId.value ?: "")
    }

    /**
     * Returns false on the owner's own profile even when pets exist. A null or empty pet list also
     * gives false.
     */
    private fun hasPets(profile: UserProfileInfoDto): Boolean {
        return !isCurrentUser() && !profile.pets.isNullOrEmpty()
    }

    /**
     * True only when the id belongs to the current user and the account has premium access or is a
     * trial.
     */
    private fun isReportable(userId: String): Boolean {
        return userRepository.isCurrentUser(userId) &&
                (userRepository.hasPremiumAccess() || userRepository.isTrialAccount())
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setCountState(count: Int) {
        countState.value = count
    }

    /**
     * Example: with following = true, unfollowUser is launched, false is posted, and the cached
     * flag becomes false. The second check still reads true at that point, so only one request
     * starts. The launched coroutines read only the profile id, so flipping the flag before they
     * run is harmless.
     */
    fun toggleFollow() {
        if (userInfo.value?.following == true) {
            unfollowUser()
            _following.postValue(false)
        }

        if (userInfo.value?.following == false) {
            followUser()
            _following.postValue(true)
        }

        // The cached flag is flipped at once, before the launched request completes, so the next
        // toggle chooses the opposite call.
        userInfo.value?.following = userInfo.value?.following != true
    }

    fun showLoadingState() {
        _loading.postValue(true)
    }

    /**
     * The counterpart of followUser: it calls getUserProfile, reverts following to true on failure
     * and refetches the counts on success.
     */
    private fun unfollowUser() =
        CoroutineScope(Dispatchers.IO).launch {
            val id = userInfo.value?.id ?: return@launch

            when (val result = socialRepository.getUserProfile(id)) {
                is ApiResult.Failure -> {
                    showNetworkError(result)
                    _following.postValue(true)
                }

                is ApiResult.Success -> {
                    // Optimistic update already applied in toggleFollow(); the counts change on the server
                    fetchSocialCounters(id)
                }
            }
        }

    /**
     * The id travels with the event, and nothing is posted until setUserId has run.
     */
    fun openFollowers() {
        userId.value?.let { id ->
            eventBus.post(ProfileEvent(ProfileEventType.FOLLOWERS, id))
        }
    }

    fun openFollowing() {
        userId.value?.let { id ->
            eventBus.post(ProfileEvent(ProfileEventType.FOLLOWING, id))
        }
    }

    /**
     * Carries no id, unlike the followers and following events.
     */
    fun openEditProfile() {
        eventBus.post(ProfileEvent(ProfileEventType.EDIT_PROFILE))
    }

    /**
     * Only signals the view. No fetch starts here.
     */
    fun requestRefresh() {
        _refreshRequested.postValue(true)
    }

    /**
     * Uses setValue, so it must run on the main thread before loadUserProfile for the block and
     * report state to be derived.
     */
    fun setUserId(userId: String) {
        this.userId.value = userId
    }

    /**
     * Posts a name before the profile arrives. The next applyProfile replaces it with the fetched
     * name.
     */
    fun setUserName(name: String) {
        _userName.postValue(name)
    }

    fun setTabIndex(index: Int) {
        _tabIndex.postValue(index)
    }

}
