/*
 * Moshi reads this through a generated adapter; a missing users field yields null, not an empty
 * list.
 */
package com.bralator.melmeno.user_list

import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class UserFollowersResponseDto(val users: List<UserDetailsDto>?)
