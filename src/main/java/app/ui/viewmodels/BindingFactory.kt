/*
 * Wraps the generated bind call as a view-to-binding function for autoClearedBinding.
 */
package app.ui.viewmodels

import android.view.View
import com.bralator.melmeno.databinding.NameplateScannedFragmentBinding

internal object BindingFactory : (View) -> NameplateScannedFragmentBinding {
    override fun invoke(p1: View) = NameplateScannedFragmentBinding.bind(p1)
}
