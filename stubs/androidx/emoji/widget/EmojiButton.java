// Stand-in for androidx.emoji's EmojiButton (androidx.emoji:emoji is not served here) for the
// survey option rows (app.binding.SurveyOptionBinding, layout survey_option_holder): a plain Button;
// the platform draws the emoji in the option texts itself.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class EmojiButton extends Button {
    public EmojiButton(Context context) {
        super(context);
    }

    public EmojiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
