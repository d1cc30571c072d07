package milaro

import androidx.lifecycle.LiveData
import app.milaro.FillMilaRoView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import pairing.ui.TagKind

/**
 * What FillMilaRoActivity reads of its view model: the steps' contract [FillMilaRoView], and the
 * screens to open, the step back and the end of the flow, which the activity carries out.
 */
interface FillMilaRoContract : FillMilaRoView {
    /** One step back: the activity pops the shown step, or leaves from the first one. */
    val refreshCommands: LiveData<ViewCommand.Unit>

    /** The next screen: a step of the flow, the QR code configuration or the tag pairing. */
    val navigationCommands: LiveData<ViewCommand.NavigateCommand>

    /** The flow is over and the activity closes. */
    val finishCommands: LiveData<ViewCommand.FinishCommand>

    /** The flow starts: the first step opens. */
    fun initialize()

    /** The tag kind chosen in the device type sheet after the summary. */
    override fun openDetail(type: TagKind)
}
