/*
 * Maps a content view to its UserProfileFragmentBinding; UserProfileFragment passes it to
 * autoClearedBinding to create its binding.
 */
package com.bralator.melmeno.social.ui.fragment

import android.view.View
import com.bralator.melmeno.databinding.UserProfileFragmentBinding

internal object UserProfileBinder : (View) -> UserProfileFragmentBinding {
    override fun invoke(contentView: View): UserProfileFragmentBinding {
        return UserProfileFragmentBinding.bind(contentView)
    }
}
