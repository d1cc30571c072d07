package app.invite2;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import kotlin.coroutines.Continuation;

import app.usecase.BackendUseCase;

import app.invites.data.InviteRepository;

import retrofit2.Response;

/**
 * Domain Layer UseCase.
 *
 * Loads the invite with the given invite ID (the invitation details screen opens with it).
 */
public final class CancelInvite extends BackendUseCase<InviteDetailsDto, String> {

    private final InviteRepository repository;

    public CancelInvite(InviteRepository invitesRepository) {
        super();
        this.repository = invitesRepository;
    }

    @Override
    public Object fetch(String id, Continuation<? super Response<InviteDetailsDto>> continuation) {
        // Forwards the id to the repository unchanged and returns its result for the given
        // continuation.
        return repository.getInviteDetails(id, continuation);
    }
}
