package com.bralator.melmeno.shop.nameplate_shopping

import androidx.test.core.app.ApplicationProvider
import app.nameplate.buy.BuyNameplateViewModelImpl_Factory
import app.pet.PetBackend
import app.shop.EmailRemoteDataSourceFactory
import app.shop.ShopApi
import app.shop.ShopRepositoryFactory
import app.shop2.ShopManagerImpl
import com.bralator.melmeno.social.SocialWiring
import com.bralator.melmeno.ui.InfoActionExtraData
import app.dialog.PendingAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J59: the nameplate designs come with the storefront's price; an engraved plate goes into the cart. */
@RunWith(RobolectricTestRunner::class)
class BuyNameplateJobTest {
    @Test
    fun engravedPlateIsAddedToTheCart() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val shop = ShopRepositoryFactory.create(EmailRemoteDataSourceFactory.create({ backend.retrofit.create(ShopApi::class.java) },
            { SocialWiring.dispatchers }, { backend.requestHandler })).get()
        val manager = ShopManagerImpl(backend.application, backend.users, backend.config, shop, backend.analytics)
        val buy = BuyNameplateViewModelImpl_Factory.newInstance({ backend.application }, { manager }, { backend.analytics })
        val plate = PetBackend.await(buy.observeNameplates()) { buy.onCreated() }.single()
        assertEquals("Classic nameplate", plate.name)
        assertEquals("$39.90", plate.price)
        buy.addNameplate(plate)
        buy.updateNameplate("Bo", 16f)
        PetBackend.await(buy.observeSnackbar()) { buy.onInfoActionSelected(InfoActionExtraData("", PendingAction.CONFIRM_NAMEPLATE_DESIGN)) }
        val line = manager.checkoutState!!.getCheckout().lineItems.single()
        assertEquals("gid://shopify/ProductVariant/3", line.variantId.toString())
        assertEquals(1, manager.getItemCount())
    }
}
