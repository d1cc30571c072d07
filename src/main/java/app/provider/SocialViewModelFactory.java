/*
 * Dagger factory that builds a new SocialViewModel on each get call from providers for the social,
 * Zendesk, guardians and pet repositories and the event bus. The providers come from the
 * constructor or from create, and get hands them to the static provideInstance, which reads each
 * once and passes the values straight to the view model constructor.
 */
package app.provider;

import app.invites.data.GuardiansRepository;
import app.pet.data.PetRepository;
import app.social2.SocialRepository;

import dagger.internal.Factory;

import zendesk.ZendeskRepository;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class SocialViewModelFactory implements Factory<SocialViewModel> {
   @NotNull
   private final Provider<SocialRepository> socialRepositoryProvider;
   @NotNull
   private final Provider<ZendeskRepository> zendeskRepositoryProvider;
   @NotNull
   private final Provider<GuardiansRepository> guardiansRepositoryProvider;
   @NotNull
   private final Provider<PetRepository> petRepositoryProvider;
   @NotNull
   private final Provider<EventBus> eventBusProvider;

   public SocialViewModelFactory(@NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<ZendeskRepository> zendeskRepositoryProvider, @NotNull Provider<GuardiansRepository> guardiansRepositoryProvider, @NotNull Provider<PetRepository> petRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider) {
      super();
      this.socialRepositoryProvider = socialRepositoryProvider;
      this.zendeskRepositoryProvider = zendeskRepositoryProvider;
      this.guardiansRepositoryProvider = guardiansRepositoryProvider;
      this.petRepositoryProvider = petRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
   }

   public static SocialViewModel provideInstance(Provider<SocialRepository> socialRepositoryProvider, Provider<ZendeskRepository> zendeskRepositoryProvider, Provider<GuardiansRepository> guardiansRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<EventBus> eventBusProvider) {
      // Because the SocialViewModel constructor registers a subscriber on the event bus it
      // receives, each call leaves one more registered subscriber on that bus until the view
      // model's onCleared runs.
      return new SocialViewModel(socialRepositoryProvider.get(), zendeskRepositoryProvider.get(), guardiansRepositoryProvider.get(), petRepositoryProvider.get(), eventBusProvider.get());
   }

   @NotNull
   public static SocialViewModelFactory create(@NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<ZendeskRepository> zendeskRepositoryProvider, @NotNull Provider<GuardiansRepository> guardiansRepositoryProvider, @NotNull Provider<PetRepository> petRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider) {
      // Static equivalent of the constructor, taking the same five providers in the same order.
      return new SocialViewModelFactory(socialRepositoryProvider, zendeskRepositoryProvider, guardiansRepositoryProvider, petRepositoryProvider, eventBusProvider);
   }

   @Override
   @NotNull
   public SocialViewModel get() {
      // No caching here: a second get yields a second view model and a second bus registration.
      return provideInstance(this.socialRepositoryProvider, this.zendeskRepositoryProvider, this.guardiansRepositoryProvider, this.petRepositoryProvider, this.eventBusProvider);
   }
}
