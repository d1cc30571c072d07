package app.zendesk.help

import androidx.lifecycle.LiveData
import base.BaseView
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import zendesk.support.Category

/** The help-center category list (CategoryListFragment); CategoryViewModelImpl serves it. */
interface CategoryViewModel : BaseView {
    val categories: LiveData<List<Category>>
    val navigateCommands: LiveData<ViewCommand.NavigateCommand>
    fun refresh()
    fun onRetry()
    fun onCategoryClicked(category: Category)
}
