/*
 * Turns an inflated view into the sign-in layout binding for the fragment's binding delegate.
 */
package app.auth2

import android.view.View
import app.binding.SignInBinding2 as LoginFragmentBinding

internal object LoginFragmentBinder : (View) -> LoginFragmentBinding {
    override fun invoke(source: View): LoginFragmentBinding = LoginFragmentBinding.bind(source)
}
