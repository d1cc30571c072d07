package app.pet.data

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import retrofit2.Response

internal class SavePetLastKnownLocationContinuation(
    private val dataSource: PetRemoteDataSource,
    private val first: Int,
    private val second: Int,
    private val dto: LocationDetailsDto
) : PetRemoteDataSource.Continuation {
    /**
     * For example, first = 12 and second = 7 are sent as the path value "12.7".
     */
    override suspend fun create(): Response<Unit> {
        val api = dataSource.restServices.get()
        // Both numbers are joined with a dot into the single path value
        return api.updateTagCoordinates("$first.$second", dto)
    }
}
