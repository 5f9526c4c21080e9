package app.garlevel.vizzweb.androidapp.Others;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Pads the bottom of contentView by the height the soft keyboard covers, so a box at its bottom
 * stays above the keyboard.
 */
public class KeyboardUtil {

    public KeyboardUtil(Activity activity, final View contentView) {
        final View hDecorView = activity.getWindow().getDecorView();
        hDecorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect hVisible = new Rect();
                hDecorView.getWindowVisibleDisplayFrame(hVisible);
                int hHeight = hDecorView.getRootView().getHeight();
                int hCovered = hHeight - hVisible.bottom;
                // Less than 15% covered is the navigation bar, not the keyboard.
                int hPadding = hCovered > hHeight * 0.15 ? hCovered : 0;
                if (contentView.getPaddingBottom() != hPadding) {
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), hPadding);
                }
            }
        });
    }
}
