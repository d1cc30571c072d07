/*
 * Runs the wake-up-tag step of pairing. In onViewCreated it wires the start button and then tells
 * its own view model that the view is ready. Each command that view model emits replays a reveal
 * animation on the tag image together with the hand image and the start button. Tapping start goes
 * through the activity-scoped pairing flow view model, which asks for Bluetooth permission.
 */
package app.pairing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.animation.TagRevealAnimator
import app.animation.ViewAnimationRunner
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.WakeUpTagFragmentBinding
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import com.bralator.melmeno.pairing.wake_up_tag.WakeUpTagViewModelImpl
import kotlin.LazyThreadSafetyMode.NONE
import ui.pairing.PairingView

class WakeUpTagFragment : BaseFragment(R.layout.wake_up_tag_fragment) {

    private val binding by autoClearedBinding(WakeUpTagBinder)
    /**
     * Built once per fragment, on first use, by the factory object below; the same runner handles
     * every later animation command.
     */
    private val animator: ViewAnimationRunner by lazy(WakeUpTagPresenterFactory)

    override val viewModel: WakeUpTagViewModel by lazy(mode = NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(WakeUpTagViewModelImpl::class.java)
    }

    /**
     * Scoped to the host activity, so other pairing screens in that activity share this instance.
     * It is null when the host is not a PairingActivity, and then a tap on start does nothing.
     */
    private val pairingViewModel: PairingFlowViewModelImpl? by lazy(mode = NONE) {
        (activity as? PairingActivity)?.let { activity ->
            ViewModelProvider(activity, viewModelFactory)
                .get(PairingFlowViewModelImpl::class.java)
        }
    }

    companion object {

        fun newInstance() = WakeUpTagFragment()

    }

    /**
     * Exposes the flow view model only through its PairingView type.
     */
    private val pairingNavigator: PairingView?
        get() = pairingViewModel

    private fun setupClickListeners() {
        binding.wakeUpTagStartButton.setOnClickListener(::onPairClick)
    }

    private fun onPairClick(view: View) {
        pairingNavigator?.requestBluetoothPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        viewModel.onViewReady()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The command's value is ignored: every emission runs the animation again, with the tag
        // image as the main view and the other two views passed as a list.
        viewModel.viewCommands().observe(this) {
            animator.animate(
                binding.tagImage,
                listOf(
                    binding.handImage,
                    binding.wakeUpTagStartButton
                ))
        }
    }

    /**
     * Kept as a named function object so that it can be passed straight to lazy.
     */
    private object WakeUpTagPresenterFactory : () -> TagRevealAnimator {
        override fun invoke(): TagRevealAnimator = TagRevealAnimator()
    }

    private object WakeUpTagBinder : (View) -> WakeUpTagFragmentBinding {
        override fun invoke(value: View): WakeUpTagFragmentBinding = WakeUpTagFragmentBinding.bind(value)
    }

}
