package app.notification2

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiResult
import com.bralator.melmeno.R
import com.bralator.melmeno.notification.dto.NotificationTokenDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.shop.ShopScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.NotificationsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J67 the notifications list: the pet tab's screen shows a notification from the stand-in, and tapping it marks it read there. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    @Test
    fun showsAndDismissesANotification() = ShopScreens.signedIn { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val kim = backend.server.users.all.values.first { it.email == "kim@example.org" }
        val p = backend.server.pets.all[pet.id]!!
        backend.server.notes.notify(kim.id, "PET", "UNLOST_PET_FOUND", "Bo was found", "Someone found Bo",
            mapOf("type" to "OPEN_UNLOST_PET_FOUND_REPORT", "pet" to backend.server.pets.smallPet(p)), backend.server.pets.petAvatar(p))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NotificationListFragment.newInstance(HomeTab.PET)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val row = ShopScreens.row(fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView), 1, 0)
        assertEquals("Bo was found", row.findViewById<TextView>(R.id.notificationTitle).text.toString())
        row.performClick()

        val api = backend.retrofit.create(NotificationsApi::class.java)
        val read = { runBlocking(Dispatchers.IO) { api.getNotificationStream(NotificationTokenDto(20, null), HomeTab.PET).body()!! }.notifications.single().dismissed }
        assertTrue((1..50).any { read() || run { Thread.sleep(200); false } })
    }
}
