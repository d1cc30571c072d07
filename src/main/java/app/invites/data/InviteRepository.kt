package app.invites.data

import com.bralator.melmeno.invites.dto.CreateInviteDto
import com.bralator.melmeno.invites.dto.CreateInviteResponseDto
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import retrofit2.Response

/** Invitations to care for a pet: sent by a pet parent, answered by the invited user. */
interface InviteRepository {
    suspend fun createInvite(petId: String, invite: CreateInviteDto): Response<CreateInviteResponseDto>
    suspend fun getInviteDetails(id: String): Response<InviteDetailsDto>
    suspend fun acceptInvite(id: String): Response<InviteDetailsDto>
    suspend fun declineInvite(id: String): Response<InviteDetailsDto>
}
