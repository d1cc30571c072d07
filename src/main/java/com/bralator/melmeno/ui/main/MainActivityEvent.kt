/*
 * The events the main screen can receive. Events without data are singleton objects. Events with
 * data are plain classes, not data classes, so two events with the same payload are never equal.
 * Every payload is nullable, so a handler must deal with a missing location, feed item, text or
 * post.
 */
package com.bralator.melmeno.ui.main

import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.PostDetailsDto

sealed class MainActivityEvent {
    object Idle : MainActivityEvent()
    class LocationSelected(val location: LocationDto?): MainActivityEvent()
    object Cancelled: MainActivityEvent()
    object Dismissed: MainActivityEvent()
    class FeedItemOpened(val feedItem: FeedItemDto?): MainActivityEvent()
    class TextSubmitted(val text: String?): MainActivityEvent()
    class PostOpened(val postDetails: PostDetailsDto?): MainActivityEvent()
    class FeedItemSelected(val feedItem: FeedItemDto?): MainActivityEvent()
    object Retried: MainActivityEvent()
    object Refreshed: MainActivityEvent()
    object Back: MainActivityEvent()
    object LoggedOut : MainActivityEvent()
}
