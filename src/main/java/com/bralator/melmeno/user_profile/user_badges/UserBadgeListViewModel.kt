/*
 * Loads a user's badges from the social repository and turns them into a flat list of section
 * titles, badges and an optional banner for display. setUser must run first, because it stores the
 * id and name that fetchData reads, and refresh repeats the same load. The viewer's own badges are
 * grouped into New, Completed and Ongoing sections, while another user's badges appear under one
 * titled section. toggleBadge chooses activation or deactivation from the cached badgeDetails, and
 * each server reply is posted to the event bus, written into the cached DTOs and regrouped.
 * Failures reach the view through the two one-shot command streams.
 */
package com.bralator.melmeno.user_profile.user_badges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.ApiResult
import app.core.EventLiveData
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import org.greenrobot.eventbus.EventBus
import app.social2.SocialRepository
import app.user.UserRepository

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto
import com.bralator.melmeno.user_profile.user_badges.model.BadgeListItem
import com.bralator.melmeno.user_profile.user_badges.model.BadgeListItemType
import com.bralator.melmeno.user_profile.user_badges.model.BadgeStatus
import com.bralator.melmeno.user_profile.user_badges.model.BadgeUpdateEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserBadgeListViewModel(
    private val socialRepository: SocialRepository,
    private val eventBus: EventBus,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Set synchronously by setUser, so the fetch launched right after it can read these values.
     */
    private val userId = MutableLiveData<String>()
    private val username = MutableLiveData<String>()
    /**
     * Raw badges from the last successful fetch; toggleBadge and updateBadgeActive look badges up
     * by id here.
     */
    private val badgeDetails = MutableLiveData<List<BadgeDetailsDto>>()
    private val mutableListItems = MutableLiveData<List<BadgeListItem>>()
    val listItems: LiveData<List<BadgeListItem>> = mutableListItems
    /**
     * One-shot streams: a server message goes out as text, and the fallback goes out as a string
     * resource id.
     */
    private val messageEvents = EventLiveData<ViewCommand.ShowMessageCommand>()
    private val countEvents = EventLiveData<ViewCommand.SetCountCommand>()
    val messageCommands: LiveData<ViewCommand.ShowMessageCommand> get() = messageEvents
    val countCommands: LiveData<ViewCommand.SetCountCommand> get() = countEvents

    // A failure with a message is toasted as it is, any other as the general network error.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        val message = failure?.exception?.message
        if (message != null) messageEvents.post(ViewCommand.ShowMessageCommand(message))
        else countEvents.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    private fun hasActiveBadge(list: List<BadgeDetailsDto>): Boolean {
        // A null active flag counts as inactive.
        return list.any { it.active == true }
    }

    private fun clearActiveFlags() {
        // Resets every badge wrapped in the current list items, so the reply applied next is the
        // only badge among them left marked active.
        mutableListItems.value?.forEach {
            if ((it.item as? BadgeDetailsDto)?.active == true) {
                (it.item as? BadgeDetailsDto)?.active = false;
            }
        }
    }

    private fun showUserBadges(list: List<BadgeDetailsDto>) {
        // For another user, badges keep server order under a single title; an empty list posts an
        // empty list with no title.
        val title = "${username.value.toString()}'s Badges"
        val sectionTitle = BadgeListItem(
            type = BadgeListItemType.SECTION_TITLE,
            item = title
        )

        val badgeList = mutableListOf<BadgeListItem>()
        if (list.isNotEmpty()) {
            badgeList.add(sectionTitle)
            list.forEach {
                badgeList.add(BadgeListItem(type = BadgeListItemType.BADGE, item = it))
            }
        }
        mutableListItems.postValue(badgeList)
    }

    private fun groupBadgesByStatus(list: List<BadgeDetailsDto>) {
        val newList = mutableListOf<BadgeListItem>()

        val newTitleSection = BadgeListItem(
            type = BadgeListItemType.SECTION_TITLE,
            item = newTitle()
        )
        val completeTitleSection = BadgeListItem(
            type = BadgeListItemType.SECTION_TITLE,
            item = completedTitle()
        )
        val ongoingTitleSection = BadgeListItem(
            type = BadgeListItemType.SECTION_TITLE,
            item = ongoingTitle()
        )

        // Each section starts with its title, so a size above one means it holds at least one
        // badge.
        val newSectionList = mutableListOf<BadgeListItem>()
        newSectionList.add(newTitleSection)
        val completedSectionList = mutableListOf<BadgeListItem>()
        completedSectionList.add(completeTitleSection)
        val ongoingSectionList = mutableListOf<BadgeListItem>()
        ongoingSectionList.add(ongoingTitleSection)

        // The banner leads the list whenever no badge is active, including an empty list, where
        // the banner ends up as the only item.
        if (!hasActiveBadge(list)) {
            newList.add(0, BadgeListItem(type = BadgeListItemType.NO_BADGE_BANNER, item = ""))
        }

        // A badge whose status is none of these three lands in no section. Example: an active NEW
        // badge and a COMPLETED badge give [New title, badge, Completed title, badge].
        list.forEach {
            val badge = BadgeListItem(type = BadgeListItemType.BADGE, item = it)

            if (it.status == BadgeStatus.NEW) {
                newSectionList.add(badge)
            }
            if (it.status == BadgeStatus.COMPLETED) {
                completedSectionList.add(badge)
            }
            if (it.status == BadgeStatus.ONGOING) {
                ongoingSectionList.add(badge)
            }
        }

        // Only sections that contain at least one badge besides their title are shown
        if (newSectionList.size > 1) {
            // Sections are appended in the fixed order New, Completed, Ongoing, whatever order the
            // server used.
            newList.addAll(newSectionList)
        }
        if (completedSectionList.size > 1) {
            newList.addAll(completedSectionList)
        }
        if (ongoingSectionList.size > 1) {
            newList.addAll(ongoingSectionList)
        }

        mutableListItems.postValue(newList)
    }

    /**
     * Copies the reply's active flag onto the cached badge with the same id, then rebuilds the
     * grouped list from the cache; an id missing from the cache changes nothing.
     */
    private fun updateBadgeActive(dto: BadgeDetailsDto) {
        val badge = badgeDetails.value?.find { it.id == dto.id }
        badge?.let { selectedBadge ->
            selectedBadge.active = dto.active
            val badgeItem = badgeDetails.value?.find { it.id == dto.id }
            badgeItem?.active = selectedBadge.active

            badgeDetails.value?.let { list -> groupBadgesByStatus(list) }
        }
    }

    fun toggleBadge(badgeId: String) {
        // Does nothing until a fetch has stored badges; an unknown id goes to activation because
        // its lookup yields null.
        val list = badgeDetails.value ?: return
        val badge = list.find { it.id == badgeId }

        if (badge?.active == true) {
            deactivateBadge(badgeId)
        } else {
            activateBadge(badgeId)
        }
    }

    fun setUser(userId: String, username: String) {
        // Uses setValue, so this must be called on the main thread.
        this.userId.value = userId
        this.username.value = username
        fetchData()
    }

    /**
     * On success the order is: post the returned badge to the bus, clear all active flags, then
     * apply the returned state and regroup.
     */
    private fun activateBadge(badgeId: String) = CoroutineScope(Dispatchers.Main).launch {
            when (val result = socialRepository.activateBadge(badgeId)) {
                is ApiResult.Success -> {
                    eventBus.post(BadgeUpdateEvent(result.get()))
                    clearActiveFlags()
                    updateBadgeActive(result.get())
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun deactivateBadge(badgeId: String) =
        CoroutineScope(Dispatchers.Main).launch {
            // Deactivation requests the badge through getBadge and applies whatever active state
            // that reply carries.
            when (val result = socialRepository.getBadge(badgeId)) {
                is ApiResult.Success -> {
                    eventBus.post(BadgeUpdateEvent(result.get()))
                    clearActiveFlags()
                    updateBadgeActive(result.get())
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    /**
     * Runs on the main dispatcher; if no user id has been set, it does nothing.
     */
    private fun fetchData() =
        CoroutineScope(Dispatchers.Main).launch {
            userId.value?.let {
                when (val result = socialRepository.getBadges(it)) {
                    is ApiResult.Success -> {
                        val list = result.get().data
                        badgeDetails.postValue(list)
                        // The signed-in user's own badges are grouped by status, while anyone
                        // else's get the single-section view.
                        if (checkCurrentUser()) {
                            groupBadgesByStatus(list)
                        } else {
                            showUserBadges(list)
                        }
                    }
                    is ApiResult.Failure -> {
                        showNetworkError(result)
                    }
                }
            }
        }

    private fun newTitle(): String {
        return "New"
    }

    private fun completedTitle(): String {
        return "Completed"
    }

    private fun ongoingTitle(): String {
        return "Ongoing"
    }

    fun refresh() {
        fetchData()
    }

    fun isCurrentUser(): Boolean {
        // A null id is passed to the repository as an empty string.
        return userRepository.isCurrentUser(userId.value.orEmpty())
    }

    private fun checkCurrentUser(): Boolean {
        // Same check as isCurrentUser, used by fetchData to choose the list layout.
        return userRepository.isCurrentUser(userId.value.orEmpty())
    }

}
