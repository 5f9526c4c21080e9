/*
 * Callback pair for a Volley request: a string result with a flag, or the VolleyError, each
 * tagged.
 */
package app.garlevel.vizzweb.androidapp.Interfaces;

import com.android.volley.VolleyError;

public interface VolleyResponseInterface {
    void onResponseSuccessString(String result, String Tag, boolean status);

    void onResponseError(VolleyError error, String Tag);
}
