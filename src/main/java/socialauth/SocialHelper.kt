package socialauth

import android.app.Activity
import app.auth.AllowedDomain
import app.auth.StringList
import java.lang.ref.WeakReference

/** Runs the external sign-in (Apple through Firebase) that a sign-in screen asks for. */
interface SocialHelper {
    fun attach(viewModel: BaseSocialViewModel)
    fun invokeMethod(scopes: StringList, method: AllowedDomain, activity: WeakReference<Activity>)
}
