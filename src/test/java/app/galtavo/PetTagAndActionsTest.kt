package app.galtavo

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.messaging.GetConversationByKeyUseCase
import app.messaging.api.ChatApi
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J13: a pet's profile, tag & actions tab: it lists the pet's actions and removes the pet on the backend. */
@RunWith(RobolectricTestRunner::class)
class PetTagAndActionsTest {
    @Test
    fun listsThePetsActionsAndRemovesIt() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        // Opening a conversation is not part of this tab's test
        val chat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatApi::class.java)) { _, _, _ -> error("no chat here") } as ChatApi
        val tab = PetTagAndActionsViewModelFactory.createViewModel({ backend.repository }, { backend.users }, { EventBus.getDefault() },
            { GetConversationByKeyUseCase(chat) }, { backend.features }, { backend.analytics })
        assertTrue(PetBackend.await(tab.secondaryActions) { tab.setPet(pet) }.contains(TagAction.PAIR_TAG))
        ShadowLooper.idleMainLooper() // setPet posts the pet to the main thread
        assertTrue(PetBackend.await(tab.petRemoved) { tab.removePetConfirmClicked() })
        assertTrue(runBlocking(Dispatchers.IO) { backend.repository.getPetDetails(pet.id) } is ApiResult.Failure)
    }
}
