package com.bralator.melmeno.bluetooth.beacon.firmware.ui

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigRepository
import app.config.DataSourceFactory
import app.core.ApiResult
import app.core.Permissions
import app.core2.CoroutineDispatchers
import app.event.DefaultFeatureStore
import app.factories.StoreViewModelFactory
import app.firmware.FirmwareUpdater.FirmwareUpdateState
import app.firmware2.FirmwareViewModelFactory
import app.network.NetworkModule
import app.pet.PetBackend
import beacon.Beacon
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import di.serviceapi.ServiceApiModule
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tag.FakeTag

/** J55: the firmware the server offers for a tag's hardware is uploaded to the tag, and the tag's new version is sent to the server. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateJobTest {
    @get:Rule val folder = TemporaryFolder()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun uploadsTheOfferedFirmwareToTheTag() {
        val image = ByteArray(64) { it.toByte() }
        folder.newFile("2.0_1.6.bin").writeBytes(image)
        System.setProperty("melmeno.backend.firmware", folder.root.path)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.bluetoothPermissions)
        AnalyticsTracker.instance.init(app)
        PetBackend(app).use { backend ->
            val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
            val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)
            val retrofit = NetworkModule().provideRetrofit()
            val config = ServiceApiModule().createConfigRestService(retrofit)
            val configRepository = ConfigRepository(DataSourceFactory.provideInstance({ config }, { ServiceApiModule().createServiceApi(retrofit) },
                { backend.requestHandler }, { dispatchers }, { backend.authManager }))
            val firmware = StoreViewModelFactory.newInstance({ app }, { configRepository }, { dispatchers }, { config }, { DefaultFeatureStore(EventBus()) })
            firmware.fetchConfig()
            val tagInfo = object : Beacon() { init { hwver = "2.0"; fwver = "1.5" } }
            await { firmware.isFirmwareUpdateAvailable(tagInfo) }

            val oad = UUID.fromString("f000ffc0-0451-4000-b000-000000000000")
            val (identify, block, status) = listOf("c1", "c2", "c4").map { UUID.fromString("f000ff$it-0451-4000-b000-000000000000") }
            val tag = FakeTag(app, "00:11:22:33:44:55") { listOf(FakeTag.service(oad, identify to ByteArray(16), block to ByteArray(2), status to ByteArray(1))) }
            val viewModel = FirmwareViewModelFactory.newInstance({ app }, { backend.repository }, { dispatchers })
            val states = mutableListOf<FirmwareUpdateState>()
            viewModel.stateEvents.observeForever { states += it }
            viewModel.prepareFirmwareUpdate(pet.id, "2.0", "1.6", firmware.getHardwareInfo(tagInfo)!!.hardwareDetailsDto.downloadUrl, tag.address, 7, 21)
            viewModel.handlePermissionResult(false)
            viewModel.firmwareUpdater.startUpdate()

            await { states.lastOrNull() == FirmwareUpdateState.UPLOADING_IMAGE && shadowOf(tag.gatts.last()).latestWrittenBytes != null }
            assertArrayEquals(image.copyOf(16), shadowOf(tag.gatts.last()).latestWrittenBytes)
            for (i in 0 until image.size / 16) tag.notify(block, byteArrayOf(i.toByte(), 0))
            val last = byteArrayOf(3, 0) + image.copyOfRange(48, 64)
            await { shadowOf(tag.gatts.last()).latestWrittenBytes.contentEquals(last) } // the block requests are answered on the app's threads
            tag.notify(status, byteArrayOf(0))
            await { states.lastOrNull() == FirmwareUpdateState.FINISHED }
            val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
            assertEquals("1.6", stored.tagInfo!!.softwareRevision)
        }
    }
}
