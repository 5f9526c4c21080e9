/*
 * Base activity for runtime permission requests: a subclass calls requestAppPermissions after
 * onCreate and receives onPermissionsGranted either at once, when every permission is already
 * held, or after the system result reports all of them granted. Any denial, or an empty result,
 * finishes the activity instead.
 */
package app.garlevel.vizzweb.androidapp.Others;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;

abstract public class RuntimePermissionsActivity extends Activity {

    private SparseIntArray mErrorString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is created here, so calling requestAppPermissions before onCreate would hit a
        // null map.
        mErrorString = new SparseIntArray();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied results are negative, so a zero sum means every permission was granted
        int resultSum = 0;
        for (int grantResult : grantResults) {
            resultSum += grantResult;
        }
        // An empty grantResults, as when the request is interrupted, also sums to zero, so the
        // length check keeps it from counting as granted.
        if ((grantResults.length > 0) && (resultSum == 0)) {
            onPermissionsGranted(requestCode);
            return;
        }
        finish();
    }

    public void requestAppPermissions(String[] permissions,
                                      int errorStringId, int requestCode) {

        mErrorString.put(requestCode, errorStringId);
        int permissionSum = 0;
        boolean showRationale = false;

        for (String permission : permissions) {
            // checkSelfPermission gives 0 when a permission is granted and -1 when it is denied,
            // so with two permissions and one missing the sum is -1 and the request goes ahead.
            permissionSum += ContextCompat.checkSelfPermission(this, permission);
            // Once any permission needs a rationale, the flag stays true for the rest of the loop.
            if ((!showRationale) && (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))) {
                showRationale = false;
            } else {
                showRationale = true;
            }
        }
        if (permissionSum == 0) {
            onPermissionsGranted(requestCode);
            return;
        }
        if (showRationale) {
            try {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        try {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public abstract void onPermissionsGranted(int requestCode);
}
