package com.bralator.melmeno.special_offer

import androidx.test.core.app.ApplicationProvider
import app.core.ApiResult
import app.pet.PetBackend
import app.shop.EmailRemoteDataSourceFactory
import app.shop.ShopApi
import app.shop.ShopRepositoryFactory
import base.LocationHistoryInjectorHelper
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.social.SocialWiring
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import com.bralator.melmeno.special_offer.data.TagNameplateDto
import discounts.DiscountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J61: a special offer is generated on the server for the pet's tag; buy now opens the nameplate shop with its code. */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferJobTest {
    @Test
    fun generatedOfferIsShownAndBuyNowCarriesItsCode() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val (_, retrofit) = SocialWiring.signUp("ana@example.org", "Ana Lind")
        val shop = ShopRepositoryFactory.create(EmailRemoteDataSourceFactory.create({ retrofit.create(ShopApi::class.java) },
            { SocialWiring.dispatchers }, { backend.requestHandler })).get()
        val offer = SpecialOfferViewModelImpl(shop).also { LocationHistoryInjectorHelper.injectAnalyticsRepository(it, backend.analytics) }
        offer.showDiscountCode(GenerateDiscountCodeDto(DiscountType.TAG_NAMEPLATE, TagNameplateDto("tag-1", pet.id)))
        assertTrue(PetBackend.await(offer.observeCommands()) { offer.onViewReady() }.text.startsWith("$"))
        val buy = PetBackend.await(offer.navigateCommands) { offer.dismissDialog() }.destination as FragmentCommand.PairEvent
        assertEquals("Bo", buy.petName)
        assertTrue(buy.discountCode.startsWith("NAM-"))
    }
}
