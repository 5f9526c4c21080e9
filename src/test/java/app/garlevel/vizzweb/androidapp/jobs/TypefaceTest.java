/*
 * Applies each TypefaceUtil call in turn to the username field of a freshly built sign-in screen
 * and checks the field's typeface or paint flags after each one, so every assertion also depends
 * on the call before it.
 */
package app.garlevel.vizzweb.androidapp.jobs;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;

import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.AppTestBase;
import app.garlevel.vizzweb.androidapp.Others.TypefaceUtil;
import app.garlevel.vizzweb.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** No screen calls TypefaceUtil yet, so its calls are run on a field of the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class TypefaceTest extends AppTestBase {

    @Test
    public void stylesAFieldWithTheAppFont() {
        Activity activity = Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
        AppCompatEditText field = activity.findViewById(R.id.et_username);

        TypefaceUtil.hSetTypeFace(activity, field);
        Typeface font = field.getTypeface();
        assertNotNull(font);
        // Differing from Typeface.DEFAULT shows that a non-default typeface was actually set on
        // the field.
        assertNotEquals(Typeface.DEFAULT, font);
        TypefaceUtil.hSetBoldText(field);
        assertEquals(Typeface.BOLD, field.getTypeface().getStyle());
        TypefaceUtil.hSetItalicText(field);
        assertEquals(Typeface.ITALIC, field.getTypeface().getStyle());
        TypefaceUtil.hSetBoldItalic(field);
        assertEquals(Typeface.BOLD_ITALIC, field.getTypeface().getStyle());

        TypefaceUtil.hSetUnderlineText(field);
        // Masking keeps only the underline bit, so any other paint flags the field has don't
        // change the check.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, field.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        TypefaceUtil.hRemoveUnderlineText(field);
        assertEquals(0, field.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        TypefaceUtil.hSetNormalText(field);
        // Normal text is expected to drop the set typeface entirely, back to Typeface.DEFAULT, not
        // just clear bold and italic.
        assertEquals(Typeface.DEFAULT, field.getTypeface());
    }
}
