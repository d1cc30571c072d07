package com.bralator.melmeno.shop.checkout

import androidx.test.core.app.ApplicationProvider
import app.pet.PetBackend
import app.shop.EmailRemoteDataSourceFactory
import app.shop.ShopApi
import app.shop.ShopRepositoryFactory
import app.shop2.ShopManagerImpl
import base.LocationHistoryInjectorHelper
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.fill_credit_card.FillCreditCardDataViewModelImpl
import com.bralator.melmeno.shop.product_list.ProductListViewModelImpl
import com.bralator.melmeno.shop.single_item_buy.SingleVariantItemBuyViewModelImpl
import com.bralator.melmeno.social.SocialWiring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.products.ProductType

/** J58: a cart's checkout refuses a code the shop doesn't offer, and the card is refused (the card vault answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    @Test
    fun unknownCodeAndCardAreRefused() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val shop = ShopRepositoryFactory.create(EmailRemoteDataSourceFactory.create({ backend.retrofit.create(ShopApi::class.java) },
            { SocialWiring.dispatchers }, { backend.requestHandler })).get()
        val manager = ShopManagerImpl(backend.application, backend.users, backend.config, shop, backend.analytics)
        fun <T : BaseViewModel> T.joined() = also { LocationHistoryInjectorHelper.injectAnalyticsRepository(it, backend.analytics) }
        val list = ProductListViewModelImpl(manager).joined()
        PetBackend.await(list.getProductList()) { list.onScreenShown() }
        val buy = SingleVariantItemBuyViewModelImpl(manager).joined().apply { showVariantPicker(ProductType.TAG, null); load() }
        PetBackend.await(buy.observeDialog()) { buy.refreshContent() }

        val checkout = CheckoutViewModelImpl(manager).joined()
        assertEquals(R.string.PROMO_CODE_INVALID, PetBackend.await(checkout.snackbarLiveData) { checkout.applyCodeClicked("SPRING10") }.id)
        assertEquals(false, manager.checkoutState!!.discountApplied)

        val card = FillCreditCardDataViewModelImpl(manager).joined().apply {
            showNameError("Kim Park"); showZipError("4111111111111111"); showPhoneError("12/30"); showCardError("123")
        }
        val refused = PetBackend.await(card.baseFailureEvents) { card.showCardInvalid() }!!
        assertTrue(refused.error.message!!.contains("not charged"))
        assertNull(manager.checkoutState!!.getVaultedCard())
        assertEquals(1, manager.getItemCount())
    }
}
