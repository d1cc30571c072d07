/*
 * Wraps one request for the behavioral issue list of a given pet type: each invoke calls
 * petRestService.get() and returns its ApiResponse unchanged.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import com.bralator.melmeno.pet.dto.PetType

private class GetPetBehaviorsSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petType: PetType
) {

    suspend operator fun invoke(): ApiResponse<ListOfDtos<BehavioralIssueDto>> {
        return dataSource.petRestService.get().getBehaviorList(petType)
    }
}
