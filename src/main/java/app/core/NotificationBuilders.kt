package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.chat2.Conversation
import base.AppContext
import com.squareup.picasso.Picasso
import com.bralator.melmeno.R
import com.bralator.melmeno.fcm.data.PushSocialActionType
import com.bralator.melmeno.fcm.data.PushSocialDto
import com.bralator.melmeno.fcm.data.PushType
import com.bralator.melmeno.notification.dto.InfoNotificationDto
import com.bralator.melmeno.notification.dto.PetParentNotificationDto
import com.bralator.melmeno.notification.dto.PremiumBatteryNotificationDto
import com.bralator.melmeno.notification.dto.PremiumConfigurationNotificationDto
import com.bralator.melmeno.notification.dto.PremiumTagContactNotificationDto
import com.bralator.melmeno.shop.model.OfferDetailsDto

/**
 * Builds the app's system notifications. Holds the members that the tag scanning
 * (app.beacon3.BeaconManager) calls: its foreground-service notification and the notice shown when
 * Android refuses to start that service.
 */
object NotificationBuilders {
    private const val SCANNING_CHANNEL = "tag_scanning"
    private const val FOREGROUND_ERROR_ID = 1006
    private const val WALK_CHANNEL = "walks"
    private const val MESSAGE_CHANNEL = "messages"
    private const val PUSH_CHANNEL = "push"
    private const val TAG_ALERT_CHANNEL = "tag_alerts"
    private const val TAG_LOST_ID = 1004
    private const val TAG_BACK_ID = 1005

    /** The object itself, under the name its Kotlin callers use (NotificationBuilders.instance). */
    @JvmField
    val instance = this

