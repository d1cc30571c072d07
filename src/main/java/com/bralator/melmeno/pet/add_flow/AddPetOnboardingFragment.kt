/*
 * Shows the add-pet onboarding screen with two choices: start the add-pet flow or go to the main
 * screen. When the view is created it flags the pet repository for refresh, then wires the two
 * buttons. Each button starts another activity and finishes the host activity.
 */
package com.bralator.melmeno.pet.add_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core2.BaseActionFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import app.binding.AddPetOnboardingBinding as AddPetOnboardingFragmentBinding
import app.ui.helpers.autoClearedBinding
import app.pet.data.PetRepository

class AddPetOnboardingFragment : BaseActionFragment(R.layout.add_pet_onboarding_fragment) {

    private val binding by autoClearedBinding(AddPetOnboardingFragmentBinding::bind)

    /**
     * Never assigned here, so it must be set before onViewCreated runs, or the refresh call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var petRepository: PetRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.add_pet_onboarding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        petRepository.setRefreshRequired(true)
        // Bind actions
        with(binding) {
            positiveButton.setOnClickListener { onAddPetClicked() }
            negativeButton.setOnClickListener { onMainClicked() }
        }
    }

    private fun onAddPetClicked() {
        with(requireActivity()) {
            // Request code 0 is passed, but the host finishes right after, so no result comes back
            // to this screen.
            AddPetActivity.startForResult(this, 0)
            // Finishing the host removes this screen from the back stack once the user has chosen.
            finish()
        }
    }

    private fun onMainClicked() = with(requireActivity()) {
        MainActivity.start(this)
        finish()
    }

    companion object {
        fun newInstance() = AddPetOnboardingFragment()
    }
}
