// Stand-in of hendraanggrian's SocialAutoCompleteTextView (served by no registry) for the post and
// comment editors (AddPostBinding, CommentEditBinding, FoundPetStoryBinding, RalbeViaPostDetailsBinding):
// while the word at the cursor is a #hashtag or @mention, the matching adapter suggests and the
// matching listener hears the word typed so far, without its '#' or '@'.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView implements SocialView {
    private ArrayAdapter<?> hashtagAdapter;
    private ArrayAdapter<?> mentionAdapter;
    private SocialView.OnChangedListener hashtagChanged;
    private SocialView.OnChangedListener mentionChanged;

    public SocialAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new TagTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onWordChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setHashtagAdapter(ArrayAdapter<?> adapter) {
        hashtagAdapter = adapter;
    }

    public void setMentionAdapter(ArrayAdapter<?> adapter) {
        mentionAdapter = adapter;
    }

    public void setHashtagTextChangedListener(SocialView.OnChangedListener listener) {
        hashtagChanged = listener;
    }

    public void setMentionTextChangedListener(SocialView.OnChangedListener listener) {
        mentionChanged = listener;
    }

    /** The mentions in the text as written, "@" and all (a full name with its closing U+200C), as the editors match them. */
    public List<String> getMentions() {
        final List<String> mentions = new ArrayList<>();
        final Matcher matcher = PATTERN_MENTION.matcher(getText());
        while (matcher.find()) {
            mentions.add(matcher.group());
        }
        return mentions;
    }

    private void onWordChanged(CharSequence text) {
        final int end = getSelectionEnd();
        if (end < 0 || end > text.length()) {
            return;
        }
        final int start = wordStart(text, end);
        if (start == 0 || start > end) {
            return;
        }
        final char symbol = text.charAt(start - 1);
        final CharSequence word = text.subSequence(start, end);
        if (symbol == '#') {
            setAdapterOf(hashtagAdapter);
            if (hashtagChanged != null) {
                hashtagChanged.onChanged(this, word);
            }
        } else if (symbol == '@') {
            setAdapterOf(mentionAdapter);
            if (mentionChanged != null) {
                mentionChanged.onChanged(this, word);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setAdapterOf(ArrayAdapter adapter) {
        if (adapter != null && getAdapter() != adapter) {
            setAdapter(adapter);
        }
    }

    /** Just after the '#' or '@' that opens the word ending at the cursor; 0 when there is none. */
    static int wordStart(CharSequence text, int cursor) {
        for (int i = cursor - 1; i >= 0; i--) {
            final char c = text.charAt(i);
            if (c == '#' || c == '@') {
                return i + 1;
            }
            if (Character.isWhitespace(c) || c == '\u200c') {
                return 0;
            }
        }
        return 0;
    }

    private static final class TagTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            final int start = wordStart(text, cursor);
            return start == 0 ? cursor : start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
