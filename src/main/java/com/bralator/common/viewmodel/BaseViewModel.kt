package com.bralator.common.viewmodel

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsRepository
import analytics.AnalyticsScreen
import app.core.ApiResult
import app.core.EventLiveData
import base.BaseView
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.coroutines.CoroutineContext

/**
 * Base of the screens' view models. Besides its own streams each view model reports, through the
 * base streams that base.BaseFragment shows: loading started or ended, a failed request (a toast
 * with the error's message or the generic network error), a text message, the open dialog to
 * dismiss, and the screen to close or to step back from. [navigate] hands a destination to the
 * screen's host through [navigateCommands]. It also observes the lifecycle it is added to: onStart
 * and onResume of the owner reach [onStart] and [onResume]. Its factory sets [analyticsRepository]
 * (LocationHistoryInjectorHelper), through which [trackEvent] and [logEvent] log user actions.
 */
abstract class BaseViewModel : ViewModel(), BaseView, DefaultLifecycleObserver {

    /** A text to show: a string resource, formatted with args when there are any. */
    class Message(val resId: Int, val args: List<String>)

    private val loading = EventLiveData<Boolean>()
    private val failures = EventLiveData<ApiResult.Failure?>()
    private val messages = EventLiveData<Message>()
    private val dialogDismissals = EventLiveData<Unit>()
    private val closings = EventLiveData<Boolean>()
    private val destinations = EventLiveData<ViewCommand.NavigateCommand>()
    private val screens = EventLiveData<AnalyticsScreen>()

    lateinit var analyticsRepository: AnalyticsRepository

    /** true while a request runs, false when it has ended. */
    val baseLoadingEvents: LiveData<Boolean> get() = loading

    /** A failed request; null when nothing is known but that it failed. */
    val baseFailureEvents: LiveData<ApiResult.Failure?> get() = failures

    val baseMessageEvents: LiveData<Message> get() = messages

    val baseDialogEvents: LiveData<Unit> get() = dialogDismissals

    /** true: close the screen; false: go one step back. */
    val baseCloseEvents: LiveData<Boolean> get() = closings

    /** The destinations passed to [navigate], for the screen's host to open. */
    val navigateCommands: LiveData<ViewCommand.NavigateCommand> get() = destinations

    /** The screens shown, for the view to log as analytics screen views. */
    fun analyticsScreen(): LiveData<AnalyticsScreen> = screens

    override fun onViewReady() {}

    override fun onStart(owner: LifecycleOwner) = onStart()

    override fun onResume(owner: LifecycleOwner) = onResume()

    open fun onStart() {}

    open fun onResume() {}

    open fun onStart2() {}

    open fun onResume2() {}

    open fun onPause2() {}

    open fun onStop2() {}

    open fun onDestroy2() {}

    fun getScope(): CoroutineContext = viewModelScope.coroutineContext

    /** The same context, under the name the view models' own scopes build on. */
    val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    open fun showLoading() = loading.post(true)

    open fun hideLoading() = loading.post(false)

    /** Called as a request starts: the view blocks input until [hideRequestProgress]. */
    open fun showRequestProgress() = loading.post(true)

    open fun hideRequestProgress() = loading.post(false)

    fun finishLoading() = loading.post(false)

    /** Posted to the main looper's queue: events the view model emits right after it (a sheet's pick) reach the sheet before it goes. */
    open fun dismissDialog() = dialogDismissals.postValue(Unit)

    protected open fun showNetworkError(failure: ApiResult.Failure? = null) = failures.post(failure)

    fun showThrowableError(throwable: Throwable? = null) = failures.post(throwable?.let { ApiResult.Failure(it) })

    fun showDomainError(error: Throwable) = showThrowableError(error)

    fun handleFailure(failure: ApiResult.Failure) = showNetworkError(failure)

    fun showError(resId: Int, args: List<String>? = null) = messages.post(Message(resId, args.orEmpty()))

    /** A failed request's error, as [showNetworkError] shows it. */
    fun showError(failure: ApiResult.Failure) = showNetworkError(failure)

    fun showMessage(resId: Int, args: List<String>? = null) = messages.post(Message(resId, args.orEmpty()))

    fun showToast(resId: Int) = messages.post(Message(resId, emptyList()))

    /** Subclasses reset their own screen state here before they are set up again. */
    open fun clearState() {}

    open fun finish() = closings.post(true)

    open fun closeScreen() = closings.post(true)

    /** Leaves the screen, as [finish] does. */
    open fun leaveScreen() = closings.post(true)

    open fun navigateBack() = closings.post(false)

    private val results = EventLiveData<Result>()

    /** A screen result: the action, the screen that sends it, and what it carries. */
    class Result(val actionCode: String, val sourceTag: String, val extras: Bundle)

    val baseResultEvents: LiveData<Result> get() = results

    fun sendResult(actionCode: String, sourceTag: String, extras: Bundle) = results.post(Result(actionCode, sourceTag, extras))

    open fun navigate(destination: FragmentCommand) = destinations.post(ViewCommand.NavigateCommand(destination))

    /** The stream behind [navigateCommands], for view models that post a NavigateCommand themselves. */
    fun navigateLiveData(): EventLiveData<ViewCommand.NavigateCommand> = destinations
    protected val navigationEvents: EventLiveData<ViewCommand.NavigateCommand> get() = destinations

    /** Snackbars of a string resource (text, colour, background) for the view to show. */
    val resourceSnackbarEvents = EventLiveData<ViewCommand.ShowNavItemCommand>()

    /** Reports that [screen] is shown (analyticsScreen). */
    fun navigateToScreen(screen: AnalyticsScreen) = screens.post(screen)

    fun reportScreen(screen: AnalyticsScreen) = navigateToScreen(screen)

    /**
     * Commands for the view that a subclass posts itself (what to show, where to go). Java sees it
     * as getBaseViewCommands(), so that the screens' contracts can name their own getViewCommands()
     * and a view model its own getViewCommandEvents().
     */
    @get:JvmName("getBaseViewCommands")
    val viewCommands = EventLiveData<ViewCommand>()

    /** Called by the view once its views exist; subclasses post their first view state here. */
    open fun onViewCreated() {}

    /** The screen starts: a view model shows its first state here. */
    open fun initialize() {}

    /** Shows the screen's content again: a subclass posts its current state here. */
    open fun refreshContent() {}

    fun trackEvent(actionName: String, actionType: String, attribute: Any? = null) =
        analyticsRepository.logAction(actionName, actionType, attribute)

    fun logEvent(actionName: String, actionType: String, attribute: Any? = null) =
        analyticsRepository.logAction(actionName, actionType, attribute)

    /** A screen's result for its caller (an activity's result code), then the screen closes. */
    val resultCommands = EventLiveData<ViewCommand.ResultCommand>()

    fun postResult(result: Any) = resultCommands.post(ViewCommand.ResultCommand(result))
}
