/*
 * Drives the account settings screen: a two-tab layout where tab 0 holds the name, password,
 * radius and notification form with a done button, and tab 1 holds links such as terms, policy,
 * feedback, logout and delete account. onCreateView binds the views, fills the form from locally
 * stored login data and preferences, builds the tabs and then asks the server for the user's
 * settings. Every server call goes through hVolleyService, shows myDialog first and returns
 * asynchronously to onResponseSuccessString or onResponseError, which dismiss it. Both request
 * builders refill the one shared parameters map. The success handler picks its branch by the
 * request URL.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.garlevel.vizzweb.androidapp.Activities.IntroActivity;
import app.garlevel.vizzweb.androidapp.Activities.LoginSignupActivity;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.UpdateUserReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.UserSettingRetunModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Acts as its own tab listener and as the callback target for every VolleyMethods request it
 * starts.
 */
public class FragmentSettings extends Fragment implements TabLayout.OnTabSelectedListener ,VolleyResponseInterface{
    /**
     * Set in onAttach and passed to every helper, dialog and intent, so it is null until the
     * fragment is attached.
     */
    Context context;
    @BindView(R.id.tab_layout)
    TabLayout hTablayout;
    @BindView(R.id.layout_termsandsettings2)
    View hLayout_settings2;
    @BindView(R.id.fab_done)
    FloatingActionButton hFloatingButton_Next;
    @BindView(R.id.et_fname)
    EditText hEditText_Fname;

    @BindView(R.id.et_lname)
    EditText hEditText_Lname;
    @BindView(R.id.et_currentpass)
    EditText hEditText_CurrentPass;
    @BindView(R.id.et_newpass)
    EditText hEditText_NewPass;
    @BindView(R.id.et_confirmpass)
    EditText hEditText_ConfirmPass;
    @BindView(R.id.et_radius)
    EditText hEditText_Radisu;
    @BindView(R.id.toogle_push)
    SwitchCompat hSwitch_PushNotification;
    @BindView(R.id.toogle_sms)
    SwitchCompat hSwitch_Sms;
    @BindView(R.id.toogle_email)
    SwitchCompat hSwitch_Email;
    @BindView(R.id.toogle_deals)
    SwitchCompat hSwitch_DealsNotification;

    @BindView(R.id.linearLayout_settings)
    LinearLayout hLinearlayout_Settings;
    VolleyMethods hVolleyService;
    ProgressDialog myDialog;
    /**
     * One map reused by every request: GetSettingsParams and UpdateUserParams clear it and return
     * this same instance.
     */
    HashMap<String,String> parameters=new HashMap<>();
    private SettingsPrefrences hSettingsPrefrences;

    /**
     * Indexed by tab position, so entry 0 is the form tab's icon and entry 1 the links tab's;
     * onTabSelected relies on that order.
     */
    private int[] htabIcons = {
            R.drawable.icon_userenable,
            R.drawable.icon_listenable
    };

