/*
 * Fetches configuration, changelog, engraving and shop product data from remote REST services.
 * Methods that return ApiResponse hand back the service call's result directly. Methods that
 * return ApiResult switch to the io dispatcher and run the call through
 * backendRequestHandler.execute. getConfigIdsFor and getConfigIds pick their service by login
 * state, while every other method uses configRestService.
 */
package app.config

import app.auth.AuthManager
import app.network.ApiResponse
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.config.rest.ConfigRestService
import app.config.rest.ConfigMobileTokenRestService
import dagger.Lazy
import api.BackendRequestHandler
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.config.dto.ConfigDetailsDto
import com.bralator.melmeno.config.dto.EngravingDetailsDto
import com.bralator.melmeno.shop.model.products.ShopProductDto
import com.bralator.melmeno.shop.model.products.ShopifyPorductIdDto
import shop.products.ProductType
import kotlinx.coroutines.withContext

/**
 * Each method calls get() on its lazy service per request, so the service is made on first use.
 */
class ConfigRemoteDataSource(
    private val configRestService: Lazy<ConfigRestService>,
    private val configMobileTokenRestService: Lazy<ConfigMobileTokenRestService>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers,
    private val authManager: AuthManager
) {
    suspend fun getConfigIdsFor(pushToken: String): ApiResponse<ListOfDtos<String>>  {
        // Logged-in users go through configRestService; otherwise the mobile-token service answers
        // the same request with the same push token.
        return if (authManager.isLoggedIn()) configRestService.get().getConfigIdsFor(pushToken) else configMobileTokenRestService.get().getConfigIdsFor(pushToken)
    }

    suspend fun getConfigIds(): ApiResponse<ListOfDtos<String>> {
        // Login state is read on each call, so a logout between two calls switches later calls to
        // the mobile-token service.
        return if (authManager.isLoggedIn()) configRestService.get().getConfigIds() else configMobileTokenRestService.get().getConfigIds()
    }

    suspend fun getChangeLog(): ApiResponse<ChangeLogDto> {
        // There is no login check here: configRestService is used whatever the login state.
        return configRestService.get().getChangeLog()
    }

    suspend fun getCurrentConfig(version: Long?): ApiResult<ConfigDetailsDto> {
        return withContext(dispatchers.io) {
            backendRequestHandler.execute {
                // A null version asks for the current config, while any other value, such as 3,
                // fetches the details of that version.
                if (version == null) {
                    configRestService.get().getCurrentConfig()
                } else {
                    configRestService.get().getConfigDetails(version)
                }
            }
        }
    }

    suspend fun getEngravingConfig(): ApiResult<ListOfDtos<EngravingDetailsDto>> {
        // Uses the io dispatcher, like the other wrapped requests.
        return withContext(dispatchers.io) {
            backendRequestHandler.execute {
                configRestService.get().getEngravingConfig()
            }
        }
    }

    suspend fun getProductTypeShopifyId(productType: ProductType): ApiResult<ShopifyPorductIdDto> {
        return withContext(dispatchers.io) {
            backendRequestHandler.execute {
                // The ProductType is forwarded to the service as given, and any failure comes back
                // through the ApiResult from execute.
                configRestService.get().getShopifyProductId(productType)
            }
        }
    }

    suspend fun getProducts(): ApiResult<ListOfDtos<ShopProductDto>> {
        return withContext(dispatchers.io) {
            backendRequestHandler.execute {
                configRestService.get().getProducts()
            }
        }
    }

    suspend fun updateMobileToken(token: String): ApiResponse<Unit> {
        // The raw ApiResponse is returned without the io dispatcher switch or request handler that
        // the ApiResult methods use.
        return configRestService.get().updateMobileToken(token)
    }
}
