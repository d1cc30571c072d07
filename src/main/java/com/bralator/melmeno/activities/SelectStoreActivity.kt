/*
 * Lets the user choose a country and then a store from picker dialogs, passing each click and
 * choice to a view model and drawing its LiveData streams back onto the layout. onCreate first
 * copies the pet details, the two indices and an optional QR id from the intent into the view
 * model. It then wires the click listeners and observers and only then calls onStart, so that
 * events the view model emits at start reach registered observers. Name lists arriving from the
 * view model rebuild the adapters, and later list events open a dialog over them. The screen
 * closes only on the view model's close event or an Int result event.
 */
package com.bralator.melmeno.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import app.binding.SelectStoreBinding
import app.ui.base.BaseActivity
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.special_offer.SpecialOfferActivity
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class SelectStoreActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in onCreate, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel by lazy { ViewModelProvider(this,viewModelFactory).get(
        SelectStoreViewModelImpl::class.java) }

    /**
     * Unsynchronized lazy, since the binding is only touched from lifecycle and observer callbacks
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SelectStoreBinding.inflate(layoutInflater) }
    private lateinit var storeAdapter: ArrayAdapter<String>
    private lateinit var countryAdapter: ArrayAdapter<String>

    /**
     * Tapping row i passes i to the callback before the dialog is dismissed. If the dialog has no
     * window, it keeps its default background.
     */
    private fun showPickerDialog(adapter: ArrayAdapter<*>, onItemSelected: (Int) -> Unit) {
        val dialog = android.app.AlertDialog.Builder(this).setAdapter(adapter) { di, i ->
            onItemSelected(i)
            di.dismiss()
        }.create()
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.drawable.base_rounded_dialog_bg)
    }

    private fun bindViews() {
        binding.selectStoreButton.setOnClickListener {
            viewModel.savePetStore()
        }

        binding.selectStorePickItemCountry.setCallbackListener {
            viewModel.showCountries()
        }

        binding.selectStorePickItemStore.setCallbackListener {
            viewModel.pickStoreClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.logScreen(this, AnalyticsScreen.REGISTER_TAG_STORE_SELECTION.screenName)
    }

    private fun observeViewModel() {
        viewModel.liveTitleCommands().observe(this) { binding.selectStoreHeader.text = getString(it.id) }

        viewModel.liveBodyCommands().observe(this) { binding.selectStoreBody.text = getString(it.id) }

        viewModel.liveShopCommands().observe(this) { binding.selectStorePickItemCountry.pickedItem = it.text }

        // The country picker's adapter is built from this stream, so each emission replaces the
        // list the next country dialog will show.
        viewModel.liveLoadedStoreNames().observe(this) {
            countryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, it)
        }

        viewModel.liveNavigationCommands().observe(this) { binding.selectStorePickItemStore.pickedItem = it.text }
        viewModel.liveClearCommands().observe(this) { binding.selectStorePickItemStore.resetPickedItem() }

        viewModel.liveSelectedStores().observe(this) {
            storeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, it)
        }

        // The emitted value itself is unused and only triggers the dialog. countryAdapter is
        // lateinit, so the loaded-names stream must emit first, otherwise this access throws.
        viewModel.liveCountryList().observe(this) {
            showPickerDialog(countryAdapter) { viewModel.onCountrySelected(it) }
        }

        // This needs storeAdapter from liveSelectedStores to exist first. The chosen index refers
        // to that adapter's list.
        viewModel.liveFilteredStoreNames().observe(this) {
            showPickerDialog(storeAdapter) { viewModel.selectStoreAt(it) }
        }

        // These two flags control whether the country and store pickers react to taps.
        viewModel.liveButtonEnabled().observe(this) { binding.selectStorePickItemCountry.isClickable = it }
        viewModel.liveLoadingState().observe(this) { binding.selectStorePickItemStore.isClickable = it }

        viewModel.liveNextButtonCommands().observe(this) { binding.selectStoreButton.isEnabled = it.enabled }

        viewModel.navigateCommands.observe(this) { command ->
            when (val destination = command.destination) {
                is FragmentCommand.ShowDiscountCode -> SpecialOfferActivity.startWithDiscountCode(this, destination.data)
                is FragmentCommand.ShowPetDetails -> InvitesIntroActivity.start(this, 1000, destination.pet)
                else -> Unit
            }
        }

        viewModel.baseCloseEvents.observe(this) {
            finish()
        }

        // A result that is not an Int returns early, which leaves the screen open with no result
        // set.
        viewModel.resultCommands.observe(this) { setResult(it.result as? Int ?: return@observe); finish() }

        viewModel.baseLoadingEvents.observe(this) { if (it)
            runOnUiThread { binding.selectStoreLoadingContainer.visibility = View.VISIBLE }
        }

        viewModel.baseLoadingEvents.observe(this) { if (!it)
            runOnUiThread { binding.selectStoreLoadingContainer.visibility = View.GONE }
        }
    }

    /**
     * The view model sees the request and result codes before the base class handles them. The
     * returned Intent is not passed to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.handleActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (intent.getParcelableExtra<PetDetailsDto>("petDetails"))?.let { viewModel.setPetDetails(it) }

        // Missing extras default to 0. For example, startForQrResult puts neither key, so the view
        // model gets (0, 0).
        viewModel.setPetIndices(intent.getIntExtra("major", 0), intent.getIntExtra("minor", 0))

        (intent.getStringExtra("melmenoQrId"))?.let { viewModel.setQrId(it) }

        bindViews()
        observeViewModel()
        viewModel.onStart()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    companion object {

        /**
         * Starts without a result and leaves melmenoQrId unset.
         */
        fun start(context: Context, previousMajor: Int, previousMinor: Int, petDetails: PetDetailsDto) {
            // These keys must match the ones read in onCreate. Otherwise the view model silently
            // falls back to 0 or skips the value.
            val intent = Intent(context, SelectStoreActivity::class.java)
            intent.putExtra("major", previousMajor)
            intent.putExtra("minor", previousMinor)

            intent.putExtra("petDetails", petDetails)

            context.startActivity(intent)
        }

        fun startForQrResult(activity: Activity, melmenoQrId: String, refCode: Int) {
            val intent = Intent(activity, SelectStoreActivity::class.java)
            intent.putExtra("melmenoQrId", melmenoQrId)

            // refCode comes back as the request code in the caller's onActivityResult, with the
            // Int set through resultCommands as the result code.
            activity.startActivityForResult(intent, refCode)
        }
    }
}
