package com.bralator.melmeno.user_list

import androidx.annotation.Keep

/**
 * userName is nullable with an empty default, but openUserProfile always passes a non-null name.
 */
@Keep
data class UserProfileScreenOpenData(
    val userId: String,
    val userName: String? = ""
)
