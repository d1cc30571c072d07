/*
 * Form helpers that hide the soft keyboard for an activity's focused view and check email and
 * phone strings against Android's Patterns regexes.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class FormUtil {

    public static void hideKeyboard(Activity activity) {
        // Only a focused view can hand over the window token
        View view = activity.getCurrentFocus();
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }catch (Throwable e){
                // Any failure here, including a null InputMethodManager, is swallowed, and
                // NoOpLog.log has an empty body.
                NoOpLog.log("FormsUtil","Failed to close kyboard");
            }
        }
    }

    public static boolean isValidEmail(String target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isValidPhone(String text) {
        // A null string or one shorter than nine characters fails before the regex runs, so
        // "12345678" is rejected even if Patterns.PHONE would match it.
        return text != null && text.toCharArray().length >= 9 && Patterns.PHONE.matcher(text).matches();
    }

}
