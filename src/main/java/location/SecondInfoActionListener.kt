/*
 * Maps the second info dialog's outcomes onto the view model: choosing the action calls onRefresh,
 * and dismissing calls dismissDialog; extraData is ignored.
 */
package location

import com.bralator.melmeno.ui.InfoActionExtraData
import app.dialog.InfoActionCallback

class SecondInfoActionListener(private val viewModel: TelroNiaLocationViewModel) : InfoActionCallback {
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        viewModel.onRefresh()
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        viewModel.dismissDialog()
    }
}
