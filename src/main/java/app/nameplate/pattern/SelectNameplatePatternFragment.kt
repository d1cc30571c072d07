/*
 * Shows a horizontally scrolling, snapping list of nameplate patterns and mirrors a view model
 * shared with the parent fragment onto the layout. onViewCreated wires the listeners, attaches the
 * adapter and only then calls onViewReady. observeViewModel feeds the adapter, label texts,
 * colours, button state and background from the view model's streams. Scrolling reports its state
 * and the last visible position back to the view model, and an observed position scrolls the list.
 */
package app.nameplate.pattern

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.binding.SelectNameplatePatternFragmentBinding
import com.squareup.picasso.Picasso
import app.nameplate.buy.BuyNameplateViewModel
import app.nameplate3.Nameplate
import app.nameplate2.NameplateViewHolder
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.nameplate_shopping.BuyNameplateViewModelImpl
import javax.inject.Inject
import nameplates.NameplatesAdapter

class SelectNameplatePatternFragment : BaseFragment(R.layout.select_nameplate_pattern_fragment),
    NameplateViewHolder.Listener {

    companion object Factory {
        fun create() = SelectNameplatePatternFragment()
    }

    private val binding by autoClearedBinding(SelectNameplatePatternFragmentBinding::bind)

    @Inject
    lateinit var picasso: Picasso

    /**
     * Built lazily so picasso is read only on first use; it must be injected by then or the
     * lateinit access throws.
     */
    private val adapter by lazy {
        NameplatesAdapter(
            this,
            picasso
        )
    }

    /**
     * Scoped to the parent fragment, so it is shared with that parent; with no parent it stays
     * null and every viewModel call below does nothing. NONE skips synchronisation, so the first
     * read must come from a single thread.
     */
    override val viewModel: BuyNameplateViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(
                it,
                viewModelFactory
            ).get(BuyNameplateViewModelImpl::class.java)
        }
    }

    private fun setupListeners() {
        binding.choosePatternButton.setOnClickListener(this::onConfirmClick)
        binding.nameplatesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Forwards the raw RecyclerView scroll state constant unchanged.
                viewModel?.showPrice(newState)
            }

            // Runs on every scroll step, passing the last visible adapter position; nothing is
            // sent if the layout manager is not a LinearLayoutManager.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?.let { viewModel?.setCoins(it) }
            }
        })
    }

    private fun onConfirmClick(view: View) {
        viewModel?.refreshBalance()
    }

    private fun scrollToIndex(targetPosition: Int?) {
        val recycler = binding.nameplatesRecyclerView
        // Example: 1000 items and 3 patterns give middle 500, and 500 - 500 % 3 = 498, a multiple
        // of 3.
        val middle = adapter.itemCount / 2

        // Also guards the modulo, which would throw ArithmeticException on an empty pattern list.
        if (adapter.nameplates.isNotEmpty()) {
            // Without a target, start from the middle of the looping list, aligned to the first pattern
            val position = targetPosition ?: (middle - middle % adapter.nameplates.size)
            // The instant jump lands beside the target, so the smooth scroll animates across only
            // one item.
            recycler.scrollToPosition(position - 1)
            recycler.smoothScrollToPosition(position)
        }
    }

    private fun scrollOnUiThread(targetPosition: Int?) {
        // If the fragment is detached and activity is null, the scroll request is dropped.
        activity?.runOnUiThread {
            scrollToIndex(targetPosition)
        }
    }

    private fun setupRecyclerView() {
        // Makes a fling settle with the nearest item centred.
        LinearSnapHelper().also { it.attachToRecyclerView(binding.nameplatesRecyclerView) }
        binding.nameplatesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SelectNameplatePatternFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupRecyclerView()
        viewModel?.onViewReady()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout passed to BaseFragment; binding binds to this view.
        return inflater.inflate(R.layout.select_nameplate_pattern_fragment, container, false)
    }

    /**
     * Hides the list and all overlay views before handing the selection to the view model.
     */
    override fun onNameplateClick(nameplate: Nameplate?, drawable: Drawable?, position: Int) {
        binding.nameplatesRecyclerView.visibility = View.GONE
        binding.scanMeText.visibility = View.GONE
        binding.nameplateQrCode.visibility = View.GONE
        binding.nameplateLine1.visibility = View.GONE
        binding.nameplateLine2.visibility = View.GONE
        viewModel?.showNameplate(nameplate, drawable, position)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission replaces the adapter's whole list.
        viewModel?.observeNameplates()?.observe(this) {
            adapter.setNameplates(it)
        }
        viewModel?.observeNavigateBack()?.observe(this) {
            binding.nameplateLine1.text = it.text
        }
        viewModel?.observeWebUrl()?.observe(this) {
            activity?.let { activity ->
                val color = ContextCompat.getColor(activity, it.color)

                // nameplateLine1's current colour is the reference, so all four views are
                // recoloured only when the new colour differs from it.
                binding.nameplateLine1.currentTextColor.takeIf { it != color }?.run {
                    binding.scanMeText.setTextColor(color)
                    binding.nameplateQrCode.setColorFilter(color)
                    binding.nameplateLine1.setTextColor(color)
                    binding.nameplateLine2.setTextColor(color)
                }
            }
        }
        viewModel?.observeNavigation()?.observe(this) {
            binding.nameplateLine1.text = it.text
        }
        viewModel?.observeGoBack()?.observe(this) {
            binding.nameplateLine2.text = it.text
        }
        viewModel?.observeAlertDialog()?.observe(this) {
            binding.choosePatternButton.isEnabled = it.enabled
        }
        // Taps the last visible item, not necessarily the snapped one; nothing happens if that
        // holder is not laid out or not a NameplateViewHolder.
        viewModel?.observeMessage()?.observe(this) {
            val layoutManager = binding.nameplatesRecyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.let {
                val position = it.findLastVisibleItemPosition()
                (binding.nameplatesRecyclerView.findViewHolderForAdapterPosition(
                    position
                ) as? NameplateViewHolder)?.notifyClick()
            }
        }
        viewModel?.observeCoinBalance()?.observe(this) {
            // The emitted value is the target position; null falls back to the pattern-aligned
            // middle.
            scrollOnUiThread(it)
        }
        viewModel?.observeBadge()?.observe(this) {
            binding.backgroundImageView.setImageDrawable(it.drawable)
        }
    }
}
