package app.petlist2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.walk.WalkWiring
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11: the main screen's my-pets tab shows the user's pets from the backend as cards; tapping one opens that pet's profile. */
@RunWith(RobolectricTestRunner::class)
class MyPetsListTest {
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun listsTheUsersPetsAndOpensOne() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        backend.server.users.all.values.single().phone = "6641234567"
        WalkWiring.joinApp()
        for (name in listOf("Rex", "Mia")) runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto(backend.photo(), name, PetType.DOG)) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = { main.supportFragmentManager.findFragmentByTag("MyPetsFragment")?.view?.findViewById<RecyclerView>(R.id.homeRecyclerView)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
        main.findViewById<View>(R.id.navigation_my_pets).performClick()
        await { cards().count { texts(it).any { t -> t == "Rex" || t == "Mia" } } == 2 }
        cards().first { "Mia" in texts(it) }.performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PetProfileActivity::class.java.name, opened.component!!.className)
        assertEquals("Mia", opened.getParcelableExtra<PetDetailsDto>("petDetails")!!.name)
    }
}
