/*
 * Shows a generated poster image with a save button, using the view model of the parent fragment.
 * Taps on the image and on save become view model calls. Commands from the view model load the
 * image with rounded corners, open it full screen, toggle the save button and show or hide its
 * loading view. Image loading waits for the first pre-draw pass in which the view has a measured
 * size. The Picasso success or failure is then reported back to the view model.
 */
package app.ralbevia

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.RalbeViaPosterSaveFragmentBinding
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadTransformedImage
import app.ui.helpers.showFullScreenImage
import com.bralator.melmeno.R
import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject

class RalbeViaPosterSaveFragment : BaseFragment(R.layout.lost_pet_poster_save_fragment) {

    private val binding by autoClearedBinding<RalbeViaPosterSaveFragmentBinding>(SaveFragmentBinder)

    /**
     * Same parent-scoped lookup as the edit screen, so both fragments share one instance when they
     * have the same parent.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory).get(RalbeViaPosterHostViewModelImpl::class.java)
        }
    }

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var picasso: Picasso

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the poster image routes to onCancelClick.
        binding.posterImageView.setOnClickListener(::onCancelClick)
        binding.saveButton.setOnClickListener(::onSaveClick)
        // Runs each time the view is created, including after recreation.
        viewModel?.closeScreen()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.posterImageCommands()?.observe(this) { command ->
            val posterImageView: View = binding.posterImageView
            // Each command adds its own pre-draw listener. That listener stays attached until a
            // pass sees a measured size.
            posterImageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The image is loaded at the view's size, so wait until it has been measured
                    if (posterImageView.measuredWidth > 0 || posterImageView.measuredHeight > 0) {
                        // Pre-draw fires before every frame, so removing the listener first makes
                        // the load start once per command.
                        posterImageView.viewTreeObserver.removeOnPreDrawListener(this)
                        (posterImageView as? ImageView)?.let { imageView ->
                            imageView.loadTransformedImage(
                                url = command.pictureUrl,
                                placeholderDrawableId = R.drawable.cool_grey_100_12dp_radius_shape,
                                picasso = picasso,
                                cornerRadiusDp = command.cornerRadius,
                                width = imageView.width,
                                height = imageView.height,
                                doImageLoaded = object : Callback {
                                    // A successful load is reported as openCamera.
                                    override fun onSuccess() {
                                        viewModel?.openCamera()
                                    }

                                    // The load exception is passed on to showFailure.
                                    override fun onError(e: Exception) {
                                        viewModel?.showFailure(e)
                                    }
                                },
                            )
                        }
                    }
                    // Returning true lets the current frame draw whether or not loading has
                    // started.
                    return true
                }
            })
        }

        // Each emitted string goes to showFullScreenImage together with the injected picasso.
        viewModel?.posterUrl()?.observe(this) { text ->
            binding.posterImageView.showFullScreenImage(requireContext(), text, picasso)
        }

        viewModel?.saveEnabledCommands()?.observe(this) { command ->
            binding.saveButton.isEnabled = command.enabled
        }

        // Showing and hiding use separate commands, and their payloads are ignored.
        viewModel?.showSaveProgressCommands()?.observe(this) {
            binding.saveButtonLoadingView.isVisible = true
        }

        viewModel?.hideSaveProgressCommands()?.observe(this) {
            binding.saveButtonLoadingView.isVisible = false
        }
    }

    /**
     * The poster image's click handler calls dismissProgress.
     */
    private fun onCancelClick(view: View) {
        viewModel?.dismissProgress()
    }

    /**
     * The save button calls clearForm.
     */
    private fun onSaveClick(view: View) {
        viewModel?.clearForm()
    }

    companion object {
        fun create(): RalbeViaPosterSaveFragment {
            return RalbeViaPosterSaveFragment()
        }

        /**
         * Adapts the generated bind call to the function type that autoClearedBinding expects.
         */
        private object SaveFragmentBinder : (View) -> RalbeViaPosterSaveFragmentBinding {
            override fun invoke(v: View): RalbeViaPosterSaveFragmentBinding = RalbeViaPosterSaveFragmentBinding.bind(v)
        }
    }
}
