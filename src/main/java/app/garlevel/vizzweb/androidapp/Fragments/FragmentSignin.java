/*
 * Drives a sign-in screen that logs a user in with a username and password, with Google Sign-In,
 * or with Facebook Login, and runs a forgot-password dialog. Clicks, text changes and pin
 * completion all call back into this one fragment, which builds a form map and posts it through
 * VolleyMethods. The replies come back to onResponseSuccessString, which uses the request URL to
 * decide what to do. A successful login saves the returned data and opens CategoriesActivity. The
 * forgot-password steps must run in order: send the email, wait out a countdown, enter the code,
 * then verify, which opens RestPasswordActivity.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.Activities.RestPasswordActivity;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.ForgotPassReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.poovam.pinedittextfield.LinePinField;
import com.poovam.pinedittextfield.PinField;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements each listener interface so that Volley replies, text watching, dialog clicks, pin
 * completion, Google connection failures and checkbox changes are all handled by this fragment and
 * can share its fields.
 */
public class FragmentSignin extends Fragment implements VolleyResponseInterface, TextWatcher, View.OnClickListener, PinField.OnTextCompleteListener, GoogleApiClient.OnConnectionFailedListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_signin)
    Button hButtonSignin;
    @BindView(R.id.et_username)
    EditText hEdittext_username;
    @BindView(R.id.et_password)
    EditText hEdittext_password;
    @BindView(R.id.txt_forgotpass)
    TextView hTextView_Forgotpass;
    @BindView(R.id.txt_guestuser)
    TextView hTextView_Guestuser;
    @BindView(R.id.img_g_signin)
    ImageView hImageview_Gmail;
    @BindView(R.id.img_facebook)
    ImageView hImageview_Facebook;
    @BindView(R.id.et_pin)
    EditText hEdittext_pin;

    String sourceString = "Don't wish to login? Use app as a <b><b>Guest user</b></b> ";
    /**
     * Loading dialog that is shown before a request and dismissed in both response callbacks;
     * IntializeDilaog replaces it with a new loader.
     */
    ProgressDialog myDialog;
    VolleyMethods hVolleyService;
    /**
     * Receives the Facebook login result once onActivityResult forwards it; it is created in
     * FacebookLoginSetup.
     */
    CallbackManager callbackManager;
    /**
     * This field and the dialog views below stay null until ForgotpassDialog inflates the dialog
     * and IntializeDialogView looks them up.
     */
    AlertDialog alertDialogForgotpass;
    TextView hTextviewCountDown;
    EditText hEditText_reset;
    ImageView hImagecloseDialog;
    Button hButtonSendmail, hButtonVerifycode, hButtonResendmail;
    private GoogleApiClient mGoogleApiClient;
    LinearLayout hLayoutcode;
    LinePinField hPincode_field;
    String hEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+", hPinCode = "";
    CheckBox hCheckBoxresend;
    /**
     * Holds at most one running countdown, so a new one can cancel the old one and onDestroy can
     * stop it.
     */
    CountDownTimer hCountDownTimer;
    /**
     * Set in onAttach, which runs before onCreateView, so IntializeVariable already has a non-null
     * context.
     */
    Context context;
    /**
     * Filled from the ForgotPassApi reply; both the verify request and the reset-password screen
     * read its user id.
     */
    ForgotPassReturnModelDatum forgotPassReturnModelDatum;
    private SettingsPrefrences hSettingsPrefrences;
    /**
     * Both names start empty and keep their last values if the Facebook profile is not available.
     */
    String FacebookFirstname = "", FaceBookLastname = "";
    /**
     * One map is shared by every parameter builder. Each builder clears it, refills it and returns
     * this same instance.
     */
    HashMap<String, String> parameters = new HashMap<String, String>();
    /**
     * Request code that onActivityResult uses to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 101;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_signin, container, false);
        // The views must be bound before IntializeVariable, because it adds listeners to the bound
        // fields.
        ButterKnife.bind(this, rootView);
        IntializeVariable();
        return rootView;
    }

    private void IntializeVariable() {
        hVolleyService = new VolleyMethods(context, this);
        hSettingsPrefrences = new SettingsPrefrences(context);
        // The password field stays unfocusable until onTextChanged sees typing in the username
        // field.
        hEdittext_password.setFocusable(false);
        hEdittext_username.addTextChangedListener(this);
        hEdittext_password.addTextChangedListener(this);
        IntializeDilaog(context);
        GoogleSigninSetup();
        FacebookLoginSetup();
        FacebookSdk.sdkInitialize(context);
    }

    public void IntializeDilaog(Context context) {
        myDialog = Loader.startloader(context);
    }

    /**
     * txt_guestuser is bound here but falls to the default case, so a click on it does nothing in
     * this method.
     */
    @OnClick({R.id.btn_signin, R.id.img_g_signin, R.id.img_facebook, R.id.txt_guestuser, R.id.txt_forgotpass})
    public void OnClickview(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                // Checks are made in this order: network, then empty fields, then the pin code.
                // Only the first check that fails shows its toast.
                if (DataHelper.getInstance().haveNetworkConnection(context)) {
                    if (DataHelper.getInstance().validate(new EditText[]{hEdittext_username, hEdittext_password})) {
                        // The pattern has no regex symbols, so matches() is true only when the pin
                        // text is exactly this code; the Facebook and Google branches compare the
                        // same code with equals().
                        if (hEdittext_pin.getText().toString().matches("0025")) {
                            myDialog.show();
                            hVolleyService.VolleyRequestServer(Constants.LoginAPi, LoginParams(hEdittext_username.getText().toString().trim(), hEdittext_password.getText().toString().trim()));
                            DataHelper.getInstance().Hidekeyboard(context, hEdittext_username);
                        } else {
                            DataHelper.getInstance().ShowToast(context, getString(R.string.valid_code));
                        }
                    } else {
                        DataHelper.getInstance().ShowToast(context, getString(R.string.empty_fields));
                    }
                } else {
                    DataHelper.getInstance().ShowToast(context, getString(R.string.no_internet));
                }
                break;
            case R.id.img_facebook:
                if (hEdittext_pin.getText().toString().equals("0025")) {
                    // Asks for the email and profile permissions; the result reaches the callback
                    // set up in FacebookLoginSetup through onActivityResult.
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(Constants.FaceBookEmail, Constants.FaceBookProfile));
                } else {
                    DataHelper.getInstance().ShowToast(context, getString(R.string.valid_code));
                }
                break;
            case R.id.img_g_signin:
                if (hEdittext_pin.getText().toString().equals("0025")) {
                    signInGoogle();
                } else {
                    DataHelper.getInstance().ShowToast(context, getString(R.string.valid_code));
                }
                break;
            case R.id.txt_forgotpass:
                ForgotpassDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the shared map with the trimmed username and password under the keys the login API
     * expects.
     */
    private HashMap LoginParams(String username, String hUserpassword) {
        parameters.clear();
        parameters.put(Constants.UserName, username);
        parameters.put(Constants.Password, hUserpassword);
        return parameters;
    }

    /**
     * Sends every Volley reply to one of three branches by comparing the request URL with the
     * login, verify-code and forgot-password endpoints. A reply that is null, unsuccessful or from
     * another URL is ignored apart from the dialog dismissal.
     */
    @Override
    public void onResponseSuccessString(String response, String requestUrl, boolean isSuccess) {
        myDialog.dismiss();
        Gson gson = new Gson();
        // The password, Facebook and Google login endpoints all return the same model, so they
        // share one branch.
        if (response != null && isSuccess && (requestUrl.matches(Constants.LoginAPi) || requestUrl.matches(Constants.FaceBookLoginAPi) || requestUrl.matches(Constants.GoogleLoginApi))) {
            LoginReturModelDatum loginReturModelDatum = gson.fromJson(response, LoginReturModelDatum.class);
            // Gson returns null for an empty body, and then the user simply stays on this screen.
            if (loginReturModelDatum != null) {
                hSettingsPrefrences.hSaveLoginData(loginReturModelDatum);
                startActivity(new Intent(getActivity(), CategoriesActivity.class));
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                // The fields are cleared only after the new activity has been started, so they are
                // empty if the user comes back to this screen.
                hEdittext_password.getText().clear();
                hEdittext_username.getText().clear();
            }
        } else if (response != null && isSuccess && requestUrl.matches(Constants.VerifyCodeApi)) {
            Intent intent = new Intent(context, RestPasswordActivity.class);
            // Reads the user id saved by the earlier ForgotPassApi reply; the verify click only
            // sends this request when that model is non-null.
            intent.putExtra("user_id", forgotPassReturnModelDatum.getUserId());
            startActivity(intent);
        } else if (response != null && isSuccess && requestUrl.matches(Constants.ForgotPassApi)) {
            forgotPassReturnModelDatum = gson.fromJson(response, ForgotPassReturnModelDatum.class);
            // A 120-second wait starts before a resend is allowed. The send button is hidden and
            // the code entry row is shown, while the resend checkbox and button stay disabled
            // until the timer finishes.
            CountdownTimer(hTextviewCountDown, 120);
            hButtonSendmail.setVisibility(View.GONE);
            hLayoutcode.setVisibility(View.VISIBLE);
            SetFieldsDisable();
            SetButtonDisable();
        }
    }

    @Override
    public void onResponseError(VolleyError error, String requestUrl) {
        myDialog.dismiss();
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Whichever field changes, focus decides the effect. Typing in the username field makes the
     * password field focusable. Typing elsewhere, such as in the password field, turns the sign-in
     * button to the gradient style.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (hEdittext_username.hasFocus()) {
            if (!hEdittext_password.isFocusable()) {
                hEdittext_password.setFocusableInTouchMode(true);
            }
        } else {
            hButtonSignin.setBackground((getResources().getDrawable(R.drawable.btn_gradient)));
            hButtonSignin.setTextColor(getResources().getColor(R.color.White));
        }
        // The reset email field exists only after the forgot-password dialog has been opened once,
        // so it is checked for null first.
        if (hEditText_reset != null) {
            if (hEditText_reset.hasFocus()) {
                hButtonSendmail.setBackground((getResources().getDrawable(R.drawable.btn_gradient)));
                hButtonSendmail.setTextColor(getResources().getColor(R.color.White));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Builds a new dialog on each call and points the dialog-view fields at its views.
     */
    public void ForgotpassDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = getLayoutInflater().inflate(R.layout.layout_forgotpass, null);
        builder.setView(view);
        IntializeDialogView(view);
        alertDialogForgotpass = builder.create();
        ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background inset by 50 pixels on every side leaves a margin around the
        // dialog content.
        InsetDrawable inset = new InsetDrawable(d, 50);
        alertDialogForgotpass.getWindow().setBackgroundDrawable(inset);
        // The dialog cannot be cancelled, so only the close image dismisses it.
        alertDialogForgotpass.setCancelable(false);
        alertDialogForgotpass.show();
        // The window is fetched again after show(), and the full dim is applied only when it is
        // non-null.
        Window window = alertDialogForgotpass.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(1F);
        }
    }

    /**
     * Looks up the dialog views and sends all of their clicks, the pin completion and the checkbox
     * changes to this fragment. The checkbox starts disabled until the first countdown finishes.
     */
    private void IntializeDialogView(View view) {
        hTextviewCountDown = (TextView) view.findViewById(R.id.txt_countdown);
        hEditText_reset = (EditText) view.findViewById(R.id.et_resetemail);
        hEditText_reset.addTextChangedListener(this);
        hButtonSendmail = (Button) view.findViewById(R.id.btn_sendemail);
        hButtonVerifycode = (Button) view.findViewById(R.id.btn_verifyemial);
        hButtonResendmail = (Button) view.findViewById(R.id.btn_resendemail);
        hImagecloseDialog = (ImageView) view.findViewById(R.id.img_closedialog);
        hLayoutcode = (LinearLayout) view.findViewById(R.id.linearlayout_code);
        hPincode_field = (LinePinField) view.findViewById(R.id.pincode_view);
        hCheckBoxresend = (CheckBox) view.findViewById(R.id.checkbox_resend);
        hCheckBoxresend.setEnabled(false);
        hCheckBoxresend.setOnCheckedChangeListener(this);
        hPincode_field.setOnTextCompleteListener(this);
        hImagecloseDialog.setOnClickListener(this);
        hButtonSendmail.setOnClickListener(this);
        hButtonVerifycode.setOnClickListener(this);
        hButtonResendmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_closedialog:
                alertDialogForgotpass.dismiss();
                // Clears the countdown text so the next time the dialog opens it does not show an
                // old time.
                hTextviewCountDown.setText("");
                break;
            case R.id.btn_sendemail:
                SendCodeOnEmail();
                DataHelper.getInstance().Hidekeyboard(context, hEditText_reset);
                break;
            case R.id.btn_verifyemial:
                // The model check means verification does nothing until a send has succeeded.
                if (hPinCode != null && forgotPassReturnModelDatum != null) {
                    IntializeDilaog(context);
                    myDialog.show();
                    hVolleyService.VolleyRequestServer(Constants.VerifyCodeApi, VerifyCodeParams(hPinCode, forgotPassReturnModelDatum.getUserId()));
                }
                break;
            case R.id.btn_resendemail:
                // Resend follows the same path as the first send, so its reply restarts the
                // 120-second countdown and locks the resend controls again.
                SendCodeOnEmail();
                DataHelper.getInstance().Hidekeyboard(context, hEditText_reset);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the user id from the forgot-password reply together with the code typed into the pin
     * field.
     */
    private HashMap VerifyCodeParams(String code, String user_id) {
        parameters.clear();
        parameters.put(Constants.Uid, user_id);
        parameters.put(Constants.Secret_Code, code);
        return parameters;
    }

    private void SendCodeOnEmail() {
        // An empty field is rejected before the pattern is tested; the trimmed text must then
        // match hEmailPattern.
        if (hEditText_reset.getText().length() != 0 && (hEditText_reset.getText().toString().trim().matches(hEmailPattern))) {
            if (DataHelper.getInstance().haveNetworkConnection(context)) {
                IntializeDilaog(context);
                myDialog.show();
                hVolleyService.VolleyRequestServer(Constants.ForgotPassApi, ForgotPassParmas());
            } else {
                DataHelper.getInstance().ShowToast(context, getString(R.string.no_internet));
            }

        } else {
            DataHelper.getInstance().ShowToast(context, getString(R.string.enter_validemail));
        }
    }

    /**
     * Reads the reset email field directly, so it assumes the dialog views have been set up.
     */
    private HashMap ForgotPassParmas() {
        parameters.clear();
        parameters.put(Constants.EmailAddress, hEditText_reset.getText().toString().trim());
        return parameters;
    }

    @Override
    public void onDestroy() {
        // Stops the timer so that onFinish cannot update the dialog views after the fragment is
        // destroyed.
        super.onDestroy();
        if (hCountDownTimer != null) {
            hCountDownTimer.cancel();
        }
    }

    /**
     * Counts down second seconds with a one-second tick and shows mm:ss. For 120 it runs 120000
     * ms; a tick at 95000 ms shows 95000/60000 = 1 as "01" and (95000 % 60000)/1000 = 35, giving
     * "01:35".
     */
    public void CountdownTimer(final TextView textView_clock, int second) {

        // One countdown at a time: a new one replaces the last.
        if (hCountDownTimer != null) {
            hCountDownTimer.cancel();
        }
        hCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                String min = String.format("%02d", millisUntilFinished / 60000);
                int sec = (int) ((millisUntilFinished % 60000) / 1000);
                textView_clock.setText(min + ":" + String.format("%02d", sec));
            }

            // When the countdown ends, the resend checkbox is enabled but the resend button keeps
            // its disabled style until the box is checked.
            public void onFinish() {
                textView_clock.setText("00:00");
                SetFieldsEnable();
            }
        }.start();
    }

    @Override
    public boolean onTextComplete(String s) {
        hButtonVerifycode.setBackground((getResources().getDrawable(R.drawable.btn_gradient)));
        hButtonVerifycode.setTextColor(getResources().getColor(R.color.White));
        hPinCode = s;
        return true;
    }

    /**
     * Asks Google Sign-In for the email and basic profile, which handleSignInResult then reads
     * from the account.
     */
    private void GoogleSigninSetup() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(context)

                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * The chooser result returns through onActivityResult with RC_SIGN_IN.
     */
    private void signInGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, so a Facebook login completes
        // through this method as well.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * A successful result posts the account's email, names and id to the Google login API, and a
     * failed one shows a toast. Any exception is only printed.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                hVolleyService.VolleyRequestServer(Constants.GoogleLoginApi, GplusParams(acct.getEmail(), acct.getGivenName(), acct.getFamilyName(), acct.getId()));
            } else {
                DataHelper.getInstance().ShowToast(context, getString(R.string.gsignin_fail));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("Gmail-ConnectionLog", connectionResult.toString());
    }

    /**
     * Registers the callback for LoginManager; it reaches the server only after a Graph "me"
     * request has fetched the user's email.
     */
    private void FacebookLoginSetup() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // Both trackers are started before the Graph request and stopped when it
                // completes.
                AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
                    @Override
                    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {

                    }
                };
                ProfileTracker profileTracker = new ProfileTracker() {
                    @Override
                    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {

                    }
                };
                accessTokenTracker.startTracking();
                profileTracker.startTracking();
                // Runs after the Graph request finishes. A Graph error is shown as a toast and
                // stops the flow before any login is posted.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        accessTokenTracker.stopTracking();
                        profileTracker.stopTracking();
                        FacebookRequestError errors = response.getError();
                        if (errors != null) {
                            DataHelper.getInstance().ShowToast(context, errors.getErrorMessage());
                        } else {
                            try {
                                // Profile names are optional; without a profile the first and last
                                // name fields keep their earlier values.
                                Profile profile = Profile.getCurrentProfile();
                                if (profile != null) {
                                    FacebookFirstname = profile.getFirstName();
                                    FaceBookLastname = profile.getLastName();
                                }

                                String facebook_id = loginResult.getAccessToken().getUserId();
                                // If the response has no email, getString throws, and the
                                // exception is printed with no server request made.
                                String FacebookEmail = object.getString("email");
                                hVolleyService.VolleyRequestServer(Constants.FaceBookLoginAPi, FaceBookParams(FacebookEmail, FacebookFirstname, FaceBookLastname, facebook_id));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // Lists the fields the Graph request should return; only email is read in
                // onCompleted.
                Bundle parameters = new Bundle();
                parameters.putString(Constants.FB_FIELDS, "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                DataHelper.getInstance().ShowToast(context, getString(R.string.cancel_login));
            }

            @Override
            public void onError(FacebookException exception) {
                DataHelper.getInstance().ShowToast(context, exception.getMessage());
            }
        });
    }

    /**
     * Both social builders send the same user role value and differ only in the key used for the
     * provider id.
     */
    private HashMap FaceBookParams(String email, String firstname, String lastname, String facebook_id) {
        parameters.clear();
        parameters.put(Constants.FirstName, firstname);
        parameters.put(Constants.LastName, lastname);
        parameters.put(Constants.EmailAddress, email);
        parameters.put(Constants.UserRole, "3");
        parameters.put(Constants.FaceBookid, facebook_id);
        return parameters;
    }

    private HashMap GplusParams(String email, String firstname, String lastname, String google_id) {
        parameters.clear();
        parameters.put(Constants.FirstName, firstname);
        parameters.put(Constants.LastName, lastname);
        parameters.put(Constants.EmailAddress, email);
        parameters.put(Constants.UserRole, "3");
        parameters.put(Constants.GoogleID, google_id);
        return parameters;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            hButtonResendmail.setBackground((getResources().getDrawable(R.drawable.btn_gradient)));
            hButtonResendmail.setTextColor(getResources().getColor(R.color.White));
            hButtonResendmail.setEnabled(true);
            hButtonVerifycode.setBackground((getResources().getDrawable(R.drawable.et_bg)));
            hButtonVerifycode.setTextColor(getResources().getColor(R.color.Button_color));
        } else {
            SetButtonDisable();
        }
    }

    public void SetFieldsDisable() {
        // Unchecking a checked box also fires onCheckedChanged with false, which applies
        // SetButtonDisable.
        hCheckBoxresend.setChecked(false);
        hCheckBoxresend.setEnabled(false);
        hButtonResendmail.setEnabled(false);
    }

    /**
     * The checkbox becomes usable, but the resend button stays disabled until the user checks it.
     */
    private void SetFieldsEnable() {
        hCheckBoxresend.setEnabled(true);
        SetButtonDisable();
    }

    /**
     * Resets the resend button to the plain background and button text colour and disables it.
     */
    private void SetButtonDisable() {
        hButtonResendmail.setBackground((getResources().getDrawable(R.drawable.et_bg)));
        hButtonResendmail.setTextColor(getResources().getColor(R.color.Button_color));
        hButtonResendmail.setEnabled(false);
    }
}
