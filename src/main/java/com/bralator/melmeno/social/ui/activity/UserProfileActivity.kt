/*
 * Shows a user's profile in a fragment container after first loading the current user ID through a
 * main-thread coroutine. The coroutine's job is kept and cancelled on destroy, so the fragment
 * transaction cannot run after teardown. The toolbar home arrow and the system back button both
 * pop the fragment back stack before they finish the activity. The Save menu item is shown only
 * while an EditUserProfileFragment is in the container.
 */
package com.bralator.melmeno.social.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import app.auth.BaseActivity
import app.core2.CoroutineDispatchers
import app.location2.FormUtil
import app.user.UserRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.EditUserProfileFragment
import com.bralator.melmeno.social.ui.fragment.UserProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.binding.UserProfileActivityBinding

class UserProfileActivity : BaseActivity() {

    lateinit var userRepo: UserRepository

    lateinit var profileNavigator: CoroutineDispatchers

    /**
     * Both intent extras are read once, on first access; start always supplies both. A launch
     * without userId makes loadProfileFragment finish the activity.
     */
    private val userIdArg: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("userId")
    }
    private val usernameArg: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("username")
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        UserProfileActivityBinding.inflate(layoutInflater)
    }

    /**
     * Filled by loadUserId before the profile fragment is loaded.
     */
    private var loadedUserId: String? = null

    private var loadUserIdJob: Job? = null

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * The profile fragment replaces whatever is in the container and is not added to the back
     * stack, so back from it finishes the activity.
     */
    private fun loadProfileFragment() {
        userIdArg?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.userProfileContainer,
                    UserProfileFragment.newInstance(
                        it,
                        username = usernameArg
                    )
                )
                .commit()
        } ?: finish()
    }

    /**
     * Pops one back-stack entry and hides the keyboard, for example when leaving an edit screen;
     * with zero entries the activity finishes.
     */
    fun handleBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            FormUtil.hideKeyboard(this)
        } else finish()
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // The job is kept so onAuthenticatedDestroy can cancel it.
        loadUserIdJob = loadUserId()
    }

    override fun onAuthenticatedDestroy() {
        loadUserIdJob?.cancel()
        super.onAuthenticatedDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.user_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.userProfileContainer)
        return when (item.itemId) {
            android.R.id.home -> {
                handleBack()
                true
            }
            // Save closes the edit fragment and consumes the click even when another fragment is
            // shown.
            R.id.userProfileSave -> {
                // When any other fragment is shown, the click is still consumed and nothing
                // happens.
                if(fragment is EditUserProfileFragment) {
                    fragment.navigateBack()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.userProfileContainer)
        // Runs again after each invalidateOptionsMenu, so Save shows only while the edit fragment
        // is current.
        menu.findItem(R.id.userProfileSave).isVisible = fragment is EditUserProfileFragment
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() = handleBack()

    /**
     * Runs on the main dispatcher, so the menu refresh and the fragment commit after the suspend
     * call happen on the UI thread.
     */
    private fun loadUserId() = CoroutineScope(Dispatchers.Main).launch {
        loadedUserId = userRepo.getUserId()
        invalidateOptionsMenu()
        loadProfileFragment()
    }

    /**
     * Takes a string resource ID, not literal text; it does nothing when no action bar is set.
     */
    fun setActionBarTitle(@StringRes title: Int) {
        supportActionBar?.setTitle(title)
    }

    companion object {
        /**
         * Launched for a result with the caller's request code; both the ID and the username are
         * non-null here.
         */
        fun start(activity: Activity, requestCode:Int, userId: String, username: String) {
            val intent = Intent(activity, UserProfileActivity::class.java).apply {
                putExtra("userId", userId)
                putExtra("username", username)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
