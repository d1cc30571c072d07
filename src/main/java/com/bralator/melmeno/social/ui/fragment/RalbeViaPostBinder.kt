/*
 * Function object that binds an already inflated content view to its
 * SocialRalbeViaPostFragmentBinding, usable wherever a (View) -> binding function is expected.
 */
package com.bralator.melmeno.social.ui.fragment

import android.view.View
import com.bralator.melmeno.databinding.SocialRalbeViaPostFragmentBinding

internal object RalbeViaPostBinder : (View) -> SocialRalbeViaPostFragmentBinding {
    override fun invoke(contentView: View): SocialRalbeViaPostFragmentBinding {
        return SocialRalbeViaPostFragmentBinding.bind(contentView)
    }
}
