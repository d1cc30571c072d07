/*
 * Retrofit suspend endpoints: each posts its DTO as a JSON request body and asks for a JSON reply.
 * The caller gets back a Retrofit Response, holding Unit for an order confirmation and an
 * OfferDetailsDto for a generated discount code.
 */
package app.shop;

import com.bralator.melmeno.shop.model.ConfirmOrderDto;
import com.bralator.melmeno.shop.model.OfferDetailsDto;
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface ShopApi {

    @Headers("Accept: application/json")
    @POST("/email/api/shopify/mobile/orders")
    Object confirmOrder(@Body ConfirmOrderDto dto, Continuation<? super Response<Unit>> continuation);

    @Headers("Accept: application/json")
    @POST("/email/api/shopify/discounts")
    Object generateDiscountCode(@Body GenerateDiscountCodeDto requestBody, Continuation<? super Response<OfferDetailsDto>> continuation);
}
