package com.bralator.melmeno.pairing.tag_pairing

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import app.beacon.BeaconRemoteDataSourceProvider
import app.beacon.BeaconRepositoryProvider
import app.beacon2.BeaconApi
import app.beacon3.BeaconManager
import app.core.ApiResult
import app.core.Permissions
import app.core2.CoroutineDispatchers
import app.network.NetworkModule
import app.pet.PetBackend
import app.timer.HandlerAppTimer
import beacons.BeaconUuids
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.TagIdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tag.FakeTag
import tag.TagPairingViewModelFactory

/**
 * J49: the pairing screen's view model takes a stock tag found by the beacon scan, gets it a
 * major/minor from the server, has it written over Bluetooth and registers it on the pet.
 */
@RunWith(RobolectricTestRunner::class)
class TagPairingJobTest {
    @Test
    fun pairsAStockTagWithThePet() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.bluetoothPermissions)
        AnalyticsTracker.instance.init(app)
        PetBackend(app).use { backend ->
            val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
            val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
            val scanned = Beacon.Builder().setId1(uuid).setId2("1").setId3("1").setBluetoothAddress("00:11:22:33:44:66").setBluetoothName("MELMENO-TAG").build()
            val beacons = BeaconManager.getInstance(app)
            beacons.didRangeBeaconsInRegion(listOf(scanned), Region(uuid, Identifier.parse(uuid), null, null))
            val tag = FakeTag(app, "00:11:22:33:44:66") {
                listOf(FakeTag.service(BeaconUuids.DEVICE_INFO_SERVICE_UUID,
                    BeaconUuids.HARDWARE_REVISION_UUID to "2.0".toByteArray(), BeaconUuids.SOFTWARE_REVISION_UUID to "1.5".toByteArray()),
                    FakeTag.service(BeaconUuids.BATTERY_SERVICE_UUID, BeaconUuids.BATTERY_LEVEL_UUID to byteArrayOf(87)),
                    FakeTag.service(BeaconUuids.CUSTOM_SERVICE_UUID, BeaconUuids.VENDOR_UUID to byteArrayOf(10),
                        BeaconUuids.READ_UUID to byteArrayOf(0, 0, 0, 4), BeaconUuids.NOTIFY_UUID to ByteArray(5),
                        BeaconUuids.INDICATE_UUID to ByteArray(5), BeaconUuids.WRITE_UUID to ByteArray(0)))
            }
            val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)
            val beaconRepository = BeaconRepositoryProvider.newBeaconRepository({ BeaconRemoteDataSourceProvider.newBeaconRemoteDataSource(
                { NetworkModule().provideRetrofit().create(BeaconApi::class.java) }, { backend.requestHandler }, { dispatchers }) })
            // The view model holds the app as MelmenoApplication (whose start is not joined yet); it reads only its context.
            val melmeno = MelmenoApplication().also {
                ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, app)
            }
            val viewModel = TagPairingViewModelFactory.newInstance({ melmeno }, { dispatchers }, { beaconRepository }, { backend.repository }, { HandlerAppTimer() }, { backend.analytics })
            val states = mutableListOf<BeaconRegistrator.RegistrationProcessState>()
            viewModel.stateLiveData.observeForever { states += it }
            viewModel.errorLiveData.observeForever { throw AssertionError("$it") }
            viewModel.onBeaconSelected(tag.address, pet.id)
            viewModel.onPermissionResult(true)

            val end = System.currentTimeMillis() + 30_000
            while (states.lastOrNull() !is BeaconRegistrator.RegistrationProcessState.Registered && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            val stored = (runBlocking(Dispatchers.IO) { backend.repository.getPetDetailsFromServer(pet.id) } as ApiResult.Success<PetDetailsDto>).data
            val tagId: TagIdDto = stored.tagInfo!!.tagId
            assertEquals("2.0" to "1.5", stored.tagInfo!!.hardwareRevision to stored.tagInfo!!.softwareRevision)
            val written = tag.gatts.single().getService(BeaconUuids.CUSTOM_SERVICE_UUID)
            assertArrayEquals(BeaconCharacteristicsReaderWriter.toBytes(tagId.major), written.getCharacteristic(BeaconUuids.NOTIFY_UUID).value)
            assertArrayEquals(BeaconCharacteristicsReaderWriter.toBytes(tagId.minor), written.getCharacteristic(BeaconUuids.INDICATE_UUID).value)
        }
    }
}
