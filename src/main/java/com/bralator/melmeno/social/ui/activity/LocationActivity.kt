/*
 * Lets the user pick a location for one of three flows (home, post, missing pet) and returns it to
 * the caller as an activity result. Launcher.start packs the flow as an enum ordinal plus an
 * optional starting LocationDto. Both are read lazily and handed to the SocialLocationFragment
 * placed in locationContainer. The toolbar search view forwards each text change to that fragment,
 * and collapsing it hides the keyboard. The public finishWithLocation sets RESULT_CODE with the
 * location and finishes. Leaving by back or up finishes at once in the missing-pet flow; in the
 * other flows it shows LocationNotSetDialog, which finishes on dismiss.
 */
package com.bralator.melmeno.social.ui.activity

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import app.ui.base.BaseActivity
import app.binding.LocationActivityBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.LocationDto
import app.dialog.LocationNotSetDialog
import app.dialog.SimpleCallback
import kotlin.LazyThreadSafetyMode.NONE
import app.provider.SocialLocationFragment
import app.location2.FormUtil

class LocationActivity: BaseActivity() {

    private val binding by lazy(NONE) { LocationActivityBinding.inflate(layoutInflater) }
    /**
     * The ordinal indexes values(), so 2 gives MISSING_PET_FLOW and a missing extra defaults to 0,
     * HOME. An ordinal outside 0..2 throws.
     */
    private val locationType: LocationType by lazy(NONE) {
        LocationType.values()[intent.getIntExtra(EXTRA_LOCATION_TYPE, 0)] }

    /**
     * Null when the caller passed no location, since start then puts a null extra.
     */
    private val location: LocationDto? by lazy(NONE) {
        intent.getParcelableExtra<LocationDto>(EXTRA_LOCATION) }

    /**
     * Kept so collapseSearch can reach the search item later; it stays null until the menu is
     * created.
     */
    private var optionsMenu: Menu? = null

    enum class LocationType {
        HOME, POST, MISSING_PET_FLOW }

    companion object Launcher {
        /**
         * Passed to setResult as the result code, so callers see 90 in resultCode rather than
         * RESULT_OK.
         */
        const val RESULT_CODE = 90

        private const val EXTRA_LOCATION_TYPE = "locationType"
        private const val EXTRA_LOCATION = "location"

        fun start(activity: Activity, locationType: LocationType, requestCode: Int, location: LocationDto? = null) {
            val intent = Intent(activity, LocationActivity::class.java).apply {
                putExtra(EXTRA_LOCATION_TYPE, locationType.ordinal)
                putExtra(EXTRA_LOCATION, location) }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        addLocationFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.location_menu, menu)
        val searchItem = menu.findItem(R.id.locationSearch)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        (searchItem.actionView as SearchView).apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setOnQueryTextListener(searchQueryListener)
        }
        // optionsMenu was just assigned, so this reaches the same searchItem as above.
        optionsMenu?.findItem(R.id.locationSearch)?.setOnActionExpandListener(actionExpandListener)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (locationType == LocationType.HOME)
                AnalyticsTracker.instance.logEvent("HOME_LOCATION_CANCEL_FLOW", null)

            if (locationType == LocationType.MISSING_PET_FLOW)
                finish()
            else showExitDialog()
        }
        // Returns true for every item, so no menu item is passed on to super.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the home start event can be logged more than once in a single
        // visit.
        logScreen(AnalyticsScreen.CHOOSE_LOCATION.screenName)
        if (locationType == LocationType.HOME)
            AnalyticsTracker.instance.logEvent("HOME_LOCATION_START_FLOW", null)
    }

    /**
     * super is not called, so back never closes the screen directly; closing happens through
     * finish or the dialog's dismiss.
     */
    override fun onBackPressed() {
        if (locationType == LocationType.HOME)
            AnalyticsTracker.instance.logEvent("HOME_LOCATION_CANCEL_FLOW", null)

        if (locationType == LocationType.MISSING_PET_FLOW)
            finish()
        else showExitDialog()
    }

    private fun setupToolbar() {
        val toolbar = binding.locationActivityToolbar.toolbar
        setSupportActionBar(toolbar)
        setToolbarEnabled(true)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) }
    }

    private val searchQueryListener = object : SearchView.OnQueryTextListener {
        // Returning true marks the submit as handled, so SearchView does not launch its default
        // search intent; results already follow each text change.
        override fun onQueryTextSubmit(query: String): Boolean = true
        override fun onQueryTextChange(newText: String): Boolean {
            forwardSearchQuery(newText)
            return true
        }
    }

    private val actionExpandListener = object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem) = true
        // Returning true lets the collapse proceed. Focus moves to the container so the search
        // field no longer holds it.
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            FormUtil.hideKeyboard(this@LocationActivity)
            binding.locationContainer.requestFocus()
            return true
        }
    }

    private fun forwardSearchQuery(searchQuery: String?) {
        // Queries are dropped if the container holds no SocialLocationFragment.
        // An empty one is dropped too: the search view sends one as it opens and when cleared, and the geocoding client refuses it.
        searchQuery?.takeIf { it.isNotEmpty() }?.let {
            (supportFragmentManager.findFragmentById(R.id.locationContainer) as? SocialLocationFragment)?.searchAreaByText(it) }
    }

    private fun showExitDialog() {
        LocationNotSetDialog.create(locationType, object : SimpleCallback {
            // Finishes however the dialog is dismissed, so every exit path leaves without a
            // result.
            override fun onDismiss() { finish() }
        }).show(supportFragmentManager, null)
    }

    private fun addLocationFragment() {
        supportFragmentManager.beginTransaction().add(
                R.id.locationContainer, SocialLocationFragment.newInstance(locationType, location)
        ).commit()
    }

    /**
     * Acts only while the container holds a SocialLocationFragment; otherwise the call does
     * nothing and the activity stays open.
     */
    fun finishWithLocation(locationDto: LocationDto) {
        val target = supportFragmentManager.findFragmentById(R.id.locationContainer) as? SocialLocationFragment
        if (target != null) {
            if (locationType == LocationType.POST)
                logScreen(AnalyticsScreen.ADD_POST_LOCATION_ADDED.screenName)
            if (locationType == LocationType.HOME)
                AnalyticsTracker.instance.logEvent("HOME_LOCATION_END_FLOW", null)
            Intent().apply {
                // The result uses the same key as the input extra, so the caller reads the
                // location back under "location".
                putExtra(EXTRA_LOCATION, locationDto)
                // Inside apply, setResult resolves to the activity's method, with this as the
                // Intent.
                setResult(RESULT_CODE, this)
            }
            finish()
        }
    }

    private fun logScreen(name: String) {
        AnalyticsTracker.logScreen(this, name)
    }

    /**
     * Does nothing until the options menu has been created.
     */
    fun collapseSearch() {
        optionsMenu?.findItem(R.id.locationSearch)?.apply {
            this.collapseActionView()
        }
    }
}
