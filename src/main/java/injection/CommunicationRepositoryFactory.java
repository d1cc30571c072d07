/*
 * Supplies JalleNorRepository instances for injection by delegating to
 * CommunicationModule.provideCommunicationRepository. get hands the stored providers to
 * provideFromProviders, which resolves them and passes the values to provideRepository. The static
 * methods let generated code take the same path without an instance. A null result from the module
 * is rejected with a NullPointerException carrying the given message.
 */
package injection;

import app.jallenor.JalleNorClient;
import app.messaging.api.JalleNorRepository;
import chat.api.ChatApi;
import com.bralator.common.room.MelmenoDatabase;
import app.di3.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network3.NetworkStateProvider;
import app.user.UserRepository;

/**
 * Builds a JalleNorRepository from five providers each time get() is called. Nothing is
 * cached here, so every call yields a new repository from the module.
 */
public final class CommunicationRepositoryFactory implements Factory<JalleNorRepository> {
   private final CommunicationModule module;
   private final Provider<ChatApi> serviceProvider;
   private final Provider<MelmenoDatabase> databaseProvider;
   private final Provider<JalleNorClient> managerProvider;
   private final Provider<NetworkStateProvider> networkStateProvider;
   private final Provider<UserRepository> userRepositoryProvider;

   /**
    * Stores the providers without resolving or null-checking them. Nothing is fetched until get()
    * runs.
    */
   public CommunicationRepositoryFactory(CommunicationModule module, Provider<ChatApi> serviceProvider, Provider<MelmenoDatabase> databaseProvider, Provider<JalleNorClient> managerProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<UserRepository> userRepositoryProvider) {
      this.module = module;
      this.serviceProvider = serviceProvider;
      this.databaseProvider = databaseProvider;
      this.managerProvider = managerProvider;
      this.networkStateProvider = networkStateProvider;
      this.userRepositoryProvider = userRepositoryProvider;
   }

   @Override
   public JalleNorRepository get() {
      return provideFromProviders(this.module, this.serviceProvider, this.databaseProvider, this.managerProvider, this.networkStateProvider, this.userRepositoryProvider);
   }

   public static JalleNorRepository provideFromProviders(CommunicationModule module, Provider<ChatApi> serviceProvider, Provider<MelmenoDatabase> databaseProvider, Provider<JalleNorClient> managerProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<UserRepository> userRepositoryProvider) {
      // Providers are resolved in argument order: service, database, client, network state, then
      // user repository. If one throws, the later ones are never called.
      return provideRepository(module, serviceProvider.get(), databaseProvider.get(), managerProvider.get(), networkStateProvider.get(), userRepositoryProvider.get());
   }

   public static JalleNorRepository provideRepository(CommunicationModule module, ChatApi communicationRestService, MelmenoDatabase melmenoDatabase, JalleNorClient manager, NetworkStateProvider networkStateProvider, UserRepository userRepository) {
      // The module null-checks each argument and passes the database's chat DAO, not the database
      // itself, to the repository.
      return Preconditions.checkNotNull(module.provideCommunicationRepository(communicationRestService, melmenoDatabase, manager, networkStateProvider, userRepository), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Same as the constructor. It exists so callers can build the factory through a static method.
    */
   public static CommunicationRepositoryFactory create(CommunicationModule module, Provider<ChatApi> serviceProvider, Provider<MelmenoDatabase> databaseProvider, Provider<JalleNorClient> managerProvider, Provider<NetworkStateProvider> networkStateProvider, Provider<UserRepository> userRepositoryProvider) {
      return new CommunicationRepositoryFactory(module, serviceProvider, databaseProvider, managerProvider, networkStateProvider, userRepositoryProvider);
   }
}
