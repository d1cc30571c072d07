package socialauth

import androidx.lifecycle.LiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/** What BaseSocialFragment needs of every sign-in view model besides its own streams: where to go next. */
interface BaseSocialViewModel {
    val fragmentCommands: LiveData<ViewCommand.NavigateCommand>
}
