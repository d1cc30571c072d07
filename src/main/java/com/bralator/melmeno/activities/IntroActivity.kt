/*
 * Decides which screen follows the intro screen. onCreate passes any data URI from the launching
 * intent to the deep link handler. Each onResume then checks the login state again: logged-out
 * users go to onboarding, and logged-in users have their profile refreshed in a coroutine. The
 * result of that refresh picks the next screen: missing email, missing phone number, main screen,
 * or init screen after certain errors. onActivityResult handles two request codes and may open the
 * main screen before finishing.
 */
package com.bralator.melmeno.activities

import android.content.Intent
import android.os.Bundle
import app.auth.AuthManager
import app.core.ApiResult
import app.error.ApiException
import app.core2.CoroutineDispatchers
import app.link.DeepLinkHandler
import app.location2.DimensionUtils
import app.social2.SocialRepository
import app.ui.base.BaseActivity
import app.user.UserRepository
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServiceDataActivity
import com.bralator.melmeno.onboarding.OnBoardingActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.util.LifecycleJob
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IntroActivity : BaseActivity() {
    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var helper: SocialRepository

    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    @Inject
    lateinit var deepLinkingManager: DeepLinkHandler

    /**
     * Loads run in this Main scope, but loadUser adds dispatchers.computation and lifecycleJob to
     * the context of each launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val lifecycleJob = LifecycleJob(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intro_activity)

        // Handle link data from the launching intent
        intent.data?.let(deepLinkingManager::handle)
    }

    override fun onResume() {
        super.onResume()
        // Routing runs again on every resume, including when returning from a screen that was
        // opened without finishing this one.
        checkOnboarding()
    }

    private fun checkOnboarding() {
        if (authManager.isLoggedIn()) {
            loadUser()
        } else {
            OnBoardingActivity.start(this)
            finish()
        }
    }

    /**
     * On Success, the email and phone number of the refreshed user drive routing. ApiException
     * codes 4, 12 and 13 sign out and open init. Code 666 starts the main screen without finishing
     * this one. Any other code, or a non-ApiException failure, goes to routeAfterAuthCheck. Any
     * other ApiResult variant does nothing.
     */
    private fun loadUser(): Job {
        return scope.launch(dispatchers.computation + lifecycleJob) {
            when (val result = userRepository.refreshUser()) {
                is ApiResult.Success -> {
                    val mainUser = result.value
                    handleUserInfo(mainUser.email, mainUser.phoneNumber)
                }
                is ApiResult.Failure -> {
                    val ex = result.exception
                    if (ex is ApiException) {
                        when (ex.code) {
                            4, 12, 13 -> {
                                authManager.signOut()
                                handleRetryInit()
                            }
                            666 -> MainActivity.start(this@IntroActivity)
                            else -> handleLoadFailure()
                        }
                    } else handleLoadFailure()
                }
                else -> {}
            }
        }
    }

    private fun handleUserInfo(email: String?, phoneNumber: String?) {
        routeByContactInfo(email, phoneNumber)
    }

    private fun handleLoadFailure() = routeAfterAuthCheck()

    private fun routeByContactInfo(email: String?, phoneNumber: String?) {
        // Email is checked before phone. For example, email " " with a valid phone still opens the
        // confirm screen, and this activity stays in the stack.
        if (email.isNullOrBlank()) {
            ConfirmExternalServiceDataActivity.launch(this)
        } else {
            routeByPhone(phoneNumber)
        }
    }

    private fun routeByPhone(phoneNumber: String?) {
        // A null or blank phone number opens init in phone-number mode; otherwise openMain runs,
        // and both branches finish this activity.
        if (phoneNumber.isNullOrBlank()) {
            InitActivity.startForPhoneNumber(this)
            finish()
        } else openMain()
    }

    private fun routeAfterAuthCheck() {
        // DimensionUtils.shouldOpenInit alone chooses between init, which finishes this activity,
        // and main, which does not.
        if (DimensionUtils.shouldOpenInit()) openInit() else MainActivity.start(this)
    }

    private fun handleRetryInit() = openInit()

    private fun openInit() {
        InitActivity.start(this)
        finish()
    }

    private fun openMain() {
        MainActivity.start(this)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both request codes behave the same way: RESULT_OK starts main with the flag true, and
        // any result code finishes this activity.
        when (requestCode) {
            1000 -> {
                if (resultCode == RESULT_OK) MainActivity.start(this, true)
                finish()
            }
            8888 -> {
                if (resultCode == RESULT_OK) MainActivity.start(this, true)
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
