/*
 * Wraps two shop backend calls, order confirmation and discount code generation, so callers get an
 * ApiResult. Each method switches to a coroutine dispatcher and runs the request through
 * backendRequestHandler.execute, returning what that produces. The REST service is held as a
 * dagger Lazy, so it is created only at the first get() inside one of these calls.
 */
package app.shop

import api.BackendRequestHandler
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import dagger.Lazy
import com.bralator.melmeno.shop.model.ConfirmOrderDto
import com.bralator.melmeno.shop.model.OfferDetailsDto
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import kotlinx.coroutines.withContext

class EmailRemoteDataSource(
    private val emailRestService: Lazy<app.shop.ShopApi>,
    private val dispatchers: CoroutineDispatchers,
    private val backendRequestHandler: BackendRequestHandler
) {

    suspend fun confirmOrder(confirmOrderDto: ConfirmOrderDto): ApiResult<Unit> {
        return withContext(dispatchers.computation) {
            backendRequestHandler.execute {
                emailRestService.get().confirmOrder(confirmOrderDto)
            }
        }
    }

    suspend fun generateDiscountCode(
        generateDiscountCodeDto: GenerateDiscountCodeDto
    ): ApiResult<OfferDetailsDto> {
        return withContext(dispatchers.io) {
            backendRequestHandler.execute {
                emailRestService.get().generateDiscountCode(generateDiscountCodeDto)
            }
        }
    }
}
