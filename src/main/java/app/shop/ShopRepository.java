/*
 * A thin repository that forwards shop calls to EmailRemoteDataSource, which returns outcomes
 * wrapped in ApiResult; it adds no caching or mapping of its own.
 */
package app.shop;

import kotlin.jvm.internal.Intrinsics;

import com.bralator.melmeno.shop.model.ConfirmOrderDto;
import com.bralator.melmeno.shop.model.OfferDetailsDto;
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto;

import app.core.ApiResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ShopRepository {

    private final EmailRemoteDataSource emailSource;

    public ShopRepository(EmailRemoteDataSource emailRemoteDataSource) {
        // A null data source makes the Kotlin null-check helper throw at once, with the parameter
        // name in the message.
        Intrinsics.checkNotNullParameter(emailRemoteDataSource, "emailRemoteDataSource");
        emailSource = emailRemoteDataSource;
    }


    /**
     * Both methods pass the caller's continuation straight through, so suspension and the
     * ApiResult both come from the data source.
     */
    public final Object confirmOrder(ConfirmOrderDto dto, Continuation<? super ApiResult<Unit>> continuation) {
        return emailSource.confirmOrder(dto, continuation);
    }

    public final Object generateDiscountCode(GenerateDiscountCodeDto dto, Continuation<? super ApiResult<OfferDetailsDto>> continuation) {
        return emailSource.generateDiscountCode(dto, continuation);
    }
}
