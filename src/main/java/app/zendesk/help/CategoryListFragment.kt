/*
 * Shows a list of help categories, feeding the view model's category data into a list adapter and
 * turning its navigation commands into fragment swaps inside the parent's container. onViewCreated
 * wires the adapter and footer button, then asks the view model to refresh. observeViewModel
 * pushes each emitted list to the adapter and opens either the sections screen for a category id
 * or the article list.
 */
package app.zendesk.help

import app.binding.CategoriesBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import com.bralator.melmeno.zendesk.ui.categories.CategoryViewModelImpl
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import app.sections.ui.SectionsFragment
import app.support2.ArticleListFragment

class CategoryListFragment : BaseFragment(
    layoutId = R.layout.zendesk_help_category_list_fragment
) {

    companion object Factory {
        fun newInstance() = CategoryListFragment()
    }

    /**
     * Created on first access through viewModelFactory and scoped to this fragment, so the same
     * instance survives configuration changes.
     */
    override val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CategoryViewModelImpl::class.java)
    }

    private val binding by autoClearedBinding(this, CategoriesBinding::bind)
    private val adapter by lazy { CategoryListAdapter(viewModel) }

    private fun showArticleList() {
        val articleListFragment = ArticleListFragment()

        parentFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
            )
            // replace swaps this fragment out of fragment_container; addToBackStack lets Back
            // reverse it, using the second pair of fades as pop animations.
            replace(R.id.fragment_container, articleListFragment)
            addToBackStack(null)
            commit()
        }
    }

    private fun showArticleDetail(categoryId: Long) {
        val sectionsFragment = SectionsFragment.newInstance(categoryId)

        parentFragmentManager.beginTransaction().run {
            setCustomAnimations(
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out,
                R.animator.fragment_fade_in,
                R.animator.fragment_fade_out
            )
            replace(R.id.fragment_container, sectionsFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Footer clicks call the view model's onRetry; the clicked view is unused.
     */
    private fun onContactButtonClick(view: View) {
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.categoriesList.adapter = adapter
        binding.zendeskFooter.zendeskFooterButton.setOnClickListener(::onContactButtonClick)

        // Runs each time the view is created, including when Back pops a pushed screen and this
        // view is rebuilt.
        viewModel.refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            adapter.setCategories(categories)
        }

        // Navigation commands coming from the view model
        viewModel.navigateCommands.observe(viewLifecycleOwner) { navigateTo ->
            when (navigateTo.destination) {
                is FragmentCommand.IdEvent -> showArticleDetail((navigateTo.destination as FragmentCommand.IdEvent).id)
                is FragmentCommand.BackTarget -> showArticleList()
                else -> {}
            }
        }
    }

    /**
     * Does nothing unless the host activity is a ZendeskActivity.
     */
    fun onBackPressed() {
        val activity = activity
        if (activity is ZendeskActivity) {
            activity.onBackPressed()
        }
    }

    fun onCloseRequested() {
        val activity = activity
        if (activity is ZendeskActivity) {
            activity.finish()
        }
    }
}
