package app.config.rest

import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.config.dto.ChangeLogDto
import com.bralator.melmeno.config.dto.ConfigDetailsDto
import com.bralator.melmeno.config.dto.EngravingDetailsDto
import com.bralator.melmeno.shop.model.products.ShopProductDto
import com.bralator.melmeno.shop.model.products.ShopifyPorductIdDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import shop.products.ProductType

/**
 * Retrofit service of the app configuration, its change log and the shop catalogue. Results are
 * wrapped in Response, so non-2xx replies return instead of throwing.
 */
interface ConfigRestService {
    @Headers("Accept: application/json")
    @GET("/config/api/v1/configs")
    suspend fun getConfigIds(): Response<ListOfDtos<String>>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/configs/tokens/{pushToken}")
    suspend fun getConfigIdsFor(@Path("pushToken") pushToken: String): Response<ListOfDtos<String>>

    @Headers("Accept: application/json")
    @PUT("/config/api/v1/configs/tokens/{pushToken}")
    suspend fun updateMobileToken(@Path("pushToken") token: String): Response<Unit>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/configs/current")
    suspend fun getCurrentConfig(): Response<ConfigDetailsDto>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/configs/{version}")
    suspend fun getConfigDetails(@Path("version") version: Long): Response<ConfigDetailsDto>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/changelog")
    suspend fun getChangeLog(): Response<ChangeLogDto>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/engraving")
    suspend fun getEngravingConfig(): Response<ListOfDtos<EngravingDetailsDto>>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/products")
    suspend fun getProducts(): Response<ListOfDtos<ShopProductDto>>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/products/{productType}/shopify")
    suspend fun getShopifyProductId(@Path("productType") productType: ProductType): Response<ShopifyPorductIdDto>

    /** A file named by a full URL, such as a firmware image from the configuration. */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
