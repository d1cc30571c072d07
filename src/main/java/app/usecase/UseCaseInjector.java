package app.usecase;

import api.BackendRequestHandler;

/** Sets the request handler of a backend use case after its construction (field injection). */
public final class UseCaseInjector {
    private UseCaseInjector() {
    }

    public static void injectBackendRequestHandler(BackendUseCase<?, ?> useCase, BackendRequestHandler handler) {
        useCase.setBackendRequestHandler(handler);
    }

    public static void injectRequestHandler(BackendUseCase<?, ?> useCase, BackendRequestHandler handler) {
        injectBackendRequestHandler(useCase, handler);
    }

    public static void inject(BackendUseCase<?, ?> useCase, BackendRequestHandler handler) {
        injectBackendRequestHandler(useCase, handler);
    }
}
