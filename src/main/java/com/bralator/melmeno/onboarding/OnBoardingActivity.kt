/*
 * Shows the swipeable onboarding pages and their entry buttons, and routes QR codes that arrive by
 * deep link or by a scan event. onCreate builds the pager and buttons first, then takes any
 * pending deep-link destination. URL and nameplate routes ask for a location, send the QR content
 * to the repository, and pass the result to handleMelmenoQrCode. That method either shows the
 * details bottom sheet or opens registration. Event-bus subscribers listen only between onResume
 * and onPause, and coroutines started here run until onDestroy cancels uiScope.
 */
package com.bralator.melmeno.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.OnboardingBinding
import app.core.ApiResult
import app.link.DeepLinkHandler
import app.link.Route
import app.location2.LocationProvider
import app.location2.Prefs
import app.onboarding.OnboardingPagerAdapter
import app.pet.data.PetRepository
import app.pet3.QrCodeDetailsBottomSheetFragment
import app.ui.base.BaseActivity
import app.ui.helpers.showFormattedSnackbar
import app.navigation.BackNavigation
import account.removal.AccountRemovalModule
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import contactsupport.ui.ContactSupportFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pet.qrtag.MelmenoQrCodeWrapper
import qrcode.config.QrCodeType

/**
 * Entry point provides swipeable onBoarding screens to assist you
 */
class OnBoardingActivity : BaseActivity() {

	/**
	 * Must be assigned before onCreate, because handleIntentData reads this field during onCreate.
	 */
	lateinit var deepLinkingManager: DeepLinkHandler

	lateinit var locationManager: LocationProvider

	lateinit var petRepository: PetRepository

	/**
	 * Bound to the main dispatcher, so coroutines launched here may touch views directly.
	 * onDestroy cancels it, which drops any QR lookup still in flight.
	 */
	private val uiScope = CoroutineScope(Dispatchers.Main)

	/**
	 * NONE skips synchronization, so this is only safe while every access happens on the main
	 * thread, as all accesses here do.
	 */
	private val binding: OnboardingBinding by lazy(LazyThreadSafetyMode.NONE) {
		OnboardingBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		initializeViewPager()
		initializeClickListeners()
		// Runs after the pager and listeners exist, so a deep link that opens a bottom sheet or
		// activity does so over a fully built screen.
		handleIntentData()
	}

	override fun onResume() {
		super.onResume()

		window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

		// for showing a snackbar when account removal is completed
		eventBus.register(accountRemovedSubscriber)

		// parse QR code after scanning on first launch
		eventBus.register(qrCodeScannedSubscriber)

		// for showing contact support dialog
		eventBus.register(supportSubscriber)
	}

	override fun onPause() {
		super.onPause()
		// Each unregister matches a register in onResume. Because the events are sticky, one
		// posted while paused is still delivered on the next resume.
		eventBus.unregister(accountRemovedSubscriber)
		eventBus.unregister(qrCodeScannedSubscriber)
		eventBus.unregister(supportSubscriber)

	}

	override fun onDestroy() {
		super.onDestroy()
		binding.onBoardingViewPager.clearOnPageChangeListeners()
		// Cancelling the scope stops a pending createMelmenoQrCode call from updating this
		// activity after it is gone.
		uiScope.cancel()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 9090 is the request code the found-pet button uses. Either accepted request code leads
		// to the same two outcomes.
		if (requestCode == 6969 || requestCode == 9090) {
			if (resultCode == Activity.RESULT_OK) {
				MainActivity.start(this)
				finish()
			}

			// A custom result code that carries a QrCodeDto hands the scan on to InitActivity. A
			// missing extra is ignored.
			if (resultCode == 6868 && data != null) {
				val qrData = data.getParcelableExtra<QrCodeDto>("qr_code_data")
				if (null != qrData) {
					InitActivity.startWithQr(this, qrData)
				}
			}
		}
	}


	/**
	 * runOnUiThread makes this callable from any thread. Inside uiScope it already runs on main.
	 */
	private fun showProgress() {
		runOnUiThread {
			binding.onBoardingLoadingView.visibility = View.VISIBLE
		}
	}

	private fun hideProgress() {
		runOnUiThread {
			binding.onBoardingLoadingView.visibility = View.GONE
		}
	}

	// -------------------------- private ------------------------------------------------------------
	private fun handleIntentData() {
		// Only URL and nameplate routes are handled here. Any other destination, including none,
		// leaves the onboarding pages as they are.
		when (val dest = deepLinkingManager.consumePendingDestination()) {
			is Route.Url -> locationManager.requestLocation {
				// A null location still proceeds, with null location details in the request.
				fetchQrCodeData(QrCodeContentDto(dest.url, it?.let { l -> LocationDetailsDto(l) }))
			}

			is Route.Nameplate -> if (dest.nameplateId == "about" || dest.nameplateId == "ABCD01") {
				// These two nameplate ids open a support article instead of a QR lookup.
				ZendeskActivity.start(this, 6912373286427L)
			} else {
				locationManager.requestLocation {
					fetchQrCodeData(QrCodeContentDto(dest.nameplateId, it?.let { l -> LocationDetailsDto(l) }))
				}
			}

			else -> {
			}
		}
	}

