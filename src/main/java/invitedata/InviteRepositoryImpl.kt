package invitedata

import app.invites.data.InviteRepository
import com.bralator.melmeno.invites.dto.CreateInviteDto
import invites.InviteApi

/** InviteRepository over the invite endpoints; the use cases map the responses to ApiResult. */
class InviteRepositoryImpl(private val api: InviteApi) : InviteRepository {
    override suspend fun createInvite(petId: String, invite: CreateInviteDto) = api.createInvite(petId, invite)
    // An invitation is looked up by its id through the search endpoint, which matches ids first.
    override suspend fun getInviteDetails(id: String) = api.searchInvites(id)
    override suspend fun acceptInvite(id: String) = api.acceptInvite(id)
    override suspend fun declineInvite(id: String) = api.rejectInvite(id)
}
