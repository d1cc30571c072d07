// Stand-in of androidx.emoji's EmojiButton (the pre-emoji2 library, served by no registry here) for
// the survey options (SurveyOptionBinding): a Button whose text goes through EmojiCompat (emoji2,
// in the pom) once EmojiCompat is set up and loaded, so emoji it knows show as its spans.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.emoji2.text.EmojiCompat;

public class EmojiButton extends Button {
    public EmojiButton(Context context) {
        super(context);
    }

    public EmojiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && EmojiCompat.isConfigured()
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            text = EmojiCompat.get().process(text);
        }
        super.setText(text, type);
    }
}
