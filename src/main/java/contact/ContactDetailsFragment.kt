/*
 * Collects a phone number and email address for a pet-post flow and relays them through view
 * models. newInstance packs the flow type and prefill values into arguments, and onCreate passes
 * them to the fragment-scoped view model before any view exists. Once the view is created,
 * listeners send each edit, focus change and submit tap to that view model. Its LiveData streams
 * then drive colours, errors, texts, enablement and visibility. Finished contact info and loading
 * state pass through a view model scoped to the activity.
 */
package contact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.ContactDetailsBinding
import app.telronia.flow.TelroNiaFlowView
import app.telronia.flow.PetPostType
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.contact_details.TelroNiaUserContactDetailsViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity

class ContactDetailsFragment : BaseFragment(R.layout.fragment_missing_pet_user_contact_details) {
    private val bindingDelegate = autoClearedBinding(ViewBinder)
    private val binding by bindingDelegate

    /**
     * Scoped to this fragment, so ViewModelProvider returns the same instance for the fragment's
     * lifetime, including across configuration changes.
     */
    private val contactDetailsViewModel: TelroNiaUserContactDetailsViewModelImpl by lazy {
        ViewModelProvider(
            this,
            defaultViewModelProviderFactory,
        ).get(TelroNiaUserContactDetailsViewModelImpl::class.java)
    }

