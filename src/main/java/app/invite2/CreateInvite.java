package app.invite2;

import com.bralator.melmeno.invites.dto.CreateInviteDto;
import com.bralator.melmeno.invites.dto.CreateInviteResponseDto;

import kotlin.coroutines.Continuation;

import app.usecase.BackendUseCase;

import app.invites.data.InviteRepository;

import retrofit2.Response;

/**
 * Domain Layer UseCase.
 *
 * Creates a new invite for a pet; a missing pet ID is sent as an empty string.
 */
public final class CreateInvite extends BackendUseCase<CreateInviteResponseDto, CreateInviteDto> {

    private final InviteRepository repository;

    public CreateInvite(InviteRepository inviteRepository) {
        super();
        this.repository = inviteRepository;
    }

    @Override
    public Object fetch(CreateInviteDto dto, Continuation<? super Response<CreateInviteResponseDto>> continuation) {
        // A null pet ID becomes an empty string for the repository argument only. The DTO is
        // passed unchanged and keeps its null. A null DTO throws here.
        String petId = dto.getPetId() != null ? dto.getPetId() : "";
        return repository.createInvite(petId, dto, continuation);
    }
}
