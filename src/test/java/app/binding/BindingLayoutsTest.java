package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.bralator.melmeno.R;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Each binding in the build inflates its layout and finds every view it binds, with its type. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File(ToolbarBinding.class.getResource("ToolbarBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String file : dir.list()) {
            if (file.contains("$") || !file.endsWith(".class")) continue;
            Class<?> cls = Class.forName("app.binding." + file.substring(0, file.length() - 6));
            Method inflate;
            try {
                inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException bindOnly) {
                continue;
            }
            checked++;
            try {
                inflate.invoke(null, inflater, new FrameLayout(context), false);
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(checked > 100);
        assertEquals(new ArrayList<String>(), failures);
    }

    /**
     * The screens at 360x640 dp: the list under a toolbar gets the screen, each TextInputLayout holds
     * the field whose error it shows, fields start empty (their words are hints), views the code shows
     * on a condition start gone, gallery images fill their row, medical rows have the holderContainer
     * their adapter listens on and the invitation row's buttons say what they do.
     */
    @Test
    public void screensShowOnlyWhatTheirStateCallsFor() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        View settings = laidOut(context, R.layout.switchable_item_list_fragment);
        assertTrue(settings.findViewById(R.id.recyclerView).getHeight() > 0);
        for (int toolbar : new int[] {R.layout.toolbar, R.layout.progress_toolbar}) {
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, laidOut(context, toolbar).getLayoutParams().height);
        }

        int[][] fieldInLayout = {
            {R.layout.login_fragment, R.id.signInEmailError, R.id.signInEmail},
            {R.layout.login_fragment, R.id.signInPasswordError, R.id.signInPassword},
            {R.layout.forgot_password_fragment, R.id.signInEmailError, R.id.signInEmail},
            {R.layout.register_fragment, R.id.registerEmailError, R.id.registerEmail},
            {R.layout.phone_confirmation_fragment, R.id.smsCodeTextInputLayout, R.id.smsCodeEditText},
            {R.layout.reset_password_fragment, R.id.resetPasswordCodeInputLayout, R.id.resetPasswordCodeEditText},
            {R.layout.fragment_set_password, R.id.confirmPasswordError, R.id.confirmPassword},
            {R.layout.confirm_facebook_data_activity, R.id.confirmFbDataMailError, R.id.confirmFbDataMail},
            {R.layout.confirm_facebook_data_activity, R.id.confirmFbDataNameError, R.id.confirmFbDataName},
            {R.layout.social_user_profile_edit_fragment, R.id.socialUserProfileEditEmailError, R.id.socialUserProfileEditEmail},
            {R.layout.social_user_profile_edit_fragment, R.id.socialUserProfileEditNameError, R.id.socialUserProfileEditName},
            {R.layout.fragment_missing_pet_user_contact_details, R.id.contactDetailsEmailInputLayout, R.id.contactDetailsEmailEditText},
            {R.layout.support_layout, R.id.contactSupportEmailInputLayout, R.id.contactSupportEmailEditText},
            {R.layout.contact_support_fragment, R.id.contactSupportEmailInputLayout, R.id.contactSupportEmailEditText},
            {R.layout.fill_credit_card_data_fragment, R.id.cardNumberLayout, R.id.cardNumberTextInputEditText},
            {R.layout.add_pin_details, R.id.addPinDetailNameError, R.id.addPinDetailName},
        };
        for (int[] f : fieldInLayout) {
            assertNotNull(context.getResources().getResourceEntryName(f[2]),
                    laidOut(context, f[0]).findViewById(f[1]).findViewById(f[2]));
        }
        List<String> filled = new ArrayList<>();
        for (File xml : new File("src/main/res/layout").listFiles()) {
            if (!new String(Files.readAllBytes(xml.toPath())).matches("(?s).*(EditText|AutoCompleteTextView) .*")) continue;
            collectFilled(laidOut(context, R.layout.class.getField(xml.getName().replace(".xml", "")).getInt(null)), filled);
        }
        assertEquals(new ArrayList<String>(), filled);
        assertEquals("Sign in email", ((EditText) laidOut(context, R.layout.login_fragment).findViewById(R.id.signInEmail)).getHint().toString());

        View selfCheck = laidOut(context, R.layout.tag_details_self_check_fragment);
        for (int id : new int[] {R.id.summaryAllGood, R.id.summaryChangeBattery, R.id.summaryFirmwareUpdateContainer,
                R.id.summaryProblemDetected, R.id.summaryReadyToPair}) {
            assertEquals(View.GONE, selfCheck.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, laidOut(context, R.layout.premium_activity).findViewById(R.id.purchaseSuccessScreen).getVisibility());
        assertEquals(View.GONE, laidOut(context, R.layout.add_comment_edit_text).findViewById(R.id.commentUrlPreview).getVisibility());

        View lostPost = laidOut(context, R.layout.ralbe_via_post_holder_gallery);
        assertEquals(lostPost.getWidth(), lostPost.findViewById(R.id.singleImageView).getWidth());
        assertTrue(lostPost.findViewById(R.id.firstImageView).getWidth() > 0);
        View lostRow = laidOut(context, R.layout.post_gallery_item);
        assertEquals(lostRow.getWidth(), lostRow.findViewById(R.id.postGalleryImageViewSingle).getWidth());
        assertTrue(lostRow.findViewById(R.id.postGalleryImageViewFirst).getWidth() > 0);

        assertNotNull(laidOut(context, R.layout.multi_selection_custom_value_view_holder).findViewById(R.id.holderContainer));
        View invitation = laidOut(context, R.layout.notification_list_view_holder);
        assertEquals("Accept", ((TextView) invitation.findViewById(R.id.action1Container).findViewById(R.id.action1Button)).getText().toString());
        assertEquals("Decline", ((TextView) invitation.findViewById(R.id.action2Container).findViewById(R.id.action2Button)).getText().toString());
    }

    /** The layout inflated into a 360x640 dp frame, measured and laid out. */
    private static View laidOut(Context context, int layout) {
        FrameLayout frame = new FrameLayout(context);
        View view = LayoutInflater.from(context).inflate(layout, frame, false);
        frame.addView(view);
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (360 * density), height = (int) (640 * density);
        frame.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, width, height);
        return view;
    }

    private static void collectFilled(View view, List<String> filled) {
        if (view instanceof EditText && ((EditText) view).getText().length() > 0) {
            filled.add(view.getResources().getResourceEntryName(view.getId()) + ": " + ((EditText) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFilled(((ViewGroup) view).getChildAt(i), filled);
        }
    }
}
