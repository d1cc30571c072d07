package app.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Writes to an invited contact outside the app (InviteWarningFragment): an email when contactData
 * is an address, else an SMS to the number, with the invitation's message.
 */
fun openExternalContact(activity: Activity, contactData: String, message: String, requestCode: Int) =
    activity.startActivityForResult(contactIntent(contactData, null, message), requestCode)

/** The same, with the mail's subject, from any context; with a chooser title the user picks the app. */
fun updateContactData(context: Context, contactData: String, mailSubject: String?, message: String, chooserTitle: String?) {
    val intent = contactIntent(contactData, mailSubject, message)
    context.startActivity((if (chooserTitle != null) Intent.createChooser(intent, chooserTitle) else intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

private fun contactIntent(contactData: String, mailSubject: String?, message: String): Intent =
    if (contactData.contains('@')) {
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(contactData)))
            .putExtra(Intent.EXTRA_SUBJECT, mailSubject)
            .putExtra(Intent.EXTRA_TEXT, message)
    } else {
        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(contactData))).putExtra("sms_body", message)
    }
