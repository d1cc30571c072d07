/*
 * Serves notification data through suspend-style methods that take a Kotlin Continuation and
 * return either a result or the coroutine-suspended marker. The REST service and the DAO are held
 * behind dagger Lazy, so neither is built until a method first calls get() on it. Only
 * getNotificationStream checks the network: online it goes to the service, offline it rebuilds a
 * stream from the rows stored through the DAO. The other methods call only the service, and no
 * call order among them is required.
 */
package app.notification.data2;

import dagger.Lazy;

import app.notification.data.NotificationDao;
import app.notification.data.NotificationEntity;

import com.bralator.melmeno.notification.data.model.remote.NotificationDto;
import com.bralator.melmeno.notification.data.model.remote.NotificationsStatusDto;
import com.bralator.melmeno.notification.dto.NotificationStreamDto;
import com.bralator.melmeno.notification.dto.NotificationTokenDto;
import com.bralator.melmeno.social.dto.AppReviewActionDto;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.notification2.HomeTab;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import notifications.NotificationsApi;

import network3.NetworkStateProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public final class NotificationRepository {
  /**
   * Lazy handle: get() builds the service on first use and returns that same instance afterwards.
   */
  private final Lazy<NotificationsApi> notificationRestService;

  private final Lazy<NotificationDao> notificationDao;

  /**
   * Checked afresh on every stream request, so a change in connectivity takes effect on the next
   * call.
   */
  private final NetworkStateProvider networkStateProvider;

  public NotificationRepository(@NotNull Lazy<NotificationsApi> notificationRestService,
      @NotNull Lazy<NotificationDao> notificationDao,
      @NotNull NetworkStateProvider networkStateProvider) {
    Intrinsics.checkNotNullParameter(notificationRestService, "notificationRestService");
    Intrinsics.checkNotNullParameter(notificationDao, "notificationDao");
    Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");

    this.notificationRestService = notificationRestService;
    this.notificationDao = notificationDao;
    this.networkStateProvider = networkStateProvider;
  }
  
  @Nullable
  public Object getNotificationStream(@NotNull NotificationTokenDto tokenDto,
      @NotNull HomeTab homeTab, @NotNull Continuation<? super Response<NotificationStreamDto>> $completion) {
    if (networkStateProvider.isNetworkAvailable()) {
      // Returns whatever the service returns, including the suspended marker, and never reads the
      // DAO.
      return notificationRestService.get().getNotificationStream(tokenDto, homeTab, $completion);
    }
    // Offline: build the stream from the locally stored notifications
    Iterable<NotificationEntity> entities = (Iterable<NotificationEntity>) notificationDao.get().getNotifications();
    // Presizes the list to the entity count when the DAO returns a Collection, otherwise to 10;
    // for example, 3 stored rows give a capacity of 3.
    ArrayList<NotificationDto> notifications = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
    for (NotificationEntity entity : entities) {
      notifications.add(new NotificationDto(entity));
    }
    // Completes at once without suspending; Retrofit's Response.success wraps the body as a 200
    // response, so callers can handle the offline result the same way as a network one.
    return Response.success(new NotificationStreamDto(null, notifications));
  }

  @Nullable
  public Object getNotificationsStatus(
      @NotNull Continuation<? super NotificationsStatusDto> $completion) {
    return notificationRestService.get().getNewNotificationsStatus($completion);
  }

  @Nullable
  public Object markAsRead(@NotNull String notificationId,
      @NotNull Continuation<? super Unit> $completion) {
    Object readNotification = notificationRestService.get().dismissNotification(notificationId, $completion);
    // If the service suspended, the marker is passed up so the caller resumes later; otherwise the
    // service's result is dropped and Unit is returned.
    return readNotification == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? readNotification : Unit.INSTANCE;
  }

  @Nullable
  public Object archiveNotification(@NotNull String notificationId,
      @NotNull Continuation<? super Unit> $completion) {
    Object archiveNotification = notificationRestService.get().ignoreNotification(notificationId, $completion);
    // Same marker rule as markAsRead: only completion matters, and the service's value is
    // discarded.
    return archiveNotification == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? archiveNotification : Unit.INSTANCE;
  }

  @Nullable
  public Object submitAppReview(@NotNull String notificationId, @NotNull AppReviewActionDto data,
      @NotNull Continuation<? super Unit> $completion) {
    Object submitAppReview = notificationRestService.get().updateAppReview(notificationId, data, $completion);
    return submitAppReview == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? submitAppReview : Unit.INSTANCE;
  }
  
  @Nullable
  public Object getNotificationPage(@NotNull HomeTab homeTab,
      @NotNull Continuation<? super NotificationStreamDto> $completion) {
    return notificationRestService.get().dismissAllNotifications(homeTab, $completion);
  }
}
