/*
 * Hosts the POI filter screen. Once the base class reports an authenticated create, it sets the
 * inflated layout, makes itself the toolbar callback and adds the filter fragment to its
 * container.
 */
package com.bralator.melmeno.poi.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth.BaseActivity
import app.binding.ActivityPoiFilterBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.Toolbar

class PoiFilterActivity : BaseActivity(), Toolbar.ToolbarCallback {

    /**
     * NONE skips locking, so this must only be read from one thread, as the UI callbacks here are.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPoiFilterBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PoiFilterActivity::class.java))
        }
    }

    private fun showFilterFragment() {
        // Skips the add when the container already holds a fragment, such as one restored after
        // recreation, so a second copy is not stacked.
        if (supportFragmentManager.findFragmentById(R.id.poiFilterContainer) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.poiFilterContainer, PoiFilterFragment.newInstance())
            .commit()

    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        showFilterFragment()
    }

    private fun setupToolbar() {
        binding.poiFilterToolbar.setCallbackListener(this)
    }

    /**
     * The toolbar's left action closes the screen, and the right action does nothing.
     */
    override fun onLeftClicked() {
        finish()
    }

    override fun onRightClicked() {
    }
}
