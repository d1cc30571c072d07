package com.bralator.melmeno.special_offer

import android.content.Intent
import android.widget.TextView
import app.core.ApiResult
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import com.bralator.melmeno.special_offer.data.TagNameplateDto
import com.bralator.melmeno.walk.WalkWiring
import discounts.DiscountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.products.ProductType

/** J61: the special offer screen shows the offer the server generated for the pet's tag; buy now opens the nameplate shop with its code. */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferJobTest {
    @Test
    fun generatedOfferIsShownAndBuyNowCarriesItsCode() = ShopScreens.signedIn { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Bo", PetType.DOG)) } as ApiResult.Success).data
        val intent = Intent(WalkWiring.context, SpecialOfferActivity::class.java)
            .putExtra("GENERATE_DISCOUNT_DATA", GenerateDiscountCodeDto(DiscountType.TAG_NAMEPLATE, TagNameplateDto("tag-1", pet.id)))
        val offer = Robolectric.buildActivity(SpecialOfferActivity::class.java, intent).setup().get()
        WalkWiring.awaitMain { offer.findViewById<TextView>(R.id.priceTextView).text.startsWith("$") }
        offer.findViewById<TextView>(R.id.buyNowButton).performClick()
        WalkWiring.awaitMain { shadowOf(offer).peekNextStartedActivity() != null }
        val shop = shadowOf(offer).nextStartedActivity
        assertEquals(ShoppingActivity::class.java.name, shop.component!!.className)
        assertEquals(ProductType.NAMEPLATE, shop.getSerializableExtra("PRODUCT_TYPE"))
        assertEquals("Bo", shop.getStringExtra("PET_NAME"))
        assertTrue(shop.getStringExtra("DISCOUNT_CODE")!!.startsWith("NAM-"))
    }
}
