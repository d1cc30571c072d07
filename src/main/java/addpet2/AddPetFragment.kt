/*
 * Collects a pet's name and photo and forwards each change to a base-info view model scoped to
 * this fragment and to whichever of three activity-scoped view models matches the host activity.
 * The others stay null, so calls on them are skipped. Photos are picked through a popup menu that
 * launches MediaHelperActivity, and the chosen URI comes back as a MediaUriEvent on the EventBus,
 * which is registered only between onStart and onStop. showSelectedImage then passes the URI to
 * the view models, swaps the camera placeholder for the image, and leaves sizing and Picasso
 * loading to pre-draw listeners that wait until the views are measured.
 */
package addpet2

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.AddPetBinding
import app.core2.BaseActionFragment
import com.squareup.picasso.Picasso
import app.location2.DimensionUtils
import app.ui.helpers.autoClearedBinding
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaHelperActivity.ImageActionType
import com.bralator.common.util.media.MediaHelperActivity.Type as MediaType2
import com.bralator.common.util.media.MediaHelperActivity.PhotoType
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.add_flow.pet_base_info.AddPetBaseInfoViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so that a subclass can override restoreState; the host activity's type decides which flow
 * the fragment serves.
 */
open class AddPetFragment : BaseActionFragment(R.layout.add_pet_fragment) {

    /**
     * Read by PetImagePreDrawListener through its fragment reference, so it must be injected
     * before any photo is shown.
     */
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Shared by all four view model lookups, so it must be injected before any of the lazy
     * properties below is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding(AddPetBinding::bind)

