package addpet

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.core.ApiResult
import app.pet.PetBackend
import app.petdetails.SetPetNordaTroFragment
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.walk.WalkWiring
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J12: the add-pet screen takes the pet's type, name and microchip number, creates the pet on the backend and shows the pet-added summary. */
@RunWith(RobolectricTestRunner::class)
class AddPetFlowTest {
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun addsAPet() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddPetActivity.startForResult(home, 1)
        val flow = Robolectric.buildActivity(AddPetActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        await { flow.findViewById<View>(R.id.dogHolder) != null }
        flow.findViewById<View>(R.id.dogHolder).performClick()
        assertTrue(flow.findViewById<View>(R.id.nextButton).isEnabled)
        flow.findViewById<View>(R.id.nextButton).performClick()
        await { flow.findViewById<EditText>(R.id.addPetName)?.isShown == true }
        flow.findViewById<EditText>(R.id.addPetName).setText("Rex")
        // The photo picker's answer (MediaHelperActivity posts the picked file's Uri on the app's bus)
        val photo = java.io.File(WalkWiring.context.cacheDir, "rex.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        all(flow.supportFragmentManager).filterIsInstance<addpet2.AddPetFragment>().single().eventBus.post(MediaUriEvent(android.net.Uri.fromFile(photo), MediaHelperActivity.Type.IMAGE))
        await { androidx.lifecycle.ViewModelProvider(flow)[com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel::class.java].uploadedImageId.value != null }
        flow.findViewById<View>(R.id.addBaseInfoButton).performClick()

        val step = { all(flow.supportFragmentManager).filterIsInstance<SetPetNordaTroFragment>().firstOrNull { it.isResumed } }
        await { step() != null }
        val numbers = step()!!.requireView()
        numbers.findViewById<View>(R.id.microChipNumberLayout).findViewById<EditText>(R.id.nordaTroEditText).setText("985112003456789")
        numbers.findViewById<View>(R.id.licenseNumberLayout).findViewById<View>(R.id.safetyNumberCheckbox).performClick()
        numbers.findViewById<View>(R.id.addPetButton).performClick()
        val popup = { all(flow.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.tag == "confirmActionDialog" && it.dialog?.isShowing == true } }
        await { popup() != null }
        popup()!!.dialog!!.findViewById<View>(R.id.confirmActionButton).performClick()

        await { backend.server.pets.all.isNotEmpty() }
        await { all(flow.supportFragmentManager).any { it is injection2.PetSummaryFragment && it.isResumed } }
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.getPets() } as ApiResult.Success).data.data.single()
        assertEquals("Rex", pet.name)
        assertEquals("985112003456789", pet.microchip?.value)
    }

    /** J12's behaviour step: a picked behaviour is saved for the pet and Next opens the about-the-pet screen. */
    @Test
    fun savedBehavioursOpenTheNextStep() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(com.bralator.melmeno.pet.dto.PetInfoCreateDto(backend.photo(), "Rex", com.bralator.melmeno.pet.dto.PetType.DOG)) } as ApiResult.Success).data
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddPetActivity.startAtStep(home, com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel.FlowStep.BEHAVIOURAL_ISSUES, pet)
        val flow = Robolectric.buildActivity(AddPetActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = { flow.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) as? ui.adapter.TextItemViewHolder }
        await { list() != null }
        list()!!.holderContainer.performClick()
        await { androidx.lifecycle.ViewModelProvider(flow)[com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel::class.java].flowStep.value == com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel.FlowStep.DETAILS_SELECTED_BEHAVIORAL_ISSUES }
        flow.findViewById<View>(R.id.progressToolbarRightContainer).performClick()

        await { all(flow.supportFragmentManager).any { it is factory.pet_info.PetInfoFragment && it.isResumed } }
        val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<com.bralator.melmeno.pet.dto.PetDetailsDto>).data
        assertEquals(1, stored.petInfo?.behavior?.size)
    }
}
