// Stand-in: the Apple sign-in through Firebase Auth (not served here; see stubs/com/google/firebase/auth)
// is a sign-in service and is not rebuilt. Asked to sign in, it tells the view model that sign-in failed.
package socialauth

import android.app.Activity
import app.auth.AllowedDomain
import app.auth.StringList
import app.signin.ExternalAuthListener

import java.lang.ref.WeakReference

class SocialHelperImpl : SocialHelper {
    private var listener: ExternalAuthListener? = null

    override fun attach(viewModel: BaseSocialViewModel) {
        listener = viewModel as? ExternalAuthListener
    }

    override fun invokeMethod(scopes: StringList, method: AllowedDomain, activity: WeakReference<Activity>) {
        if (activity.get() == null) return
        listener?.onFailure(UnsupportedOperationException("Sign-in with ${method.domain} is not available"))
    }
}
