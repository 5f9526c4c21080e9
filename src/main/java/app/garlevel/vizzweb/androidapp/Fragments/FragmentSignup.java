/*
 * Shows a four-field sign-up form, checks it, and posts the entries to the signup endpoint. On a
 * reply that parses, it stores the login data and opens CategoriesActivity. onAttach stores the
 * context, and IntializeVariable uses it to build the request helper, the progress dialog and the
 * preferences; onCreateView calls IntializeVariable after binding the views. Clicks reach
 * OnClickview. The request helper calls back into onResponseSuccessString or onResponseError, and
 * both dismiss the dialog that was shown before the request. The fragment also watches all four
 * fields and restyles the sign-up button as their text changes.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.garlevel.vizzweb.androidapp.Activities.CategoriesActivity;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class FragmentSignup extends Fragment implements VolleyResponseInterface, TextWatcher {


    /**
     * ButterKnife.bind fills these five views in onCreateView. They are null before that and again
     * after the bindings are cleared.
     */
    @BindView(R.id.et_fname)
    EditText hEdittext_firstname;
    @BindView(R.id.et_usernamesu)
    EditText hEdittext_username;

    @BindView(R.id.et_passwordsu)
    EditText hEdittext_password;
    @BindView(R.id.et_lname)
    EditText hEdittext_lastname;
    @BindView(R.id.btn_signup)
    Button hButton_signup;

    /**
     * Built once per view in IntializeVariable. It is shown just before a request and dismissed in
     * both response callbacks.
     */
    ProgressDialog myDialog;
    VolleyMethods hVolleyService;
    /**
     * One map is reused for every request. SignupParams clears and refills it, so each
     * request is handed this same object.
     */
    HashMap<String, String> parameters = new HashMap<>();
    SettingsPrefrences hSettingsPrefrences;
    String hEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]+";
    Context context;


    /**
     * The framework recreates fragments through this no-argument constructor, so it has to stay
     * public and empty.
     */
    public FragmentSignup() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View mView =inflater.inflate(R.layout.layout_signup, container, false);
        // Binding must come before IntializeVariable, because that method adds listeners to the
        // bound text fields.
        ButterKnife.bind(this, mView);
        IntializeVariable();
        return mView;
    }

    private void IntializeVariable() {

        // The context used here was set in onAttach, which runs before onCreateView. The fragment
        // passes itself as the callback, so replies arrive at its two response methods.
        hVolleyService = new VolleyMethods(context, this);
        myDialog = Loader.startloader(context);
        hSettingsPrefrences = new SettingsPrefrences(context);
        // One watcher serves all four fields, so onTextChanged cannot tell which field changed
        // except by checking focus.
        hEdittext_firstname.addTextChangedListener(this);
        hEdittext_lastname.addTextChangedListener(this);
        hEdittext_username.addTextChangedListener(this);
        hEdittext_password.addTextChangedListener(this);
    }


    @OnClick(R.id.btn_signup)
    public void OnClickview(View mView) {
        if (DataHelper.getInstance().haveNetworkConnection(context)) {
            // All four fields must pass validate and the trimmed username must match
            // hEmailPattern. The email sent is the trimmed value. An empty field and a bad email
            // both show the same validemail toast.
            if (DataHelper.getInstance().validate(new EditText[]{hEdittext_firstname, hEdittext_lastname, hEdittext_username, hEdittext_password}) && hEdittext_username.getText().toString().trim().matches(hEmailPattern)) {
                myDialog.show();
                hVolleyService.VolleyRequestServer(Constants.SignupApi, SignupParams(hEdittext_username.getText().toString().trim(),hEdittext_lastname.getText().toString(),hEdittext_firstname.getText().toString(),hEdittext_password.getText().toString()));

            } else {
                DataHelper.getInstance().ShowToast(context, getString(R.string.validemail));
            }
        } else {
            DataHelper.getInstance().ShowToast(context, getString(R.string.no_internet));
        }

    }

    /**
     * Fills the shared map with the given values under the key names from Constants, plus a fixed
     * user role of "3". The caller trims only the email; the names and the password are sent as
     * typed, spaces included.
     */
    private HashMap SignupParams(String email,String lastName,String firstName,String password) {

        parameters.clear();
        parameters.put(Constants.FirstName,firstName);
        parameters.put(Constants.LastName,lastName);
        parameters.put(Constants.EmailAddress,email);
        parameters.put(Constants.Password, password);
        parameters.put(Constants.UserRole,"3");
        return parameters;
    }


    @Override
    public void onResponseSuccessString(String mResponce, String mUrl, boolean mResponceStatus) {
        // Dismissing first closes the spinner even when the fragment has gone or the reply cannot
        // be parsed.
        myDialog.dismiss();
        // Nothing more once the user has left this screen while the request was pending.
        if (mResponce != null && getActivity() != null) {
            LoginReturModelDatum mLogindata = null;
            // If the reply is not valid JSON for LoginReturModelDatum, the error is only logged.
            // mLogindata then stays null, and the user stays on the form with no message.
            try {
                mLogindata = new Gson().fromJson(mResponce, LoginReturModelDatum.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (mLogindata != null) {
                // Fields are cleared only once the account is made, so a refused try keeps them.
                DataHelper.getInstance().clear(new EditText[]{hEdittext_username, hEdittext_lastname, hEdittext_firstname, hEdittext_password});
                hSettingsPrefrences.hSaveLoginData(mLogindata);
                hSettingsPrefrences.hRemoveAllSelectedCategories();
                startActivity(new Intent(getActivity(), CategoriesActivity.class));
                // overridePendingTransition has to follow startActivity, so that the enter and
                // exit animations replace the default transition.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }


    }

    @Override
    public void onResponseError(VolleyError mError, String mUrl) {
        // The fields are left as entered, so the user can retry with the same values.
        myDialog.dismiss();
        DataHelper.getInstance().ShowResponse_Error(mError, context);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for IntializeVariable and for the network checks and toasts, which all read this
        // field.
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every branch applies the gradient background and white text. So the first keystroke in
        // any field gives the button this look, whichever field has focus.
        if (hEdittext_firstname.hasFocus()) {
            hButton_signup.setBackground(getResources().getDrawable(R.drawable.btn_gradient));
            hButton_signup.setTextColor(getResources().getColor(R.color.White));
        }
        else if (hEdittext_lastname.hasFocus()) {
            hButton_signup.setBackground(getResources().getDrawable(R.drawable.btn_gradient));
            hButton_signup.setTextColor(getResources().getColor(R.color.White));
        }
        else if (hEdittext_username.hasFocus()) {
            hButton_signup.setBackground(getResources().getDrawable(R.drawable.btn_gradient));
            hButton_signup.setTextColor(getResources().getColor(R.color.White));
        }else {
            hButton_signup.setBackground(getResources().getDrawable(R.drawable.btn_gradient));
            hButton_signup.setTextColor(getResources().getColor(R.color.White));

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }






}
