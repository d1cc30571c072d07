package app.petmap

import app.binding.AddPoiBinding
import android.view.View
import app.dialog.InfoActionCallback
import com.bralator.melmeno.ui.InfoActionExtraData
import dordevik.DordeVikType

/**
 * Each listener holds this fragment and forwards only the selected outcome to a view model.
 * Dismissal is ignored everywhere except AcceptActionListener.
 */
class PetMapFragment {
    private class ConfirmActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onConfirmed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * Selecting only hides the parent's loading state. If getParentViewModelOf returns null,
     * nothing happens. The claim and share listeners behave the same.
     */
    private class ReportHideLoadingListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            getParentViewModelOf(petMapFragment)?.hideLoading()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * A plain View-to-binding function, usable wherever a (View) -> AddPoiBinding is expected.
     */
    object MapBindingFactory : (View) -> AddPoiBinding {
        override fun invoke(p1: View): AddPoiBinding {
            return AddPoiBinding.bind(p1)
        }
    }

    /**
     * Ignores both outcomes, for dialogs whose result needs no follow-up.
     */
    class EmptyActionListener : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {}
        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ClaimHideLoadingListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            getParentViewModelOf(petMapFragment)?.hideLoading()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ContinueActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onContinue()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ProceedActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onProceed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ApproveActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onApproved()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class AcknowledgeActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAcknowledged()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class AgreeActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAgreed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    // Handles both outcomes of the dialog: accepting and dismissing.
    private class AcceptActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAccepted()
        }

        /**
         * Dismissing counts as declining here, unlike the other listeners, where dismissal does
         * nothing.
         */
        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onDeclined()
        }
    }

    private class ShareHideLoadingListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            getParentViewModelOf(petMapFragment)?.hideLoading()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * Discards every dialog type. invoke only delegates to the empty acceptItem.
     */
    private object NoOpConsumer : (DordeVikType) -> Unit {
        override fun invoke(p1: DordeVikType) {
            this.acceptItem(p1)
        }

        fun acceptItem(p1: DordeVikType) {}
    }

    private class AllowActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAllowed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }
}
