/*
 * Collects a phone number and country, sends typed text and clicks to the fragment's view model,
 * and renders that view model's LiveData outputs into the views. The fragment-scoped view model is
 * the one exposed as viewModel. Up to three view models scoped to the host activity are resolved,
 * each only when the host is of the matching type, and a submitted phone goes to whichever of them
 * exists. onCreate passes the "EDIT" argument in before onViewCreated wires the views and then
 * calls onViewReady. Country selection goes out through startActivityForResult under request code
 * 1000 and comes back through onActivityResult.
 */
package app.phoneverification

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.core.TextInputWatcher
import app.location2.DimensionUtils
import app.login.phone.ChangePhoneNumberView
import app.ui.LoginRegisterView
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.setPressAlphaEffect
import com.google.android.material.textfield.TextInputEditText
import com.bralator.melmeno.R
import app.binding.PhoneRegistrationBinding as PhoneVerificationFragmentBinding
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity
import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberViewModelImpl
import com.bralator.melmeno.login_register.phone_register.phone_verification.PhoneVerificationViewModelImpl
import com.bralator.melmeno.login_register.select_country_code.CountryActivity
import com.bralator.melmeno.models.Country
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import countries.toFlagEmoji
import pet.RegisterTelvoNiaView

class PhoneVerificationFragment : BaseFragment(R.layout.phone_verification_fragment) {
    private val binding by autoClearedBinding(PhoneVerificationFragmentBinding::bind)

