package com.bralator.melmeno.qr_codes.qr_code_configuration

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.location2.LocationManager2
import app.location2.LocationProvider
import app.pet.PetBackend
import app.qrcodes.QrCodeListViewModelFactory
import app.ui.viewmodels.QrCodeScannedViewModelFactory
import barcode.Barcode
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qrcode.scanner.QrScannerViewModelProvider

/** J51: a scanned QR tag is looked up on the server, attached to the pet and listed among the pet's QR tags. */
@RunWith(RobolectricTestRunner::class)
class QrTagJobTest {
    /** A phone without a location fix. */
    private val noLocation = object : LocationProvider {
        override fun requestLocation(onLocation: (Location?) -> Unit) { onLocation(null) }
        override fun stop() {}
        override fun setListener(listener: LocationManager2.LocationListener2) {}
    }

    @Test
    fun scannedTagJoinsThePetsQrTags() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
        val scanner = QrScannerViewModelProvider.provideViewModel({ backend.repository }, { noLocation }, { backend.analytics })
        val scanned = MutableLiveData<MelmenoQrCodeDto>().also { out -> scanner.qrCodeConfig.observeForever { out.value = it } }
        scanner.onBarcodeScanned(Barcode("melmeno://qr/N1234"))
        val dto = PetBackend.await(scanned)
        assertEquals("N1234", dto.qrCode.id)
        // The scanned-code screen attaches it (its primary button)
        val screen = QrCodeScannedViewModelFactory.provideInstance({ backend.repository }, { EventBus.getDefault() }, { backend.analytics })
        screen.bindScannedQrCode(dto, "Rex", pet.id)
        assertEquals("N1234", PetBackend.await(screen.qrCodeData) { screen.onScanAgain() }.id)

        val list = QrCodeListViewModelFactory.createViewModel({ backend.repository }, { backend.analytics })
        val codes = MutableLiveData<List<String>>().also { out -> list.observeQrCodes().observeForever { out.value = it.map { c -> c.id } } }
        list.showPetDetails(pet)
        list.onStart()
        assertEquals(listOf("N1234"), PetBackend.await(codes))
    }
}