	// show a snackbar when Account deletion is successful
	private val accountRemovedSubscriber: Any = object {
		@Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
		fun onEvent(event: AccountRemovalModule) {
			// Removing the sticky event stops the snackbar from showing again on the next onResume
			// re-registration. The same pattern is used in the other two subscribers.
			eventBus.removeStickyEvent(AccountRemovalModule::class.java)
			runOnUiThread {
				val viewCommand = ViewCommand.ShowNavItemCommand(R.string.ACCOUNT_REMOVED_SNACKBAR, R.color.white, backgroundRes = R.drawable.grey_snack_bar_shape)
				showFormattedSnackbar(this@OnBoardingActivity, viewCommand, window.decorView)
			}
		}
	}

	// parse QR code after scanning on first launch
	private val qrCodeScannedSubscriber: Any = object {
		@Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
		fun onEvent(event: MelmenoQrCodeWrapper) {
			eventBus.removeStickyEvent(MelmenoQrCodeWrapper::class.java)
			// A scanned code skips the repository call and goes straight to routing.
			handleMelmenoQrCode(event.qrCode)
		}
	}

	// To open support dialog
	private val supportSubscriber: Any = object {
		@Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
		fun onEvent(event: BackNavigation) {
			eventBus.removeStickyEvent(BackNavigation::class.java)
			showDialog(ContactSupportFragment.newInstance(), "ContactSupportFragment")
		}
	}

	private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
		}

		override fun onPageSelected(position: Int) {
			// Only reaching the third page (index 2) marks the tutorial as watched. The flag is
			// written only while it is still false.
			if (position != 2) {
				return
			}
			val userWatchedTutorial = Prefs.getBoolean(this@OnBoardingActivity, "tutorialWatched", false)
			if (!userWatchedTutorial) {
				Prefs.putBoolean(this@OnBoardingActivity, "tutorialWatched", true)
			}
		}

		override fun onPageScrollStateChanged(state: Int) {
		}
	}

	private fun initializeViewPager() {
		val viewPager = binding.onBoardingViewPager
		viewPager.adapter = OnboardingPagerAdapter(supportFragmentManager)
		viewPager.addOnPageChangeListener(onPageChangeListener)
	}

	private fun initializeClickListeners() {
		binding.onBoardingButtonGetStarted.setOnClickListener { InitActivity.start(this) }
		binding.registerTelvoNiaButton.setOnClickListener { RegisterTelvoNiaActivity.launch(this) }
		// The result comes back through onActivityResult under request code 9090.
		binding.foundPetButton.setOnClickListener { TelroNiaFlowActivity.startForResult(this, 9090) }
	}

	private fun fetchQrCodeData(qrCode: QrCodeContentDto) {
		uiScope.launch {
			showProgress()

			val result = petRepository.createMelmenoQrCode(qrCode)

			// The progress view is hidden before branching, so both success and failure leave the
			// loader gone.
			hideProgress()

			when (result) {
				is ApiResult.Success -> handleMelmenoQrCode(result.value)
				is ApiResult.Failure -> showResultError(result)
			}
		}
	}

	private fun handleMelmenoQrCode(data: MelmenoQrCodeDto) {
		// A code with a connected pet, or any nameplate code, shows details. Any other unconnected
		// code starts registration with the code's data.
		if (null != data.connectedPet) {
			showQrDeepLinkDetails(data)
		} else if (data.qrCode.type == QrCodeType.NAMEPLATE) {
			showQrDeepLinkDetails(data)
		} else {
			RegisterTelvoNiaActivity.launchWithQrData(this, data)
		}
	}

	private fun showQrDeepLinkDetails(qrCode: MelmenoQrCodeDto) {
		var fragment = supportFragmentManager.findFragmentByTag("QrCodeDeepLinkDetails") as? QrCodeDetailsBottomSheetFragment
		// If a sheet with this tag is already visible, the call does nothing, so a repeated deep
		// link cannot stack duplicate sheets.
		if (fragment != null && fragment.isVisible) {
			return
		}
		fragment = fragment ?: QrCodeDetailsBottomSheetFragment.newInstance(qrCode)
		fragment.show(supportFragmentManager, "QrCodeDeepLinkDetails")
	}

	companion object {
		/**
		 * Starts onboarding without finishing the caller.
		 */
		fun start(activity: Activity) {
			activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
		}
	}
}
