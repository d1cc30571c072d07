/*
 * Runs a multi-step missing-pet flow inside one activity. The view model emits LiveData events,
 * and observeViewModel turns each one into a fragment swap, a toolbar update, a permission or
 * location-settings check, or a finishing result. Launch extras read in onCreate, and results from
 * activities started here, are handed to the view model, which decides the next step. Bluetooth
 * access follows requestBluetoothPermissions, then onRequestPermissionsResult, then
 * checkBluetoothPermissions, which either enables Bluetooth or shows one of two popups. Saved
 * state round-trips through the view model via onSaveInstanceState and restoreState.
 */
package com.bralator.melmeno.missing_pet

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.TelroNiaFlowBinding
import app.core.Permissions
import app.contactsupport.ui.ContactSupportFragment
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import extensions.enableBluetooth
import extensions.openAppSettings
import app.lost.TelroNiaScanTagFragment
import app.telronia.FoundPetWithTagIntroFragment
import app.telronia.flow.TelroNiaFlowView
import app.nameplate.NameplateNotConfiguredFragment
import app.ralbevia.model.WhatHappenedFragment
import app.ixvovo.ScannedTagPetDetailsFragment
import app.social.injection.RalbeViaListFragment
import app.ui.base.BaseActivity
import addpet2.AddPetFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QrCodeScannerFragment
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.LostFoundPetPostPassData
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import contact.ContactDetailsFragment
import javax.inject.Inject
import location.FoundPetLocationFragment
import ralbevia.TakeActionWithRecognizedPetFragment
import telronia.TelroNiaFlowThankYouFragment
import telronia.ui.QrCodeCheckFragment
import telronia.ui2.UserPetListFragment
import pairing.EnableBluetoothFragment
import pet.add_type.AddPetTypeFragment
import post.ReviewTelroNiaPostFragment
import dorratra.DorraTraIntroFragment
import ui.lostfound.LostFoundPetSelectFragment
import ui.tagnotfound.TagNotFoundFragment

/**
 * Hosts each step of the missing-pet flow in telroNiaFlowContainer and switches steps on view
 * model commands. Callers start it through the companion helpers, each of which sets at most one
 * launch extra.
 */
class TelroNiaFlowActivity : BaseActivity() {

