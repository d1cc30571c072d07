package com.bralator.melmeno.qr_codes.melmeno_qr

import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qr.overview.fragment.MelmenoQrOverviewViewModelFactory

/** J53: the overview of a scanned tag's pet shows its name, its owner and the owner's contacts from the server. */
@RunWith(RobolectricTestRunner::class)
class QrInfoJobTest {
    @Test
    fun showsTheScannedPetAndItsOwner() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
        val viewModel = MelmenoQrOverviewViewModelFactory.provideViewModel({ backend.repository }, { backend.analytics })
        val name = MutableLiveData<String?>().also { out -> viewModel.observeToast().observeForever { out.value = it.text } }
        val owner = MutableLiveData<List<String>?>().also { out -> viewModel.observeDismiss().observeForever { out.value = it.items } }
        val contacts = MutableLiveData<List<String?>>().also { out -> viewModel.observeCaretakers().observeForever { out.value = it.map { c -> c.user.name } } }
        viewModel.showOwnerName(pet.id)
        viewModel.onStart()

        assertEquals("Rex", PetBackend.await(name))
        assertEquals(listOf("Kim Park"), PetBackend.await(owner))
        assertEquals(listOf("Kim Park"), PetBackend.await(contacts))
    }
}
