/*
 * Supplies a JalleNorClient by resolving a StompClient and passing it to
 * CommunicationModule.provideStompManager, which wraps it in a JalleNorClientImpl. Each get()
 * resolves the provider again and builds a new client.
 */
package injection;

import app.jallenor.JalleNorClient;
import app.jallenor.StompClient;
import app.di3.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<JalleNorClient> {
   private final CommunicationModule module;
   /**
    * Despite its name, this provides the StompClient that gets wrapped, not the client this
    * factory returns.
    */
   private final Provider<StompClient> managerProvider;

   public ManagerFactory(CommunicationModule module, Provider<StompClient> managerProvider) {
      this.module = module;
      this.managerProvider = managerProvider;
   }

   @Override
   public JalleNorClient get() {
      return provideFromProvider(this.module, this.managerProvider);
   }

   public static ManagerFactory create(CommunicationModule module, Provider<StompClient> managerProvider) {
      return new ManagerFactory(module, managerProvider);
   }

   public static JalleNorClient provideFromProvider(CommunicationModule module, Provider<StompClient> managerProvider) {
      return provideManager(module, managerProvider.get());
   }

   public static JalleNorClient provideManager(CommunicationModule module, StompClient stompClient) {
      // A null client from the module raises a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideStompManager(stompClient), "Cannot return null from a non-@Nullable @Provides method");
   }
}
