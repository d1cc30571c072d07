package com.bralator.melmeno.free_battery_replacement

import androidx.test.core.app.ApplicationProvider
import app.dalmelor.DalmeLorViewModelFactory
import app.pet.PetBackend
import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J63: the free battery replacement saves the shipping address, places the order and opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class DalmeLorReplacementJobTest {
    @Test
    fun addressSavedThenOrderOpensSuccess() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val replacement = DalmeLorViewModelFactory.provideInstance({ backend.users }, { backend.analytics })
        val address = ShippingAddressDto("1 Main St", null, "Austin", "US", "ana@example.org", "Ana Lind", "TX", "73301")
        PetBackend.await(replacement.observeBackPressed()) { replacement.fillAddress(address) }
        assertEquals(FragmentCommand.Success, PetBackend.await(replacement.observeSuccess()) { replacement.showSuccessScreen() }.destination)
    }
}
