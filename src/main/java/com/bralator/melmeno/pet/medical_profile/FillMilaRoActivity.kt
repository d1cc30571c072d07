/*
 * Runs a multi-step pet medical-profile flow in one fragment container, driven entirely by a view
 * model. onCreate inflates the layout, subscribes to the view model's command streams, makes the
 * view model the toolbar's listener, passes in the intent extras, and starts the flow only on a
 * fresh launch. Navigation commands swap step fragments or open the pairing and QR configuration
 * activities. Back presses and toolbar clicks go to the view model, which replies with pop,
 * finish, progress, text or dialog commands.
 */
package com.bralator.melmeno.pet.medical_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import beacon.DetectedStockBeacon
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.binding.FillMilaRoBinding
import pairing.ui.DevicePairingSheet
import pairing.ui.PairingCallback
import pairing.ui.TagKind
import milaro.PetProfileFragment
import javax.inject.Inject
import medical.MilaRoSpecialCareFragment
import milaro.FillMilaRoContract
import app.petprofile.PetProfileFragment as MedicalProfileMedicationsFragment
import app.viewmodelfactory.MilaRoSummaryFragment

class FillMilaRoActivity : BaseActivity() {
	/**
	 * Built on first use in onCreate, with no locking, since only lifecycle code on the main
	 * thread reads it.
	 */
	private val binding: FillMilaRoBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
		FillMilaRoBinding.inflate(layoutInflater)
	}

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	/**
	 * viewModelFactory must be injected before the first read of this property, or the lateinit
	 * access throws.
	 */
	private val viewModel: FillMilaRoContract by lazy(mode = LazyThreadSafetyMode.NONE) {
		ViewModelProvider(owner = this, viewModelFactory)[FillMilaRoViewModel::class.java]
	}

	private fun showSelectDeviceTypeDialog() {
		// Reuses a sheet already registered under this tag, so a second copy is not created.
		// Otherwise it builds one that passes the chosen tag type to openDetail.
		val deviceTypeDialog = (supportFragmentManager.findFragmentByTag("SelectDeviceTypeDialog") as? DevicePairingSheet) ?: run {
			DevicePairingSheet.create(
				callback = object: PairingCallback {
					override fun onDeviceTypeSelected(type: TagKind) {
						viewModel.openDetail(type = type)
					}
				}
			)
		}
		// Skips show() when the found sheet is already attached, so it is never added twice.
		if (!deviceTypeDialog.isAdded) {
			deviceTypeDialog.show(
				supportFragmentManager,
				"SelectDeviceTypeDialog"
			)
		}
	}

	private fun observeViewModel() {
		// Leaves the screen when only the first step is left on the back stack
		viewModel.refreshCommands.observe(this) { _ : ViewCommand.Unit ->
			when (supportFragmentManager.backStackEntryCount) {
				1 -> finish()
				else -> supportFragmentManager.popBackStack()
			}
		}
		viewModel.progress.observe(this) { progress -> binding.progressToolbar.setProgress(progress!!) }
		// Every step fragment goes into the same container under the same back-stack name. The
		// diseases step differs only in passing false as its fifth argument. Destinations not
		// matched here fall to else and are ignored.
		viewModel.navigationCommands.observe(this) { command ->
			when (val command = command.destination) {
				is FragmentCommand.DiseasesScreen -> this.showFragmentDefaults(
					PetProfileFragment.newInstance(command.currentPetDetails),
					"DISEASES_TAG",
					R.id.fillMilaRoFragmentContainer,
					true,
					false,
					"fillMilaRoTag"
				)

				is FragmentCommand.PetDetailsScreen -> this.showFragmentDefaults(
					MedicalProfileMedicationsFragment.newInstance(command.petDetails),
					"MEDICATIONS_TAG",
					R.id.fillMilaRoFragmentContainer,
					true,
					true,
					"fillMilaRoTag"
				)

				is FragmentCommand.SpecialCareScreen -> this.showFragmentDefaults(
					MilaRoSpecialCareFragment.newInstance(command.pet),
					"SPECIAL_CARE_TAG",
					R.id.fillMilaRoFragmentContainer,
					true,
					true,
					"fillMilaRoTag"
				)

				is FragmentCommand.MedicalSummaryScreen -> this.showFragmentDefaults(
					MilaRoSummaryFragment.newInstance(),
					"SUMMARY_TAG",
					R.id.fillMilaRoFragmentContainer,
					true,
					true,
					"fillMilaRoTag"
				)

				is FragmentCommand.PetContactEvent -> PairingActivity.start(
					activity = this,
					petId = command.petId,
					beaconMacAddress = command.deviceId,
					requestCode = 6666,
					petDetails = command.pet,
				)

				is FragmentCommand.TelvoNiaScreen -> QrCodeConfigurationActivity.start(
					context = this,
					petDetailsDto = command.pet,
				)

				else -> {}
			}
		}
		viewModel.messageCommands.observe(this) { message ->
			binding.progressToolbar.setMenuText(message.id)
		}
		viewModel.finishCommands.observe(this) { finish() }
		// Only VISIBLE and GONE change the spinner; any other value, such as INVISIBLE, leaves it
		// as it is.
		viewModel.dialogCommands.observe(this) { dialog ->
			when (dialog.resId) {
				View.VISIBLE -> binding.progressToolbar.setProgressVisibility(true)
				View.GONE -> binding.progressToolbar.setProgressVisibility(false)
			}
		}
		// A save command opens the tag-type sheet, whose choice goes back to the view model.
		viewModel.saveCommands.observe(this) { showSelectDeviceTypeDialog() }
	}

	private fun setupCallbacks() {
		// Toolbar clicks go straight to the view model, which answers through the observers above.
		binding.progressToolbar.setCallbackListener(viewModel)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		observeViewModel()
		setupCallbacks()
		// The extras are handed over on every creation, including recreation.
		intent.getParcelableExtra<PetDetailsDto>("petDetails")?.let { viewModel.showPetDetails(it) }
		(intent.getParcelableExtra<Parcelable>("detectedStockBeacon") as DetectedStockBeacon?)?.let { viewModel.setItems(it) }
		// Runs only when there is no saved state, so rotating the screen does not restart the
		// flow.
		if (savedInstanceState == null) viewModel.initialize()
	}
	/**
	 * Back is decided by the view model, which then sends either a refresh command (pop or finish)
	 * or a finish command.
	 */
	override fun onBackPressed() = viewModel.onLeftClicked()

	companion object {
		fun start(activity: Activity, petDetailsDto: PetDetailsDto, detectedStockBeacon: DetectedStockBeacon? = null) = activity.startActivity(
			Intent(activity, FillMilaRoActivity::class.java).apply {
				putExtra("petDetails", petDetailsDto)
				// A missing beacon is stored as a null extra, so onCreate's cast yields null and
				// setItems is skipped.
				putExtra("detectedStockBeacon", detectedStockBeacon as? Parcelable)
			}
		)
	}
}
