package nameplate

import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Receives commands from observeUnselectedVisibility and leaves the screen unchanged.
 */
internal object IgnoreCommandHandler : (ViewCommand.ResIdCommand) -> Unit {
    override fun invoke(p1: ViewCommand.ResIdCommand) {
        // Do nothing
    }
}
