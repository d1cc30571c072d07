package app.pet.data

import app.core.ApiResult

import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto

import dagger.Lazy

class PetRemoteDataSource(
    private val mobileRestService: Lazy<MobileRestService>,
    private val authStatusMonitor: AuthStatusMonitor,
) {
    /**
     * The service is obtained from the Lazy on each call, and the auth monitor wraps the upstream
     * result.
     */
    suspend fun petFound(dto: RalbeViaFoundSubmitDto): ApiResult<UnRalbeViaFoundDto> =
        authStatusMonitor.wrapUpstreamResult { mobileRestService.get().submitRalbeViaFound(dto) }
}
