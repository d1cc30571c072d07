/*
 * Turns an inflated nameplate details layout view into its generated view binding class.
 */
package nameplate

import android.view.View
import com.bralator.melmeno.databinding.NameplateDetailsFragmentBinding

internal object NameplateBindingFunction : (View) -> NameplateDetailsFragmentBinding {
    override fun invoke(p1: View): NameplateDetailsFragmentBinding = NameplateDetailsFragmentBinding.bind(p1)
}
