/*
 * Shows the loaded country list in a vertical RecyclerView, filters it by search text, and returns
 * the chosen country to the caller. onCreate builds the adapter and registers this activity as its
 * selection listener. onCreateOptionsMenu wires the search view's text changes to that adapter's
 * filter, so it relies on onCreate having set the adapter first. A selection puts the Country
 * under the "country" extra, sets RESULT_OK and finishes the activity. onResume logs the screen to
 * analytics each time the activity returns to the foreground.
 */
package com.bralator.melmeno.login_register.select_country_code

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import app.binding.CountryActivityBinding
import app.ui.base.BaseActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.models.Country
import com.bralator.melmeno.models.CountryLoader
import java.io.IOException

class CountryActivity : BaseActivity(), CountryListAdapter.OnCountrySelectedListener {
    /**
     * Created on first access in onCreate; the lazy delegate uses no synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CountryActivityBinding.inflate(
            layoutInflater
        )
    }
    private var adapter: CountryListAdapter? = null
    override fun onCreate(instanceState: Bundle?) {
        super.onCreate(instanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.countryActivityToolbar.toolbarActionbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.let { bar ->
            bar.title = null
            bar.setDisplayHomeAsUpEnabled(true)
        }
        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        binding.countries.layoutManager = layoutManager
        // A failure to read the country data is rethrown as AssertionError, so the activity
        // crashes instead of showing an empty list.
        val countries =  try {
            CountryLoader.getCountries()
        } catch (e: IOException) {
            throw AssertionError(e)
        }
        adapter = CountryListAdapter(countries)
        adapter!!.setListener(this)
        binding.countries.adapter = adapter
    }

    override fun onCountrySelected(country: Country) {
        val data = Intent()
        // Callers read the result under the key "country"; putExtra needs Country to be a type it
        // accepts, such as Serializable or Parcelable.
        data.putExtra("country", country)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = searchItem?.let { it.actionView as SearchView }
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        val queryTextListener: OnQueryTextListener = object : OnQueryTextListener {
            // Filters on every change of the query text; returning true marks the event as
            // handled.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter!!.filter(newText)
                return true
            }
            // Submission needs no extra work because the list is already filtered while typing.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        }
        searchView!!.setOnQueryTextListener(queryTextListener)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.VERIFY_PHONE_NUMBER_COUNTRY.screenName)
    }

    companion object
}
