/*
 * Use case that forwards an invite ID unchanged to the repository's declineInvite call and returns
 * that call's result. The ID is not checked for null or empty here.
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
 * Declines an invite with the given invite ID.
 */
public final class DeclineInvite extends BackendUseCase<InviteDetailsDto, String> {

    private final InviteRepository repository;

    public DeclineInvite(InviteRepository inviteRepository) {
        super();
        this.repository = inviteRepository;
    }

    /**
     * An Object return value plus a Continuation is the Java form of a Kotlin suspend function.
     */
    @Override
    public Object fetch(String id, Continuation<? super Response<InviteDetailsDto>> continuation) {
        return repository.declineInvite(id, continuation);
    }
}