    // Shared with the hosting activity; null while the fragment is detached.
    private val flowViewModel: TelroNiaFlowViewModelImpl? by lazy {
        // Kotlin lazy caches the first result. If this is first read while activity is null, it
        // stays null for the rest of the fragment's life.
        activity?.let {
            ViewModelProvider(
                it,
                defaultViewModelProviderFactory,
            ).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    /**
     * Almost every call goes through this interface view. navigateCommands is the exception: it is
     * read from the concrete type further down.
     */
    override val viewModel: ContactDetailsView get() = contactDetailsViewModel

    /**
     * A named function object so it can be handed to autoClearedBinding. It binds the fragment's
     * root view to ContactDetailsBinding.
     */
    private object ViewBinder : (@JvmSuppressWildcards View) -> ContactDetailsBinding {
        override fun invoke(p1: View): ContactDetailsBinding = ContactDetailsBinding.bind(p1)
    }

    companion object {
        fun newInstance(
            flowContext: PetPostType,
            petName: String?,
            email: String?,
            phone: String?,
            allowContact: Boolean,
        ): ContactDetailsFragment {
            // These key strings must match the ones read in onCreate. For example,
            // newInstance(type, "Rex", null, "555", true) leads to showContactDetails(type, "Rex",
            // "555", null), because onCreate reads Phone before Email.
            return ContactDetailsFragment().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable. onCreate casts it back with as?, so a missing value
                    // or a non-PetPostType value skips setup.
                    putSerializable(
                        "ContextType",
                        flowContext,
                    )
                    putString(
                        "PetName",
                        petName,
                    )
                    putString(
                        "Email",
                        email,
                    )
                    putString(
                        "Phone",
                        phone,
                    )
                    putBoolean(
                        "AllowContact",
                        allowContact,
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The listeners are attached before the view model is told the view is ready.
        viewModel.onViewReady()
    }

    private fun setupListeners() {
        binding.contactDetailsNextButton.setOnClickListener {
            onSubmitClicked(this, it)
        }

        binding.contactDetailsPhoneEditText.addTextChangedListener(object : TextWatcher {
            // Fires after every edit, including programmatic setText from the retry observer (the
            // phone prefill). Each call passes the whole current text. A null Editable is skipped.
            override fun afterTextChanged(data: Editable?) {
                data?.let {
                    viewModel.showMessage(
                        it.toString(),
                    )
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }
        })

        // Sends the full email text to showError after every edit. This includes the prefill set
        // by the observeFinish observer.
        binding.contactDetailsEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(data: Editable?) {
                data?.let {
                    viewModel.showError(
                        it.toString(),
                    )
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }
        })

        // Gaining focus calls setLoading(true) and losing it calls setLoading(false).
        binding.contactDetailsEmailEditText.setOnFocusChangeListener { view, isFocused ->
            onEmailFocusChanged(this, view, isFocused)
        }
    }

    private fun onSubmitClicked(
        fragment: ContactDetailsFragment,
        view: View,
    ) {
        // A tap on the next button only calls close(). No field values are passed here.
        fragment.viewModel.close()
    }

    private fun onEmailFocusChanged(
        fragment: ContactDetailsFragment,
        view: View,
        isFocused: Boolean,
    ) {
        fragment.viewModel.setLoading(isFocused)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so this only feeds the view model. If the flow type is
        // absent, nothing is sent.
        arguments?.getSerializable("ContextType")?.let {
            (it as? PetPostType)?.let { context ->
                viewModel.showContactDetails(
                    context,
                    arguments?.getString("PetName"),
                    arguments?.getString("Phone"),
                    arguments?.getString("Email"),
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.observeProgress().observe(
            this,
        ) {
            // Each value is a colour resource ID, resolved against the activity. It is ignored
            // while the fragment is detached.
            activity?.let { activity ->
                binding.contactDetailsPhoneRequiredTextView
                    .setTextColor(
                        ContextCompat
                            .getColor(
                                activity,
                                it,
                            ),
                    )
            }
        }

        viewModel.observeStatus().observe(
            this,
        ) {
            // If the activity is null, the expression yields null, so the error is cleared rather
            // than left stale.
            binding.contactDetailsEmailInputLayout.error = activity?.getString(it.id)
        }

        viewModel.observeNavigation().observe(
            this,
        ) {
            // Clears the email error only when one is currently shown.
            if (binding.contactDetailsEmailInputLayout
                    .getError() != null
            ) {
                binding.contactDetailsEmailInputLayout.error = null
            }
        }

        viewModel.observeToast().observe(
            this,
        ) {
            activity?.let { activity ->
                binding.contactDetailsNextButton.setText(
                    activity.getString(
                        it.id,
                    ),
                )
            }
        }

        viewModel.observeSnackbar().observe(
            this,
        ) {
            // The emitted enabled flag decides whether the next button accepts taps.
            binding.contactDetailsNextButton.isEnabled = it.enabled
        }

        viewModel.observeDialogCommand().observe(
            this,
        ) {
            // resId is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
            // GONE.
            binding.explanationButton.setVisibility(it.resId)
        }

        viewModel.observeAlert().observe(
            this,
        ) {
            // getText keeps any styling in the string resource, unlike getString.
            activity?.let { activity ->
                binding.contactDetailsHeader.setText(
                    activity.getText(it.id),
                )
            }
        }

        viewModel.observeDismiss().observe(
            this,
        ) {
            // The first item, if any, becomes the format argument, and a null list gives a null
            // argument. first() throws NoSuchElementException on an empty non-null list.
            activity?.let { activity ->
                binding.contactDetailsDesc.setText(
                    activity.getString(
                        it.id,
                        it.items?.first(),
                    ),
                )
            }
        }

        // Only BeaconTimeoutAction destinations are acted on, by launching ZendeskActivity with
        // their value. Every other destination is ignored.
        contactDetailsViewModel
            .navigateCommands
            .observe(
                this,
            ) {
                (it.destination as? FragmentCommand.BeaconTimeoutAction)?.let { data ->
                    activity?.let { activity ->
                        ZendeskActivity.launcher.launch(
                            activity,
                            data.value,
                        )
                    }
                }
            }

        viewModel.observeContactInfo().observe(
            this,
        ) {
            // Hands the gathered contact info to the activity-scoped flow. It is dropped if that
            // view model was resolved as null.
            flowViewModel?.submitContactInfo(it)
        }

        viewModel.observeRetry().observe(
            this,
        ) {
            // setText triggers the phone TextWatcher, so the prefilled text also reaches
            // showMessage.
            binding.contactDetailsPhoneEditText.setText(it.text)
        }

        viewModel.observeFinish().observe(
            this,
        ) {
            binding.contactDetailsEmailEditText.setText(it.text)
        }

        // This observer is registered only if the flow view model exists. true shows the loading
        // view and false removes it from layout.
        flowViewModel?.baseLoadingEvents?.observe(
            this,
        ) {
            binding.nextButtonLoadingView.setVisibility(if (it) View.VISIBLE else View.GONE)
        }
    }
}
