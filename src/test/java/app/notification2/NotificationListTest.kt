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
import org.robolectric.Shadows.shadowOf
import com.bralator.melmeno.social.SocialWiring
import com.bralator.melmeno.social.dto.CommentDto
import com.bralator.melmeno.social.dto.NewPostDto
import com.bralator.melmeno.social.ui.activity.PostActivity
import com.bralator.melmeno.walk.WalkWiring
import social.api.SocialApi
import ui.contactrescuer.ContactRescuerDialog

/** J67 the notifications list: the pet tab's screen shows a notification from the stand-in, and tapping it marks it read there; a tapped comment notification opens the post; a tapped found-pet notification shows the finder's contact. */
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

    @Test
    fun unlostPetFoundNotificationShowsTheFindersContact() = ShopScreens.signedIn { backend ->
        val kim = backend.server.users.all.values.first { it.email == "kim@example.org" }
        backend.server.notes.notify(kim.id, "PET", "UNLOST_PET_FOUND", "Bo was found", "Someone found Bo",
            mapOf("type" to "OPEN_UNLOST_PET_LOCATION", "petFound" to mapOf("petId" to "p1", "phone" to "+15550100", "email" to "ann@example.org")), mapOf("id" to "p1", "type" to "PET"))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NotificationListFragment.newInstance(HomeTab.PET)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShopScreens.row(fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView), 1, 0).performClick()
        WalkWiring.awaitMain { activity.supportFragmentManager.findFragmentByTag("RescurerContactDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("RescurerContactDialog") as ContactRescuerDialog).requireDialog()
        assertEquals("+15550100", dialog.findViewById<TextView>(R.id.phoneTextView).text.toString())
    }

    @Test
    fun commentNotificationOpensThePost() = ShopScreens.signedIn { backend ->
        val post = runBlocking(Dispatchers.IO) { backend.retrofit.create(SocialApi::class.java).createPost(NewPostDto(null, false, null, null, "Hello", null, null, null, null, null)) }.body()!!.id
        val (_, bob) = SocialWiring.signUp("bob@example.org", "Bob Ray")
        runBlocking(Dispatchers.IO) { bob.create(SocialApi::class.java).addComment(post, CommentDto("Nice", null, null, null)) }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NotificationListFragment.newInstance(HomeTab.SOCIAL)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShopScreens.row(fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView), 1, 0).performClick()
        WalkWiring.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PostActivity::class.java.name, next.component!!.className)
        assertEquals(post, next.getStringExtra("postId"))
    }
}
