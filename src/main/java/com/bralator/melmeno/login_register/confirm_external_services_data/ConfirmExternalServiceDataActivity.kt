/*
 * Shows a screen where a user confirms the email, name and avatar from an external sign-in before
 * submitting them. Text edits, focus changes, clicks and photo menu choices go to the view model.
 * The view model answers through LiveData, which the activity turns back into field text, errors,
 * the loading view, toasts, the photo popup and media launches. A photo picked or captured in
 * MediaHelperActivity comes back as a MediaUriEvent on the event bus and is handed to the view
 * model for display.
 */
package com.bralator.melmeno.login_register.confirm_external_services_data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.ConfirmFacebookDataBinding
import app.brinolia.ConfirmExternalServicesView
import com.squareup.picasso.Picasso
import app.ui.base.BaseActivity
import app.ui.helpers.loadAvatar
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmExternalServiceDataActivity : BaseActivity() {

    /** Layout binding for activity **/
    private val binding: ConfirmFacebookDataBinding by lazy(LazyThreadSafetyMode.NONE) {
        ConfirmFacebookDataBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var picasso: Picasso

    /**
     * The first access must come after viewModelFactory is injected, or the lateinit read throws.
     * ViewModelProvider scopes the instance to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: ConfirmExternalServicesDataViewModelImpl by lazy {
        ViewModelProvider(this, viewModelFactory).get(ConfirmExternalServicesDataViewModelImpl::class.java)
    }

    /**
     * EventBus finds the annotated method on this anonymous object, so the activity itself never
     * subscribes. MAIN_ORDERED queues delivery on the main thread, even when the event is posted
     * from it.
     */
    private val mediaUriListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            viewModel.showAvatar(event.uri)
        }
    }

    private fun setupListeners() {
        with(binding) {
            confirmFacebookDataToolbar.setCallbackListener(viewModel)

            // Every change ends in setEmail, including one made by setText in observeViewModel; a
            // null Editable is skipped.
            confirmFbDataMail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let {
                        viewModel.setEmail(it)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // The view model hears when the mail field gains or loses focus.
            confirmFbDataMail.setOnFocusChangeListener { view, hasFocus ->
                viewModel.onEmailFocusChanged(hasFocus)
            }

            confirmFbDataName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let {
                        viewModel.setName(it)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            confirmDataButton.setOnClickListener {
                viewModel.submit()
            }

            imageContainer.setOnClickListener {
                viewModel.hideLoading()
            }
        }
    }

    private fun observeViewModel() {

        viewModel.observeSubmitEnabled().observe(this) {
            binding.confirmDataButton.isEnabled = it.enabled
        }
        viewModel.observePhoto().observe(this) {
            binding.userImageView.loadAvatar(it.pictureUrl, 104f, picasso)
        }
        // setText fires the TextWatcher from setupListeners, so the same text comes back to the
        // view model through setEmail.
        viewModel.observeEmail().observe(this) {
            binding.confirmFbDataMail.setText(it.text)
        }
        viewModel.observeName().observe(this) {
            binding.confirmFbDataName.setText(it.text)
        }
        // The event payload is ignored: any emission shows the required-field error, and nothing
        // in this file clears it.
        viewModel.observeEmailRequired().observe(this) {
            binding.confirmFbDataMailError.error = getString(R.string.COMMON_FIELD_REQUIRED)
        }
        viewModel.observeNameRequired().observe(this) {
            binding.confirmFbDataNameError.error = getString(R.string.COMMON_FIELD_REQUIRED)
        }
        // it.id is a menu resource to inflate. Returning true from the item listener marks the
        // click as handled.
        viewModel.observePhotoMenu().observe(this) {
            PopupMenu(this, binding.userImageView).let { popup ->
                popup.inflate(it.id)
                setTitle(R.string.USER_PROFILE_EDIT_PHOTO_CHANGE_HEADER)
                popup.setOnMenuItemClickListener { menuItem ->
                    viewModel.onPhotoMenuItemClicked(menuItem.itemId)
                    true
                }
                popup.show()
            }
        }
        viewModel.baseLoadingEvents.observe(this) {
            binding.confirmDataLoadingView.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.baseCloseEvents.observe(this) {
            finish()
        }
        viewModel.resultCommands.observe(this) {
            // Only this path reports RESULT_OK. Finishing through baseCloseEvents or the
            // system back leaves the default RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
        }

        viewModel.navigateCommands.observe(this) {
            // TakePhoto opens capture of a social-type image and SelectPhoto uses the launcher's
            // defaults. Any other command is ignored. The chosen image returns through
            // mediaUriListener.
            when (val command = it.destination) {
                is FragmentCommand.TakePhoto -> {
                    MediaHelperActivity.launch(
                        this,
                        R.string.PERMISSIONS_REQUEST_TITLE,
                        R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
                        MediaHelperActivity.PhotoType.SOCIAL,
                        MediaHelperActivity.Type.IMAGE,
                        MediaHelperActivity.ImageActionType.CAPTURE
                    )
                }

                is FragmentCommand.SelectPhoto -> {
                    MediaHelperActivity.launch(
                        this,
                        R.string.PERMISSIONS_REQUEST_TITLE,
                        R.string.PERMISSIONS_REQUEST_PHOTO_DESC
                    )
                }
                else -> {}
            }
        }
        viewModel.observePhotoRemoved().observe(this) {
            binding.userImageView.setImageResource(R.drawable.placeholder_avatar)
        }
        viewModel.baseFailureEvents.observe(this) {
            // Falls back to the general network error when the event, its exception or the message
            // is null.
            Toast.makeText(this, it?.exception?.message ?: getString(R.string.COMMON_GENERAL_NETWORK_ERROR), Toast.LENGTH_SHORT).apply { show() }
        }
        viewModel.baseMessageEvents.observe(this) {
            // Only the first argument fills the format string; if args is empty, null is passed.
            Toast.makeText(this, getString(it.resId, it.args.firstOrNull()), Toast.LENGTH_LONG).apply { show() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupListeners()
        observeViewModel()

        // The key must match the one written in launchWithAppleData. A plain launch sets no extra,
        // so the Apple fill step is skipped.
        val appleDto = intent.getParcelableExtra<ConfirmAppleDataDto>("AppleData")
        if (appleDto != null) {
            viewModel.fillAppleData(appleDto)
        }

        viewModel.onViewReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the listener subscribed while this activity sits stopped
        // behind MediaHelperActivity, so a picked photo still reaches the view model.
        eventBus.unregister(mediaUriListener)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each return from MediaHelperActivity, and EventBus throws when
        // an already registered subscriber is registered again, hence the check.
        if (!eventBus.isRegistered(mediaUriListener)) {
            eventBus.register(mediaUriListener)
        }
    }

    companion object Launcher {
        fun launch(activity: Activity) {
            // Both launchers use request code 8888. The caller gets RESULT_OK only after
            // resultCommands fires, and RESULT_CANCELED otherwise.
            activity.startActivityForResult(
                Intent(activity, ConfirmExternalServiceDataActivity::class.java),
                8888
            )
        }

        fun launchWithAppleData(activity: Activity, appleDto: ConfirmAppleDataDto) {
            val intent = Intent(activity, ConfirmExternalServiceDataActivity::class.java)
            intent.putExtra("AppleData", appleDto)
            activity.startActivityForResult(intent, 8888)
        }
    }
}
