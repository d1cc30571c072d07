package app.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows [fragment] in [containerId] under [tag], replacing what the container holds. With
 * [addToBackStack] Back returns to the previous screen (entry [backStackName]); [animate] fades
 * the screens.
 */
fun FragmentActivity.showFragment(
    fragment: Fragment,
    tag: String,
    containerId: Int,
    addToBackStack: Boolean = false,
    animate: Boolean = false,
    backStackName: String? = null,
) {
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) {
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
    }
    transaction.replace(containerId, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(backStackName)
    }
    transaction.commit()
}
