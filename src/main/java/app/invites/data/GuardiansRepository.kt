package app.invites.data

import app.core.ApiResult
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import com.bralator.melmeno.invites.dto.InvitePetRelation
import java.util.concurrent.ConcurrentHashMap

/**
 * The guardians (caretakers) and parents invited to each pet. Fetched lists are kept per pet until
 * the session ends (AuthManager.signOut calls clearLocalData).
 */
class GuardiansRepository(private val remoteDataSource: GuardiansRemoteDataSource) {

    private val guardians = ConcurrentHashMap<String, List<InviteDetailsDto>>()
    private val parents = ConcurrentHashMap<String, List<InviteDetailsDto>>()

    suspend fun fetchGuardians(petId: String): ApiResult<List<InviteDetailsDto>> =
        remoteDataSource.getPetGuardians(petId).keep(petId, guardians)

    suspend fun fetchParents(petId: String): ApiResult<List<InviteDetailsDto>> =
        remoteDataSource.getPetParents(petId).keep(petId, parents)

    suspend fun modifyInvite(existingInviteId: String, relation: InvitePetRelation): ApiResult<InviteDetailsDto> =
        remoteDataSource.modifyInvite(existingInviteId, relation)

    suspend fun remindInvite(inviteId: String): ApiResult<InviteDetailsDto> =
        remoteDataSource.remindInvitation(inviteId)

    suspend fun deleteInvite(inviteId: String): ApiResult<Unit> = remoteDataSource.removeInvite(inviteId)

    fun clearLocalData() {
        guardians.clear()
        parents.clear()
    }

    private fun ApiResult<com.bralator.melmeno.backend.dto.ListOfDtos<InviteDetailsDto>>.keep(
        petId: String,
        cache: MutableMap<String, List<InviteDetailsDto>>
    ): ApiResult<List<InviteDetailsDto>> = when (this) {
        is ApiResult.Success -> ApiResult.Success(data.data.also { cache[petId] = it })
        is ApiResult.Error -> this
    }
}
