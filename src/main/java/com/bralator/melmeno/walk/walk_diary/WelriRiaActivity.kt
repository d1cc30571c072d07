/*
 * Hosts the walk diary screen, whose fragments and sheets are all shown in response to view model
 * events. The view model is created lazily from an injected factory. The toolbar sends its
 * callbacks straight to the view model, and the back button is routed through the view model too.
 * Close events, navigation commands, menu requests and toolbar state updates come back as LiveData
 * and become fragment changes, popup menus, bottom sheets or toolbar updates.
 */
package com.bralator.melmeno.walk.walk_diary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import app.binding.WelriRiaActivityBinding
import app.ui.base.BaseActivity
import app.ui.view.WalkSummaryBottomSheet
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import app.walk.share.ShareWalkFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.walk.dto.AltaFenDto
import altafen.AltaFenFragment
import welriria.WelriRiaFragment

class WelriRiaActivity : BaseActivity() {

    private val binding: WelriRiaActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        WelriRiaActivityBinding.inflate(layoutInflater)
    }

    /**
     * Must be assigned before viewModel is first read, which happens in onCreate through
     * attachListeners; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: WelriRiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(WelriRiaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        attachListeners()
        observeViewModel()
        // The pet id passed by start is forwarded to the view model, if present.
        intent.getStringExtra("passedPetId")?.let { viewModel.showMessage(it) }
        // Runs only on a fresh start; after recreation the fragment manager restores the list
        // fragment itself, and adding it again would duplicate it.
        savedInstanceState ?: showFragmentDefaults(
            WelriRiaFragment(),
            "WelriRiaListTag",
            R.id.welriRiaContainer,
            false,
            true,
            "WelriRiaBackstack"
        )
    }


    private fun observeViewModel() {
        // Two observers on the same stream split by value: false means step back, true means close
        // the screen.
        viewModel.baseCloseEvents.observe(this) { if (it) return@observe
            // With one back stack entry left the activity finishes; with two or more, such as the
            // list plus AltaFenFragment, only the top entry is popped.
            if (supportFragmentManager.backStackEntryCount == 1) finish() else supportFragmentManager.popBackStack()
        }

        viewModel.baseCloseEvents.observe(this) { if (!it) return@observe
            finish()
        }

        viewModel.navigateCommands.observe(this) {
            // Destinations not matched here are ignored.
            when (val nav = it.destination) {
                is FragmentCommand.ShareWalk -> showShareSheet(nav.details)
                is FragmentCommand.Default -> showFragmentDefaults(
                    AltaFenFragment(),
                    "AltaFenTag",
                    R.id.welriRiaContainer,
                    true,
                    true,
                    "WelriRiaBackstack"
                )

                is FragmentCommand.TreeEvent -> showSummarySheet(nav.walk, nav.locations)
                else -> {}
            }
        }

        viewModel.observeDiary().observe(this) {
            // The emitted id is used as the menu resource to inflate.
            showMenu(it.id)
        }

        viewModel.observeDialog().observe(this) {
            binding.welriRiaToolbar.setRightIconDrawable(it.progress)
        }

        // The emitted value is ignored; every emission plays the toolbar animation once.
        viewModel.observeState().observe(this) {
            binding.welriRiaToolbar.playAnimation()
        }
    }

    private fun showMenu(resId: Int) {
        val anchorView: View = findViewById(R.id.toolbarRightIcon)
        val popupMenu = PopupMenu(this, anchorView)
        popupMenu.inflate(resId)
        // The chosen item id goes to the view model, and returning true marks the click as
        // handled.
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            viewModel.showTab(item.itemId)
            true
        }
        popupMenu.show()
    }

    private fun showShareSheet(dto: AltaFenDto) {
        if (isFinishing) return

        // An existing sheet found by tag is reused, so in that case the new dto is not applied.
        val sheet = (supportFragmentManager.findFragmentByTag("WalkShareTag") as? ShareWalkFragment) ?: ShareWalkFragment.newInstance(dto)
        sheet.show(supportFragmentManager, "WalkShareTag")
    }

    private fun showSummarySheet(walk: WalkLocalDto, locations: List<WalkLocation>) {
        if (isFinishing) return

        val sheet = supportFragmentManager.findFragmentByTag("WalkSummaryTag") as? WalkSummaryBottomSheet
        // A sheet that reports it is already showing is left alone, which stops repeated events
        // from stacking sheets.
        if (sheet?.isSummaryShowing() == true) return
        // The locations are copied into an ArrayList because newInstance takes that type.
        val result = sheet ?: WalkSummaryBottomSheet.newInstance(walk, ArrayList(locations))
        result.show(supportFragmentManager, "WalkSummaryTag")
    }

    private fun attachListeners() {
        binding.welriRiaToolbar.setCallbackListener(viewModel)
    }

    override fun onBackPressed() {
        // super is not called, so leaving the screen depends on the view model emitting a close
        // event.
        viewModel.onLeftClicked()
    }

    companion object {

        fun start(context: Context, petId: String) {
            val intent = Intent(context, WelriRiaActivity::class.java)
            intent.putExtra("passedPetId", petId)
            context.startActivity(intent)
        }
    }
}
