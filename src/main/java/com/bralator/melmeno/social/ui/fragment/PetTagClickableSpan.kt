/*
 * Clickable text span that opens the pet profile through the fragment and draws without an
 * underline.
 */
package com.bralator.melmeno.social.ui.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PetTagClickableSpan internal constructor(
    private val requiresPetTag: Boolean,
    private val fragment: SocialRalbeViaPostFragment,

    ) : ClickableSpan() {
    override fun onClick(widget: View) {
        // With requiresPetTag set, a click does nothing while the post details have no pet tag;
        // without it, every click opens the profile.
        if (requiresPetTag) {
            if (fragment.postDetails.petTag != null) {
                fragment.openPetProfile()
            }
        } else {
            fragment.openPetProfile()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
