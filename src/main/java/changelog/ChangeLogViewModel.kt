package changelog

import androidx.lifecycle.LiveData
import base.BaseView
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.config.dto.NewFeatureDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/** The "what's new" dialog (ChangeLogFragment); ChangeLogViewModelImpl serves it. */
interface ChangeLogViewModel : BaseView, Toolbar.ToolbarCallback {
    val title: LiveData<ViewCommand.ShowTextCommand>
    val header: LiveData<ViewCommand.ShowTextCommand>
    val description: LiveData<ViewCommand.ShowTextCommand>
    val features: LiveData<List<NewFeatureDto>>
    val buttonText: LiveData<ViewCommand.ShowTextCommand>
    val buttonStyle: LiveData<ViewCommand.SetProgressCommand>
    val scrollCommand: LiveData<ViewCommand.ResIdCommand>
    fun setChangeLog(data: ChangeLogDto)
    fun onStart()
    fun onDetached()
    fun onButtonClicked()
    fun onDismiss()
}
