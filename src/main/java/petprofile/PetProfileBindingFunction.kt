/*
 * Turns an inflated pet profile info view into its generated binding class.
 */
package petprofile

import android.view.View
import com.bralator.melmeno.databinding.PetProfileInfoFragmentBinding

internal object PetProfileBindingFunction : Function1<View, PetProfileInfoFragmentBinding> {
    override fun invoke(p1: View): PetProfileInfoFragmentBinding = PetProfileInfoFragmentBinding.bind(p1)
}
