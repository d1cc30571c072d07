/*
 * Holds a pet id and GalleryReplaceDto as a PetRemoteDataSource.Continuation, and create() sends
 * the gallery replacement and returns the Retrofit response carrying ImageDetailsDto.
 */
package app.pet.data

import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.pet.dto.GalleryReplaceDto
import retrofit2.Response

internal class ReplaceGalleryImageContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: GalleryReplaceDto
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<ImageDetailsDto> {
        val api = dataSource.restServices.get()
        return api.replacePetGallery(petId, dto)
    }
}
