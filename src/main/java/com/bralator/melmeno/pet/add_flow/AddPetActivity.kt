/*
 * Runs a multi-screen pet entry flow inside a single fragment container. It can start fresh, or
 * start at a given step with existing pet data to edit one detail screen onward. The launching
 * intent picks the first fragment and may pass a tag address or QR id into AddPetFlowViewModel.
 * After that, the view model's flowStep drives the toolbar's progress, right-button text and icon,
 * while navigateCommands and the toolbar's right button replace fragments through showFragment.
 * Two EventBus subscribers, registered only between onStart and onStop, pass sticky link and QR
 * tag events into the view model.
 */
package com.bralator.melmeno.pet.add_flow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityAddPetBinding
import com.bralator.melmeno.R
import app.auth.BaseActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel.FlowStep
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.ProgressToolbar
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import petform.PetFormFragment
import app.pet.summary.PetDetailsSummaryFragment
import app.petgender.PetGenderFragment
import petsize.PetSizeFragment
import petweight.PetWeightFragment
import app.selnorix.SelnoRixFragment
import app.pet2.PetActivityLevelFragment
import app.pet.stay.PetPreferredStayFragment
import pet.ui.PetDetailsFragment
import pet.color.ui.PetColorFragment
import pet.add_type.AddPetTypeFragment
import injection2.PetSummaryFragment
import app.petdetails.SetPetNordaTroFragment
import factory.pet_info.PetInfoFragment
import app.dialog.PendingAction
import app.ui.helpers.showFormattedSnackbar
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pairing.success.TelraRoLink
import pet.qrtag.PetQrTag
import com.bralator.melmeno.zendesk.ui.ZendeskActivity

/**
 * Implements the toolbar callback, so the toolbar's left and right buttons route into handleBack
 * and onRightClicked.
 */
class AddPetActivity : BaseActivity(), ProgressToolbar.ProgressToolbarCallback {

