/*
 * Hosts the direct-messaging screens in a single fragment container and turns the view model's
 * LiveData commands into UI actions. onCreate inflates the layout, connects the toolbar callbacks
 * to the view model and subscribes to every stream. Navigation commands either swap fragments in
 * R.id.fragmentContainer or launch other activities. Back-press events pop the back stack or
 * finish the activity, and the toolbar streams set its title, right icon, right text and enabled
 * state. Media results arrive on the event bus and are passed to the view model, and system back
 * presses are sent to the view model as well.
 */
package com.bralator.melmeno.direct_messaging.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.JalleNorBinding
import app.chat.adapter.ConversationFragment
import app.chat2.Conversation
import app.chatmember.ConversationDetailsFragment
import app.conversation.ConversationListFragment
import app.conversation.images.ConversationImagesFragment
import app.sydaren.JalleNorView
import app.location2.DimensionUtils
import app.logging.Logger
import app.messaging2.CreateConversationFragment
import app.ui.base.BaseActivity
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JalleNorActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE is used because it is only read on the main thread; it is first
     * inflated when onCreate sets the content view.
     */
    private val binding: JalleNorBinding by lazy(LazyThreadSafetyMode.NONE) {
        JalleNorBinding.inflate(layoutInflater)
    }

    /**
     * The first access is in bindToolbar, so viewModelFactory must already be assigned at that
     * point, or the lateinit read throws.
     */
    private val viewModel: JalleNorView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(JalleNorViewModelImpl::class.java)
    }

    /**
     * This is assigned from outside the class and must be set before onCreate runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val JalleNorBinding.toolbar get() = dmToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        bindToolbar()
        bindObservers()

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragments, and the conversation from the intent is not opened a second time.
        if (savedInstanceState == null) {
            showFragmentDefaults(
                ConversationListFragment.create(),
                "conversationListFragment",
                R.id.fragmentContainer,
                false, true,
                "DmBackStack"
            )
            // The key matches the extra written by Launcher.launch.
            val conversationData = intent.getParcelableExtra<Conversation>("conversationData")
            if (conversationData != null) {
                viewModel.addAndOpenConversation(conversationData)
            }
        }
    }

    private fun bindToolbar() {
        // The view model receives the toolbar's callbacks, including the left action that
        // onBackPressed also forwards.
        binding.toolbar.setCallbackListener(viewModel)
    }

    private fun bindObservers() {
        // The cast holds because the provider always builds JalleNorViewModelImpl.
        lifecycle.addObserver(viewModel as JalleNorViewModelImpl)

        // Each destination type is tested separately; any destination that matches none of them is
        // ignored.
        viewModel.observeNavigation()
            .observe(this) { command ->
                if (command.destination is FragmentCommand.OpenConversation) {
                    showFragmentDefaults(
                        ConversationFragment.createInstance(),
                        "conversationFragment",
                        R.id.fragmentContainer,
                        true,
                        true, "DmBackStack"
                    )
                }
                if (command.destination is FragmentCommand.OpenNewMessage) {
                    // Unlike the other fragments, this one is shown without the "DmBackStack"
                    // name.
                    showFragmentDefaults(
                        CreateConversationFragment(),
                        "createConversationFragment",
                        R.id.fragmentContainer,
                        true,
                        false
                    )
                }
                if (command.destination is FragmentCommand.OpenConversationDetails) {
                    showFragmentDefaults(
                        ConversationDetailsFragment.newInstance(),
                        "conversationInfoFragment",
                        R.id.fragmentContainer,
                        true,
                        true, "DmBackStack"
                    )
                }
                // This one picks an existing photo, while TakePhoto captures a new one. Both
                // results come back as a MediaUriEvent on the event bus, not through this
                // observer.
                if (command.destination is FragmentCommand.PickPhoto) {
                    MediaHelperActivity.launch(
                        this,
                        R.string.PERMISSIONS_REQUEST_TITLE, R.string.PERMISSIONS_REQUEST_PHOTO_DESC
                    )
                }
                if (command.destination is FragmentCommand.TakePhoto) {
                    MediaHelperActivity.launch(
                        this,
                        R.string.PERMISSIONS_REQUEST_TITLE, R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
                        MediaHelperActivity.PhotoType.SOCIAL,
                        MediaHelperActivity.Type.IMAGE,
                        MediaHelperActivity.ImageActionType.CAPTURE
                    )
                }
                if (command.destination is FragmentCommand.OpenUrl) {
                    DimensionUtils.open(
                        this,
                        command.destination.url
                    )
                }
                if (command.destination is FragmentCommand.OpenUserProfile) {
                    UserProfileActivity.start(
                        this, 0, command.destination.userId, command.destination.username
                    )
                }
                if (command.destination is FragmentCommand.OpenConversationImages) {
                    showFragmentDefaults(
                        ConversationImagesFragment(),
                        "conversationImagesFragment",
                        R.id.fragmentContainer,
                        true,
                        true, "DmBackStack"
                    )
                }
            }

        viewModel.observeBackPress()
            .observe(this) {
                // With a single entry, the activity finishes instead of popping. With two or more,
                // only the top entry is removed; for example, after opening a conversation and
                // then its details, back returns to the conversation.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    finish()
                }
                else {
                    supportFragmentManager.popBackStack()
                }
            }

        viewModel.observeToolbarRightIcon()
            .observe(this) { command ->
                binding.toolbar.setRightIconDrawable(command.progress)
            }

        viewModel.observeHideRightIcon()
            .observe(this) {
                binding.toolbar.clearRightIcon()
            }

        viewModel.observeToolbarTitleRes()
            .observe(this) { command ->
                binding.toolbar.setTitle(getString(command.id, command.items?.first()))
            }

        viewModel.observeToolbarTitle()
            .observe(this) { command ->
                binding.toolbar.setTitle(command.text)
            }

        viewModel.observeToolbarActionText()
            .observe(this) { command ->
                binding.toolbar.setRightText(getString(command.id))
            }

        viewModel.observeCreateButtonEnabled()
            .observe(this) { command ->
                if (command.enabled) {
                    binding.toolbar.enableRightAction()
                } else {
                    binding.toolbar.disableRightAction()
                }
            }

        viewModel.observeNewConversationVisibility()
            .observe(this) {
                binding.toolbar.clearRightText()
            }

    }

    // Receives media results posted on the event bus
    private val busListener = object : Any() {

        // MAIN_ORDERED queues delivery on the main thread, so the view model is only touched
        // there.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            Logger.debug("DM_TAG", "onEvent ${event.uri}")
            viewModel.onPhotoPicked(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible, but unregistering happens only in
        // onDestroy. Without this check the same subscriber would be registered twice, and
        // EventBus rejects that.
        if (!eventBus.isRegistered(busListener)) {
            eventBus.register(busListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the listener is dropped only here, events posted while the activity is stopped,
        // such as a result coming back from MediaHelperActivity, still reach the view model.
        eventBus.unregister(busListener)
    }

    override fun onBackPressed() {
        // super is not called, so the system's default back handling is replaced by the view
        // model's handling of the left action.
        viewModel.onLeftClicked()
    }

    companion object Launcher {
        fun launch(activity: Activity, data: Conversation? = null) {
            val intent = Intent(activity, JalleNorActivity::class.java)
            // When data is null, onCreate reads no conversation and shows only the list.
            intent.putExtra("conversationData", data)
            activity.startActivity(intent)
        }
    }

}
