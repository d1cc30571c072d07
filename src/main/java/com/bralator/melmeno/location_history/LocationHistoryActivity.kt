/*
 * Shows a pet's location history as a map with a draggable bottom sheet that holds a list fragment
 * and day-detail fragments. The view model drives this screen. Its LiveData streams set the
 * toolbar texts, visibility and colour, the sheet state and navigation. Toolbar clicks and sheet
 * state changes are sent back to it. Intent extras written by start() are read in onCreate and
 * handed to the view model before initialize(). From the first onResume until onDestroy, a
 * RefreshDataEvent on the event bus clears the current selection.
 */
package com.bralator.melmeno.location_history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.binding.LocationHistoryBinding2 as LocationHistoryBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import contract.LocationHistoryContract
import app.locationhistory.ui.LocationHistoryDayDetailsFragment
import javax.inject.Inject
import app.locationhistory.LocationHistoryFragment
import app.marker.LocationHistoryMapFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import melmeno.unlostpetreport.UnRalbeViaReportFragment
import app.location2.DimensionUtils

class LocationHistoryActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so the
     * unsynchronized lazy mode is enough.
     */
    private val binding: LocationHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        LocationHistoryBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must not be read before viewModelFactory has been injected, or the lateinit access throws.
     * The lazy delegate delays creation until then.
     */
    private val viewModel: LocationHistoryContract by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(LocationHistoryViewModel::class.java)
    }

    /**
     * Stays null until the first measured layout pass. Until then, the safe calls make sheet state
     * updates do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private fun setupListeners() = with(binding) {
        locationHistoryToolbar.setCallbackListener(viewModel)
        navigationToolbar.primaryButton.setOnClickListener {
            viewModel.onRefresh()
        }
        navigationToolbar.secondaryButton.setOnClickListener {
            viewModel.onPause()
        }
    }

    private fun observeViewModel() {
        viewModel.closeEvent().observe(this) {
            finish()
        }
        viewModel.popBackStackEvent().observe(this) {
            supportFragmentManager.popBackStackImmediate()
        }
        viewModel.hintText().observe(this) { command ->
            binding.navigationToolbar.hintText.text = command.text
        }
        viewModel.hintTextResource().observe(this) {
            // Only the first of the command's items is used as the format argument for the string
            // resource.
            binding.navigationToolbar.hintText.text = getString(it.id, it.items?.first())
        }
        viewModel.subtitleText().observe(this) {
            binding.navigationToolbar.subtitleText.text = getString(it.id, it.items?.first())
        }
        viewModel.navigationEvent().observe(this) { command ->
            when (val destination = command.destination) {
                is FragmentCommand.OpenDay -> {
                    // The day details fragment uses the same container and back stack name as the
                    // list fragment, so popBackStackEvent returns from it.
                    showFragmentDefaults(
                        LocationHistoryDayDetailsFragment.newInstance(destination.id),
                        "locationHistoryDetailsFragment",
                        R.id.scrollingFragmentContainer,
                        true,
                        true,
                        "historyLocationBackstack"
                    )
                }

                is FragmentCommand.OpenSubScreen -> {
                    showPremiumContextOffer(destination.offerType, destination.entryPoint)
                }

                is FragmentCommand.BeaconTimeoutAction -> {
                    ZendeskActivity.start(this, destination.value)
                }

                is FragmentCommand.ReportIdEvent -> {
                    showUnLostReportDialog(destination.reportId)
                }
                else -> {}
            }
        }
        viewModel.primaryButtonVisibility().observe(this) { command ->
            binding.navigationToolbar.primaryButton.visibility = command.resId
        }
        viewModel.subtitleVisibility().observe(this) { command ->
            binding.navigationToolbar.subtitleText.visibility = command.resId
        }
        viewModel.descriptionText().observe(this) { command ->
            binding.descriptionText.text = getString(command.id)
        }
        viewModel.toolbarColor().observe(this) { command ->
            binding.locationHistoryToolbar.setBackgroundColor(command.count)
        }
        viewModel.bottomSheetState().observe(this) { command ->
            if (bottomSheetBehavior?.state != command.position) {
                bottomSheetBehavior?.state = command.position
            }
        }
    }

    private fun showUnLostReportDialog(reportId: String) {
        // An existing dialog under this tag is dismissed and replaced by one for the new
        // reportId.
        val dialogFragment =
            supportFragmentManager.findFragmentByTag("UnLostReportDialog") as? UnRalbeViaReportFragment
        // State-loss dismissal lets the replacement happen even after the activity's state has
        // been saved.
        dialogFragment?.dismissAllowingStateLoss()
        UnRalbeViaReportFragment.newInstance(reportId, true)
            .show(supportFragmentManager, "UnLostReportDialog")
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Each new sheet state int is forwarded as is, so the view model decides which tab matches
        // which sheet position.
        override fun onStateChanged(bottomSheet: View, newState: Int) =
            viewModel.showTab(newState)

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private val busListener = object {
        @Subscribe(
            sticky = false,
            threadMode = ThreadMode.MAIN_ORDERED
        )
        // Runs on the main thread, queued in posting order, so it never runs inside the posting
        // call.
        fun onEvent(event: RefreshDataEvent) {
            viewModel.clearSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupListeners()
        observeViewModel()

        // Size the map and the bottom sheet once the coordinator layout has been measured
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A global layout can fire before the container has a size. The listener waits for
                // a non-zero size, then removes itself so the sizing runs once.
                if (binding.container.measuredWidth > 0 && binding.container.measuredHeight > 0) {
                    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutViewHeight = binding.container.height
                    // The map gets the half of the container above the peeked sheet, plus 48dp.
                    // Example: with a height of 1000 and dpToPx(48) returning 144, mapHeight is
                    // 1000 - (500 - 144) = 644 and the peek height is 500.
                    val mapHeight = layoutViewHeight - (layoutViewHeight / 2 - DimensionUtils.dpToPx(48.0f))
                    binding.mapFragmentContainer.layoutParams = CoordinatorLayout.LayoutParams(-1, mapHeight)
                    bottomSheetBehavior = BottomSheetBehavior.from(binding.scrollableContainer).apply {
                        // Integer division gives the odd pixel to the sheet: a height of 1001
                        // gives a peek height of 501.
                        peekHeight = layoutViewHeight - layoutViewHeight / 2
                        addBottomSheetCallback(bottomSheetCallback)
                    }
                    binding.scrollableContainer.minimumHeight = layoutViewHeight - layoutViewHeight / 2
                    // After recreation the fragment manager restores these fragments itself, so
                    // they are added only on a fresh start.
                    if (savedInstanceState == null) {
                        showFragmentDefaults(
                            LocationHistoryMapFragment.newInstance(),
                            "locationHistoryMapFragment",
                            R.id.mapFragmentContainer
                        )
                        showFragmentDefaults(
                            LocationHistoryFragment.newInstance(),
                            "locationHistoryListFragment",
                            R.id.scrollingFragmentContainer,
                            false,
                            true,
                            "historyLocationBackstack"
                        )
                    }
                }
            }
        })
        intent?.let {
            val petName = it.getStringExtra(PET_NAME)
            val petId = it.getStringExtra(PET_ID)
            // Pet data is saved only when both name and id extras are present. A missing timestamp
            // is read as 0.
            if (petName != null && petId != null) {
                viewModel.saveLocation(
                    petName,
                    petId,
                    it.getStringExtra(LOST_REPORT_ID),
                    it.getLongExtra(FOUND_REPORT_LOCATION_TS, 0)
                )
            }
        }
        // Called after saveLocation, so the view model already has the pet data from the intent
        // when it initializes.
        viewModel.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(busListener)
    }

    override fun onResume() {
        super.onResume()
        // The listener stays registered across pauses. The check stops it from being registered
        // twice on later resumes.
        if (!eventBus.isRegistered(busListener)) {
            eventBus.register(busListener)
        }
    }

    /**
     * Back closes the whole screen. Popping the detail fragment happens only through
     * popBackStackEvent.
     */
    override fun onBackPressed() = finish()

    companion object {
        private const val PET_NAME = "petName"
        private const val PET_ID = "petId"
        private const val LOST_REPORT_ID = "lostReportId"
        private const val FOUND_REPORT_LOCATION_TS = "foundReportLocationTs"

        // Builds the intent whose extras onCreate reads. Optional report values that are left null
        // are still written under their keys.
        fun start(
            activity: Activity,
            petName: String,
            petId: String,
            lostReportId: String? = null,
            foundReportLocationTs: Long? = null
        ) {
            activity.startActivity(
                Intent(activity, LocationHistoryActivity::class.java).apply {
                    putExtra(PET_NAME, petName)
                    putExtra(PET_ID, petId)
                    putExtra(LOST_REPORT_ID, lostReportId)
                    putExtra(FOUND_REPORT_LOCATION_TS, foundReportLocationTs)
                }
            )
        }
    }
}
