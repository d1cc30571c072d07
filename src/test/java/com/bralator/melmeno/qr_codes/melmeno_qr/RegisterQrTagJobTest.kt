package com.bralator.melmeno.qr_codes.melmeno_qr

import android.net.Uri
import android.view.View
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J52: registering a Melmeno QR tag, the owner names the pet, picks its type and adds a photo; the
 * photo is uploaded, the pet is created on the server and the flow goes on to the account steps.
 * View-model level: on the screens the pet is created once a Facebook/Apple sign-in returns on the sign-up step, which can't run here.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterQrTagJobTest : LostFoundJob() {
    @Test
    fun createsThePetOfTheTag() {
        val owner = signUp("lea@example.org", "Lea Roy")
        val picture = File(app.cacheDir, "mia.png").apply {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val register = viewModel(RegisterTelvoNiaViewModelImpl::class.java)
        val ready = mutableListOf<Int>()
        register.primaryCommandLiveData.observeForever { ready += it.resId }
        register.setPetName("Mia")
        register.showPetType(PetType.CAT)
        register.setPhotoUri(Uri.fromFile(picture))
        assertEquals(listOf(View.GONE, View.VISIBLE), ready)

        val next = await(register.navigateCommands) { register.showRegistrationError() }.destination
        val pet = server.pets.all.values.single { it.ownerId == owner }
        assertEquals("Mia" to "CAT", pet.name to pet.type)
        assertEquals(true, pet.imageId != null)
        assertEquals(FragmentCommand.AddPhone, next)
    }
}
