/*
 * Fragment for editing the user's profile: name, email, phone, avatar, password and the Facebook
 * link. Clicks and text edits go to the view model. The view model sends state back through
 * LiveData observed with viewLifecycleOwner, including field texts, errors, visibility,
 * confirmation dialogs and navigation commands. Images chosen in MediaHelperActivity return
 * through an EventBus listener that is registered from onCreate to onDestroy and are passed on for
 * upload. Facebook login results reach the view model through onActivityResult, and the profile is
 * reloaded on every resume.
 */
package com.bralator.melmeno.social.ui.fragment

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import permissions.ReadPermissionProvider
import app.core2.BaseToolbarFragment
import com.facebook.login.LoginManager
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.change_password.ChangePasswordActivity
import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.ui.InfoActionExtraData
import com.squareup.picasso.Picasso
import app.binding.SocialUserProfileEditBinding
import app.ui.helpers.autoClearedBinding
import app.dialog.InfoActionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class EditUserProfileFragment : BaseToolbarFragment(R.layout.social_user_profile_edit_fragment), InfoActionCallback {

    /**
     * Tied to the view lifecycle, so it can only be used between view creation and view
     * destruction.
     */
    private val binding by autoClearedBinding(SocialUserProfileEditBinding::bind)

    /**
     * These three lateinit fields must be assigned before onCreate, because onCreate uses eventBus
     * and the first use of viewModel needs the factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var eventBus: EventBus
    lateinit var picasso: Picasso

    /**
     * Created on first access and scoped to this fragment, so it survives view recreation. NONE is
     * enough because it is only touched from main-thread lifecycle and UI callbacks.
     */
    private val viewModel: SocialFragmentView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(EditUserProfileViewModel::class.java)
    }

    // Receives the image picked or captured through MediaHelperActivity
    private val eventListener = object {
        // MAIN_ORDERED queues delivery on the main thread, so the upload starts after the current
        // main-thread work has finished.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            // Events of other media types are ignored.
            if (event.type == MediaHelperActivity.Type.IMAGE) {
                viewModel.uploadImage(event.uri)
            }
        }
    }

    companion object {
        fun create(): EditUserProfileFragment = EditUserProfileFragment()
    }

    /**
     * Inside UserProfileActivity the activity's own back handling is used; in any other host the
     * default back press is used.
     */
    private fun handleBack() {
        if (requireActivity() is UserProfileActivity)
            (requireActivity() as UserProfileActivity).handleBack()
        else
            activity?.onBackPressed()
    }

    private fun bindListeners() {
        binding.phoneNumberContainer.setOnClickListener(this::onPhoneNumberClicked)
        binding.changePasswordButton.setOnClickListener(this::onChangePasswordClicked)
        binding.setPasswordButton.setOnClickListener(this::onSetPasswordClicked)
        binding.avatar.setOnClickListener(this::onAvatarClicked)
        binding.facebookButton.setOnClickListener(this::onFacebookClicked)
        // Observers are added before these watchers, but LiveData delivers only once the view is
        // started. By then the watchers are attached, so setText calls from the observers also
        // flow back into setName and setEmail.
        binding.nameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty name, so the view model always gets a
                // non-null string.
                viewModel.setName(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setEmail(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Both photo menu entries open the same profile image flow and differ only in PICK or CAPTURE.
     * The result comes back as a MediaUriEvent.
     */
    private fun launchPhotoPicker(imageActionType: MediaHelperActivity.ImageActionType) {
        MediaHelperActivity.launch(
            this.requireActivity(),
            R.string.PERMISSIONS_REQUEST_TITLE,
            R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
            MediaHelperActivity.PhotoType.PROFILE,
            MediaHelperActivity.Type.IMAGE,
            imageActionType
        )
    }

    private fun onPhoneNumberClicked(view: View?) {
        viewModel.changePhoneNumber()
    }

    /**
     * The anchor is held weakly. If the avatar view is gone or the fragment is detached by the
     * time the command arrives, no menu is shown.
     */
    private fun showPhotoMenu(anchorView: WeakReference<View>) {
        val context = activity ?: return
        val view = anchorView.get() ?: return

        PopupMenu(context, view).apply {
            inflate(R.menu.add_photo_menu)
            setOnMenuItemClickListener(this@EditUserProfileFragment::onPhotoMenuItemClicked)
        }.show()
    }

    private fun onChangePasswordClicked(view: View?) {
        viewModel.changePassword()
    }

    /**
     * Returns true for every item, so the click counts as handled even for an id that matches
     * neither entry.
     */
    private fun onPhotoMenuItemClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectPhoto -> {
                launchPhotoPicker(MediaHelperActivity.ImageActionType.PICK)
            }
            R.id.takePhoto -> {
                launchPhotoPicker(MediaHelperActivity.ImageActionType.CAPTURE)
            }
        }

        return true
    }

    private fun onSetPasswordClicked(view: View?) {
        viewModel.setPassword()
    }

    private fun onAvatarClicked(view: View?) {
        viewModel.changePhoto()
    }

    private fun onFacebookClicked(view: View?) {
        viewModel.onFacebookClicked()
    }

    private fun observeViewModel() {
        viewModel.apply {

            // The emitted value is not read. Each emission only refreshes the options menu and
            // sets the fixed edit title, and only when hosted in UserProfileActivity.
            observeTitleRes().observe(viewLifecycleOwner) {
                val activity = activity ?: return@observe

                if (activity is UserProfileActivity) {
                    activity.invalidateOptionsMenu()
                    activity.setActionBarTitle(R.string.PROFILE_EDIT)
                }
            }

            observeAvatar().observe(viewLifecycleOwner) { resource ->
                picasso.load(resource.pictureUrl)
                    .placeholder(resource.width)
                    .resize(resource.height, resource.height)
                    .transform(resource.transformation)
                    .into(binding.avatar)
            }

            observeFullName().observe(viewLifecycleOwner) { text ->
                binding.nameField.setText(text.text)
            }

            observeEmail().observe(viewLifecycleOwner) { text ->
                binding.emailField.setText(text.text)
            }

            observePhone().observe(viewLifecycleOwner) { text ->
                binding.phoneNumber.setText(text.text)
            }

            observeEmailAccessVisibility().observe(viewLifecycleOwner) { state ->
                binding.changePasswordButton.visibility = state.resId
            }

            observeFacebookAccessVisibility().observe(viewLifecycleOwner) { state ->
                binding.setPasswordButton.visibility = state.resId
            }

            // Any success emission closes the screen through handleBack.
            observeSuccess().observe(viewLifecycleOwner) { v ->
                handleBack()
            }

            // The view model picks the command. Each destination starts a screen, shows the photo
            // menu anchored on the avatar, or starts the Facebook login. Unknown commands do
            // nothing.
            observeNavigation().observe(viewLifecycleOwner) { v ->
                when (v.destination) {
                    is FragmentCommand.ScanEvent -> ChangePasswordActivity.start(activity ?: return@observe)
                    is FragmentCommand.ShowEvent -> showPhotoMenu(WeakReference(binding.avatar))
                    is FragmentCommand.ExitEvent -> ChangePhoneNumberActivity.start(requireActivity())
                    is FragmentCommand.ClearEvent -> {
                        // The login is started from this fragment, so its result comes back
                        // through onActivityResult below and is forwarded to the view model.
                        val manager = LoginManager.getInstance()
                        val permissions = ReadPermissionProvider().readPermission
                        manager.logInWithReadPermissions(this@EditUserProfileFragment, permissions)
                    }
                    else -> {}
                }
            }

            observeEmailInvalidError().observe(viewLifecycleOwner) { text ->
                binding.emailErrorLayout.error = getString(text.id)
            }

            observeNameError().observe(viewLifecycleOwner) { text ->
                binding.nameErrorLayout.error = getString(text.id)
            }

            observeEmailEmptyError().observe(viewLifecycleOwner) { text ->
                binding.emailErrorLayout.error = getString(text.id)
            }

            observeFacebookButtonText().observe(viewLifecycleOwner) { text ->
                binding.facebookButton.text = getString(text.id)
            }

            // This fragment is passed as the callback, so a confirmation reaches
            // onInfoActionSelected and then viewModel.onActionConfirmed.
            observeSetPasswordPopup().observe(viewLifecycleOwner) { button ->
                this@EditUserProfileFragment.showConfirmActionDialog(button.data, this@EditUserProfileFragment, null, null)
            }

            observeDisconnectPopup().observe(viewLifecycleOwner) { button ->
                this@EditUserProfileFragment.showConfirmActionDialog(button.data, this@EditUserProfileFragment, null, null)
            }

            // The toast needs an activity context; emissions after the fragment has detached are
            // dropped.
            observeErrorRes().observe(viewLifecycleOwner) { toast ->
                val context = activity ?: return@observe
                Toast.makeText(context, toast.count, Toast.LENGTH_LONG).show()
            }

            observeErrorMessage().observe(viewLifecycleOwner) { toast ->
                val context = activity ?: return@observe
                Toast.makeText(context, toast.message, Toast.LENGTH_LONG).show()
            }

            observeLoadState().observe(viewLifecycleOwner) { showBlock() }

            observeLoadFinished().observe(viewLifecycleOwner) { openGallery() }
        }
    }

    /**
     * The action type carried in the dialog's extra data tells the view model which pending action
     * was confirmed.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        viewModel.onActionConfirmed(extraData.actionType)
    }

    /**
     * Dismissing a confirmation dialog triggers nothing.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }

    /**
     * Every activity result is forwarded, including the Facebook login result started above; the
     * view model decides which request codes it handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added before listeners in onViewCreated, so each new view instance binds
        // to the same view model again.
        observeViewModel()
        bindListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime rather than the view's, so an image result
        // that arrives while the view is recreated is still received.
        eventBus.register(eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate; without it the bus would keep a reference to
        // this destroyed fragment.
        eventBus.unregister(eventListener)
    }

    override fun initViews() {
        // Routes the toolbar buttons to onLeftClicked and onRightClicked.
        binding.toolbar.setCallbackListener(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreen(requireActivity(), AnalyticsScreen.USER_PROFILE_EDIT.screenName)
        // The profile is loaded again on every resume, including the return from a picker or the login
        // screen.
        viewModel.loadProfile()
    }

    /**
     * Lets the host activity route its back action through the view model, the same way the
     * toolbar's left button does.
     */
    fun navigateBack() {
        viewModel.navigateBack()
    }

    override fun onLeftClicked() {
        viewModel.navigateBack()
    }

    override fun onRightClicked() {
        // Saving is handled by the view model; a successful save reaches the observeSuccess
        // observer, which closes the screen.
        viewModel.saveChanges()
    }
}
