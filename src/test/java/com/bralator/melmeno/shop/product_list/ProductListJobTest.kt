package com.bralator.melmeno.shop.product_list

import androidx.test.core.app.ApplicationProvider
import app.pet.PetBackend
import app.shop.EmailRemoteDataSourceFactory
import app.shop.ShopApi
import app.shop.ShopRepositoryFactory
import app.shop2.ShopManagerImpl
import base.LocationHistoryInjectorHelper
import com.bralator.melmeno.shop.single_item_buy.SingleVariantItemBuyViewModelImpl
import com.bralator.melmeno.social.SocialWiring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.products.ProductType

/** J57: the shop lists the backend's products that the storefront sells, with the storefront's prices; one is bought. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest {
    @Test
    fun productsComeWithStorefrontPricesAndOneIsBought() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val shop = ShopRepositoryFactory.create(EmailRemoteDataSourceFactory.create({ backend.retrofit.create(ShopApi::class.java) },
            { SocialWiring.dispatchers }, { backend.requestHandler })).get()
        val manager = ShopManagerImpl(backend.application, backend.users, backend.config, shop, backend.analytics)
        val list = ProductListViewModelImpl(manager).also { LocationHistoryInjectorHelper.injectAnalyticsRepository(it, backend.analytics) }
        val products = PetBackend.await(list.getProductList()) { list.onScreenShown() }!!
        assertEquals(listOf(ProductType.BATTERY, ProductType.NAMEPLATE, ProductType.TAG, ProductType.REGULAR_QR), products.map { it.type })
        assertEquals("$4.90", products.first().price)
        assertEquals("gid://shopify/ProductVariant/2", products.first().shopifyVariantId)
        assertEquals("", products[1].shopifyVariantId)
        assertEquals(products.first(), manager.findItemByType(ProductType.BATTERY))

        val buy = SingleVariantItemBuyViewModelImpl(manager).also { LocationHistoryInjectorHelper.injectAnalyticsRepository(it, backend.analytics) }
        buy.showVariantPicker(ProductType.BATTERY, null)
        assertEquals("$4.90", PetBackend.await(buy.observeCommands()) { buy.load() }.text)
        PetBackend.await(buy.observeDialog()) { buy.refreshContent() }
        assertEquals(1, manager.getItemCount())
        assertEquals("kim@example.org", manager.checkoutState!!.getCheckout().email)
    }
}
