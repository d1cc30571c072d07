/*
 * Holds a pet id as a PetRemoteDataSource.Continuation whose create() closes that pet's report and
 * returns the UnLostReportDto response.
 */
package app.pet.data

import com.bralator.melmeno.missing_pet.unlost_report.data.UnLostReportDto
import retrofit2.Response

internal class CloseReportContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<UnLostReportDto> {
        val api = dataSource.restServices.get()
        return api.closeReport(petId)
    }
}