    /**
     * Passed under Constants.WHATTOLOAD so the opened fragment knows which content to show.
     */
    String Terms="terms";
    String Policy="policy";
    String Feedback="feedback";
    /**
     * Hold "1" or "0" as set by GetSwitchValues; they stay null until the first valid done click.
     */
    String hIsPush;
    String hIsSms;
    String hIsEmail;
    public FragmentSettings() {
        // Required empty public constructor
    }

    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View hView=inflater.inflate(R.layout.fragment_fragment_settings, container, false);
        // Binding must come first because IntilaizeVariables writes into the bound views.
        ButterKnife.bind(this,hView);
        IntilaizeVariables();
        Setuptabs();
        // Runs last because it needs myDialog and hVolleyService, which IntilaizeVariables
        // creates.
        Apicall();
        return hView;
    }

    private void Apicall() {
        myDialog.show();
        // Sends only the user id; the reply lands in the GetUserSettings branch of
        // onResponseSuccessString.
        hVolleyService.VolleyRequestServer(Constants.GetUserSettings,GetSettingsParams());
    }

    private HashMap GetSettingsParams() {
        // Clearing drops keys left by an earlier update request, so only the uid is sent.
        parameters.clear();
        parameters.put(Constants.Uid,hSettingsPrefrences.hGetLoginData().getAdminId());
        return parameters;
    }

    /**
     * Fills the form from local data first, so names, radius and the deals switch show before the
     * server reply overwrites the names and the three alert switches.
     */
    private void IntilaizeVariables() {
        hVolleyService=new VolleyMethods(context,this);
        hSettingsPrefrences=new SettingsPrefrences(context);
        myDialog= Loader.startloader(context);
        hEditText_Fname.setText(hSettingsPrefrences.hGetLoginData().getFirstName());
        hEditText_Lname.setText(hSettingsPrefrences.hGetLoginData().getLastName());
        hEditText_Radisu.setText(hSettingsPrefrences.getRadius());
        // The deals switch is read only from local preferences; no server reply sets it.
        if(hSettingsPrefrences.getNearbyDealsNotification())
        {
            hSwitch_DealsNotification.setChecked(true);
        }
        else
        {
            hSwitch_DealsNotification.setChecked(false);
        }
    }

    /**
     * this methode is used when fragemt started to setup the tabs
     */
    public void Setuptabs() {
        // this is fixed and specific to this app
        for (int i = 0; i < 2; i++) {
            hTablayout.addTab(hTablayout.newTab().setIcon(htabIcons[i]));

        }
        // Greys tab 1 so it looks unselected at start. The listener is attached only afterwards,
        // so any selection made while the tabs are added is not reported to onTabSelected.
        hTablayout.getTabAt(1).getIcon().setColorFilter(Color.argb(255, 83, 83, 83), PorterDuff.Mode.SRC_IN);
        hTablayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }//Override Methode

    /**
     * One handler for all eight clickable views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.fab_done, R.id.linearLayout_invitefirends, R.id.linearLayout_terms, R.id.linearLayout_aboutus,R.id.linearLayout_policy,R.id.linearLayout_logout,R.id.linearLayout_deleteaccount,R.id.linearLayout_feedback})
    public void OnClickview(View view)
    {
        switch (view.getId())
        {
            case R.id.fab_done:
                // Checks run in order: network, then a non-empty radius, then its range; each
                // failure shows its own toast and sends nothing.
                if(DataHelper.getInstance().haveNetworkConnection(context))
                {
                    if(!TextUtils.isEmpty(hEditText_Radisu.getText().toString()))
                    {
                        int Radius=Integer.parseInt(hEditText_Radisu.getText().toString());
                        // Both ends are checked: "25" passes, while "0" or "26" gets the range
                        // toast.
                        if(Radius>0 &&Radius<=25)
                        {
                            // Must run before UpdateUserParams, which reads the hIsPush, hIsSms
                            // and hIsEmail values set here.
                            GetSwitchValues();
                            myDialog.show();
                            hVolleyService.VolleyRequestServer(Constants.UpdateUserApi,UpdateUserParams());
                        }
                        else
                        {
                            DataHelper.getInstance().ShowToast(context,"Radius must be great than 0 and less than equal  25");
                        }

                    }
                    else {
                        DataHelper.getInstance().ShowToast(context,"Please enter specific radius");
                    }
                }
                else {
                    DataHelper.getInstance().ShowToast(context,getString(R.string.no_internet));
                }

                break;
            case R.id.linearLayout_terms:
                if(DataHelper.getInstance().haveNetworkConnection(context))
                {
                    Bundle bundle= new Bundle();
                    bundle.putString(Constants.WHATTOLOAD,Terms);
                    Fragment fragment=new FragmentWebView();
                    FragmenttoReplace(bundle,fragment);
                }
                else {
                    DataHelper.getInstance().ShowToast(context,getString(R.string.no_internet));
                }

                break;
            case R.id.linearLayout_aboutus:
                // About opens without a network check and with null arguments.
                Fragment fragment=new FragmentAboutus();
                FragmenttoReplace(null,fragment);
                break;
            case R.id.linearLayout_policy:
                if(DataHelper.getInstance().haveNetworkConnection(context))
                {
                    Bundle bundle1= new Bundle();
                    bundle1.putString(Constants.WHATTOLOAD,Policy);
                    Fragment fragment1=new FragmentWebView();
                    FragmenttoReplace(bundle1,fragment1);
                }
                else {
                    DataHelper.getInstance().ShowToast(context,getString(R.string.no_internet));
                }
                break;
            case R.id.linearLayout_logout:
                // Logout is local only: it needs no network, clears the login data, opens the
                // intro screen and finishes the host activity so back cannot return here.
                hSettingsPrefrences.hDeleteLoginData();
                startActivity(new Intent(context,IntroActivity.class));
                getActivity().finish();
                break;
            case R.id.linearLayout_deleteaccount:
                if(DataHelper.getInstance().haveNetworkConnection(context))
                {
                    // The network is checked before the dialog, and the delete request is sent
                    // only if the user confirms.
                    DeleteConfirmationAlert();
                }
                else {
                    DataHelper.getInstance().ShowToast(context,getString(R.string.no_internet));
                }

                break;
            case R.id.linearLayout_invitefirends:
                 InviteFriends();
                break;
            case R.id.linearLayout_feedback:
                // Feedback opens FragmentAboutus without a network check, with the feedback value
                // under WHATTOLOAD.
                Fragment fragment3=new FragmentAboutus();
                Bundle bundle3= new Bundle();
                bundle3.putString(Constants.WHATTOLOAD,Feedback);
                FragmenttoReplace(bundle3,fragment3);
                break;

        }
    }

    /**
     * Asks for confirmation; yes sends the delete request with the uid-only parameters, and no
     * just closes the dialog.
     */
    public void DeleteConfirmationAlert()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(context,R.style.MyAlertDialogStyle);
        builder.setMessage(getString(R.string.confirmation));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        myDialog.show();
                        // The reply is handled by the DeleteUserApi branch, which clears stored
                        // data and leaves for the login screen.
                        hVolleyService.VolleyRequestServer(Constants.DeleteUserApi,GetSettingsParams());
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(getString(R.string.no),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    /**
     * this methode is used to add any fragment on top of the current fragment
     * @param bundle arguments for the new fragment, may be null
     * @param newfragment the fragment to show
     */
    private void FragmenttoReplace(Bundle bundle, Fragment newfragment) {
        newfragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        // add, not replace, keeps this fragment underneath; the back stack entry lets back pop the
        // new fragment and reveal this one again.
        fragmentManager.beginTransaction().add(R.id.frame_layout, newfragment, newfragment.getTag()).addToBackStack(null).commit();
    }
    /**
     * Hands the invite text as plain text to whatever app the system offers for ACTION_SEND.
     */
    private void InviteFriends() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.invite_friends_content));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Applies the same grey as the one Setuptabs gives tab 1 at start.
        tab.getIcon().setColorFilter(Color.argb(255, 83, 83, 83), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * Turns each alert switch into "1" or "0" for the update request; the deals switch is not
     * included.
     */
    private void GetSwitchValues() {
        if(hSwitch_PushNotification.isChecked())
        {
            hIsPush="1";
        }
        else
        {
            hIsPush="0";
        }
        if(hSwitch_Sms.isChecked())
        {
            hIsSms="1";
        }
        else
        {
            hIsSms="0";
        }
        if(hSwitch_Email.isChecked())
        {
            hIsEmail="1";
        }
        else
        {
            hIsEmail="0";
        }
    }
    /**
     * Password fields go as typed, empty strings included, and the radius goes as the text already
     * range-checked in OnClickview.
     */
    private HashMap UpdateUserParams() {
        parameters.clear();
        parameters.put(Constants.Uid,hSettingsPrefrences.hGetLoginData().getAdminId());
        parameters.put(Constants.FirstName,hEditText_Fname.getText().toString());
        parameters.put(Constants.LastName,hEditText_Lname.getText().toString());
        parameters.put(Constants.Current_Password,hEditText_CurrentPass.getText().toString());
        parameters.put(Constants.New_Password,hEditText_NewPass.getText().toString());
        parameters.put(Constants.Confirm_Password,hEditText_ConfirmPass.getText().toString());
        parameters.put(Constants.Push_Notification,hIsPush);
        parameters.put(Constants.Sms_Alerts,hIsSms);
        parameters.put(Constants.Email_Alerts,hIsEmail);
        parameters.put(Constants.Radius,hEditText_Radisu.getText().toString());
        return parameters;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Resets the icon from htabIcons and removes the grey filter, undoing onTabUnselected or
        // the start state.
        tab.setIcon(htabIcons[tab.getPosition()]);
        tab.getIcon().setColorFilter(null);
        // Position 0 shows the form and the done button, and position 1 shows the links layout;
        // any other position changes nothing.
        switch (tab.getPosition()) {
            case 0:
                hLayout_settings2.setVisibility(View.GONE);
                hFloatingButton_Next.setVisibility(View.VISIBLE);
                hLinearlayout_Settings.setVisibility(View.VISIBLE);
                break;
            case 1:
                hLayout_settings2.setVisibility(View.VISIBLE);
                hFloatingButton_Next.setVisibility(View.GONE);
                hLinearlayout_Settings.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResponseSuccessString(String hResponse, String hRequestUrl, boolean hSuccess) {
        myDialog.dismiss();
        Gson gson=new Gson();
        if(hResponse!=null && hSuccess && hRequestUrl.matches(Constants.GetUserSettings))
        {
            UserSettingRetunModelDatum hModelDatum =gson.fromJson(hResponse,UserSettingRetunModelDatum.class);
            hEditText_Fname.setText(hModelDatum.getFirstName());
            hEditText_Lname.setText(hModelDatum.getLastName());
            // Only the three alert switches come from the server; the deals switch keeps its
            // locally loaded value.
            CheckSwitchStatus(hModelDatum);
        }
        else if(hResponse!=null && hSuccess && hRequestUrl.matches(Constants.UpdateUserApi))
        {

            UpdateUserReturnModelDatum hModelDatum =gson.fromJson(hResponse,UpdateUserReturnModelDatum.class);
            // The password fields are emptied so a later done click does not send them again, and
            // the names are reset from the server's reply.
            hEditText_Fname.getText().clear();
            hEditText_Lname.getText().clear();
            hEditText_ConfirmPass.getText().clear();
            hEditText_CurrentPass.getText().clear();
            hEditText_NewPass.getText().clear();
            hEditText_Fname.setText(hModelDatum.getFirstName());
            hEditText_Lname.setText(hModelDatum.getLastName());
            // The radius saved is the field's current text, not a value from the response.
            hSettingsPrefrences.setRadius(hEditText_Radisu.getText().toString());
           if(hSwitch_DealsNotification.isChecked())
           {
               hSettingsPrefrences.setNearbyDealsNotification(true);
           }
           else 
           {
               // The deals setting is stored only locally, since it is never sent to the server.
               hSettingsPrefrences.setNearbyDealsNotification(false);
           }
        }
        else if(hResponse!=null && hSuccess && hRequestUrl.matches(Constants.DeleteUserApi))
        {
            DataHelper.getInstance().ShowToast(context,getString(R.string.account_deleted));
            // Clears all stored data, unlike logout, which clears only the login data, and then
            // opens login/signup and finishes the host activity.
            hSettingsPrefrences.hDeleteAllData();
            startActivity(new Intent(context,LoginSignupActivity.class));
            getActivity().finish();
        }

    }

    @Override
    public void onResponseError(VolleyError hError, String hRequestUrl) {
        // Every failed request ends here: the dialog is dismissed and the error is shown, with no
        // retry.
        myDialog.dismiss();
        DataHelper.getInstance().ShowResponse_Error(hError,context);
    }

    /**
     * A null value, or anything other than exactly "1", turns the switch off. The email switch
     * follows getEmailAlerts.
     */
    private void CheckSwitchStatus(UserSettingRetunModelDatum hModelDatum) {
        if(hModelDatum.getSmsAlerts()!=null && hModelDatum.getSmsAlerts().matches("1")){
            hSwitch_Sms.setChecked(true);
        }
        else{
            hSwitch_Sms.setChecked(false);
        }
        if(hModelDatum.getEmailAlerts()!=null && hModelDatum.getEmailAlerts().matches("1")){
            hSwitch_Email.setChecked(true);
        }
        else{
            hSwitch_Email.setChecked(false);
        }
        if(hModelDatum.getPushNotification()!=null && hModelDatum.getPushNotification().matches("1")){
            hSwitch_PushNotification.setChecked(true);
        }
        else{
            hSwitch_PushNotification.setChecked(false);
        }
    }
}
