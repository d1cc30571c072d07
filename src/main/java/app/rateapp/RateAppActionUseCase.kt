/*
 * Submits an app review action: load sends the request's appId and action, wrapped in an
 * AppReviewActionDto, to the notification repository and returns nothing.
 */
package app.rateapp

import com.bralator.melmeno.social.dto.AppReviewActionDto
import app.notification.data2.NotificationRepository
import app.usecase.UseCase

class RateAppActionUseCase(
    private val notificationRepository: NotificationRepository
) : UseCase<Unit, AppReviewRequest>() {
    override suspend fun load(params: AppReviewRequest) {
        notificationRepository.submitAppReview(
            params.appId,
            AppReviewActionDto(action = params.action)
        )
    }
}
