/*
 * Builds JalleNorViewModelImpl for Dagger from twenty-one providers, which the constructor stores
 * without calling. get() hands all of them to the static createViewModel, which resolves twenty
 * for the view model's constructor and then injects the AnalyticsRepository through
 * LocationHistoryInjectorHelper.injectAnalyticsRepository. create wraps the same providers in a
 * new factory. No instance is kept, so each get() yields a new view model, and whether its
 * dependencies are shared depends on how the supplied providers are scoped. The fields and the
 * view model constructor list NetworkStateProvider before EventBus, while every method signature
 * here lists them the other way round.
 */
package app.sydaren;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl;

import app.core.UrlPreviewHelper;

import app.messaging.ConversationUseCase;
import app.messaging.ErrorWatchUseCase;
import app.messaging.ConnectDmUseCase;
import app.messaging.SendMessageUseCase;
import app.messaging.GetMessageStreamUseCase;
import app.messaging.GetStreamUseCase;
import app.messaging.GetConversationByKeyUseCase;
import app.messaging.GetAllConversationsUseCase;
import app.messaging.MarkMessageReadUseCase;
import app.messaging.GetChatUseCase;
import app.messaging.GetConversationUseCase;
import app.messaging.GetUserIdsUseCase;
import app.messaging.RemoveConversationUseCase;

import analytics.AnalyticsRepository;

import network3.NetworkStateProvider;

import app.di.provider.ImageRepository;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

import app.user.UserRepository;

import base.LocationHistoryInjectorHelper;

public final class JalleNorViewModelProvider implements Factory<JalleNorViewModelImpl> {
  /**
   * Field order follows the view model constructor rather than the parameter lists below; each
   * field is assigned by name, so that order has no effect.
   */
  private final Provider<ConversationUseCase> conversationUseCaseProvider;

  private final Provider<ErrorWatchUseCase> errorWatchUseCaseProvider;

  private final Provider<ConnectDmUseCase> connectDmUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<GetMessageStreamUseCase> getMessageStreamUseCaseProvider;

  private final Provider<GetStreamUseCase> getStreamUseCaseProvider;

  private final Provider<GetConversationByKeyUseCase> getConversationByKeyUseCaseProvider;

  private final Provider<GetAllConversationsUseCase> getAllConversationsUseCaseProvider;

  private final Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider;

  private final Provider<GetChatUseCase> getChatUseCaseProvider;

  private final Provider<GetConversationUseCase> getConversationUseCaseProvider;

  private final Provider<GetUserIdsUseCase> getUserIdsUseCaseProvider;

  private final Provider<RemoveConversationUseCase> removeConversationUseCaseProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<UrlPreviewHelper> urlPreviewHelperProvider;

  /**
   * Supplies the NetworkStateProvider, which the view model constructor takes as its sixteenth
   * argument, just ahead of the EventBus.
   */
  private final Provider<NetworkStateProvider> networkStateProvider;

  /**
   * Declared after networkStateProvider, yet it comes before it in the constructor, get(),
   * createViewModel and create parameter lists.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * UserRepository, zendesk.ZendeskRepository and MelmenoApplication follow as view model
   * constructor arguments eighteen to twenty.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Referenced by its fully qualified type name because zendesk.ZendeskRepository is not imported.
   */
  private final Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider;

  /**
   * Supplies the application, which is the last argument given to the view model constructor.
   */
  private final Provider<MelmenoApplication> applicationProvider;

