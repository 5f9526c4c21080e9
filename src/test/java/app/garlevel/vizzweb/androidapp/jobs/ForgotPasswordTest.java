/*
 * Walks the forgot-password flow from the sign-in screen's dialog, through the reset screen, and
 * back to sign-in. Before each test, openDialog tees System.out into the mail buffer, signs up a
 * fresh user at the backend, opens LoginSignupActivity and taps the forgot link to get the dialog.
 * codes reads every mailed code for that user out of the buffer. sendCode taps a send button and
 * returns the first code that appeared after the tap. restoreOut puts the console back after each
 * test, so later output stops landing in this test's buffer.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.Activities.RestPasswordActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AppTestBase {

    /** The stub backend "mails" the code to its log (System.out); the test reads it there. */
    private final ByteArrayOutputStream mail = new ByteArrayOutputStream();
    /**
     * The real System.out, kept so output still reaches it while teed and so restoreOut can put it
     * back.
     */
    private PrintStream console;
    private String email;
    private ActivityController<LoginSignupActivity> screen;
    private Activity activity;
    /**
     * The forgot-password dialog, taken as the latest shown dialog right after the tap.
     */
    private Dialog dialog;

    @Before
    public void openDialog() {
        console = System.out;
        // Every byte goes to both the buffer and the real console. Autoflush is on, so nothing
        // waits inside the PrintStream before the regex reads the buffer.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                mail.write(b);
                console.write(b);
            }
        }, true));
        email = newEmail("user");
        backend("signup_api/signup", "first_name", "Fay", "last_name", "Gott", "email_address", email, "password", "old12345", "user_role", "3");
        screen = Robolectric.buildActivity(LoginSignupActivity.class).setup();
        activity = screen.get();
        tap(activity.findViewById(R.id.txt_forgotpass));
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void restoreOut() {
        System.setOut(console);
    }

    /**
     * The code count is taken before the tap, so a code mailed earlier (for example by the first
     * send before a resend) is not returned again; the element at index before is the first new
     * one. The method also waits for the code entry row to show, since the code is typed there
     * next.
     */
    private String sendCode(int button) {
        int before = codes().size();
        tap(dialog.findViewById(button));
        waitFor("the mail", () -> codes().size() > before);
        waitFor("the code field", () -> dialog.findViewById(R.id.linearlayout_code).isShown());
        return codes().get(before);
    }

    private List<String> codes() {
        // The address is quoted so its dots match literally. Because .* does not cross a line
        // break, the address and the code must sit on one line of output. Each match yields one
        // four-digit code, in the order mailed.
        Matcher m = Pattern.compile("To: " + Pattern.quote(email) + " .*Your code is (\\d{4})").matcher(mail.toString());
        List<String> codes = new ArrayList<>();
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }

    @Test
    public void resetsPasswordWithTheMailedCodeAndSignsIn() {
        ((EditText) dialog.findViewById(R.id.et_resetemail)).setText(email);
        // This first code is left unused; the test verifies with the code sent by the resend.
        sendCode(R.id.btn_sendemail);
        TextView countdown = dialog.findViewById(R.id.txt_countdown);
        // Right after the send, the countdown must read 01:xx or 02:xx.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("0[12]:\\d\\d"));
        assertFalse(dialog.findViewById(R.id.checkbox_resend).isEnabled());
        // 121 seconds of main-looper time have to run the countdown down to 00:00. Until then the
        // resend checkbox stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("00:00", countdown.getText().toString());
        View resend = dialog.findViewById(R.id.btn_resendemail);
        // The resend button can sit below the dialog's visible area. It is brought on screen, and
        // the test checks that its full height is visible before tapping.
        resend.requestRectangleOnScreen(new Rect(0, 0, resend.getWidth(), resend.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("the resend button scrolled into the dialog", resend.getGlobalVisibleRect(shown) && shown.height() == resend.getHeight());
        // Ticking the checkbox is what enables the resend button.
        tap(dialog.findViewById(R.id.checkbox_resend));
        assertTrue(resend.isEnabled());
        String code = sendCode(R.id.btn_resendemail);

        ((EditText) dialog.findViewById(R.id.pincode_view)).setText(code);
        tap(dialog.findViewById(R.id.btn_verifyemial));
        waitFor("reset screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestPasswordActivity.class.getName(), reset.getComponent().getClassName());

        // The reset screen is built from the captured intent, so it receives whatever extras the
        // verify step put into it.
        Activity resetScreen = Robolectric.buildActivity(RestPasswordActivity.class, reset).setup().get();
        ((EditText) resetScreen.findViewById(R.id.et_newpassword)).setText("new12345");
        ((EditText) resetScreen.findViewById(R.id.et_confirmpassword)).setText("new12345");
        tap(resetScreen.findViewById(R.id.btn_resetpassword));
        waitFor("sign in screen", () -> shadowOf(resetScreen).peekNextStartedActivity() != null);
        Intent signInAgain = shadowOf(resetScreen).getNextStartedActivity();
        assertEquals(LoginSignupActivity.class.getName(), signInAgain.getComponent().getClassName());
        assertTrue("one sign-in screen", (signInAgain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A fresh sign-in screen with the new password has to reach the categories screen, which
        // shows the backend accepted the change.
        Activity signIn = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_username)).setText(email);
        ((EditText) signIn.findViewById(R.id.et_password)).setText("new12345");
        ((EditText) signIn.findViewById(R.id.et_pin)).setText("0025");
        tap(signIn.findViewById(R.id.btn_signin));
        waitFor("categories screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badEmailAndWrongCodeAreRefused() {
        ((EditText) dialog.findViewById(R.id.et_resetemail)).setText("fay.deals.test");
        tap(dialog.findViewById(R.id.btn_sendemail));
        // An address with no @ is refused with a toast.
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_resetemail)).setText(email);
        String code = sendCode(R.id.btn_sendemail);
        // The wrong code is the mailed one plus one, wrapped to four digits. For example 0042
        // gives 0043 and 9999 gives 0000, so it never equals the mailed code.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        ((EditText) dialog.findViewById(R.id.pincode_view)).setText(wrong);
        tap(dialog.findViewById(R.id.btn_verifyemial));
        waitFor("the server's answer", () -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The refusal leaves the mailed code good to use.
        ((EditText) dialog.findViewById(R.id.pincode_view)).setText(code);
        tap(dialog.findViewById(R.id.btn_verifyemial));
        waitFor("reset screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RestPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheCountdownEndsIt() {
        ((EditText) dialog.findViewById(R.id.et_resetemail)).setText(email);
        sendCode(R.id.btn_sendemail);
        // Destroying the activity while the countdown runs must end it: after 121 more seconds,
        // the text still has not reached 00:00.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertNotEquals("00:00", ((TextView) dialog.findViewById(R.id.txt_countdown)).getText().toString());
    }
}