    private class PhoneNumberTextWatcher(
        private val fragment: PhoneVerificationFragment,
        view: TextInputEditText,
    ) : TextInputWatcher(view) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A null sequence is skipped, so the view model only receives non-null strings.
            s?.toString()?.let(fragment.viewModel::setPhoneNumber)
        }
    }

    /**
     * Scoped to this fragment and built on first read with the inherited viewModelFactory.
     */
    private val phoneVerificationViewModel: PhoneVerificationViewModelImpl by lazy {
        ViewModelProvider(this, viewModelFactory).get(PhoneVerificationViewModelImpl::class.java)
    }

    /**
     * Activity-scoped, so the host and its other fragments share this instance. It is null when
     * the host is not an InitActivity, and every use goes through a null-safe call. Lazy also
     * caches a null from a first read made while detached.
     */
    private val initViewModel: LoginRegisterView? by lazy {
        val activity = activity as? InitActivity
        activity?.run {
            ViewModelProvider(activity, viewModelFactory).get(InitActivityViewModelImpl::class.java)
        }
    }

    /**
     * Same pattern as initViewModel, resolved only when the host is a ChangePhoneNumberActivity.
     */
    private val changePhoneNumberViewModel: ChangePhoneNumberView? by lazy {
        val activity = activity as? ChangePhoneNumberActivity
        activity?.run {
            ViewModelProvider(activity, viewModelFactory).get(ChangePhoneNumberViewModelImpl::class.java)
        }
    }

    /**
     * Unlike the two above, it uses LazyThreadSafetyMode.NONE, so initialization takes no lock and
     * is meant to be read from a single thread.
     */
    private val registerTelvoNiaViewModel: RegisterTelvoNiaView? by lazy(LazyThreadSafetyMode.NONE) {
        val activity = activity as? RegisterTelvoNiaActivity
        activity?.run {
            ViewModelProvider(activity, viewModelFactory).get(RegisterTelvoNiaViewModelImpl::class.java)
        }
    }

    /**
     * Built on each read, so it always wraps the edit text of the current view.
     */
    private val phoneTextWatcher get() = PhoneNumberTextWatcher(this, binding.phoneEditText)

    private val termsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.hideLoading()
        }

        // Drops the default link underline and draws the phrase bold instead.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.isFakeBoldText = true
        }
    }

    private val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clicking the privacy phrase asks the view model to resend the code.
            viewModel.resendCode()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.isFakeBoldText = true
        }
    }

    private fun setupViews() {
        with(binding) {
            // The getter builds a new watcher on each read, so this one is bound to the edit text
            // of the current binding.
            phoneEditText.addTextChangedListener(phoneTextWatcher)
            nextButton.setOnClickListener {
                viewModel.showLoading()
            }
            descriptionText.linkifyText(
                getString(R.string.PHONE_REGISTER_TERMS_AND_CONDITIONS),
                termsSpan,
            )
            // SpannableString copies the spans already on the TextView's text, so this second call
            // keeps the span added by the first.
            descriptionText.linkifyText(
                getString(R.string.PHONE_VERIFICATION_PHONE_TERMS_PRIVACY_PRIVACY_POLICY),
                privacySpan,
            )
            // Tapping the prefix asks the view model to navigate back.
            prefixLayout.setPressAlphaEffect()
            prefixLayout.setOnClickListener {
                viewModel.navigateBack()
            }
        }
    }

    // Attaches the span to each occurrence of the given text and makes it clickable.
    private fun TextView.linkifyText(
        text: String?,
        span: ClickableSpan,
    ) {
        // Returns without adding spans while detached, because the highlight colour lookup needs a
        // context.
        val context = activity ?: return
        var specialTextStartIndex = -1
        if (text != null) {
            val spannableTextStr = this.text.toString()
            // This first search only primes the loop condition; the loop repeats it from
            // searchStartIndex.
            specialTextStartIndex = spannableTextStr.indexOf(text, 0)
            val spannableString = SpannableString(this.text)
            var searchStartIndex = 0
            // For example, with the body "Terms and Terms" and the needle "Terms", matches are
            // found at 0 and then 10. Spans cover 0–5 and 10–15. The search from 11 returns -1 and
            // the loop breaks.
            while (searchStartIndex < spannableTextStr.length && specialTextStartIndex != -1) {
                specialTextStartIndex =
                    spannableTextStr.indexOf(text, searchStartIndex)
                if (specialTextStartIndex == -1) {
                    break
                }
                spannableString.setSpan(span, specialTextStartIndex, specialTextStartIndex + text.length, 0)
                // The text is reset after every match, and the same span object is attached at
                // each occurrence.
                this.setText(spannableString, TextView.BufferType.SPANNABLE)
                this.movementMethod = LinkMovementMethod.getInstance()
                // Transparent highlight keeps a tapped link from flashing a selection colour.
                this.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                // Advancing by one instead of by the needle's length means overlapping occurrences
                // are found too.
                searchStartIndex = specialTextStartIndex + 1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCountry(country: Country) {
        // Shows the flag emoji derived from country.code, then a space, then the dial code.
        binding.prefixText.text = "${country.code.toFlagEmoji()} ${country.dialCode}"
    }

    /**
     * Only request 1000 is handled. If the intent or its "country" extra is null, the country
     * stays unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Country picker request
            1000 -> {
                val data = intent?.getParcelableExtra<Country>("country")
                data?.let { viewModel.setCountry(it) }
            }
        }
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews, so the watcher and click listeners are already attached when the
        // view model is told the view is ready.
        viewModel.onViewReady()
        // The host's loading indicator is hidden only when the host is an InitActivity.
        initViewModel?.hideLoading()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.observePhone().observe(viewLifecycleOwner) {
            // Each resolved host view model receives the prefix and number, and the unresolved
            // ones are null and skipped.
            initViewModel?.openPhoneConfirmation(it.countryPrefix, it.phoneNumber)
            changePhoneNumberViewModel?.onPhoneNumberSubmitted(it.countryPrefix, it.phoneNumber)
            registerTelvoNiaViewModel?.showMessage(it.countryPrefix, it.phoneNumber)
        }
        viewModel.observeTitle().observe(viewLifecycleOwner) {
            // Emissions that arrive while detached are dropped, since getString needs an attached
            // activity.
            activity?.run {
                binding.verificationHeaderText.text = getString(it.id)
            }
        }
        viewModel.observeDescription().observe(viewLifecycleOwner) {
            activity?.run {
                binding.verificationDescText.text = getString(it.id)
            }
        }
        viewModel.observeNextEnabled().observe(viewLifecycleOwner) {
            binding.nextButton.isEnabled = it.enabled
        }
        viewModel.observeUrlToOpen().observe(viewLifecycleOwner) {
            // requireContext throws if the fragment is not attached when a URL arrives.
            DimensionUtils.openUrl(requireContext(), it.url)
        }
        viewModel.observeClose().observe(viewLifecycleOwner) {
            if (getContext() != null) {
                // Country picker request
                startActivityForResult(Intent(activity, CountryActivity::class.java), 1000)
            }
        }
        viewModel.observeCountry().observe(viewLifecycleOwner) {
            showCountry(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and then
        // setChangingPhone is not called. A missing "EDIT" key reads as false.
        arguments?.let {
            val isEdited = it.getBoolean("EDIT")
            viewModel.setChangingPhone(isEdited)
        }
    }

    /**
     * Exposes the fragment-scoped instance through the PhoneVerificationView type, and every read
     * returns the same lazily built object.
     */
    override val viewModel: PhoneVerificationView get() {
        return phoneVerificationViewModel
    }

    companion object {
        fun newInstance(edit: Boolean = false): PhoneVerificationFragment {
            val fragment = PhoneVerificationFragment()
            // Stored in arguments under "EDIT", which onCreate reads back. Arguments are restored
            // when the fragment is recreated.
            fragment.arguments = Bundle().also { it.putBoolean("EDIT", edit) }
            return fragment
        }
    }
}
