/*
 * Hosts the nameplate and QR code configuration screens. It reads a pet, an optional code and a
 * scanner flag from the launching intent and passes them to the view model. It then reacts to
 * three command streams from that model: close commands pop a fragment or finish, list commands
 * set the toolbar title, and navigation commands swap fragments or start other activities. Results
 * from the store picker return to the view model through the registered launcher.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.SelectStoreActivity
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.binding.NameplateConfigurationBinding
import javax.inject.Inject
import nameplate.NameplateDetailsFragment
import app.qrcodes.QrCodeListFragment as NameplateListFragment
import qrcode2.PairingQrHostFragment as PairingNameplateHostFragment
import qrcode.QrCodeConfigurationView as QrCodeConfigurationViewModel

class QrCodeConfigurationActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires; the whole result, code and data included, goes to the view model.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.setScannerLauncher(it)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { NameplateConfigurationBinding.inflate(layoutInflater) }
    /**
     * Lazy so the injected factory is read only after injection has filled it; NONE suffices
     * because creation, observers and result callbacks all run on the main thread.
     */
    private val viewModel: QrCodeConfigurationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(QrCodeConfigurationViewModelImpl::class.java)
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)
        // Toolbar clicks, including the left button, go straight to the view model.
        binding.toolbar.setCallbackListener(viewModel)

        // Observers are attached before any extra is pushed into the view model, and restoreState
        // runs after all extras have been applied.
        observeViewModel()

        intent.getParcelableExtra<PetDetailsDto>(PET_DETAILS)?.let {
            viewModel.showPetDetails(it)
        }

        intent.getParcelableExtra<MelmenoQrCodeDto>(NAMEPLATE_TO_ATTACH)?.let {
            viewModel.showMelmenoQrCode(it)
        }

        // A missing extra reads as false, so saving starts disabled unless the caller asked for
        // the scanner.
        intent.getBooleanExtra(OPEN_SCANNER, false).let {
            viewModel.setSaveEnabled(it)
        }

        viewModel.restoreState(savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel.closeCommands().observe(this) {
            // With an empty back stack no fragment is left to pop, so closing finishes the
            // activity; otherwise exactly one fragment entry is removed.
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }

        viewModel.observeCommands().observe(this) {
            // Every value on this stream is cast to ShowListCommand, so another type would throw;
            // the title is string resource command.id formatted with the first item, or with null
            // when items is null.
            val command = it as ViewCommand.ShowListCommand
            binding.toolbar.setTitle(getString(command.id, command.items?.first()))
        }

        viewModel.navigationCommands().observe(this) {
            when (val command = (it as ViewCommand.NavigateCommand).destination) {
                is FragmentCommand.NameplateList -> showFragmentDefaults(
                    NameplateListFragment.newInstance(command.petDetails),
                    "NameplateListFragment",
                    R.id.nameplateConfigurationFragmentContainer
                )
                is FragmentCommand.PairingNameplateHost -> {
                    showFragment(
                        PairingNameplateHostFragment.create(
                            command.pet,
                            command.nameplate
                        ), "PairingNameplateHostFragment"
                    )
                }
                is FragmentCommand.NameplateDetails -> showFragmentDefaults(
                    NameplateDetailsFragment.newInstance(
                        command.nameplate,
                        command.pet.id,
                        command.pet.name
                    ),
                    "NameplateDetailsFragment",
                    R.id.nameplateConfigurationFragmentContainer,
                    true,
                    true,
                    "NameplateConfigurationStack"
                )
                is FragmentCommand.BeaconTimeoutAction -> {
                    ZendeskActivity.start(this, command.value)
                }
                is FragmentCommand.SelectStore -> {
                    // The picker receives the QR id, and its answer comes back through
                    // resultLauncher to the view model.
                    val intent = Intent(this, SelectStoreActivity::class.java)
                    intent.putExtra(MELMENO_QR_ID, command.melmenoQrId)
                    resultLauncher.launch(intent)
                }
                is FragmentCommand.OpenSubScreen -> showPremiumContextOffer(
                    command.offerType,
                    command.entryPoint
                )
                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the system never closes the screen directly; back behaves like
        // the toolbar's left button and waits for the view model to emit a close command.
        viewModel.onLeftClicked()
    }

    companion object {
        private const val PET_DETAILS = "petDetails"
        private const val NAMEPLATE_TO_ATTACH = "nameplateToAttach"
        private const val OPEN_SCANNER = "openScanner"
        private const val MELMENO_QR_ID = "melmenoQrId"

        /**
         * Builds the launch intent; by default no code is attached and the scanner flag is false.
         */
        fun start(
            context: Context,
            petDetailsDto: PetDetailsDto,
            melmenoQrCode: MelmenoQrCodeDto? = null,
            openScanner: Boolean = false
        ) {
            with(Intent(context, QrCodeConfigurationActivity::class.java)) {
                putExtra(PET_DETAILS, petDetailsDto)
                // A null code is stored as a null extra. getParcelableExtra then returns null and
                // showMelmenoQrCode is skipped.
                putExtra(NAMEPLATE_TO_ATTACH, melmenoQrCode)
                putExtra(OPEN_SCANNER, openScanner)
                context.startActivity(this)
            }
        }
    }
}