	/**
	 * Must be set before viewModel is first read, because the lazy delegate below uses it; reading
	 * an unset lateinit property throws.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * Unsynchronized lazy: the binding is first read in onCreate and afterwards only from
	 * main-thread callbacks.
	 */
	private val binding: TelroNiaFlowBinding by lazy(LazyThreadSafetyMode.NONE) {
		TelroNiaFlowBinding.inflate(layoutInflater)
	}
	/**
	 * Scoped to this activity through ViewModelProvider, so the same view model instance survives
	 * configuration changes.
	 */
	private val viewModel: TelroNiaFlowViewModelImpl by lazy {
		ViewModelProvider(this, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
	}

	/**
	 * Forwards only Bluetooth adapter state changes; the new state comes from EXTRA_STATE, and 0
	 * is passed when that extra is absent.
	 */
	private val bluetoothStateReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
				viewModel.onBluetoothStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0))
			}
		}
	}

	/**
	 * Toolbar button callbacks go straight to the view model, which acts as the toolbar's
	 * listener.
	 */
	private fun setupToolbarCallback() {
		binding.telroNiaFlowToolbar.setCallbackListener(viewModel)
	}

	/**
	 * Describes the needs the settings check must meet: updates every 10000 ms, never faster than
	 * 5000 ms, at high accuracy. No location updates are requested from it here.
	 */
	private fun createLocationRequest(): LocationRequest {
		return LocationRequest.create().apply {
			interval = 10000
			fastestInterval = 5000
			priority = LocationRequest.PRIORITY_HIGH_ACCURACY
		}
	}

	/**
	 * The result of the system resolution dialog returns to onActivityResult under request code
	 * 3000 and is passed on to the view model. If the resolution intent cannot be sent, the error
	 * goes to showIntentError instead.
	 */
	private fun startResolutionForResult(exception: ResolvableApiException) {
		try {
			exception.startResolutionForResult(this@TelroNiaFlowActivity, 3000)
		} catch (sendEx: IntentSender.SendIntentException) {
			viewModel.showIntentError(sendEx)
		}
	}

	/**
	 * Asks Play services whether the current device settings satisfy the request. Success calls
	 * onLocationSettingsSatisfied and failure calls showException. Both listeners are tied to this
	 * activity, so they are dropped when it stops.
	 */
	private fun checkLocationSettings() {
		val builder = LocationSettingsRequest.Builder()
				.addLocationRequest(createLocationRequest())
				.setAlwaysShow(true)

		val client = LocationServices.getSettingsClient(this@TelroNiaFlowActivity)
				.checkLocationSettings(builder.build())

		client.addOnSuccessListener(this) {
			viewModel.onLocationSettingsSatisfied()
		}

		client.addOnFailureListener(this) {
			viewModel.showException(it)
		}
	}

	/**
	 * Handles one command per call. Most commands replace the content of telroNiaFlowContainer;
	 * the rest start the Bluetooth permission path, the location picker or app settings. Any other
	 * command is ignored. Start and Guest pass false as the fourth argument, while every other
	 * step passes true.
	 */
	private fun navigateToState(step: FragmentCommand) {
		when (step) {
			is FragmentCommand.TelroNiaTargets.Start -> {
				showFragmentDefaults(
						LostFoundPetSelectFragment.create(),
						"LostOrFoundPetSelectFragment",
						R.id.telroNiaFlowContainer,
						false,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.Guest -> {
				showFragmentDefaults(
						FoundPetWithTagIntroFragment.newInstance(),
						"FoundPetWithTagIntro",
						R.id.telroNiaFlowContainer,
						false,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.Progress -> {
				showFragmentDefaults(
						RalbeViaListFragment.newInstance(),
						"RalbeViaList",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.RalbeViaForm -> {
				showFragmentDefaults(
						UserPetListFragment.newInstance(),
						"UserPetListFragment",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.PetTypeSelection -> {
				showFragmentDefaults(
						AddPetTypeFragment.newInstance(),
						"AddPetTypeFragment",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.MapRefresh -> {
				showFragmentDefaults(AddPetFragment.create(), "AddPetFragment", R.id.telroNiaFlowContainer, true, true)
			}
			is FragmentCommand.TelroNiaTargets.Feed -> {
				showFragmentDefaults(
						QrCodeCheckFragment.create(),
						"QrCodeCheckFragment",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.FoundPetForm -> {
				showFragmentDefaults(
						DorraTraIntroFragment(),
						"ScanningIntroFragment",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.PickLocation -> {
				showFragmentDefaults(
						EnableBluetoothFragment.newInstance(),
						"EnableBtFragment",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.PairingAction -> {
				showFragmentDefaults(
						QrCodeScannerFragment.create(),
						"QRCodeScannerFragment",
						R.id.telroNiaFlowContainer,
						true,
						true
				)
			}
			is FragmentCommand.TelroNiaTargets.LocationPermission -> {
				// From this step on, fragments are shown with the back stack name
				// "TelroNiaFlowBackstack"; the earlier steps pass no name.
				showFragmentDefaults(
						TelroNiaScanTagFragment.newInstance(),
						"ScanTagFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.SelectLocation -> {
				showFragmentDefaults(
						TagNotFoundFragment.create(),
						"TagNotFoundFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.TelroNiaTarget -> {
				// The found pet details carried by the command are passed into the fragment's
				// factory.
				showFragmentDefaults(
						ScannedTagPetDetailsFragment.newInstance(step.foundPetDetails),
						"ScannedTagPetDetails",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.UnlostReport -> {
				showFragmentDefaults(
						TakeActionWithRecognizedPetFragment.newInstance(step.details),
						"TakeActionWithRecognizedFoundPetFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.PetPost -> {
				showFragmentDefaults(
						FoundPetLocationFragment.newInstance(step.petName, step.location, step.type),
						"FoundPetLocationFragmebt",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.PetPostDetails -> {
				showFragmentDefaults(
						ContactDetailsFragment.newInstance(
								step.type,
								step.petName,
								step.address,
								step.landmark,
								step.compensation
						),
						"ContactDetailsTag",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.PetFound -> {
				showFragmentDefaults(
						TelroNiaFlowThankYouFragment.newInstance(step.feedItemId, step.type),
						"ThankYouFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.FoundPetPost -> {
				showFragmentDefaults(
						WhatHappenedFragment.newInstance(step.type, step.owner, step.petName, step.imageUrl, step.pictures),
						"WhatHappendFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.PostPreview -> {
				showFragmentDefaults(
						ReviewTelroNiaPostFragment.newInstance(step.postData, step.type),
						"ReviewTelroNiaPostFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.TelroNiaTargets.Dismiss -> {
				showFragmentDefaults(
						ContactSupportFragment.newInstance(),
						"ContactSupportFragment",
						R.id.telroNiaFlowContainer,
						true,
						true,
						"TelroNiaFlowBackstack"
				)
			}
			is FragmentCommand.ConfirmAction -> {
				// ConfirmAction shows no fragment; it starts the Bluetooth permission and enable
				// path.
				requestBluetoothPermissions()
			}
			is FragmentCommand.TelroNiaTargets.NameplateUnlinked -> {
				showFragmentDefaults(NameplateNotConfiguredFragment.newInstance(), "NameplateNotConfiguredFragment", R.id.telroNiaFlowContainer, true, true, "TelroNiaFlowBackstack")
			}
			is FragmentCommand.ShowLocationPicker -> {
				// The picker's result returns to onActivityResult under request code 7777 and goes
				// to the view model. The command's location is passed in as the starting value.
				LocationActivity.start(
						this,
						LocationActivity.LocationType.MISSING_PET_FLOW,
						7777,
						step.location
				)
			}
			is FragmentCommand.DismissAction -> openAppSettings()
			else -> Unit
		}
	}

	private fun observeViewModel() {
		// With exactly one back stack entry, closing finishes the activity; with more entries,
		// only the top step is popped.
		viewModel.baseCloseEvents.observe(this) {
			if (supportFragmentManager.backStackEntryCount == 1) {
				finish()
			} else {
				supportFragmentManager.popBackStack()
			}
		}
		// Only the command's destination is used for navigation.
		viewModel.navigateCommands.observe(this) { navigateToState(it.destination) }
		viewModel.progressBarVisibility.observe(this) {
			binding.telroNiaFlowToolbar.setProgressVisibility(it)
		}
		viewModel.progress.observe(this) {
			binding.telroNiaFlowToolbar.setProgress(it)
		}
		// The emitted value is ignored; each emission starts a fresh settings check.
		viewModel.locationSettingsChecks.observe(this) {
			checkLocationSettings()
		}
		// Emitted values must be Exceptions for the first cast to succeed. Only a
		// ResolvableApiException starts the system resolution; any other exception is dropped
		// here.
		viewModel.locationResolutions.observe(this) {
			(it as Exception as? ResolvableApiException)?.let { e -> startResolutionForResult(e) }
		}
		viewModel.resultCommands.observe(this) { cmd ->
			(cmd.result as? FeedItemDto)?.let { feedItem ->
				Intent().apply {
					putExtra("addedPost", feedItem)
				}.also {
					// Result code 92 and code 94 at closeResults tell the caller which command
					// ended the flow; both carry the FeedItemDto under "addedPost". Any other
					// result type is ignored and the activity stays open.
					setResult(92, it)
					finish()
				}
			}
		}
		viewModel.closeResults.observe(this) { cmd ->
			(cmd.result as? FeedItemDto)?.let { feedItem ->
				Intent().apply {
					putExtra("addedPost", feedItem)
				}.also {
					setResult(94, it)
					finish()
				}
			}
		}
		// Completion finishes the activity with RESULT_OK and no data intent, unlike the 92 and 94
		// results, which carry the post.
		viewModel.completions.observe(this) {
			setResult(Activity.RESULT_OK)
			finish()
		}
		// Shows the string resource carried in textRes as the toolbar menu text.
		viewModel.menuTexts.observe(this) {
			binding.telroNiaFlowToolbar.setMenuText(it.textRes)
		}
		viewModel.menuTextClears.observe(this) {
			// null clears the toolbar menu text set from menuTexts.
			binding.telroNiaFlowToolbar.setMenuText(null)
		}
		// The value's resId is applied directly as the toolbar's View visibility.
		viewModel.toolbarVisibility.observe(this) {
			binding.telroNiaFlowToolbar.visibility = it.resId
		}
		// true shows the loading view; false removes it from layout with GONE rather than
		// INVISIBLE.
		viewModel.baseLoadingEvents.observe(this) {
			binding.missingFlowLoadingView.visibility = if (it) View.VISIBLE else View.GONE
		}
	}

	/**
	 * Every result, including those for request codes 3000 and 7777 started here, is forwarded to
	 * the view model after the platform handling in super.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		viewModel.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding is inflated here on first access. The toolbar callback and observers below
		// both depend on it.
		setContentView(binding.root)
		setupToolbarCallback()
		observeViewModel()
		// Each extra is forwarded only when present; an intent from startForResult carries none of
		// them.
		intent.getParcelableExtra<PetDetailsDto>("PetDetails")?.let {
			viewModel.setLostPetDetails(it)
		}
		intent.getParcelableExtra<LostFoundPetPostPassData>("PreparedPostData")?.let {
			viewModel.setPreparedPostData(it)
		}
		intent.getParcelableExtra<PostDetailsDto>("PostToEdit")?.let {
			viewModel.setPostToEdit(it)
		}
		intent.getParcelableExtra<UnRalbeViaDetails>("UnRalbeVia")?.let {
			viewModel.setUnRalbeViaDetails(it)
		}
		// Runs after the launch extras have been handed over. savedInstanceState is null on a
		// fresh start and holds the view model's saved bundle after recreation.
		viewModel.restoreState(savedInstanceState)
	}

	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<out String>,
			grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Other request codes are ignored; only the Bluetooth request triggers a follow-up check.
		when (requestCode) {
			// Request code used for the Bluetooth permission request
			1011 -> checkBluetoothPermissions()
		}
	}

	/**
	 * Reached after a denial for which no rationale should be shown. Choosing the positive button
	 * opens app settings, and dismissing does nothing.
	 */
	private fun showBluetoothNotGrantedPopup() {
		showConfirmActionDialogDefaults(
				ActionPopupData(
						R.string.PERMISSIONS_POPUP_BLUETOOTH_NOT_GRANTED_TITLE,
						R.string.PERMISSIONS_ANDROID_POPUP_BLUETOOTH_NOT_GRANTED_DESCRIPTION,
						R.string.COMMON_OPEN_SETTINGS,
						R.string.COMMON_CANCEL,
						PendingAction.RATIONALE_ASKING_FOR_PERMISSION
				),
				object : InfoActionCallback {
					override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
						// no-op
					}

					override fun onInfoActionSelected(extraData: InfoActionExtraData) {
						openAppSettings()
					}
				}
		)
	}

	/**
	 * Choosing the give-access button runs requestBluetoothPermissions again, which can show the
	 * system permission dialog once more. Dismissing does nothing.
	 */
	private fun showBluetoothRationalePopup() {
		showConfirmActionDialogDefaults(
				ActionPopupData(
						R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_TITLE,
						R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_DESCRIPTION,
						R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
						R.string.COMMON_CANCEL,
						PendingAction.RATIONALE_ASKING_FOR_PERMISSION
				),
				object : InfoActionCallback {
					override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
						// no-op
					}

					override fun onInfoActionSelected(extraData: InfoActionExtraData) {
						requestBluetoothPermissions()
					}
				}
		)
	}

	/**
	 * Runs after the permission result arrives. If access was granted, Bluetooth is enabled;
	 * otherwise the BLUETOOTH_SCAN rationale flag alone decides which popup appears.
	 */
	private fun checkBluetoothPermissions() {
		if (Permissions.BluetoothPermission.INSTANCE.isGranted(this@TelroNiaFlowActivity)) {
			enableBluetooth()
		} else if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN)) {
			showBluetoothRationalePopup()
		} else {
			showBluetoothNotGrantedPopup()
		}
	}

	/**
	 * Runtime Bluetooth permissions exist only from Android 12 (S). On older versions Bluetooth is
	 * enabled without any permission request.
	 */
	private fun requestBluetoothPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (Permissions.BluetoothPermission.INSTANCE.isGranted(this@TelroNiaFlowActivity)) {
				enableBluetooth()
			} else {
				requestPermissions(Permissions.INSTANCE.bluetoothPermissions, 1011)
			}
		} else {
			enableBluetooth()
		}
	}

	/**
	 * The view model writes its own state into the bundle, which restoreState reads back in
	 * onCreate.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		viewModel.onSaveInstanceState(outState)
	}

	/**
	 * Registration here is paired with unregistration in onStop, so state changes are forwarded
	 * only while the activity is started, and each unregister always follows a register.
	 */
	override fun onStart() {
		super.onStart()
		registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
	}

	override fun onStop() {
		super.onStop()
		unregisterReceiver(bluetoothStateReceiver)
	}

	/**
	 * Back presses are routed only to viewModel.onLeftClicked. super is not called, so the default
	 * back handling does not run and the view model decides whether to pop or close.
	 */
	override fun onBackPressed() {
		viewModel.onLeftClicked()
	}

	companion object {

		/**
		 * Starts the flow with no extras, so the view model has no prefilled data.
		 */
		fun startForResult(activity: Activity, requestCode: Int) {
			activity.startActivityForResult(Intent(activity, TelroNiaFlowActivity::class.java), requestCode)
		}

		/**
		 * Uses the fixed request code 9191, so the caller receives the flow's result under that
		 * code.
		 */
		fun startForEdit(activity: Activity, postDetailsDto: PostDetailsDto) {
			val intent = Intent(activity, TelroNiaFlowActivity::class.java).apply {
				putExtra("PostToEdit", postDetailsDto)
			}
			activity.startActivityForResult(intent, 9191)
		}

		fun startWithPetDetails(activity: Activity, petDetails: PetDetailsDto, requestCode: Int) {
			val intent = Intent(activity, TelroNiaFlowActivity::class.java).apply {
				putExtra("PetDetails", petDetails)
			}
			activity.startActivityForResult(intent, requestCode)
		}

		/**
		 * Started with startActivity rather than for a result, so results set when the flow
		 * finishes are not returned to this caller.
		 */
		fun startWithUnRalbeVia(activity: Activity, unRalbeVia: UnRalbeViaDetails) {
			val intent = Intent(activity, TelroNiaFlowActivity::class.java).apply {
				putExtra("UnRalbeVia", unRalbeVia)
			}
			activity.startActivity(intent)
		}

		/**
		 * The extra key must match the "PreparedPostData" key read in onCreate.
		 */
		fun startWithPreparedPost(activity: Activity, requestCode: Int, passData: LostFoundPetPostPassData) {
			val intent = Intent(activity, TelroNiaFlowActivity::class.java).apply {
				putExtra("PreparedPostData", passData)
			}
			activity.startActivityForResult(intent, requestCode)
		}

	}

}
