/*
 * Passes the given invite ID straight to the repository's acceptInvite and returns that call's
 * result. The extra Continuation parameter and the Object return value follow the Kotlin suspend
 * convention.
 */
package app.invite2;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import kotlin.coroutines.Continuation;

import app.usecase.BackendUseCase;

import app.invites.data.InviteRepository;

import retrofit2.Response;

/**
 * Domain Layer UseCase.
 *
 * Accepts the invite with the given invite ID.
 */
public final class GetInviteDetails extends BackendUseCase<InviteDetailsDto, String> {

    private final InviteRepository repository;

    public GetInviteDetails(InviteRepository inviteRepository) {
        super();
        this.repository = inviteRepository;
    }

    @Override
    public Object fetch(String id, Continuation<? super Response<InviteDetailsDto>> continuation) {
        // No validation happens here; a null or empty ID goes to the repository unchanged.
        return repository.acceptInvite(id, continuation);
    }
}
