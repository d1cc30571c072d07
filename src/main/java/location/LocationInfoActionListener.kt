/*
 * Maps the info dialog's outcomes onto the view model: choosing the action calls onBack, and
 * dismissing calls showEmptyState; extraData is ignored.
 */
package location

import com.bralator.melmeno.ui.InfoActionExtraData
import app.dialog.InfoActionCallback

class LocationInfoActionListener(private val viewModel: TelroNiaLocationViewModel) : InfoActionCallback {
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        viewModel.onBack()
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        viewModel.showEmptyState()
    }
}
