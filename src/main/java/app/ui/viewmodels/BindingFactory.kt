package app.ui.viewmodels

import android.view.View
import app.binding.NameplateScannedFragmentBinding

/**
 * Passed to autoClearedBinding to bind the fragment's root view to its generated binding.
 */
internal object BindingFactory : (View) -> NameplateScannedFragmentBinding {
    override fun invoke(p1: View) = NameplateScannedFragmentBinding.bind(p1)
}
