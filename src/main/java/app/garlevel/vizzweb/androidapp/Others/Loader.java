/*
 * Builds a spinner ProgressDialog styled with MyAlertDialogStyle that the user cannot cancel; it
 * is returned unshown, so callers must call show() and later dismiss it.
 */
package app.garlevel.vizzweb.androidapp.Others;

import android.app.ProgressDialog;
import android.content.Context;

import app.garlevel.vizzweb.androidapp.R;

public class Loader {
    public static ProgressDialog startloader(Context context) {
       final ProgressDialog dialog = new ProgressDialog(context,R.style.MyAlertDialogStyle);
        dialog.setMessage("Loading Please wait...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        return dialog;
    }
}