  /**
   * The only provider not given to the view model constructor; its value is injected after
   * construction.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is built until get() runs.
   */
  public JalleNorViewModelProvider(
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<ErrorWatchUseCase> errorWatchUseCaseProvider,
      Provider<ConnectDmUseCase> connectDmUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<GetMessageStreamUseCase> getMessageStreamUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetConversationByKeyUseCase> getConversationByKeyUseCaseProvider,
      Provider<GetAllConversationsUseCase> getAllConversationsUseCaseProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider,
      Provider<GetChatUseCase> getChatUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<GetUserIdsUseCase> getUserIdsUseCaseProvider,
      Provider<RemoveConversationUseCase> removeConversationUseCaseProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UrlPreviewHelper> urlPreviewHelperProvider,
      Provider<EventBus> eventBusProvider, Provider<NetworkStateProvider> networkStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider,
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.errorWatchUseCaseProvider = errorWatchUseCaseProvider;
    this.connectDmUseCaseProvider = connectDmUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.getMessageStreamUseCaseProvider = getMessageStreamUseCaseProvider;
    this.getStreamUseCaseProvider = getStreamUseCaseProvider;
    this.getConversationByKeyUseCaseProvider = getConversationByKeyUseCaseProvider;
    this.getAllConversationsUseCaseProvider = getAllConversationsUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.getChatUseCaseProvider = getChatUseCaseProvider;
    this.getConversationUseCaseProvider = getConversationUseCaseProvider;
    this.getUserIdsUseCaseProvider = getUserIdsUseCaseProvider;
    this.removeConversationUseCaseProvider = removeConversationUseCaseProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.urlPreviewHelperProvider = urlPreviewHelperProvider;
    this.networkStateProvider = networkStateProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.zendeskRepositoryProvider = zendeskRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public JalleNorViewModelImpl get() {
    // EventBus is passed before NetworkStateProvider to match createViewModel. Because
    // Provider<EventBus> and Provider<NetworkStateProvider> are different types, swapping them
    // here would not compile.
    return createViewModel(conversationUseCaseProvider, errorWatchUseCaseProvider, connectDmUseCaseProvider, sendMessageUseCaseProvider, getMessageStreamUseCaseProvider, getStreamUseCaseProvider, getConversationByKeyUseCaseProvider, getAllConversationsUseCaseProvider, markMessageReadUseCaseProvider, getChatUseCaseProvider, getConversationUseCaseProvider, getUserIdsUseCaseProvider, removeConversationUseCaseProvider, imageRepositoryProvider, urlPreviewHelperProvider, eventBusProvider, networkStateProvider, userRepositoryProvider, zendeskRepositoryProvider, applicationProvider, analyticsRepositoryProvider);
  }

  /**
   * Static, so it can build a view model from providers without a factory instance, and get() is
   * one caller. Each call resolves every one of the twenty-one providers once. Trace of one call:
   * parameters one to fifteen become constructor arguments one to fifteen unchanged. Parameters
   * sixteen and seventeen (EventBus, NetworkStateProvider) become arguments seventeen and sixteen.
   * Parameters eighteen to twenty carry over, and the twenty-first is used only for injection.
   */
  public static JalleNorViewModelImpl createViewModel(
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<ErrorWatchUseCase> errorWatchUseCaseProvider,
      Provider<ConnectDmUseCase> connectDmUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<GetMessageStreamUseCase> getMessageStreamUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetConversationByKeyUseCase> getConversationByKeyUseCaseProvider,
      Provider<GetAllConversationsUseCase> getAllConversationsUseCaseProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider,
      Provider<GetChatUseCase> getChatUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<GetUserIdsUseCase> getUserIdsUseCaseProvider,
      Provider<RemoveConversationUseCase> removeConversationUseCaseProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UrlPreviewHelper> urlPreviewHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<NetworkStateProvider> networkStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider,
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // The 20 arguments are positional and follow the view model constructor's order, with
    // NetworkStateProvider ahead of EventBus. Java evaluates them left to right, so a provider that throws
    // stops construction before the later providers are resolved.
    JalleNorViewModelImpl instance = new JalleNorViewModelImpl(conversationUseCaseProvider.get(), errorWatchUseCaseProvider.get(), connectDmUseCaseProvider.get(), sendMessageUseCaseProvider.get(), getMessageStreamUseCaseProvider.get(), getStreamUseCaseProvider.get(), getConversationByKeyUseCaseProvider.get(), getAllConversationsUseCaseProvider.get(), markMessageReadUseCaseProvider.get(), getChatUseCaseProvider.get(), getConversationUseCaseProvider.get(), getUserIdsUseCaseProvider.get(), removeConversationUseCaseProvider.get(), imageRepositoryProvider.get(), urlPreviewHelperProvider.get(), networkStateProvider.get(), eventBusProvider.get(), userRepositoryProvider.get(), zendeskRepositoryProvider.get(), applicationProvider.get());
    // Runs only after the constructor returns, so code inside the view model constructor cannot
    // rely on the analytics repository. If an earlier provider throws, this line is never reached
    // and no view model is returned.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    // The instance is returned without being cached, so a second call yields a distinct view
    // model.
    return instance;
  }

  /**
   * Parameter order matches the constructor's, with EventBus before NetworkStateProvider; nothing
   * is resolved until get() is called on the result.
   */
  public static JalleNorViewModelProvider create(
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<ErrorWatchUseCase> errorWatchUseCaseProvider,
      Provider<ConnectDmUseCase> connectDmUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<GetMessageStreamUseCase> getMessageStreamUseCaseProvider,
      Provider<GetStreamUseCase> getStreamUseCaseProvider,
      Provider<GetConversationByKeyUseCase> getConversationByKeyUseCaseProvider,
      Provider<GetAllConversationsUseCase> getAllConversationsUseCaseProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider,
      Provider<GetChatUseCase> getChatUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<GetUserIdsUseCase> getUserIdsUseCaseProvider,
      Provider<RemoveConversationUseCase> removeConversationUseCaseProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<UrlPreviewHelper> urlPreviewHelperProvider, Provider<EventBus> eventBusProvider,
      Provider<NetworkStateProvider> networkStateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider,
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new JalleNorViewModelProvider(conversationUseCaseProvider, errorWatchUseCaseProvider, connectDmUseCaseProvider, sendMessageUseCaseProvider, getMessageStreamUseCaseProvider, getStreamUseCaseProvider, getConversationByKeyUseCaseProvider, getAllConversationsUseCaseProvider, markMessageReadUseCaseProvider, getChatUseCaseProvider, getConversationUseCaseProvider, getUserIdsUseCaseProvider, removeConversationUseCaseProvider, imageRepositoryProvider, urlPreviewHelperProvider, eventBusProvider, networkStateProvider, userRepositoryProvider, zendeskRepositoryProvider, applicationProvider, analyticsRepositoryProvider);
  }
}
