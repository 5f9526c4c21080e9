/*
 * Static helpers that change the style, underline or font of text views in place.
 */
package app.garlevel.vizzweb.androidapp.Others;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.widget.TextView;

public class TypefaceUtil {
    public static void hSetBoldText(AppCompatEditText textView) {
        // Passing the current typeface keeps its family and applies only the new style.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
    public static void hSetBoldItalic(AppCompatEditText textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
    }
    public static void  hSetItalicText(AppCompatEditText textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
    }
    public static void  hSetUnderlineText(AppCompatEditText textView) {
        // OR sets only the underline bit, and the AND with its complement below clears only that
        // bit, so other paint flags stay as they were.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
    public static void  hRemoveUnderlineText(AppCompatEditText textView) {
        textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
    }
    public static void  hSetNormalText(AppCompatEditText textView) {
        // DEFAULT replaces the family as well as the style, which drops any custom font set by
        // hSetTypeFace.
        textView.setTypeface(Typeface.DEFAULT);
    }
    public static void hSetTypeFace(Context context, TextView customFontTextView) {
        // The font asset is loaded again on every call rather than cached.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), Constants.FONTNAME);
        customFontTextView.setTypeface(customFont);
    }
}
