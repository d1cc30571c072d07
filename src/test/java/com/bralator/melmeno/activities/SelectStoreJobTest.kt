package com.bralator.melmeno.activities

import androidx.test.core.app.ApplicationProvider
import app.injection.ConfigLoadUseCaseFactory
import app.injection.PetTagUseCaseFactory
import app.injection.SelectStoreViewModelFactory
import app.injection.TagLookupUseCaseFactory
import app.pet.PetBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J62: where the tag was bought: countries and a country's stores come from the server; without a store nothing is saved. */
@RunWith(RobolectricTestRunner::class)
class SelectStoreJobTest {
    @Test
    fun countriesAndStoresLoadAndSavingNeedsAStore() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val stores = SelectStoreViewModelFactory.newInstance({ ConfigLoadUseCaseFactory.newInstance({ backend.config }, { backend.requestHandler }) },
            { TagLookupUseCaseFactory.newInstance({ backend.config }, { backend.requestHandler }) },
            { PetTagUseCaseFactory.newInstance({ backend.repository }, { backend.requestHandler }) }, { backend.analytics })
        stores.setPetIndices(3, 7)
        assertTrue(PetBackend.await(stores.liveLoadedStoreNames()) { stores.onStart() }.isNotEmpty())
        // Next stays off while the chosen country's stores load
        PetBackend.await(stores.liveSelectedStores()) {
            assertFalse(PetBackend.await(stores.liveNextButtonCommands()) { stores.onCountrySelected(0) }.enabled)
        }
        assertEquals(0, PetBackend.await(stores.resultCommands) { stores.savePetStore() }.result)
    }
}
