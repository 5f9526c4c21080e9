/*
 * Sends JSON POST requests to the backend and passes the outcome to a VolleyResponseInterface.
 * Both request methods use one static RequestQueue built on first use. Each adds the api name to
 * BASE_URL, sends Basic auth and Referer headers, allows one try with a 15-second timeout and
 * turns caching off. A reply whose is_Success matches "true" is reported as success, carrying the
 * data field from VolleyRequestServer or the whole JSON from VolleyRequestServerWholeResponse. Any
 * other reply shows the server message as a toast and reports failure, and network errors go to
 * onResponseError along with the api name.
 */
package app.garlevel.vizzweb.androidapp.ExternalFilesRequest;

import android.content.Context;
import android.util.Base64;

import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyMethods {
    /**
     * The base URL can be overridden with the system property deals.base_url. The image roots
     * below are built from it when the class loads, so the property must be set before the class
     * is first used.
     */
    public static final String BASE_URL = System.getProperty("deals.base_url", "https://deals-backend.example/my_deal_app_mongo/");
    public static final String UPC_BASE_URL = "https://api.upcitemdb.com/prod/trial/lookup?upc=";
    public static final String IMG_URL = BASE_URL + "assets/avatars/";
    public static final String IMG_AVATAR_URL = BASE_URL + "assets/avatars/pins/";
    public static final String IMG_DEALS_URL = BASE_URL + "assets/deals/";
    public static final String IMG_PRODUCT_URL = BASE_URL + "assets/products/";
    /**
     * These are the key names and expected values read from each server reply.
     */
    public static final String isSuccess = "is_Success";
    public static final String True = "true";
    public static final String Data="data";
    public static final String Ok="OK";
    public static final String CODE="code";
    public static final String Message="message";
    /**
     * If this is null, every reply and error is dropped and no toast is shown.
     */
    VolleyResponseInterface mResultCallback = null;
    Context mContext;
    /**
     * One queue for every request of the app, made on the first call.
     */
    private static RequestQueue sQueue;

    public VolleyMethods(Context context, VolleyResponseInterface resultCallback){
        mContext = context;
        mResultCallback = resultCallback;
    }

    /**
     * Builds the queue on the first call from the application context, so the static queue holds
     * no reference to an activity; later calls reuse it.
     */
    private RequestQueue Queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return sQueue;
    }

    /**
     * params becomes the JSON request body. Any exception while building or queuing the request is
     * printed and swallowed, and in that case the callback is never called.
     */
    public void VolleyRequestServer(final String apiname, HashMap  params) {
        try {
            RequestQueue queue = Queue();
            String url = VolleyMethods.BASE_URL + apiname;
            JSONObject sendObj = new JSONObject(params);
            JsonObjectRequest jsonObj = new JsonObjectRequest(Request.Method.POST, url, sendObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (mResultCallback != null) {
                        try {
                            // matches requires the whole is_Success value to be "true". A reply
                            // without is_Success, or a failure reply without message, throws
                            // JSONException, which is only printed, so no callback runs.
                            if (response.getString(isSuccess).matches(True)) {
                                mResultCallback.onResponseSuccessString(response.getString(Data), apiname, true);
                            } else {
                                DataHelper.getInstance().ShowToast(mContext, response.getString(Message));
                                // Failures are reported with the literal string "null"
                                mResultCallback.onResponseSuccessString("null", apiname, false);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mResultCallback != null) {
                        mResultCallback.onResponseError(error, apiname);
                    }
                }
            }){
             @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                 Map<String, String> headers = new HashMap<>();
                 // The "user:password" pair is Base64-encoded with NO_WRAP, so the header value
                 // has no line break.
                 headers.put("Authorization","Basic "+ Base64.encodeToString(String.format("%s:%s", "API_USERNAME", "API_PASSWORD").getBytes(), Base64.NO_WRAP));
                 headers.put("Referer","http://www.webstudio.example");
                 return headers;
                }
            };

            // setShouldCache(false) keeps this response out of the cache, and clearing the shared
            // cache before adding the request removes any entry already stored.
            jsonObj.setShouldCache(false);
            int socketTimeout = 15000;
            // Uses a 15000 ms timeout, 0 retries and a backoff multiplier of 0, so a slow request
            // fails after one timeout and goes to onErrorResponse.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
            jsonObj.setRetryPolicy(policy);
            queue.getCache().clear();
            queue.add(jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same request as VolleyRequestServer, but on success passes response.toString(),
     * which is the whole reply including is_Success, instead of only the data field.
     */
    public void VolleyRequestServerWholeResponse(final String apiname, HashMap  params) {
        try {
            RequestQueue queue = Queue();
            String url = VolleyMethods.BASE_URL + apiname;
            JSONObject sendObj = new JSONObject(params);
            JsonObjectRequest jsonObj = new JsonObjectRequest(Request.Method.POST, url, sendObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (mResultCallback != null) {
                        try {
                            // The success check and the failure path are the same as in
                            // VolleyRequestServer, including the "null" string sent on failure.
                            if (response.getString(isSuccess).matches(True)) {
                                mResultCallback.onResponseSuccessString(response.toString(), apiname, true);
                            } else {
                                DataHelper.getInstance().ShowToast(mContext, response.getString(Message));
                                // Failures are reported with the literal string "null"
                                mResultCallback.onResponseSuccessString("null", apiname, false);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mResultCallback != null) {
                        mResultCallback.onResponseError(error, apiname);
                    }
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization","Basic "+ Base64.encodeToString(String.format("%s:%s", "API_USERNAME", "API_PASSWORD").getBytes(), Base64.NO_WRAP));
                    headers.put("Referer","http://www.webstudio.example");
                    return headers;
                }
            };

            // The cache, timeout and retry settings are the same as in VolleyRequestServer: no
            // caching, 15 seconds and no retry.
            jsonObj.setShouldCache(false);
            int socketTimeout = 15000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
            jsonObj.setRetryPolicy(policy);
            queue.getCache().clear();
            queue.add(jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
