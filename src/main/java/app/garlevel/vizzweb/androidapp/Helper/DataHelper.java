/*
 * Groups helpers that carry no state of their own behind a lazily created shared instance. They
 * cover Toast messages, turning Volley error types into user text, a connectivity check,
 * blank-field checks and clearing for EditText arrays, hiding the keyboard, Glide image loading, a
 * fade-in, a date-then-time picker that writes a formatted string into a field, JPEG-to-Base64
 * encoding, an exit prompt and a transparent status bar. SetDyanmicIdEmpty is the only method that
 * touches shared state, a static in MySingleton. Most methods take the Context they act in, so
 * callers must pass one that is still alive.
 */
package app.garlevel.vizzweb.androidapp.Helper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.garlevel.vizzweb.androidapp.R;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Small UI and data helpers shared by every screen, reached through getInstance().
 */
public class DataHelper {

    /**
     * Created on the first getInstance call; synchronizing getInstance stops two threads from each
     * creating one.
     */
    private static DataHelper hInstance;

    private DataHelper() {
    }

    public static synchronized DataHelper getInstance() {
        if (hInstance == null) {
            hInstance = new DataHelper();
        }
        return hInstance;
    }

    public void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void ShowResponse_Error(VolleyError error, Context context) {
        String message;
        // Order matters: in Volley NoConnectionError extends NetworkError, so it has to be tested
        // before NetworkError or it would get the generic network message.
        if (error instanceof TimeoutError) {
            message = "The server took too long to answer, please try again";
        } else if (error instanceof NoConnectionError) {
            message = context.getString(R.string.no_internet);
        } else if (error instanceof AuthFailureError) {
            message = "Authentication failed";
        } else if (error instanceof ServerError) {
            message = "Server error, please try again later";
        } else if (error instanceof NetworkError) {
            message = "Network error, please try again";
        } else if (error instanceof ParseError) {
            message = "Could not read the server's answer";
        } else {
            // Any other VolleyError, including a plain one, falls through to the generic text.
            message = "Something went wrong, please try again";
        }
        ShowToast(context, message);
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager hManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo hInfo = hManager.getActiveNetworkInfo();
        // False when there is no active network at all, such as in airplane mode, as well as when
        // it exists but is not connected.
        return hInfo != null && hInfo.isConnected();
    }

    /**
     * False when any field is blank; each blank field gets an error mark.
     */
    public boolean validate(EditText[] fields) {
        boolean hValid = true;
        for (EditText field : fields) {
            // The text is trimmed, so a field of only spaces counts as blank. The loop does not
            // stop at the first failure: with {"Ann", "  "} only the second field is marked and
            // the result is false. An empty array gives true.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError("Required");
                hValid = false;
            }
        }
        return hValid;
    }

    public void clear(EditText[] fields) {
        for (EditText field : fields) {
            // Empties each field's existing Editable in place; an empty array does nothing.
            field.getText().clear();
        }
    }

    public void Hidekeyboard(Context context, View view) {
        InputMethodManager hImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view attached to the same window works.
        hImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * For CircleImageView targets, which can't show Glide's cross-fade.
     */
    public void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().dontAnimate()).into(imageView);
    }

    public void LoadImageAnimated(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void SetFadeinAnimation(View view) {
        AlphaAnimation hFadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Goes from fully transparent to opaque over 500 ms; fill-after is not set, so the view
        // ends at its own alpha.
        hFadeIn.setDuration(500);
        view.startAnimation(hFadeIn);
    }

    public void SetDyanmicIdEmpty() {
        // Puts the shared link deal id back to null, the no-link state.
        MySingleton.DynamicLink_Dealid = null;
    }

    /**
     * Asks a date, then a time, and writes "yyyy-MM-dd HH:mm" into the field. The pick may not be
     * earlier than start, which is read in the same form, unless start is the R.string.nil text.
     */
    public void datePicker(final Context context, final EditText editText, String start) {
        // Single H and m parse both "9:5" and "09:05", so a start value written by this method in
        // HH:mm form reads back.
        final SimpleDateFormat hFormat = new SimpleDateFormat("yyyy-MM-dd H:m", Locale.US);
        final Calendar hStart = Calendar.getInstance();
        boolean hHasStart = false;
        // start must not be null, since equals is called on it.
        if (!start.equals(context.getString(R.string.nil))) {
            try {
                hStart.setTime(hFormat.parse(start));
                hHasStart = true;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Copied into a final local so the anonymous listeners below can read it.
        final boolean hLimited = hHasStart;
        final Calendar hPicked = Calendar.getInstance();
        // The dialogs open on now, or on start if start is later, so the first date and time
        // offered are never below the limit.
        if (hLimited && hPicked.before(hStart)) {
            hPicked.setTime(hStart.getTime());
        }
        DatePickerDialog hDateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Month is 0-based, as both DatePicker and Calendar use it. Hour and minute are
                // still those of the initial time, and they become the time dialog's starting
                // values.
                hPicked.set(year, month, dayOfMonth);
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        hPicked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        hPicked.set(Calendar.MINUTE, minute);
                        // setMinDate limits only the day, so an earlier time on the start day is
                        // caught here. With start at 14:30, picking 14:00 on that day shows the
                        // toast and leaves the field unchanged.
                        if (hLimited && hPicked.before(hStart)) {
                            // The start is shown in the parse pattern, so single-digit hours and
                            // minutes appear without padding.
                            ShowToast(context, "Please pick a time after " + hFormat.format(hStart.getTime()));
                        } else {
                            // Written zero-padded in 24-hour form, which the parse pattern also
                            // accepts.
                            editText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(hPicked.getTime()));
                        }
                    }
                }, hPicked.get(Calendar.HOUR_OF_DAY), hPicked.get(Calendar.MINUTE), true).show();
            }
        }, hPicked.get(Calendar.YEAR), hPicked.get(Calendar.MONTH), hPicked.get(Calendar.DAY_OF_MONTH));
        // Applied only when a start parsed; otherwise any date can be picked.
        if (hLimited) {
            hDateDialog.getDatePicker().setMinDate(hStart.getTimeInMillis());
        }
        hDateDialog.show();
    }

    /**
     * JPEG bytes as one line of Base64, the form save_deal takes as deal_image.
     */
    public String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream hStream = new ByteArrayOutputStream();
        // Quality 90 of 100. The bytes are held in memory, and Base64 makes the string about a
        // third larger than them.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, hStream);
        return Base64.encodeToString(hStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * context must be the Activity to close.
     */
    public void ExitApp(final Context context) {
        // Yes ends every activity in the task through finishAffinity. No has a null listener,
        // which only dismisses the dialog. A Context that is not an Activity throws
        // ClassCastException when Yes is tapped.
        new AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setMessage("Do you want to exit the app?")
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finishAffinity();
                    }
                })
                .setNegativeButton(context.getString(R.string.no), null)
                .show();
    }

    public void setStatusbarTransparent(Activity activity) {
        Window hWindow = activity.getWindow();
        // setStatusBarColor takes effect only with this flag set, and it needs API 21 or later.
        hWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        hWindow.setStatusBarColor(Color.TRANSPARENT);
    }
}
