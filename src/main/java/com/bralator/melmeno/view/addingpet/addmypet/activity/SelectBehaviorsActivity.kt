/*
 * Hosts a behaviour-selection screen that hands the chosen behaviours back to its caller. On first
 * creation, onCreate builds a PetDetailsFragment from the "petType", "petName" and "petId" extras
 * and places it in behaviorsContainer. On recreation it finds that fragment again. Each
 * onResumeFragments seeds the fragment's view model with preselected items from the "petColors"
 * extra and observes its selection result. The toolbar's right button asks the view model to
 * confirm, and the emitted selection is returned under "updatedBehaviors" with RESULT_OK before
 * the activity finishes. Back and the left button finish directly.
 */
package com.bralator.melmeno.view.addingpet.addmypet.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.SelectBehaviorsBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.pet_behavioural_issues.BehaviorIssueModel
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.ui.Toolbar
import pet.ui.PetDetailsFragment

class SelectBehaviorsActivity : AppCompatActivity(), Toolbar.ToolbarCallback {

    private val binding: SelectBehaviorsBinding by lazy(LazyThreadSafetyMode.NONE) { SelectBehaviorsBinding.inflate(layoutInflater) }
    private var behaviorsFragment: PetDetailsFragment? = null

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Runs on every resume, so the intent's preselection is reapplied each time; with no
        // fragment, for example when no petId was given, nothing is seeded.
        intent?.getParcelableArrayListExtra<BehavioralIssueDto>("petColors")?.let { behaviors ->
            behaviorsFragment?.viewModel?.setSelectedItems(
                behaviors.map { BehaviorIssueModel.fromDto(it) })
        }
        // Each emitted selection is converted back to DTOs and ends the screen with them as its
        // result.
        behaviorsFragment?.viewModel?.selectionResult()?.observe(this) { updatedSelectables ->
            val updatedIds: List<BehavioralIssueDto> =
                updatedSelectables.map { BehavioralIssueDto.fromSelectableItem(it) }
            val retIntent: Intent = Intent().apply {
                putParcelableArrayListExtra("updatedBehaviors", ArrayList(updatedIds))
            }
            setResult(RESULT_OK, retIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setCallbackListener(this)

        if (savedInstanceState == null) {
            intent?.let {
                // The cast expects "petType" to be present; a missing petName becomes an empty
                // string.
                val petType: PetType = it.getSerializableExtra("petType") as PetType
                val petId: String? = it.getStringExtra("petId")
                val petName: String = it.getStringExtra("petName") ?: ""

                // Without a petId no fragment is added, so the container stays empty and the
                // toolbar actions do nothing.
                petId?.let { petId ->
                    behaviorsFragment = PetDetailsFragment.newInstance(petType, petName, petId = petId)
                    behaviorsFragment?.let { fragment ->
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.behaviorsContainer, fragment)
                            .addToBackStack(null)
                            .commit()
                    }
                }

            }
        } else {
            // After recreation this field starts out null, so the fragment restored by the
            // fragment manager is looked up by its container id; if it is not a
            // PetDetailsFragment, the field stays null.
            behaviorsFragment = supportFragmentManager.findFragmentById(R.id.behaviorsContainer) as? PetDetailsFragment
        }
    }

    override fun onLeftClicked() {
        finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onRightClicked() {
        // This does not finish the activity; finishing happens in the selectionResult observer
        // once the view model emits.
        behaviorsFragment?.viewModel?.confirmSelection()
    }

    companion object {
    }
}
