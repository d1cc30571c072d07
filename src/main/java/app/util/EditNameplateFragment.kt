package app.util

import base.BaseFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.EditNameplateFragmentBinding
import app.nameplate.buy.BuyNameplateViewModel
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.nameplate_shopping.BuyNameplateViewModelImpl

class EditNameplateFragment : BaseFragment(R.layout.edit_nameplate_fragment) {
    private val binding: EditNameplateFragmentBinding by autoClearedBinding(EditNameplateFragmentBinding::bind)
    /**
     * The view model is shared with the parent fragment's scope. Without a parent fragment it is
     * null, and every call on it below is skipped.
     */
    override val viewModel: BuyNameplateViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(it, viewModelFactory).get(BuyNameplateViewModelImpl::class.java)
        }
    }

    private fun setupListeners() {
        val nameplateBinding = binding
        nameplateBinding.doneButton.setOnClickListener {
            viewModel?.dismissDialog()
        }

        nameplateBinding.nameplateEdit.nameplateEditLine1.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // getTextSize is in pixels, so dividing by density gives dp. For example, 48 px at
                // density 3.0 becomes 16 dp. The text and its size are sent together.
                p0?.let { str ->
                    val textSizeDp = nameplateBinding.nameplateEdit.nameplateEditLine1.getTextSize() / requireContext().resources.displayMetrics.density
                    viewModel?.updateNameplate(str.toString(), textSizeDp)
                }
            }
        })

        nameplateBinding.nameplateEdit.nameplateEditLine2.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let { str ->
                    val textSizeDp = nameplateBinding.nameplateEdit.nameplateEditLine2.getTextSize() / requireContext().resources.displayMetrics.density
                    viewModel?.updatePrice(str.toString(), textSizeDp)
                }
            }
        })
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view. This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created. The fragment's view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by onCreateView.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        viewModel?.clearSelection()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.observeWebUrl()?.observe(this@EditNameplateFragment, Observer { holder ->
            activity?.let {
                // holder.color is used as a color resource ID, not as a color value.
                val color = ContextCompat.getColor(it, holder.color)
                if (binding.nameplateEdit.nameplateEditLine1.getCurrentTextColor() != color) {
                    binding.nameplateQrCode.setColorFilter(color)
                    binding.scanMeTextView.setTextColor(color)
                    binding.nameplateEdit.nameplateEditLine1.setTextColor(color)
                    binding.nameplateEdit.nameplateEditLine2.setTextColor(color)
                }
            }
        })
        viewModel?.observeNavigation()?.observe(this@EditNameplateFragment, Observer { command ->
            binding.nameplateEdit.nameplateEditLine1.setText(command.text)
        })
        // A null size throws here, so the view model must only emit non-null values. setTextSize
        // with one argument treats the value as sp.
        viewModel?.observeProgress()?.observe(this@EditNameplateFragment, Observer { value ->
            binding.nameplateEdit.nameplateEditLine1.setTextSize(value!!)
        })
        viewModel?.observeGoBack()?.observe(this@EditNameplateFragment, Observer { command ->
            binding.nameplateEdit.nameplateEditLine2.setText(command.text)
        })
        viewModel?.observeBalanceProgress()?.observe(this@EditNameplateFragment, Observer { value ->
            binding.nameplateEdit.nameplateEditLine2.setTextSize(value!!)
        })
        viewModel?.observeBadge()?.observe(this@EditNameplateFragment, Observer { command ->
            binding.editNameplate.setImageDrawable(command.drawable)
        })
        viewModel?.observeAlert()?.observe(this@EditNameplateFragment, Observer { command ->
            binding.doneButton.isEnabled = command.enabled
        })
    }

    companion object {
        fun newInstance(): EditNameplateFragment {
            return EditNameplateFragment()
        }
    }
}
