/*
 * Reads and changes pet invites over the network: each method moves onto the IO dispatcher and
 * hands one InviteApi call to backendRequestHandler.execute, whose ApiResult it returns. The
 * methods share no mutable state and need no call order.
 */
package app.invites.data

import api.BackendRequestHandler
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.invites.dto.ModifyInviteDto
import invites.InviteApi
import kotlinx.coroutines.withContext
import dagger.Lazy

/**
 * Dagger's Lazy defers building InviteApi until the first get(), which every method here calls
 * inside its IO block.
 */
class GuardiansRemoteDataSource(
    private val inviteRestService: Lazy<InviteApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers
) {

    suspend fun getPetGuardians(petId: String): ApiResult<ListOfDtos<InviteDetailsDto>> =
        withContext(dispatchers.io) {
            return@withContext backendRequestHandler.execute {
                inviteRestService.get().getPetGuardianInvites(petId)
            }
        }

    /**
     * Same flow as getPetGuardians, but requests the pet's owner invites.
     */
    suspend fun getPetParents(petId: String): ApiResult<ListOfDtos<InviteDetailsDto>> =
        withContext(dispatchers.io) {
            return@withContext backendRequestHandler.execute {
                inviteRestService.get().getPetOwnerInvites(petId)
            }
        }

    /**
     * newRelation is wrapped in a ModifyInviteDto before being passed with inviteId.
     */
    suspend fun modifyInvite(
        inviteId: String,
        newRelation: InvitePetRelation
    ): ApiResult<InviteDetailsDto> =
        withContext(dispatchers.io) {
            return@withContext backendRequestHandler.execute {
                inviteRestService.get().modifyInvite(inviteId, ModifyInviteDto(newRelation))
            }
        }

    suspend fun remindInvitation(inviteId: String): ApiResult<InviteDetailsDto> =
        withContext(dispatchers.io) {
            return@withContext backendRequestHandler.execute {
                inviteRestService.get().remindInvite(inviteId)
            }
        }

    /**
     * Success carries Unit rather than invite details, unlike modifyInvite and remindInvitation.
     */
    suspend fun removeInvite(inviteId: String): ApiResult<Unit> =
        withContext(dispatchers.io) {
            return@withContext backendRequestHandler.execute {
                inviteRestService.get().deleteInvite(inviteId)
            }
        }

}
