// Stand-in of hendraanggrian's SocialTextView (served by no registry) for the feed, comment and lost
// post views (PostItemView, CommentHolderBinding, LostPostHolderBinding*): hashtags and mentions in
// its text become coloured, clickable spans that report the tag or name without its '#' or '@'.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialTextView extends AppCompatTextView implements SocialView {
    private SocialView.OnClickListener hashtagListener;
    private SocialView.OnClickListener mentionListener;

    public SocialTextView(Context context) {
        super(context);
    }

    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHashtagClickListener(SocialView.OnClickListener listener) {
        hashtagListener = listener;
        markUp();
    }

    public void setOnMentionClickListener(SocialView.OnClickListener listener) {
        mentionListener = listener;
        markUp();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.SPANNABLE);
        markUp();
    }

    private void markUp() {
        if (!(getText() instanceof Spannable)) {
            return;
        }
        final Spannable text = (Spannable) getText();
        for (TagSpan span : text.getSpans(0, text.length(), TagSpan.class)) {
            text.removeSpan(span);
        }
        mark(text, PATTERN_HASHTAG, true);
        mark(text, PATTERN_MENTION, false);
        if (hashtagListener != null || mentionListener != null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void mark(Spannable text, Pattern pattern, boolean hashtag) {
        final Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            text.setSpan(new TagSpan(text.subSequence(matcher.start() + 1, matcher.end()).toString(), hashtag),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private final class TagSpan extends ClickableSpan {
        private final String tag;
        private final boolean hashtag;

        TagSpan(String tag, boolean hashtag) {
            this.tag = tag;
            this.hashtag = hashtag;
        }

        @Override
        public void onClick(@NonNull View widget) {
            final SocialView.OnClickListener listener = hashtag ? hashtagListener : mentionListener;
            if (listener != null) {
                listener.onClick(SocialTextView.this, tag);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(hashtag ? Color.rgb(0x1e, 0x88, 0xe5) : Color.rgb(0x2e, 0x7d, 0x32));
            paint.setUnderlineText(false);
        }
    }
}
