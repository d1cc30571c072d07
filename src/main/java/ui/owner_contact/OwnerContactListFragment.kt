/*
 * Shows a pet's owner contacts in a bottom sheet. onCreate hands the pet details, parceled under
 * "PET_DATA" by newInstance, to the view model, and onCreateView inflates the binding.
 * onViewCreated then attaches the adapter, wires the write-to-all button, registers the observers
 * and only then calls onStart. The observers turn view model output into the title, a shimmer
 * loading placeholder, the contact list, the button's visibility, toasts, the dialer and the SMS
 * screen.
 */
package ui.owner_contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.OwnerContactListBottomSheetBinding
import app.core2.BaseBottomSheetFragment
import app.location2.DimensionUtils
import app.telronia.contacts.OwnerContactAdapter
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.OwnerContactListViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand

class OwnerContactListFragment : BaseBottomSheetFragment() {
    /**
     * Created on first access from the fragment's callbacks, using the viewModelFactory from the
     * base class. The NONE mode skips synchronisation.
     */
    private val viewModel: OwnerContactListViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(OwnerContactListViewModelImpl::class.java)
    }

    private val adapter by lazy {
        OwnerContactAdapter(picasso, viewModel)
    }

    /**
     * Assigned in onCreateView. Every observer writes to it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: OwnerContactListBottomSheetBinding

    private fun observeViewModel() {
        viewModel.observeHeader().observe(this) { command ->
           binding.title.text =  getString(command.id, command.items?.firstOrNull() ?: "Pet")
        }
        viewModel.baseLoadingEvents.observe(this) { loading ->
            if (loading) {
            // While loading, the shimmer is shown and animated. When loading ends it is stopped
            // and removed from layout with GONE.
            binding.ownerContactListShimmerLayout.visibility = View.VISIBLE
            binding.ownerContactListShimmerLayout.startShimmer()
            } else {
            binding.ownerContactListShimmerLayout.stopShimmer()
            binding.ownerContactListShimmerLayout.visibility = View.GONE
            }
        }
        viewModel.observeCaretakers().observe(this){
            // Null emissions are ignored, which keeps the contacts already shown.
            if (it != null) {
                adapter.setContacts(it)
            }
        }
        viewModel.observeWriteToAllVisibility().observe(this) { command ->
           binding.writeToAllAtOnceButton.visibility = command.resId
        }
        viewModel.observeAllPhones().observe(this){ message ->
            activity?.let { DimensionUtils.showToastWithTitle(it, message, "", Toast.LENGTH_SHORT) }
        }
        // The two toasts, the dialer (Call) and the SMS screen (Sms) with the owner's number are handled. Any other destination is ignored.
        viewModel.navigateCommands.observe(this){
            if(it.destination is FragmentCommand.ShowToast) {
                DimensionUtils.showToast(requireContext(), it.destination.message, Toast.LENGTH_SHORT)
            }
            else if(it.destination is FragmentCommand.ShowToastWithTitle){
                DimensionUtils.showToastWithTitle(requireContext(), it.destination.message, "", Toast.LENGTH_SHORT)
            }
            else if(it.destination is FragmentCommand.Call){
                DimensionUtils.dialPhone(activity, it.destination.phone, 0)
            }
            else if(it.destination is FragmentCommand.Sms){
                DimensionUtils.sendSms(activity, it.destination.phone, "", 0)
            }
        }
    }

    companion object {
        fun newInstance(petDetails: UnRalbeViaDetails): OwnerContactListFragment {
            val fragment = OwnerContactListFragment()
            val args = Bundle()
            // This is the same key that onCreate reads back.
            args.putParcelable("PET_DATA", petDetails)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ownerContactListRecyclerView.adapter = adapter
        binding.writeToAllAtOnceButton.setOnClickListener {
            viewModel.onWriteToAllClicked()
        }
        observeViewModel()
        // Called after observeViewModel, so the observers are already registered when onStart
        // runs.
        viewModel.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null){
            // If there are no arguments, or no parcel under the key, the view model receives no
            // pet details.
            val arguments = requireArguments().getParcelable<UnRalbeViaDetails>("PET_DATA")
            if (arguments != null){
                viewModel.showRalbeViaDetails(arguments)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // attachToParent is false because the fragment manager adds the returned root to the
       // container itself.
       binding = OwnerContactListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }



}
