/*
 * Defers removing a nameplate, identified by pet id and QR code, until create() sends the delete
 * request and returns Response<Unit>.
 */
package app.pet.data

import retrofit2.Response

internal class DetachNameplateContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val qrCode: String
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<Unit> {
        val api = dataSource.restServices.get()
        return api.deleteNameplate(petId, qrCode)
    }
}