	/**
	 * Must be set before viewModel is first read, because reading a lateinit property earlier
	 * throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * The lazy has no synchronisation, which only holds while it is read on the main thread; its
	 * first read is the setContentView call.
	 */
	private val binding: ActivityAddPetBinding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityAddPetBinding.inflate(layoutInflater)
	}

	/**
	 * Scoped to this activity, so the same instance outlives configuration changes while fragments
	 * are swapped.
	 */
	private val viewModel: AddPetFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
		ViewModelProvider(this, viewModelFactory)
			.get(AddPetFlowViewModel::class.java)
	}

	override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
		super.onAuthenticatedCreate(savedInstanceState)
		setContentView(binding.root)

		// getStringExtra yields null when the extra is absent or was put as null by
		// startForResult, and the setter is then skipped.
		intent.getStringExtra(ARG_TAG_TO_REGISTER_ADDRESS)?.let { address ->
			viewModel.setMacAddress(address)
		}
		intent.getStringExtra(ARG_MELMENO_QR_TO_REGISTER_ID)?.let { qrId ->
			viewModel.setMelmenoQrId(qrId)
		}

		binding.toolbar.setCallbackListener(this)

		// After recreation the fragment manager restores the container's fragments and back stack
		// itself, so adding the initial fragment again would stack a duplicate.
		if (savedInstanceState == null) {
			showInitialFragment()
		}

		observeViewModel()
		// Receives null on a fresh launch, and runs after the observers are registered.
		viewModel.restoreState(savedInstanceState)
	}

	private fun showInitialFragment() {
		// Onboarding takes precedence over a start step; with neither extra the flow begins at pet
		// type selection.
		val fragment = when {
			intent.getBooleanExtra(ARG_SHOW_ONBOARDING, false) ->
				AddPetOnboardingFragment.newInstance()

			intent.getSerializableExtra(EXTRA_INIT_FLOW_STEP) != null -> {
				// The extra is read a second time and cast, so a value that is not a FlowStep
				// throws ClassCastException here.
				val initStep = intent.getSerializableExtra(EXTRA_INIT_FLOW_STEP) as FlowStep
				val petData = intent.getParcelableExtra<PetDetailsDto>(EXTRA_PET_DATA)
				// Without pet data the step fragment still opens, but startEditing is not called.
				petData?.let { viewModel.startEditing(initStep, it) }
				when (initStep) {
					FlowStep.DETAILS_BREED -> PetFormFragment.createEmpty()
					FlowStep.DETAILS_GENDER -> PetGenderFragment.create()
					FlowStep.DETAILS_SIZE -> PetSizeFragment.newInstance()
					FlowStep.DETAILS_WEIGHT -> PetWeightFragment.newEmptyInstance()
					FlowStep.DETAILS_BIRTHDAY -> SelnoRixFragment.newInstance()
					FlowStep.DETAILS_COLOR -> PetColorFragment.create()
					FlowStep.DETAILS_ACTIVITY_LEVEL -> PetActivityLevelFragment.create()
					FlowStep.DETAILS_PREFERRED_STAY -> PetPreferredStayFragment.create()
					FlowStep.BEHAVIOURAL_ISSUES -> PetDetailsFragment.newInstance()
					else -> PetGenderFragment.create()
				}
			}

			else -> AddPetTypeFragment.newInstance()
		}

		// Uses add rather than replace and records no back-stack entry, so pressing back on this
		// first screen finishes the activity.
		supportFragmentManager.beginTransaction()
			.add(R.id.fragmentContainer, fragment)
			.commit()
	}

	private fun observeViewModel() {
		// Every step change reapplies the message, progress, right-button text and icon, in that
		// order.
		viewModel.flowStep.observe(this) { step ->
			updateToolbar(step)
		}
		viewModel.stepIndex.observe(this) { progress ->
			binding.toolbar.setProgress(progress)
		}
		// The view model's message, titleRes and subtitleRes are shown as the toolbar title, menu
		// text and icon drawable respectively.
		viewModel.message.observe(this) { message ->
			binding.toolbar.setTitle(message)
		}
		viewModel.titleRes.observe(this) { nextText ->
			binding.toolbar.setMenuText(nextText)
		}
		viewModel.subtitleRes.observe(this) { subtitle ->
			binding.toolbar.setIconDrawable(subtitle)
		}
		viewModel.resourceSnackbarEvents.observe(this) { errorMessage ->
			showFormattedSnackbar(errorMessage, binding.root)
		}
		// A null title or message becomes an empty string, and the view model receives both button
		// callbacks under the same-name pending action.
		viewModel.getErrorLiveData().observe(this) { event ->
			showInfoDialog(
				action = InfoActionExtraData(
					"",
					PendingAction.ADD_PET_WITH_THE_SAME_NAME_AS_EXISTED
				),
				title = event.title ?: "",
				message = event.message ?: "",
				positiveText = getString(R.string.COMMON_LEARN_MORE),
				negativeText = getString(R.string.COMMON_CANCEL),
				callbackYes = viewModel,
				callbackNo = viewModel
			)
		}

		// Unlisted destinations are ignored. BeaconTimeoutAction opens a separate activity and
		// leaves this flow's fragments unchanged. The two fragment cases go through showFragment,
		// so they also move the view model's step.
		viewModel.navigateCommands.observe(this) { command ->
			when (val dest = command.destination) {
				is FragmentCommand.ShowPetNordaTroFlow -> {
					showFragment(
						SetPetNordaTroFragment.newInstance(
							petDetails = dest.petDetails, pet = dest.smallPet,
							name = dest.text
						)
					)
				}

				is FragmentCommand.ShowPetSummary, is FragmentCommand.OpenPetAddedScreen -> {
					showFragment(PetSummaryFragment())
				}

				is FragmentCommand.BeaconTimeoutAction -> ZendeskActivity.start(this, dest.value)

				else -> {}
			}
		}
	}

	/**
	 * The toolbar back arrow and system back share one path.
	 */
	override fun onLeftClicked() = handleBack()
	override fun onBackPressed() = handleBack()

	private fun handleBack() {
		val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
		val ignoreFragment = currentFragment as? PetSummaryFragment
		// Any summary screen other than PetDetailsSummaryFragment ends the activity outright
		// instead of popping back into the flow.
		if (ignoreFragment != null && ignoreFragment !is PetDetailsSummaryFragment) {
			finish()
		} else {
			// Pops the last showFragment transaction, or finishes the activity when the back stack
			// is empty.
			super.onBackPressed()
			// Mirrors stepBack (the step forward) in showFragment so the view model's step follows
			// the back stack.
			viewModel.stepForward()
		}
	}

	/**
	 * For example, DETAILS_COLOR clears the message, shows the progress bar, passes 60 to
	 * setStepIndex, sets the button text for its ordinal and sets the back-arrow icon.
	 */
	private fun updateToolbar(step: FlowStep) {
		clearError(step)
		applyProgress(step)
		applyNextButtonText(step)
		applyNavigationIcon(step)
	}

	private fun applyProgress(step: FlowStep) {
		when (step) {
			// These two steps hide the bar and send no progress value, so the step index keeps its
			// previous value.
			FlowStep.PET_ADDED, FlowStep.DETAILS_ADDED -> {
				binding.toolbar.setProgressVisibility(false)
			}

			else -> {
				binding.toolbar.setProgressVisibility(true)
				// This when has no else, so it must name every FlowStep entry, and a new entry
				// needs a percentage here before it compiles. The values follow the skip order in
				// onRightClicked, rising from gender at 10 to behavioural issues at 90.
				val progress = when (step) {
					FlowStep.DETAILS_GENDER -> 10
					FlowStep.DETAILS_SIZE -> 20
					FlowStep.DETAILS_WEIGHT -> 30
					FlowStep.DETAILS_BREED, FlowStep.DETAILS_SELECTED_BREED -> 40
					FlowStep.DETAILS_BIRTHDAY, FlowStep.PET_TYPE_SELECTED, FlowStep.PET_BASE_INFO -> 50
					FlowStep.DETAILS_COLOR -> 60
					FlowStep.DETAILS_ACTIVITY_LEVEL -> 70
					FlowStep.DETAILS_PREFERRED_STAY -> 80
					FlowStep.BEHAVIOURAL_ISSUES, FlowStep.DETAILS_SELECTED_BEHAVIORAL_ISSUES -> 90
					FlowStep.PET_TYPE -> 0
					FlowStep.PET_PHOTO_ADDED -> 75
					FlowStep.PET_ADDED, FlowStep.DETAILS_INFO, FlowStep.DETAILS_ADDED, FlowStep.NAME_TYPED, FlowStep.SAFETY_NUMBERS -> 100
				}
				viewModel.setStepIndex(progress)
			}
		}
	}

	private fun applyNextButtonText(step: FlowStep) {
		// The button text is chosen by the step's declared position in FlowStep
		val res = when (step.ordinal) {
			6, 19 -> R.string.COMMON_DONE
			7, 8, 9, 12, 10, 11, 14, 15, 16, 18 -> R.string.COMMON_SKIP
			13, 17 -> R.string.COMMON_NEXT
			else -> null
		}
		viewModel.setTitleRes(res)
	}

	private fun applyNavigationIcon(step: FlowStep) {
		// The step is ignored, so every step gets the same back-arrow drawable.
		viewModel.setSubtitleRes(R.drawable.ic_navigation_arrow_back)
	}

	@SuppressLint("DefaultLocale")
	private fun clearError(step: FlowStep) {
		// Every FlowStep entry is listed, so each step change clears the message.
		when (step) {
			FlowStep.PET_ADDED,
			FlowStep.DETAILS_GENDER,
			FlowStep.DETAILS_SIZE,
			FlowStep.DETAILS_WEIGHT,
			FlowStep.DETAILS_BREED,
			FlowStep.DETAILS_SELECTED_BREED,
			FlowStep.DETAILS_BIRTHDAY,
			FlowStep.DETAILS_COLOR,
			FlowStep.DETAILS_ACTIVITY_LEVEL,
			FlowStep.DETAILS_PREFERRED_STAY,
			FlowStep.BEHAVIOURAL_ISSUES,
			FlowStep.DETAILS_SELECTED_BEHAVIORAL_ISSUES,
			FlowStep.DETAILS_INFO,
			FlowStep.DETAILS_ADDED,
			FlowStep.PET_TYPE,
			FlowStep.PET_TYPE_SELECTED,
			FlowStep.PET_BASE_INFO,
			FlowStep.PET_PHOTO_ADDED,
			FlowStep.NAME_TYPED,
			FlowStep.SAFETY_NUMBERS -> {
				viewModel.setMessage(null)
			}
		}
	}

	override fun onRightClicked() {
		// A null step, and any step without a case here such as PET_TYPE, does nothing.
		when (viewModel.flowStep.value) {
			FlowStep.PET_ADDED -> {
				analyticsRepository.logAction("BASE_INFO_DONE_CLICKED", "ADD_PET")
				finish()
			}

			// The skip chain runs gender, size, weight, breed form, SelnoRixFragment, color,
			// activity level, preferred stay, PetDetailsFragment, PetInfoFragment, then
			// PetDetailsSummaryFragment. Each step logs its skip action before moving on.
			FlowStep.DETAILS_GENDER -> {
				analyticsRepository.logAction("GENDER_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetSizeFragment.newInstance())
			}

			FlowStep.DETAILS_SIZE -> {
				analyticsRepository.logAction("SIZE_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetWeightFragment.newEmptyInstance())
			}

			FlowStep.DETAILS_WEIGHT -> {
				analyticsRepository.logAction("WEIGHT_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetFormFragment.createEmpty())
			}

			FlowStep.DETAILS_BREED -> {
				analyticsRepository.logAction("BREED_SCREEN_SKIPPED", "ADD_PET")
				showFragment(SelnoRixFragment.newInstance())
			}

			FlowStep.DETAILS_BIRTHDAY -> {
				analyticsRepository.logAction("BIRTHDAY_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetColorFragment.create())
			}

			FlowStep.DETAILS_COLOR -> {
				analyticsRepository.logAction("COLOR_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetActivityLevelFragment.create())
			}

			FlowStep.DETAILS_ACTIVITY_LEVEL -> {
				analyticsRepository.logAction("ACTIVITY_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetPreferredStayFragment.create())
			}

			FlowStep.DETAILS_PREFERRED_STAY -> {
				analyticsRepository.logAction("PREFFERED_STAY_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetDetailsFragment.newInstance())
			}

			FlowStep.BEHAVIOURAL_ISSUES -> {
				analyticsRepository.logAction("BEHAVIORAL_ISSUES_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetInfoFragment.newInstance())
			}

			FlowStep.DETAILS_INFO -> {
				analyticsRepository.logAction("ABOUT_SCREEN_SKIPPED", "ADD_PET")
				showFragment(PetDetailsSummaryFragment.newInstance())
			}

			FlowStep.DETAILS_SELECTED_BREED -> {
				// The two selection steps stay on the same screen; posting the event leaves the
				// reaction to its subscribers.
				eventBus.post(UpdateBreedsEvent.INSTANCE)
			}

			FlowStep.DETAILS_SELECTED_BEHAVIORAL_ISSUES -> {
				eventBus.post(UpdateBehavioralIssuesEvent.INSTANCE)
			}

			FlowStep.DETAILS_ADDED -> {
				analyticsRepository.logAction("MORE_INFO_SCREEN_COMPLETED_DONE_CLICKED", "ADD_PET")
				// Only an edit session posts the refresh. Because it is sticky, a subscriber that
				// registers after this activity finishes still receives it.
				if (viewModel.editMode.value == true) {
					eventBus.postSticky(RefreshDataEvent())
				}
				finish()
			}

			else -> {
				// nothing to do
			}
		}
	}

	/**
	 * replace plus addToBackStack(null) keeps the previous fragment reachable with back. Each call
	 * moves the view model through stepBack, which handleBack balances with stepForward when the
	 * entry is popped.
	 */
	fun showFragment(fragment: Fragment) {
		supportFragmentManager.beginTransaction()
			.replace(R.id.fragmentContainer, fragment)
			.addToBackStack(null)
			.commit()
		viewModel.stepBack()
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only request code 1000 is handled here. RESULT_OK ends the flow, and any other result
		// code leaves it open.
		if (requestCode == 1000) {
			if (resultCode == Activity.RESULT_OK) {
				finish()
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Runs after super, so the view model writes into the same bundle that restoreState later
		// reads.
		viewModel.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		// Registering a sticky subscriber delivers the latest sticky event of its type at once, so
		// both subscribers see events posted while the activity was stopped.
		eventBus.register(telraRoSubscriber)
		eventBus.register(petEventSubscriber)
	}

	override fun onStop() {
		super.onStop()
		// Paired with onStart, so no event reaches the view model while the activity is stopped.
		eventBus.unregister(telraRoSubscriber)
		eventBus.unregister(petEventSubscriber)
	}

	private val telraRoSubscriber = object {
		@Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
		fun onEvent(event: TelraRoLink) {
			// This event is not removed, so it is delivered again at every onStart.
			viewModel.updateTelraRo(event.telraRo, event.petId)
		}
	}

	private val petEventSubscriber = object {
		@Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
		fun onEvent(event: PetQrTag) {
			// Removing the sticky event first stops the next onStart from delivering the same tag
			// again.
			eventBus.removeStickyEvent(event)
			viewModel.updatePetTelvoNia(event.telvoNia, event.petId)
		}
	}

	companion object {
		private const val EXTRA_INIT_FLOW_STEP = "initFlowStep"
		private const val EXTRA_PET_DATA = "petData"
		private const val ARG_SHOW_ONBOARDING = "showOnboarding"
		private const val ARG_TAG_TO_REGISTER_ADDRESS = "tagToRegisterAddress"
		private const val ARG_MELMENO_QR_TO_REGISTER_ID = "melmenoQrToRegisterId"

		/**
		 * Extras are written even when null, and onAuthenticatedCreate then skips them. The
		 * caller's requestCode comes back to its own onActivityResult.
		 */
		fun startForResult(
			activity: Activity,
			requestCode: Int,
			showOnboarding: Boolean = false,
			tagToRegisterAddress: String? = null,
			melmenoQrToRegisterId: String? = null,
		) {
			val intent = Intent(activity, AddPetActivity::class.java)
			intent.putExtra(ARG_SHOW_ONBOARDING, showOnboarding)
			intent.putExtra(ARG_TAG_TO_REGISTER_ADDRESS, tagToRegisterAddress)
			intent.putExtra(ARG_MELMENO_QR_TO_REGISTER_ID, melmenoQrToRegisterId)
			activity.startActivityForResult(intent, requestCode)
		}

		/**
		 * Starts without expecting a result. The enum travels as Serializable and the pet data as
		 * Parcelable; showInitialFragment then hands the data to startEditing and opens the
		 * matching step screen.
		 */
		fun startAtStep(activity: Activity, initStep: FlowStep, petData: PetDetailsDto) {
			val intent = Intent(activity, AddPetActivity::class.java)
			intent.putExtra(EXTRA_INIT_FLOW_STEP, initStep)
			intent.putExtra(EXTRA_PET_DATA, petData)
			activity.startActivity(intent)
		}
	}
}
