/*
 * Unfollows a pet by id, returning the pet's search-result entry inside a Retrofit Response.
 */
package app.social2

import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import retrofit2.Response

class UnFollowPetCoroutine(
    private val source: SocialRemoteDataSource,
    private val petId: String
) {
    suspend operator fun invoke(): Response<PetSearchResultDto> =
        source.socialRestService.get().unfollowPet(petId)
}
