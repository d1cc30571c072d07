/*
 * Adapts the generated binding's bind call into the (View) -> binding function that
 * autoClearedBinding takes.
 */
package com.bralator.melmeno.pairing.tag_pairing

import android.view.View
import com.bralator.melmeno.databinding.TagPairingFragmentBinding

internal object TagPairingFragmentBinder : (View) -> TagPairingFragmentBinding {
    override fun invoke(view: View) = TagPairingFragmentBinding.bind(view)
}
