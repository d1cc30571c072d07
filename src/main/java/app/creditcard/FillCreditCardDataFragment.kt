/*
 * Collects a credit card's holder name, number, expiry date and CVV, and shows the results of
 * checking them. Each text field's watcher passes its full text to the view model after every
 * edit. The number and expiry texts are reformatted in place first. Focus changes and the two
 * buttons are also passed to the view model. The view model answers through observed commands: a
 * string resource id per field for its error, where 0 clears it; the save button's enabled state;
 * and a card type that sets the brand icon, the CVV label, the CVV length and the tooltip. A
 * shared activity-level view model handles the finish command.
 */
package app.creditcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import card.validation.CardNumberFormatter
import card.validation.CardType
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.fill_credit_card.FillCreditCardDataViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.databinding.FillCreditCardDataFragmentBinding
import app.ui.helpers.autoClearedBinding
import shopping.ShoppingView
import it.sephiroth.android.library.tooltip.Tooltip
import it.sephiroth.android.library.tooltip.Tooltip.Callback
import it.sephiroth.android.library.tooltip.Tooltip.ClosePolicy
import it.sephiroth.android.library.tooltip.Tooltip.Gravity
import it.sephiroth.android.library.tooltip.Tooltip.TooltipView

class FillCreditCardDataFragment :
    BaseFragment(R.layout.fill_credit_card_data_fragment) {

    /**
     * Scoped to this fragment through provideViewModelFactory. The NONE mode skips locking, so the
     * first read must happen on the main thread, like every other use here.
     */
    override val viewModel: FillCreditCardDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelFactory = provideViewModelFactory()
        ViewModelProvider(this, viewModelFactory)[FillCreditCardDataViewModelImpl::class.java]
    }

    // Shared with the hosting activity; null when detached.
    private val shoppingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // A Kotlin lazy keeps whatever its first read returns. If it is first read before the
        // fragment is attached, it stays null for the rest of the fragment's life. The provider
        // uses the activity as owner with the default factory, so it returns the instance shared
        // by callers using this activity and class.
        val activity = activity
        activity?.let {
            ViewModelProvider(activity)[ShoppingViewModelImpl::class.java]
        }
    }

    /**
     * Exposes the shared view model through the ShoppingView interface. It is null whenever
     * shoppingViewModel is null, so every call through it is a safe call.
     */
    private val navigator: ShoppingView?
        get() = shoppingViewModel

    private val binding by autoClearedBinding(FillCreditCardDataFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before onViewReady, so every field is already wired when the view
        // model starts reacting.
        attachTextWatchers()

        viewModel.onViewReady()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.finishCommands.observe(this) {
            navigator?.hideEmptyState()
        }
        // Each error observer resolves the command id through getTextFor. An id of 0 becomes null,
        // which clears the layout's error.
        viewModel.closeCommands.observe(this) { command: ViewCommand.ShowListCommand ->
            binding.cardHolderNameLayout.error = getTextFor(command.id)
        }
        viewModel.showErrorCommands.observe(this) { command: ViewCommand.ShowListCommand ->
            binding.cardNumberLayout.error = getTextFor(command.id)
        }
        // The expiry hint view shows only when the id is 0, meaning no error, so the hint and the
        // error text never appear together.
        viewModel.addressCommands.observe(this) { command: ViewCommand.ShowListCommand ->
            binding.cardExpirationDateHintView.visibility =
                if (command.id == 0) View.VISIBLE else View.GONE
            binding.cardExpirationDateLayout.error = getTextFor(command.id)
        }
        viewModel.dialogCommands.observe(this) { command: ViewCommand.ShowListCommand ->
            binding.cardCvvLayout.error = getTextFor(command.id)
        }
        viewModel.pendingCommands.observe(this) { command: ViewCommand.SetEnabledCommand ->
            binding.saveButton.isEnabled = command.enabled
        }
        // The zeros leave the start, top and bottom drawables empty and put only the brand icon at
        // the end of the number field.
        viewModel.cardTypeCommands.observe(this) { cardType: CardType ->
            binding.cardNumberTextInputEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                cardType.imageResId,
                0
            )
            updateCvvHint(cardType)
        }
        viewModel.toastCommands.observe(this) { cardType: CardType ->
            showCvvTooltip(cardType)
        }
    }

    /**
     * For example, an id of 0 returns null, and so does any id while detached. Any other id
     * resolves through the activity's resources.
     */
    private fun getTextFor(resId: Int): String? {
        if (resId == 0) return null
        val context = activity ?: return null
        return context.getString(resId)
    }

    /**
     * Adds a text watcher and a focus listener to each of the four fields, and click listeners to
     * the save and CVV help buttons. All of them only forward to the view model.
     */
    private fun attachTextWatchers() {
        val binding = binding

        binding.cardHolderNameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Unused.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused.
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.showNameError(it.toString()) }
            }
        })

        binding.cardHolderNameTextInputEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setSubmitEnabled(hasFocus)
        }

        binding.cardNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Unused.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused.
            }

            override fun afterTextChanged(s: Editable?) {
                // Formatting runs on the Editable before it is read, so any change the formatter
                // makes is included in the string the view model receives.
                s?.let { CardNumberFormatter.INSTANCE.formatCardNumber(it) }
                s?.let { viewModel.showZipError(s.toString()) }
            }
        })

        binding.cardNumberTextInputEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setSaveEnabled(hasFocus)
        }

        binding.cardExpirationDateTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Unused.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused.
            }

            override fun afterTextChanged(s: Editable?) {
                // Same order as the number field: format the expiry in place, then forward the
                // text.
                s?.let { CardNumberFormatter.INSTANCE.formatExpiry(it) }
                s?.let { viewModel.showPhoneError(it.toString()) }
            }
        })

        binding.cardExpirationDateTextInputEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setLoading(hasFocus)
        }

        binding.cardCvvTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Unused.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unused.
            }

            override fun afterTextChanged(s: Editable?) {
                // No formatter is used here. The CVV is kept to its length by the filter that
                // updateCvvHint sets.
                s?.let { viewModel.showCardError(s.toString()) }
            }
        })

        binding.cardCvvTextInputEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setCardFieldsVisible(hasFocus)
        }

        // Save only notifies the view model. Whether the button is enabled is decided through
        // pendingCommands.
        binding.saveButton.setOnClickListener {
            viewModel.showCardInvalid()
        }

        binding.cvvHelpButton.setOnClickListener {
            viewModel.hideProgress()
        }
    }

    override fun showLoading() {
        binding.saveCreditCardLoadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.saveCreditCardLoadingView.visibility = View.GONE
    }

    /**
     * Tints the help button green while the tooltip for this card type's CVV text is showing.
     * Without a context, the method returns before doing either.
     */
    private fun showCvvTooltip(cardType: CardType) {
        val context = context ?: return

        binding.cvvHelpButton.drawable?.run {
            setTint(ContextCompat.getColor(context, R.color.melmeno_green))
        }

        @StringRes val cvvTooltipResId: Int = cardType.cvvTooltipResId

        // Anchored below the help button, the tooltip closes on any touch, which it consumes, or
        // after the timeout read from an integer resource. It becomes active only after the
        // platform's medium animation time.
        val newTooltip = Tooltip.Builder()
            .anchor(binding.cvvHelpButton, Gravity.BOTTOM)
            .closePolicy(
                ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                resources.getInteger(R.integer.engraving_credit_card_cvv_tooltip_show_duration)
                    .toLong()
            )
            .activateDelay(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .text(resources, cvvTooltipResId)
            .withArrow(true)
            .withOverlay(false)
            .withStyleId(R.style.EngravingCreditCardCvvTooltipStyle)
            .maxWidth(resources, R.dimen.engraving_credit_card_cvv_tooltip_max_width)
            .fitToScreen(true)
            .withCallback(object : Callback {
                override fun onTooltipHidden(tooltip: TooltipView) {
                    // A null tint list removes the green tint that was set before the tooltip
                    // opened.
                    binding.cvvHelpButton.drawable.setTintList(null)
                }

                override fun onTooltipShown(tooltip: TooltipView) = Unit

                override fun onTooltipClose(tooltip: TooltipView, byUser: Boolean, fromException: Boolean) = Unit

                override fun onTooltipFailed(tooltip: TooltipView) = Unit

                override fun onTooltipClosing() = Unit
            })
            .build()

        Tooltip.make(context, newTooltip).show()
    }

    /**
     * For example, a card type with cvvLength 4 fills the digits text with 4 and adds a
     * LengthFilter(4), which stops input after four characters.
     */
    private fun updateCvvHint(cardType: CardType) {
        val binding = binding

        @StringRes val cvvNameResId: Int = cardType.cvvNameResId
        binding.cardCvvLayout.hint = getString(cvvNameResId)

        val cvvLength: Int = cardType.cvvLength
        binding.cvvDigitsView.text = getString(R.string.engraving_credit_card_cvv_digits, cvvLength)
        // Assigning filters replaces the whole array, so a filter set earlier, including one from
        // the layout, is dropped.
        binding.cardCvvTextInputEditText.filters = arrayOf(InputFilter.LengthFilter(cvvLength))
    }

    companion object {
        fun newInstance() = FillCreditCardDataFragment()
    }
}
