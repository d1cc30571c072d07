package com.bralator.melmeno.tortevan

import analytics.AnalyticsTracker
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.beacon3.BeaconManager
import app.config.ConfigRepository
import app.config.DataSourceFactory
import app.core.ApiResult
import app.core.Permissions
import app.core2.CoroutineDispatchers
import app.event.DefaultFeatureStore
import app.factories.StoreViewModelFactory
import app.network.NetworkModule
import di.serviceapi.ServiceApiModule
import app.pet.PetBackend
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.TagIdDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tag.FakeTag
import tortevan.BleServiceUuids
import tortevan.TagSelfCheckViewModelFactory

/**
 * J54: a tag found nearby is read over Bluetooth (revisions, battery) and checked with the server:
 * the details show its pet, battery and versions, and a tag the server has not heard from is a
 * communication problem.
 */
@RunWith(RobolectricTestRunner::class)
class TagSelfCheckJobTest {
    @Test
    fun checksANearbyTag() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BeaconManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // no tags of earlier tests
        shadowOf(app).grantPermissions(*Permissions.INSTANCE.bluetoothPermissions)
        AnalyticsTracker.instance.init(app)
        PetBackend(app).use { backend ->
            val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
            runBlocking(Dispatchers.IO) { backend.repository.addTagToPet(pet.id!!, TagCreateDto(TagIdDto(1, 7), "2.0", "1.5")) }
            val uuid = "7d9526d0-4fb1-11e4-916c-0800200c9a66"
            val scanned = Beacon.Builder().setId1(uuid).setId2("1").setId3("7").setBluetoothAddress("00:11:22:33:44:77").setBluetoothName("MELMENO-TAG").build()
            FakeTag(app, "00:11:22:33:44:77") {
                listOf(FakeTag.service(BleServiceUuids.getDeviceInfoService(), BleServiceUuids.getHardwareRevisionUuid() to "2.0".toByteArray(),
                    BleServiceUuids.getSoftwareRevisionUuid() to "1.5".toByteArray()),
                    FakeTag.service(BleServiceUuids.getBatteryService(), BleServiceUuids.getBatteryLevelUuid() to byteArrayOf(87)))
            }
            val dispatchers = CoroutineDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)
            val retrofit = NetworkModule().provideRetrofit()
            val config = ServiceApiModule().createConfigRestService(retrofit)
            val configRepository = ConfigRepository(DataSourceFactory.provideInstance({ config }, { ServiceApiModule().createServiceApi(retrofit) },
                { backend.requestHandler }, { dispatchers }, { backend.authManager }))
            val firmware = StoreViewModelFactory.newInstance({ app }, { configRepository }, { dispatchers }, { config }, { DefaultFeatureStore(EventBus()) })
            val viewModel = TagSelfCheckViewModelFactory.provideInstance({ app }, { backend.repository }, { firmware }, { backend.analytics })
            val destinations = mutableListOf<FragmentCommand>()
            var tags = listOf<String>(); var name = ""; var battery = listOf<String>(); var version = listOf<String>(); var problem = View.GONE
            viewModel.getDetectedTags().observeForever { list -> tags = list.map { it.btAddress } }
            viewModel.observeNavigation().observeForever { destinations += it.destination }
            viewModel.observeTitle().observeForever { name = it.text }
            viewModel.observeLoading().observeForever { battery = it.items.orEmpty() }
            viewModel.observeRetry().observeForever { version = it.items.orEmpty() }
            viewModel.observeMessageResource().observeForever { problem = it.resId }

            BeaconManager.getInstance(app).didRangeBeaconsInRegion(listOf(scanned), Region(uuid, Identifier.parse(uuid), null, null))
            await { tags == listOf("00:11:22:33:44:77") }
            viewModel.onTagSelected(0)
            await { FragmentCommand.ShowTagSelfCheckDetails in destinations }
            viewModel.onScanFinished()
            await { name == "Rex" && problem == View.VISIBLE }
            assertEquals(listOf("87"), battery)
            assertEquals(listOf("1.5"), version)
        }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
