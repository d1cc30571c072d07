/*
 * Shows a grid of pet color choices for a pet form step. Colors from the view model's list state
 * come back pre-selected, and taps add or remove colors in the view model. Each color state
 * rebuilds the adapter, but only the done command attaches it to the RecyclerView. The next button
 * triggers save. View commands set the button and header text, and the visibility callbacks show
 * or hide the next button and description.
 */
package pet.color.ui

import addpet.PetFormFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import android.os.Bundle
import com.bralator.common.viewmodel.BaseViewModel
import app.binding.PetColorBinding
import app.pet2.PetActivityLevelFragment
import app.selectsearch.SelectableItem
import app.selection2.PetColorAdapter
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetColorOption
import com.bralator.melmeno.pet.add_flow.pet_color.PetColorViewModel
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import ui.adapter.SelectionAdapter

class PetColorFragment : PetFormFragment(R.layout.pet_color_fragment) {

    companion object Factory {
        fun create(): PetColorFragment {
            return PetColorFragment()
        }

        /**
         * The details are stored in the arguments under the "PetDetails" key, so they survive
         * fragment recreation.
         */
        fun newInstance(petDetailsDto: PetDetailsDto): PetColorFragment {
            return PetColorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PetDetails", petDetailsDto)
                }
            }
        }
    }

    /**
     * Each call builds a new PetActivityLevelFragment instance.
     */
    override fun getHostFragment(): Fragment = PetActivityLevelFragment.create()

    private val binding by autoClearedBinding(this, PetColorBinding::bind)

    private var adapter: PetColorAdapter? = null
    /**
     * NONE skips locking, so the view model should be first read on the main thread; the provider
     * scopes it to this fragment.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory())[PetColorViewModel::class.java]
    }

    /**
     * The count is matches found, e.g. colors [A, B] both among the options gives 2; a duplicate
     * entry counts twice and an unknown color counts zero.
     */
    private fun renderColors(colors: List<PetColor>) {

        val allColors = PetColorOption.createAll(requireContext())

        var selectedCount = 0

        for (petColor in colors) {
            for (item in allColors!!) {
                if (item.petColor == petColor) {
                    item.itemSelected = true
                    selectedCount++
                }
            }
        }

        // A new adapter replaces the old one each time colors arrive. It is attached by setupRecycler,
        // which the done command runs after the colors (observeViewModel observes them first).
        adapter = PetColorAdapter(
            allColors!!,
            3,
            R.layout.pet_color_holder
        )
        // The listener goes on each new adapter, since the previous one's listener is dropped with
        // it.
        attachItemListener()
        adapter?.setSelectedCount(selectedCount)
    }

    private fun setupRecycler() {
        binding.recyclerView.let {
            // Four columns per row.
            it.layoutManager = GridLayoutManager(it.context, 4)
            // If the done command comes before any color state, the adapter is still null and the
            // grid stays empty.
            it.adapter = adapter
        }

    }

    override fun handleDialogCommand(text: ViewCommand.ShowListCommand) {
        binding.nextButton.text = context?.getString(text.id)
    }

    override fun handleConfirmCommand(text: ViewCommand.ShowListCommand) {
        // The first item fills the string's format argument; an empty items list throws
        // NoSuchElementException.
        binding.headerText.text = getString(text.id, text.items?.first())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are bound to the fragment's own lifecycle, not the view's.
        baseViewModel.getColorListState().observe(this) {
            renderColors(it.colors)
        }
        baseViewModel.getDoneCommand().observe(this) {
            setupRecycler()
        }
    }

    private fun attachItemListener() {
        adapter?.setSelectionListener(object : SelectionAdapter.SelectionListener {
            override fun onItemSelected(
                index: Int,
                totalSelected: Int,
                actualIndex: Int,
                item: SelectableItem
            ) {
                (item as? PetColorOption)
                    ?.petColor
                    ?.let { baseViewModel.addColor(it) }
            }

            override fun onItemDeselected(
                index: Int,
                totalSelected: Int,
                actualIndex: Int,
                item: SelectableItem
            ) {
                (item as? PetColorOption)
                    ?.petColor
                    ?.let { baseViewModel.removeColor(it) }
            }

            // Empty-state changes need no handling here.
            override fun onEmptyStateChanged(isEmpty: Boolean) {

            }
        })
    }

    override val baseViewModel: PetColorViewModel
        get() = viewModel

    /**
     * Exposes the same lazily built view model under its base type.
     */
    fun provideViewModel(): BaseViewModel = baseViewModel

    override fun showSuccessMessage(visibility: Int) {
        binding.nextButton.visibility = visibility
    }

    override fun showErrorMessage(visibility: Int) {
        binding.descriptionText.visibility = visibility
    }

    override fun setupViews() {
        binding.nextButton.setOnClickListener {
            // Saving goes through the view model; this fragment does not navigate itself.
            baseViewModel.save()
        }
    }
}
