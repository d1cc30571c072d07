package support.zendesk

import android.content.Context
import com.bralator.melmeno.auth.dto.UserInfoDto
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Sets up the help center and support SDK and the identity that new tickets are filed under: the
 * signed-in user (init), or an anonymous one with an optional e-mail (initAnonymous).
 */
object ZendeskSupport {

    private val url = System.getProperty("melmeno.zendesk.url", "https://support.example")

    @JvmStatic
    fun init(context: Context, user: UserInfoDto) {
        start(context, user.email, user.fullName)
    }

    @JvmStatic
    @JvmOverloads
    fun initAnonymous(context: Context, email: String? = null) {
        start(context, email, null)
    }

    /** Tags every ticket carries: the platform and the account kind. */
    @JvmStatic
    fun getDefaultTags(premium: Boolean): List<String> = listOf("android", if (premium) "premium" else "standard")

    private fun start(context: Context, email: String?, name: String?) {
        Zendesk.INSTANCE.init(context.applicationContext, url, context.packageName, context.packageName)
        Support.INSTANCE.init(Zendesk.INSTANCE)
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().withEmailIdentifier(email).withNameIdentifier(name).build())
    }
}
