package app.ui.helpers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bralator.melmeno.app.FragmentAutoClearedValueBinding

/**
 * The fragment's view binding as a property delegate: bound on first read, dropped when the view
 * is destroyed (ViewExtensionsKt.autoClearedBinding is the same for Java callers).
 */
fun <T : ViewBinding> Fragment.autoClearedBinding(viewBindingFactory: (View) -> T): FragmentAutoClearedValueBinding<T> =
    FragmentAutoClearedValueBinding(viewBindingFactory)

@JvmName("autoClearedBindingOf")
fun <T : ViewBinding> autoClearedBinding(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentAutoClearedValueBinding<T> =
    fragment.autoClearedBinding(viewBindingFactory)