    private fun scanningChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager.getNotificationChannel(SCANNING_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(SCANNING_CHANNEL, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return SCANNING_CHANNEL
    }

    /** Creates the app's notification channels (MelmenoApplication.onCreate). */
    fun createChannels(context: Context) {
        scanningChannel(context)
    }

    private fun walkChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager.getNotificationChannel(WALK_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(WALK_CHANNEL, context.getString(R.string.ON_WALK), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return WALK_CHANNEL
    }

    /** The ongoing notification of a walk being recorded (WalkService), with its duration and distance. */
    fun buildNotification(context: Context, text: String): Notification =
        NotificationCompat.Builder(context, walkChannel(context))
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(context.getString(R.string.ON_WALK))
            .setContentText(text)
            .setContentIntent(launchIntent(context))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()

    /**
     * Reminds that the pet's walk is still being recorded (UnfinishedWalkRemindWorker); a tap opens
     * the main screen, which asks about the pet's walk (its "unfinishedWalkReminderPetId" extra).
     */
    fun unfinishedWalkNotification(context: Context, petName: String, petId: String): Notification {
        val open = Intent().setClassName(context, "com.bralator.melmeno.ui.main.MainActivity")
            .putExtra("unfinishedWalkReminderPetId", petId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return NotificationCompat.Builder(context, walkChannel(context))
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(petName)
            .setContentText(context.getString(R.string.MY_PETS_ON_WALK_FORGOTTEN_WALK_TITLE))
            .setContentIntent(PendingIntent.getActivity(context, petId.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
    }

    private fun launchIntent(context: Context): PendingIntent? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * The ongoing notification that keeps a foreground service running: tag scanning by default,
     * or the given title and body with an action button (the virtual leash), opening contentIntent
     * when tapped.
     */
    @JvmOverloads
    fun buildForegroundNotification(
        context: Context, title: String? = null, body: String? = null, buttonTitle: String? = null,
        contentIntent: PendingIntent? = null, buttonIntent: PendingIntent? = null
    ): Notification =
        NotificationCompat.Builder(context, scanningChannel(context))
            .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            .setContentTitle(title ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(body ?: context.getString(R.string.PAIR_TAG_SCANNING_FOR_TAGS_TITLE))
            .setContentIntent(contentIntent)
            .apply { if (buttonTitle != null && buttonIntent != null) addAction(0, buttonTitle, buttonIntent) }
            .setOngoing(true)
            .build()

    /** Tells the user that scanning could not start in the background. */
    fun showForegroundError(context: Context) {
        val notification = NotificationCompat.Builder(context, scanningChannel(context))
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(context.getString(R.string.PAIR_TAG_SCANNING_FOR_TAGS_TITLE))
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java).notify(FOREGROUND_ERROR_ID, notification)
    }

    /** The progress of a medical document being uploaded (MedicalDocumentationRepositoryImpl). */
    fun uploadProgress(context: Context, fileName: String, progress: Int): Notification =
        NotificationCompat.Builder(context, scanningChannel(context))
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(fileName)
            .setProgress(100, progress, false)
            .setOnlyAlertOnce(true)
            .build()

    private fun messageChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager.getNotificationChannel(MESSAGE_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(MESSAGE_CHANNEL, context.getString(R.string.DIRECT_MESSAGES_TUTORIAL_SCREEN_TITLE), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        return MESSAGE_CHANNEL
    }

    /**
     * A new direct message of the conversation (the main screen posts it, tagged with the
     * conversation's id): its title and last message, its picture when it loads; a tap opens the
     * conversation from the main screen. Loads the picture, so it is called off the main thread.
     */
    fun messageNotification(context: Context, picasso: Picasso, conversation: Conversation): Notification {
        val open = Intent().setClassName(context, "com.bralator.melmeno.ui.main.MainActivity")
            .putExtra("conversation", conversation)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val picture = conversation.conversationImage?.let { runCatching { picasso.load(it).get() }.getOrNull() }
        return NotificationCompat.Builder(context, messageChannel(context))
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(conversation.title)
            .setContentText(conversation.lastMessageText)
            .setLargeIcon(picture)
            .setContentIntent(PendingIntent.getActivity(context, conversation.id.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
    }

    /** Removes the notification posted under this tag and id (a conversation being opened). */
    fun cancel(tag: String, id: Int) = NotificationManagerCompat.from(AppContext.getContext()).cancel(tag, id)

    private fun tagAlert(tag: String, id: Int, petName: String, text: Int) {
        val context = AppContext.getContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager.getNotificationChannel(TAG_ALERT_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(TAG_ALERT_CHANNEL, context.getString(R.string.BEACON_DISTANCE_RANGE_OUT_OF_RANGE), NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
        val notification = NotificationCompat.Builder(context, TAG_ALERT_CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            .setContentTitle(petName)
            .setContentText(context.getString(text))
            .setContentIntent(launchIntent(context))
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(tag, id, notification)
    }

    /** The pet's tag ("major.minor") went out of range; shown until the tag is back. */
    fun notifyBreach(petName: String, tagKey: String, petId: String) =
        tagAlert(tagKey, TAG_LOST_ID, petName, R.string.BEACON_DISTANCE_RANGE_OUT_OF_RANGE)

    /** The pet's tag ("major.minor") is in range again. */
    fun notifyBackInRange(petName: String, tagKey: String, petId: String) =
        tagAlert(tagKey, TAG_BACK_ID, petName, R.string.MAP_IN_RANGE_BANNER_BODY)

    fun cancelNotification(tag: String, id: Int) = cancel(tag, id)

    private fun pushChannel(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager.getNotificationChannel(PUSH_CHANNEL) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(PUSH_CHANNEL, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        return PUSH_CHANNEL
    }

    /** A pushed message (MelmenoFirebaseMessagingService): its title and text; a tap runs pendingIntent. */
    private fun push(context: Context, title: CharSequence?, text: CharSequence?, pendingIntent: PendingIntent?): NotificationCompat.Builder =
        NotificationCompat.Builder(context, pushChannel(context))
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(title ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent ?: launchIntent(context))
            .setAutoCancel(true)

    /** A push of the given type, grouped with the others of its type, with an optional action button. */
    fun pushNotification(
        context: Context,
        title: String,
        text: String,
        pendingIntent: PendingIntent?,
        actionText: String?,
        actionPendingIntent: PendingIntent?,
        pushType: PushType?
    ): Notification = push(context, title, text, pendingIntent)
        .setGroup(pushType?.name)
        .apply { if (actionText != null && actionPendingIntent != null) addAction(0, actionText, actionPendingIntent) }
        .build()

    /** A new direct message pushed for the conversation; a tap opens it (pendingIntent). */
    fun chatMessageNotification(context: Context, conversation: Conversation, pendingIntent: PendingIntent?): Notification =
        NotificationCompat.Builder(context, messageChannel(context))
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(conversation.title)
            .setContentText(conversation.lastMessageText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

    /** A special offer: its title and description; a tap opens the offer. */
    fun offerNotification(context: Context, offer: OfferDetailsDto, pendingIntent: PendingIntent?): Notification =
        push(context, offer.offerTitle, offer.offerDescription, pendingIntent).build()

    fun premiumBatteryNotification(context: Context, dto: PremiumBatteryNotificationDto): Notification =
        push(context, dto.title, dto.body, null).build()

    fun premiumConfigurationNotification(context: Context, dto: PremiumConfigurationNotificationDto): Notification =
        push(context, dto.title, dto.body, null).build()

    fun premiumTagContactNotification(context: Context, dto: PremiumTagContactNotificationDto): Notification =
        push(context, dto.title, dto.body, null).build()

    /** Someone thanked the user for helping the pet home; opens the app. */
    fun thankYouNotification(context: Context, token: String?, petName: String?): Notification =
        push(context, context.getString(R.string.PUSH_THANK_YOU_TITLE), context.getString(R.string.PUSH_THANK_YOU_BODY, petName ?: ""), null).build()

    /** A co-owner invitation changed (invited, accepted, ...); a tap opens the invitation. */
    fun petParentNotification(context: Context, pendingIntent: PendingIntent?, dto: PetParentNotificationDto, title: String, body: String): Notification =
        push(context, title, body, pendingIntent).setWhen(dto.ts).build()

    /** An information message (introductions, badges, pending invitations, offers). */
    fun infoNotification(context: Context, pendingIntent: PendingIntent?, dto: InfoNotificationDto): Notification =
        push(context, null, dto.message, pendingIntent).setWhen(dto.ts).build()

    /** A caretaker (guardian) invitation changed; a tap opens the invitation. */
    fun socialMessageNotification(context: Context, pendingIntent: PendingIntent?, title: String, body: String): Notification =
        push(context, title, body, pendingIntent).build()

    /** Someone liked, commented on or mentioned the user's post or pet, or followed the user. */
    fun socialPushNotification(context: Context, pendingIntent: PendingIntent?, dto: PushSocialDto): Notification {
        val text = when (dto.action) {
            PushSocialActionType.POST_LIKED -> R.string.PUSH_SOCIAL_POST_LIKED
            PushSocialActionType.COMMENT_LIKED -> R.string.PUSH_SOCIAL_COMMENT_LIKED
            PushSocialActionType.POST_COMMENTED -> R.string.PUSH_SOCIAL_POST_COMMENTED
            PushSocialActionType.MENTION_POST_USER -> R.string.PUSH_SOCIAL_MENTION_POST_USER
            PushSocialActionType.MENTION_POST_PET -> R.string.PUSH_SOCIAL_MENTION_POST_PET
            PushSocialActionType.MENTION_COMMENT_USER -> R.string.PUSH_SOCIAL_MENTION_COMMENT_USER
            PushSocialActionType.MENTION_COMMENT_PET -> R.string.PUSH_SOCIAL_MENTION_COMMENT_PET
            PushSocialActionType.NEW_FOLLOWER -> R.string.PUSH_SOCIAL_NEW_FOLLOWER
        }
        return push(context, null, context.getString(text, dto.user.name), pendingIntent).setWhen(dto.ts).build()
    }

    /** An amber alert: a pet lost nearby; a tap opens its post. */
    fun socialNotification(context: Context, title: String, text: String, pendingIntent: PendingIntent?): Notification =
        push(context, title, text, pendingIntent).build()
}
