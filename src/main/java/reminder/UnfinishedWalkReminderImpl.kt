package reminder

import analytics.AnalyticsRepository
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules one UnfinishedWalkRemindWorker through WorkManager, REMIND_AFTER_HOURS after the walk
 * started; a new schedule replaces the pending one.
 */
class UnfinishedWalkReminderImpl(
    private val context: Context,
    private val analyticsRepository: AnalyticsRepository
) : UnfinishedWalkReminder {

    override fun schedule(petName: String, petId: String) {
        val request = OneTimeWorkRequest.Builder(UnfinishedWalkRemindWorker::class.java)
            .setInitialDelay(REMIND_AFTER_HOURS, TimeUnit.HOURS)
            .setInputData(Data.Builder().putString("petNameKey", petName).putString("petIdKey", petId).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        analyticsRepository.logAction("UNFINISHED_WALK_REMINDER_SCHEDULED", "DEVELOP")
    }

    override fun cancel() {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    companion object {
        const val WORK_NAME = "UnfinishedWalkReminder"
        const val REMIND_AFTER_HOURS = 2L
    }
}
