/*
 * Backs a lost-pet contact-support form. It stores the email and message typed into the view,
 * checks the email, and sends display state to the view through LiveData streams that the view
 * observes. On send, it files a support ticket and attaches the latest readable log file. The
 * result is picked up later from the EventBus by a subscriber that is registered in init and
 * unregistered in onDestroy. Results are therefore handled only between those two calls.
 */
package com.bralator.melmeno.missing_pet.contact_support

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.contactsupport.ui.ContactSupportView
import app.core.ApiResult
import app.core.EventLiveData
import app.location2.FormUtil
import app.logging.Logger
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.zendesk.dto.TicketDto
import com.bralator.melmeno.zendesk.events.RequestEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import support.zendesk.ZendeskSupport
import java.io.File
import zendesk.ZendeskRepository

class ContactSupportViewModelImpl(
    private val application: MelmenoApplication,
    private val zendeskRepository: ZendeskRepository,
    private val authManager: AuthManager,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
) : BaseViewModel(), ContactSupportView {

    // Receives the outcome of the ticket request sent through the event bus
    private val eventSubscriber = object {
        // MAIN_ORDERED makes EventBus queue delivery onto the main thread, so the poster never
        // blocks on this handler.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RequestEvent) {
            val result = event.result
            // Progress is hidden before branching, so it also stops for result types other than
            // Success and Failure, which are otherwise ignored.
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    dismissAllEvents.postValue(ViewCommand.DismissAll)
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
                else -> {}
            }
        }
    }

    /**
     * These are written with setValue, so the change callbacks must run on the main thread.
     */
    private val emailInput = MutableLiveData<String>()
    private val messageInput = MutableLiveData<String>()
    /**
     * Each stream is created lazily, on first post or first observe.
     */
    private val colorEvents by lazy { EventLiveData<Int>() }
    private val dismissAllEvents by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val errorEvents by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val resIdEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val enabledEvents by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val showListEvents by lazy { EventLiveData<ViewCommand.ShowListCommand>() }

    init {
        eventBus.register(eventSubscriber)
    }

    /**
     * Returns null when the log folder or the file is missing or the file is unreadable. The
     * ticket is then sent without an attachment.
     */
    private fun latestLogFile(): File? {
        val logFolder = Logger.getLogDirectory(application)
        if (logFolder.exists()) {
            val logFile = File(logFolder, "melmeno-latest.log")
            if (logFile.exists() && logFile.canRead()) {
                return logFile
            }
        }
        return null
    }

    /**
     * Hides the email description (GONE) and shows the email error text in its place.
     */
    private fun showEmailError() {
        resIdEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
        showListEvents.postValue(ViewCommand.ShowListCommand(R.string.SIGN_UP_PLACEHOLDER_EMAIL_DESCRIPTION_ERROR))
    }

    override fun onProblemChanged(text: String) {
        messageInput.value = text
    }

    /**
     * Runs on every edit: it clears any shown error and makes the description visible again.
     * Colour and send-enabled both follow one validity check, so invalid text gives grey_cool_500
     * and SetEnabledCommand(false).
     */
    override fun onEmailChanged(text: String) {
        emailInput.value = text
        errorEvents.postValue(ViewCommand.DismissAll)
        resIdEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        colorEvents.postValue(
            if (FormUtil.isValidEmail(text)) {
                R.color.primary_400
            } else {
                R.color.grey_cool_500
            }
        )
        enabledEvents.postValue(ViewCommand.SetEnabledCommand(FormUtil.isValidEmail(text)))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        eventBus.unregister(eventSubscriber)
    }

    /**
     * emailInput is still null if the user never typed, and that null is passed straight to
     * isValidEmail.
     */
    override fun onEmailFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // The email check runs only when the email field loses focus.
            if (!FormUtil.isValidEmail(emailInput.value)) {
                showEmailError()
            }
        }
    }

    /**
     * Only a null email is rejected here. Any typed email is submitted, and a missing message
     * becomes an empty string.
     */
    override fun send() {
        val email = emailInput.value
        if (email != null) {
            val message = messageInput.value ?: ""
            submitTicket(email, message)
        } else {
            showEmailError()
        }
    }

    /**
     * The anonymous identity is set up with the email before the ticket is built. The tags depend
     * on premium access. The return value of sendTicket is not used here; progress is hidden only
     * by the bus subscriber.
     */
    private fun submitTicket(email: String, message: String) {
        viewModelScope.launch {
            showLoading()
            ZendeskSupport.initAnonymous(application, email)
            val subject = application.getString(R.string.SUPPORT_CONTACT_TOPIC_LOST_PET)
            val tags = ZendeskSupport.getDefaultTags(userRepository.hasPremiumAccess())
            val logFile = latestLogFile()

            zendeskRepository.sendTicket(TicketDto(subject, message, tags, logFile))
        }
    }

    /**
     * Each observe method exposes its private mutable stream as read-only LiveData.
     */
    override fun observeEmailDescriptionVisibility(): LiveData<ViewCommand.ResIdCommand> {
        return resIdEvents
    }

    override fun observeEmailErrorClears(): LiveData<ViewCommand.DismissAll> {
        return errorEvents
    }

    override fun observeTicketSent(): LiveData<ViewCommand.DismissAll> {
        return dismissAllEvents
    }

    override fun observeEmailDescriptionColor(): LiveData<Int> {
        return colorEvents
    }

    override fun observeSendEnabled(): LiveData<ViewCommand.SetEnabledCommand> {
        return enabledEvents
    }

    override fun observeEmailErrors(): LiveData<ViewCommand.ShowListCommand> {
        return showListEvents
    }

}
