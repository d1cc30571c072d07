package app.config.rest

import com.bralator.melmeno.backend.dto.ListOfDtos
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The configuration ids for a device that is not signed in: the same paths as ConfigRestService,
 * reached through the client that sends the mobile token instead of an access token.
 */
interface ConfigMobileTokenRestService {
    @Headers("Accept: application/json")
    @GET("/config/api/v1/configs")
    suspend fun getConfigIds(): Response<ListOfDtos<String>>

    @Headers("Accept: application/json")
    @GET("/config/api/v1/configs/tokens/{pushToken}")
    suspend fun getConfigIdsFor(@Path("pushToken") pushToken: String): Response<ListOfDtos<String>>
}
