/*
 * Sends a new password and its confirmation for the user id the caller passed in, with a loader
 * shown while the request runs. On success it returns to the sign-in screen, clearing what was
 * stacked above it. On failure it stays open so the user can try again.
 */
package app.garlevel.vizzweb.androidapp.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.R;

import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * Sets a new password for the "user_id" extra, then goes back to sign in.
 */
public class RestPasswordActivity extends AppCompatActivity implements VolleyResponseInterface, View.OnClickListener {
    Context context;
    EditText hEditText_NewPass, hEditText_ConfirmPass;
    VolleyMethods hVolleyService;
    ProgressDialog myDialog;
    /**
     * Reused across taps; onClick clears it before each request so no earlier values are sent.
     */
    HashMap<String, String> parameters = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_password);
        context = this;
        hEditText_NewPass = findViewById(R.id.et_newpassword);
        hEditText_ConfirmPass = findViewById(R.id.et_confirmpassword);
        findViewById(R.id.btn_resetpassword).setOnClickListener(this);
        hVolleyService = new VolleyMethods(context, this);
        // Created once here and only shown per request; both response callbacks dismiss it.
        myDialog = Loader.startloader(context);
    }

    @Override
    public void onClick(View v) {
        // On false nothing is sent and a toast asks for the fields. Whether the two passwords
        // match is not checked here; the server receives both.
        if (DataHelper.getInstance().validate(new EditText[]{hEditText_NewPass, hEditText_ConfirmPass})) {
            parameters.clear();
            // getStringExtra gives null when the caller passed no "user_id", and the map then
            // holds null for Uid.
            parameters.put(Constants.Uid, getIntent().getStringExtra("user_id"));
            parameters.put(Constants.New_Password, hEditText_NewPass.getText().toString());
            parameters.put(Constants.Confirm_Password, hEditText_ConfirmPass.getText().toString());
            myDialog.show();
            hVolleyService.VolleyRequestServer(Constants.ResetPassApi, parameters);
        } else {
            DataHelper.getInstance().ShowToast(context, getString(R.string.empty_fields));
        }
    }

    @Override
    public void onResponseSuccessString(String response, String url, boolean status) {
        myDialog.dismiss();
        // A null body or a false status only hides the loader, and the screen stays open for
        // another try.
        if (response != null && status) {
            // Clears the sign-in screen below, whose forgot-password dialog is still open.
            startActivity(new Intent(context, LoginSignupActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    @Override
    public void onResponseError(VolleyError error, String url) {
        myDialog.dismiss();
        // The error goes through the shared error display, and both fields keep their text.
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }
}
