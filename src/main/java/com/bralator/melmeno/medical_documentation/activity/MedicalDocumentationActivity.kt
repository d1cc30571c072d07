/*
 * Hosts the medical documentation screens for the pet passed in the launching intent and turns
 * everything the view model emits into UI actions. On authenticated creation it sets the layout,
 * links the toolbar to the view model, attaches observers, then hands the pet to the view model
 * and restores saved state. A launch without a pet finishes at once. Observers swap fragments in
 * one shared container under one stack name, open sheets, dialogs, offers or the help screen, set
 * the toolbar title and show snackbars.
 */
package com.bralator.melmeno.medical_documentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity as BaseAuthActivity
import app.binding.MedicalDocumentationActivityBinding
import app.viewmodel2.MedicalRecordBottomSheet
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.dialog.InfoActionCallback
import exports.CompleteSharePetDocumentsFragment
import app.ui.helpers.showFormattedSnackbar
import javax.inject.Inject
import app.renlator.ui.MedicalRecordDetailsFragment
import melterel.MedicalDocumentationView
import medicalrecord2.MedicalRecordListFragment

class MedicalDocumentationActivity() : BaseAuthActivity() {

    /**
     * Must be injected before viewModel is first read, because its lazy initializer uses it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Inflated on first access, which is the setContentView call; NONE skips synchronization, so
     * it should be read from a single thread only.
     */
    private val binding: MedicalDocumentationActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        MedicalDocumentationActivityBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through the injected factory, so it outlives configuration changes
     * like any ViewModelProvider result.
     */
    private val viewModel: MedicalDocumentationViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        )[MedicalDocumentationViewModelImpl::class.java]
    }

    /**
     * Binds every view model stream to this activity's lifecycle; called once from
     * onAuthenticatedCreate, after the toolbar listener is set.
     */
    private fun observeViewModel() {

        with(viewModel) {

            baseCloseEvents.observe(this@MedicalDocumentationActivity) {
                // A close event removes one fragment at a time and ends the activity only once no
                // back stack entries remain.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish() // Exit the activity if no more back stack entries
                } else {
                    supportFragmentManager.popBackStack() // Pop the fragment back stack
                }
            }

            observeTitles().observe(this@MedicalDocumentationActivity) {
                // The first element of items is the only format argument for the string resource
                // it.id; null items passes null, while an empty list makes first() throw
                // NoSuchElementException.
                val args = arrayOf<Any?>(it.items?.first())
                binding.toolbar.setTitle(getString(it.id, *args))
            }

            // Plain-text titles, unlike the resource titles above; whichever stream emits last
            // sets the toolbar.
            observeRecordTitles().observe(this@MedicalDocumentationActivity) {
                binding.toolbar.setTitle(it.text)
            }

            observeToolbarCommands().observe(this@MedicalDocumentationActivity) {
                binding.toolbar.applyViewCommand(it)
            }

            // Maps each navigation destination to a UI action; destinations not listed fall
            // through to the empty else branch.
            navigateCommands.observe(this@MedicalDocumentationActivity) { command ->
                when (val destination = command.destination) {
                    is FragmentCommand.PetDetailsEventT -> showFragmentDefaults(
                        MedicalRecordListFragment.newInstance(
                            pet = destination.petDetails
                        ),
                        "MedicalRecordListFragment",
                        R.id.melteRelFragmentContainer,
                        false,
                        false,
                        "MedicalDocumentationStack"
                    )

                    is FragmentCommand.MedicalEvent -> showDialog(
                        MedicalRecordBottomSheet.newInstance(destination.petDetails, destination.record),
                        "InvitationDetailsDialogFragment"
                    )

                    is FragmentCommand.PetEvent -> showDialog(
                        MedicalRecordBottomSheet.newInstance(destination.petDetails),
                        "InvitationDetailsDialogFragment"
                    )

                    is FragmentCommand.MedicalRecordEvent -> run {
                        // Uses the same container and stack name as the pet list but passes true
                        // for both flags where the list passes false.
                        showFragmentDefaults(
                            MedicalRecordDetailsFragment.newInstance(
                                medicalRecord = destination.record
                            ),
                            "MedicalRecordDetailsFragment",
                            R.id.melteRelFragmentContainer,
                            true,
                            true,
                            "MedicalDocumentationStack"
                        )
                    }

                    is FragmentCommand.ActionSetEvent -> {
                        // The method reference lets the chosen action from the sheet flow back
                        // into the view model.
                        showActionSheet(destination.actionSet, viewModel::renderState)
                    }

                    is FragmentCommand.OpenSubScreen -> showPremiumContextOffer(
                        destination.offerType,
                        destination.entryPoint
                    )

                    is FragmentCommand.ExportItemsEvent -> {

                        // Opens the export screen for the chosen documents with the same flags and
                        // stack as record details.
                        showFragmentDefaults(
                            CompleteSharePetDocumentsFragment.newInstance(
                                destination.documents,
                                destination.petDetails
                            ),
                            "CompleteSharePetDocumentsFragment",
                            R.id.melteRelFragmentContainer,
                            true,
                            true,
                            "MedicalDocumentationStack"
                        )

                    }

                    is FragmentCommand.BeaconTimeoutAction -> run {
                        // Leaves this activity's fragment stack and starts a separate activity
                        // with destination.value.
                        ZendeskActivity.launch(
                            this@MedicalDocumentationActivity,
                            destination.value
                        )
                    }
                    else -> {}
                }
            }

            observeDeleteConfirmations().observe(this@MedicalDocumentationActivity) {
                // Confirming only hides the loading indicator; dismissing does nothing.
                showConfirmActionDialogDefaults(it.data, object : InfoActionCallback {
                    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                        hideLoading()
                    }

                    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    }

                })
            }

            resourceSnackbarEvents.observe(this@MedicalDocumentationActivity) {
                // Anchored to the root view, so the snackbar shows over whatever fragment is
                // current.
                showFormattedSnackbar(
                    this@MedicalDocumentationActivity,
                    it,
                    binding.root
                )
            }
        }
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {

        super.onAuthenticatedCreate(savedInstanceState)

        // This first read of binding triggers inflation.
        setContentView(binding.root)

        binding.toolbar.setCallbackListener(viewModel)

        // Observers are attached before showPetDetails, so its emissions already have a receiver.
        observeViewModel()

        // PET_DETAILS must match the key written in start; without it the activity finishes and
        // the view model gets no pet.
        intent.getParcelableExtra<PetDetailsDto>(
            "PET_DETAILS"
        )?.let {
            viewModel.showPetDetails(it)
            // Runs after showPetDetails; savedInstanceState is null on a fresh launch.
            viewModel.restoreState(savedInstanceState)
        } ?: run {
            finish()
        }
    }

    companion object {
        /**
         * Builds an explicit intent carrying the pet under PET_DETAILS, the key
         * onAuthenticatedCreate reads back.
         */
        fun start(context: Context, petDetailsDto: PetDetailsDto) {
            val intent = Intent(context, MedicalDocumentationActivity::class.java)
            intent.putExtra("PET_DETAILS", petDetailsDto)
            context.startActivity(intent)
        }
    }
}
