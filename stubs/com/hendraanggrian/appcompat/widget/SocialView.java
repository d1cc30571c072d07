// Stand-in of hendraanggrian's SocialView (com.hendraanggrian.appcompat.widget; served by no
// registry) for the social feed, comments and post editors (PostItemView, SocialPostFragment,
// SocialRalbeViaPostFragment, mentions.MentionUtils): hashtags and mentions in a text view and their
// patterns. A mention of a name with spaces ends in a zero-width non-joiner (U+200C).
package com.hendraanggrian.appcompat.widget;

import java.util.regex.Pattern;

public interface SocialView {
    Pattern PATTERN_HASHTAG = Pattern.compile("#(\\w+)");
    /** "@Full Name" closed by U+200C, as the app writes picked mentions. */
    Pattern PATTERN_MENTION_USER_NAME_NON_JOINER = Pattern.compile("@[^@\\u200c\\n]+\\u200c");
    /** "@id" as the server stores mentions in a message. */
    Pattern PATTERN_MENTION_USER_ID = Pattern.compile("@[\\w-]+");
    /** What the views take for a mention: a closed full name, else one word. */
    Pattern PATTERN_MENTION = Pattern.compile("@(?:[^@\\u200c\\n]+\\u200c|\\w+)");

    interface OnClickListener {
        void onClick(SocialView view, CharSequence text);
    }

    interface OnChangedListener {
        void onChanged(SocialView view, CharSequence text);
    }
}