    /**
     * Non-null only when the host is an AddPetActivity, and scoped to that activity so the name
     * and photo outlive this fragment's view. restoreState relies on this. If activity is null at
     * first access, lazy caches that null for good.
     */
    private val addPetViewModel: AddPetFlowViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            if (it is AddPetActivity) {
                ViewModelProvider(it, viewModelFactory)[AddPetFlowViewModel::class.java]
            } else {
                null
            }
        }
    }

    /**
     * Non-null only when the host is a RegisterTelvoNiaActivity; scoped to that activity.
     */
    private val registerTelvoNiaViewModel: RegisterTelvoNiaViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            if (it is RegisterTelvoNiaActivity) {
                ViewModelProvider(it, viewModelFactory)[RegisterTelvoNiaViewModelImpl::class.java]
            } else {
                null
            }
        }
    }

    /**
     * Non-null only when the host is a TelroNiaFlowActivity; scoped to that activity.
     */
    private val telroNiaViewModel: TelroNiaFlowViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            if (it is TelroNiaFlowActivity) {
                ViewModelProvider(it, viewModelFactory)[TelroNiaFlowViewModelImpl::class.java]
            } else {
                null
            }
        }
    }

    /**
     * Unlike the three host models, this one is always created and is scoped to the fragment
     * itself, not to the activity.
     */
    private val addPetBaseInfoViewModel: AddPetBaseInfoView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[AddPetBaseInfoViewModelImpl::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so media events reach the fragment only while it
        // is started.
        eventBus.register(mediaEventListener)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(mediaEventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring before setupListeners means the restored name's setText does not fire the
        // TextWatcher and push the name to every view model again.
        restoreState()
        setupListeners()
        observeViewModels()
    }

    /**
     * Only the add-pet host's saved values are restored. A restored photo goes through
     * showSelectedImage, so it is sent to the view models again and reloaded into the view.
     */
    open fun restoreState() {
        // Check if we already have data saved and restore it if we do
        addPetViewModel?.let { model ->
            model.petName?.value?.let {
                binding.addPetName.setText(it)
            }
            model.photoUri?.value?.let {
                showSelectedImage(it)
            }
        }
    }

    private fun setupListeners() {
        // The camera placeholder and the shown image open the same menu, so a chosen photo can be
        // replaced. If the weakly held view has been collected, no menu opens.
        binding.addPetCamera.root.setOnClickListener { view ->
            showPhotoMenu(WeakReference(view))
        }

        binding.addPetImage.root.setOnClickListener { view ->
            showPhotoMenu(WeakReference(view))
        }

        // All three calls are made, but only the view model for the current host is non-null and
        // acts.
        binding.addBaseInfoButton.setOnClickListener {
            addPetViewModel?.navigateToSummary()
            registerTelvoNiaViewModel?.openPetDetails()
            telroNiaViewModel?.submitPetInfo()
        }

        binding.addPetName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every text change sends the whole current text. The base-info model always
                // receives it; host models receive it only when present.
                addPetBaseInfoViewModel.setPetName(s.toString())
                addPetViewModel?.setPetName(s.toString())
                registerTelvoNiaViewModel?.setPetName(s.toString())
                telroNiaViewModel?.setPetName(s.toString())
            }
        })
    }

    private fun observeViewModels() {
        addPetBaseInfoViewModel.observeMessages().observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), (it as? ViewCommand.ShowMessage)?.message, Toast.LENGTH_SHORT).show()
        }

        addPetBaseInfoViewModel.observeFailures().observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), it?.exception?.message, Toast.LENGTH_SHORT).show()
        }

        addPetBaseInfoViewModel.observeLoading().observe(viewLifecycleOwner) {
            binding.buttonLoadingView.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The value is forwarded as the uploaded image id only when it is a String, and only under
        // the add-pet host.
        addPetBaseInfoViewModel.observeTitle().observe(viewLifecycleOwner) {
            if (it != null && it is String) {
                addPetViewModel?.setUploadedImageId(it)
            }
        }

        // The continue button's enabled state is driven entirely by the base-info view model's
        // navigation state.
        addPetBaseInfoViewModel.observeNavigation().observe(viewLifecycleOwner) {
            binding.addBaseInfoButton.isEnabled = it.enabled
        }

        registerTelvoNiaViewModel?.primaryCommandLiveData?.observe(viewLifecycleOwner) {
            binding.buttonContainer.visibility = it.resId
        }

        telroNiaViewModel?.getVisibilityEvents()?.observe(viewLifecycleOwner) {
            binding.buttonContainer.visibility = it.resId
        }
    }

    private fun showPhotoMenu(viewRef: WeakReference<View>) {
        // No menu is shown when the fragment is detached or the anchor view is gone.
        activity?.let { actuvity ->
            viewRef.get()?.let {
                PopupMenu(actuvity, it).apply {
                    inflate(R.menu.add_photo_menu)
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            // Both menu items launch the same helper and differ only in the action
                            // type. The result arrives through mediaEventListener, not as an
                            // activity result.
                            R.id.selectPhoto -> launchMediaPicker(
                                ImageActionType.PICK
                            )
                            R.id.takePhoto -> launchMediaPicker(
                                ImageActionType.CAPTURE
                            )
                        }
                        // Returns true for every item, including unmatched ones, so the click
                        // always counts as handled.
                        true
                    }
                    show()
                }
            }
        }
    }

    private fun launchMediaPicker(imageActionType: ImageActionType) {
        // Asks for a profile-type image and supplies the permission rationale title and
        // description strings.
        MediaHelperActivity.launch(
            requireActivity(),
            R.string.PERMISSIONS_REQUEST_TITLE,
            R.string.PERMISSIONS_REQUEST_PHOTO_DESC,
            PhotoType.PROFILE,
            MediaType2.IMAGE,
            imageActionType
        )
    }

    private fun showSelectedImage(mediaUri: Uri) {
        // The second argument is true only under the AddPetActivity host.
        addPetBaseInfoViewModel.onPhotoSelected(mediaUri, addPetViewModel != null)
        addPetViewModel?.setPetPhoto(mediaUri)
        registerTelvoNiaViewModel?.setPhotoUri(mediaUri)
        telroNiaViewModel?.setPetImageUri(mediaUri)
        // INVISIBLE, rather than GONE, keeps the camera placeholder's layout space.
        binding.addPetCamera.root.visibility = View.INVISIBLE
        binding.addPetImage.root.visibility = View.VISIBLE

        // A new listener is added on each call. Each one removes itself after its first measured
        // pre-draw, so repeated picks do not stack up.
        binding.addPetImage.petImage.run {
            viewTreeObserver.addOnPreDrawListener(
                PetImagePreDrawListener(
                    this,
                    this@AddPetFragment,
                    mediaUri
                )
            )
        }

        binding.addPetImage.backgroundImage.run {
            viewTreeObserver.addOnPreDrawListener(
                PlaceholderPreDrawListener(this)
            )
        }
    }

    private val mediaEventListener = object {
        // MAIN_ORDERED queues delivery on the main thread, so the poster does not block and the
        // views are touched only on the UI thread.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(mediaUri: MediaUriEvent) {
            showSelectedImage(mediaUri.uri)
        }
    }

    private class PetImagePreDrawListener(
        private val view: View,
        private val fragment: AddPetFragment,
        private val uri: Uri
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Skips only when both dimensions are still non-positive. Returning true lets the
            // frame draw and keeps the listener attached for the next pass.
            if (view.measuredWidth <= 0 && view.measuredHeight <= 0) {
                return true
            }
            // Remove this listener so that onPreDraw will only be called once.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val fixedHeight: Int = DimensionUtils.dpToPx(203f)
            // Changing layoutParams in place has no effect until a layout is requested, which the
            // next step does.
            view.layoutParams.height = fixedHeight
            if (!view.isInLayout) {
                // Request layout update on all parents of the view.
                view.requestLayout()
            }
            // The image is resized to the view's current width and the fixed height, then
            // centre-cropped to fill it without distortion, with rounded corners of 12dp and no
            // margin. The placeholder is shown while it loads.
            fragment.picasso.load(uri)
                .placeholder(R.drawable.user_profile_pet_image_placeholder)
                .resize(view.width, fixedHeight)
                .centerCrop()
                .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(12f), 0))
                .into(view as ImageView)
            // Lets this frame draw, even though the new height applies on a later layout.
            return true
        }
    }

    // Gives the image background the same fixed height once it has been measured.
    private class PlaceholderPreDrawListener(private val view: View) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (view.measuredWidth <= 0 && view.measuredHeight <= 0) {
                return true
            }
            // Remove this listener so that onPreDraw will only be called once.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val fixedHeight: Int = DimensionUtils.dpToPx(203f)
            view.layoutParams.height = fixedHeight
            if (!view.isInLayout) {
                // Request layout update on all parents of the view.
                view.requestLayout()
            }
            return true
        }
    }

    companion object {
        /**
         * Returns an instance with no arguments; its behaviour depends only on the activity it is
         * attached to.
         */
        fun create() = AddPetFragment()
    }
}
