package injection;

import app.jallenor.JalleNorClient;
import app.jallenor.JalleNorClientImpl;
import app.jallenor.StompClient;
import app.messaging.api.JalleNorRepository;
import app.messaging.api.JalleNorRepositoryImpl;
import app.user.UserRepository;
import chat.api.ChatApi;
import com.bralator.common.room.MelmenoDatabase;
import kotlin.jvm.internal.Intrinsics;
import network3.NetworkStateProvider;
import retrofit2.Retrofit;

/**
 * Provides communication-related dependencies.
 */
public final class CommunicationModule {

    /**
     * Provides the REST communication service.
     *
     * @param retrofit The Retrofit instance
     * @return The REST service created by Retrofit
     */
    public final ChatApi provideCommunicationRestService(Retrofit retrofit) {
        // A null Retrofit fails here, before create is called.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        ChatApi service = retrofit.create(ChatApi.class);
        // Verifies that create returned non-null.
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return service;
    }

    /**
     * Provides the direct messaging client.
     *
     * @param melmenoStompClient The StompClient instance
     * @return The JalleNorClient
     */
    public final JalleNorClient provideStompManager(StompClient melmenoStompClient) {
        Intrinsics.checkNotNullParameter(melmenoStompClient, "melmenoStompClient");
        // A new client is built on every call; nothing here caches it.
        return new JalleNorClientImpl(melmenoStompClient);
    }

    /**
     * Provides the communication repository.
     *
     * @param communicationRestService The communication REST service.
     * @param melmenoDatabase The MelmenoDatabase for local storage.
     * @param manager The JalleNorClient instance.
     * @param networkStateProvider The NetworkStateProvider.
     * @param userRepository The UserRepository.
     * @return The JalleNorRepository
     */
    public final JalleNorRepository provideCommunicationRepository(ChatApi communicationRestService, MelmenoDatabase melmenoDatabase, JalleNorClient manager, NetworkStateProvider networkStateProvider, UserRepository userRepository) {
        // Each dependency is null-checked in parameter order, and the first null one is named in
        // the error.
        Intrinsics.checkNotNullParameter(communicationRestService, "communicationRestService");
        Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        // Only the database's getFirstDao result is passed on; the database itself is not kept.
        return new JalleNorRepositoryImpl(communicationRestService, melmenoDatabase.getChatDao(),manager, networkStateProvider, userRepository);
    }

}
