/*
 * Shows a user's pets in a vertical list, loaded for the id in the "USER_ID" argument. Each time
 * the view is created, the fragment builds a new adapter, observes the view model's LiveData with
 * the view lifecycle and attaches the list. A pet tap comes back through onPetSelected and goes to
 * the view model. While the fragment is started, any RefreshDataEvent posted on the EventBus makes
 * the view model refresh.
 */
package app.pet.list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralator.melmeno.databinding.FragmentUserPetListBinding
import app.core2.BaseActionFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.user_profile.user_pets.UserPetListViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserPetListFragment : BaseActionFragment(R.layout.fragment_user_pet_list), PetSelectionListener {
    companion object {
        /**
         * The "USER_ID" key must match the one read in onViewCreated.
         */
        fun newInstance(userId: String) = UserPetListFragment().apply { arguments = Bundle().apply { putString("USER_ID", userId) } }
    }

    @Inject lateinit var picasso: Picasso
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding(FragmentUserPetListBinding::bind)

    private val viewModel: UserPetListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(UserPetListViewModel::class.java)
    }

    private var petAdapter: PetListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupRecyclerView, which hands this field to the list; if the
        // field were still null, the list would have no adapter.
        petAdapter = PetListAdapter(picasso, this@UserPetListFragment)

        observeData()
        setupRecyclerView()
        val userId = arguments?.getString("USER_ID")
        // Without an id argument nothing is loaded and the list stays empty.
        userId?.let {
            viewModel.loadPetsForUser(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart and removal in onStop mean refresh events reach the view model
        // only while the fragment is started.
        eventBus.register(eventSubscriber)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(eventSubscriber)
    }

    private fun observeData() {
        viewModel.pets.observe(viewLifecycleOwner, ::dispatchPets)
        viewModel.emptyState.observe(viewLifecycleOwner, ::dispatchSelection)
        // A failure with no exception or message produces a toast with empty text. Message events
        // carry a string resource id that is shown as a toast.
        viewModel.baseFailureEvents.observe(viewLifecycleOwner) { dispatchToast(ViewCommand.ShowMessageCommand(it?.exception?.message.orEmpty())) }
        viewModel.baseMessageEvents.observe(viewLifecycleOwner) { dispatchErrorToast(ViewCommand.SetCountCommand(it.resId)) }
    }

    private fun dispatchPets(pets: List<PetDetailsDto>) {
        // Does nothing while the adapter has not been created.
        petAdapter?.setPets(pets)
    }

    private fun dispatchSelection(empty: Boolean) {
        if (empty) {
            binding.emptyListTextView.visibility = View.VISIBLE
        } else {
            binding.emptyListTextView.visibility = View.GONE
        }
    }

    private fun dispatchToast(command: ViewCommand.ShowMessageCommand) = activity?.let {
        Toast.makeText(it, command.message, Toast.LENGTH_SHORT).show()
    }

    private fun dispatchErrorToast(command: ViewCommand.SetCountCommand) = activity?.let {
        Toast.makeText(it, command.count, Toast.LENGTH_SHORT).show()
    }

    private fun setupRecyclerView() {
        with(binding.petList) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = petAdapter
        }
    }

    override fun onPetSelected(petId: String) {
        viewModel.showPetProfile(petId)
    }

    /**
     * EventBus finds the annotated onEvent on this anonymous object, and MAIN_ORDERED queues each
     * event for delivery on the main thread in posting order.
     */
    private val eventSubscriber = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshDataEvent) {
            viewModel.refresh()
        }
    }
}
