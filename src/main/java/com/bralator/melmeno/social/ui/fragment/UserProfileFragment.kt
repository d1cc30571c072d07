/*
 * Hosts a user's profile screen in a child container. On first creation it shows the social
 * profile page for the user id taken from its arguments. While resumed, it listens on the injected
 * EventBus for profile events; these either swap the edit, password, following or followers
 * screens into the container or start the pet profile activity. The companion factory writes the
 * arguments, and lazy properties read them back by key.
 */
package com.bralator.melmeno.social.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.UserProfileFragmentBinding
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.user_profile.main.ProfileEvent
import com.bralator.melmeno.user_profile.main.ProfileEventType
import app.core2.BaseActionFragment
import followers.FollowersFragment
import app.search.ui.SubscribingHomeFragment
import app.ui.helpers.autoClearedBinding
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.setpassword.SetPasswordFragment
import app.userprofile.social.UserProfileSocialFragment

class UserProfileFragment : BaseActionFragment(R.layout.user_profile_fragment) {
    /**
     * Used only between onResume and onPause, so it must be injected before the fragment resumes.
     */
    @Inject
    lateinit var eventBus: EventBus
    private val binding: UserProfileFragmentBinding by autoClearedBinding(UserProfileBinder)
    /**
     * Throws only when there are no arguments at all; a bundle without the key yields an empty
     * string. Lazy without locking, so read it on the main thread.
     */
    val userId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("userId", "") ?: throw IllegalArgumentException("User id needed")
    }
    val userEdit: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("userEdit", false) ?: throw IllegalArgumentException("Edit parameter needed")
    }
    /**
     * Throws on first read unless newInstance got a non-null username; the default null is stored
     * as null and ends here in IllegalArgumentException.
     */
    val username: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("username", null) ?: throw IllegalArgumentException("Username paramter missed")
    }
    /**
     * getInt returns 0 for a missing key, so only a missing bundle throws.
     */
    val initPage: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("initPage") ?: throw IllegalArgumentException("EXTRA_INIT_PAGE paramter missed")
    }
    /**
     * Falls back to false when there are no arguments at all, as does trialEligible below.
     */
    private val userPremium: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("userPremium", false) ?: false
    }
    private val trialEligible: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("trialEligible", false) ?: false
    }

    /**
     * Events posted while the fragment is paused are not delivered to this listener, since it is
     * non-sticky.
     */
    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume. EventBus throws if the same listener is registered
        // twice.
        eventBus.unregister(eventListener)
    }

    /**
     * Kept in a field so that register and unregister work on the same subscriber instance.
     */
    private val eventListener =
        object : Any() {
            // MAIN_ORDERED queues delivery on the main thread after the post call returns, so the
            // fragment transactions below run on the main thread.
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
            fun onEvent(event: ProfileEvent) {
                // Every branch except the pet profile replaces the container through
                // commitFragment and uses extraStringValue as the screen's argument; the pet
                // profile branch starts an activity, and other event types are ignored.
                when (event.eventType) {
                    ProfileEventType.EDIT_PROFILE -> commitFragment(EditUserProfileFragment.create())
                    ProfileEventType.SHOW_PET_PROFILE -> PetProfileActivity.startWithPetId(requireContext(), event.extraStringValue)
                    ProfileEventType.SHOW_SET_PASSWORD -> commitFragment(SetPasswordFragment.newInstance(event.extraStringValue))
                    ProfileEventType.FOLLOWING -> commitFragment(SubscribingHomeFragment.newInstance(event.extraStringValue))
                    ProfileEventType.FOLLOWERS -> commitFragment(FollowersFragment.newInstance(event.extraStringValue))
                    else -> Unit
                }
            }
        }

    /**
     * Fades in both directions, including on pop. The replaced screen goes on the back stack, so
     * pressing back returns to it.
     */
    private fun commitFragment(fragment: Fragment) {
        getChildFragmentManager()
            .beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
            ).replace(R.id.userProfileFragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Pairs with the unregister in onPause, so events are handled only while the fragment is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        eventBus.register(eventListener)
    }

    /**
     * The tag is keyed by user id, so userId "42" gives "User42FragmentTag", and an existing
     * social fragment for this user is reused instead of created anew.
     */
    private fun showInitialPage(page: Int) {
        val userSocialFragmentTag = "User${userId}FragmentTag"
        val fragment =
            getChildFragmentManager().findFragmentByTag(userSocialFragmentTag)
                ?: UserProfileSocialFragment.newInstance(userId, username, userEdit, page)
        // A fragment that is already added stays in place and no transaction is made.
        if (fragment.isAdded()) {
            return
        }
        // Not added to the back stack, so this page is the root of the container.
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.userProfileFragmentContainer, fragment, userSocialFragmentTag)
            .commit()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation; after recreation, the fragment manager restores the child
        // fragment itself.
        if (savedInstanceState == null) {
            showInitialPage(initPage)
        }
    }

    companion object FACTORY {
        /**
         * Stores each parameter under the key its lazy property reads; initPage becomes the page
         * handed to UserProfileSocialFragment.
         */
        fun newInstance(
            userId: String,
            username: String? = null,
            userEdit: Boolean = false,
            initPage: Int = 0,
            userPremium: Boolean = false,
            trialEligible: Boolean = false,
        ): UserProfileFragment {
            val fragment = UserProfileFragment()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("username", username)
            args.putBoolean("userEdit", userEdit)
            args.putInt("initPage", initPage)
            args.putBoolean("userPremium", userPremium)
            args.putBoolean("trialEligible", trialEligible)
            fragment.arguments = args
            return fragment
        }
    }
}
