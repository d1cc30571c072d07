package hashtag

import model.CountedItem

/** A hashtag suggestion while typing a post or comment: the tag without '#' and its post count. */
class HashTagItem(private val hashtag: String, private val postCount: Int) : CountedItem {
    override fun getId(): CharSequence = hashtag

    override fun getCount(): Int = postCount

    // The suggestion list filters and inserts by this text.
    override fun toString() = hashtag
}
