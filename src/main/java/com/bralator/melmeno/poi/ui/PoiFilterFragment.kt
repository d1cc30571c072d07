/*
 * Shows the cached POI categories in a vertical list and passes each category the user selects to
 * the repository to be saved. The Picasso and repository fields must be set before onViewCreated,
 * because list setup reads both of them.
 */
package com.bralator.melmeno.poi.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPoiFilterBinding
import app.core2.BaseActionFragment
import com.squareup.picasso.Picasso
import app.poi.filter.PoiRepository
import app.poicategory.FilterPoiCategoryAdapter
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import javax.inject.Inject

class PoiFilterFragment : BaseActionFragment(R.layout.fragment_poi_filter) {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var poiRepo: PoiRepository

    /**
     * The binding is bound from the fragment's view and cleared with it, so it may only be used
     * while the view exists.
     */
    private val binding: FragmentPoiFilterBinding by autoClearedBinding(
        this,
        FragmentPoiFilterBinding::bind
    )

    companion object {
        fun newInstance() = PoiFilterFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPoiList()
    }

    private fun setupPoiList() {
        binding.categoriesList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The adapter is built from whatever categories the repository has cached when the view is
        // created.
        val adapter = FilterPoiCategoryAdapter(picasso, poiRepo.getCachedCategories())
        // Observing through viewLifecycleOwner ties this subscription to the current view, so a
        // recreated view does not keep an old observer that saves a second time.
        adapter.getSelectedCategory().observe(viewLifecycleOwner) {
            poiRepo.saveCategory(it)
        }

        binding.categoriesList.adapter = adapter
    }
}
