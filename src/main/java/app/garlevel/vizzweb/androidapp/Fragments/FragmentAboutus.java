/*
 * Shows either an about card or a feedback form in one fragment, chosen by whether arguments were
 * supplied. onAttach stores the context before onCreateView runs Init, which builds the request
 * helper, the preferences and the loader dialog from it, so Init depends on that order. Submitting
 * non-empty feedback shows the loader and posts the user id and message to the feedback endpoint.
 * The VolleyResponseInterface callbacks dismiss the loader and, on success with a body, show a
 * thank-you snackbar.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

public class FragmentAboutus extends Fragment implements VolleyResponseInterface {

    @BindView(R.id.card_viewabout)
    CardView cardViewabout;
    @BindView(R.id.et_feedback)
    AppCompatEditText hEditText_Feedback;
    @BindView(R.id.linearLayout_feedback)
    LinearLayout linearLayout_Feedback;
    @BindView(R.id.txt_header)
    TextView hTextview_Header;
    /**
     * Set in onAttach and read by Init, so it is non-null by the time onCreateView runs.
     */
    Context context;
    SettingsPrefrences hSettingsPrefrences;
    VolleyMethods hVolleyService;
    ProgressDialog myDialog;

    public FragmentAboutus() {

        // Required empty public constructor
    }

    public static FragmentAboutus newInstance() {
        return new FragmentAboutus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_aboutus, container, false);
        ButterKnife.bind(this,view);
        Init();
        // Arguments present means the feedback form is shown instead of the about card
        if(getArguments() != null){
            cardViewabout.setVisibility(View.GONE);
            linearLayout_Feedback.setVisibility(View.VISIBLE);
            hTextview_Header.setText(getString(R.string.feedback_suggest));
        }else{
            cardViewabout.setVisibility(View.VISIBLE);
            linearLayout_Feedback.setVisibility(View.GONE);
            hTextview_Header.setText(getString(R.string.aboutus));

        }
        return view;
    }

    private void Init(){
        hVolleyService = new VolleyMethods(context,this);
        hSettingsPrefrences = new SettingsPrefrences(context);
        // A new loader dialog is built on every view creation. It is shown only on submit and
        // dismissed on either response.
        myDialog = Loader.startloader(context);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick(R.id.btnsubmit_feeback)
    public void onViewClicked() {
        // TextUtils.isEmpty only rejects empty text, so whitespace-only feedback is still
        // submitted.
        if(!TextUtils.isEmpty(hEditText_Feedback.getText().toString())){
            myDialog.show();
            // The loader is shown before the request so that either response callback can dismiss
            // it.
            hVolleyService.VolleyRequestServer(Constants.UserFeedBackApi,getFeedbackParams());
        }
        else {
            DataHelper.getInstance().ShowToast(context,"Enter some feedback/suggestion");
        }
    }
    /**
     * Builds the request body: Uid maps to the admin id from the stored login data, and Message
     * maps to the raw feedback text. The map is a raw HashMap, so its keys and values are untyped.
     */
    private HashMap getFeedbackParams(){
        HashMap Params = new HashMap();
        Params.put(Constants.Uid,hSettingsPrefrences.hGetLoginData().getAdminId());
        Params.put(Constants.Message,hEditText_Feedback.getText().toString());
        return Params;
    }


    @Override
    public void onResponseSuccessString(String Response, String Endpoint, boolean isSuccess) {
        // Exceptions here, such as getActivity() returning null after the fragment detaches, are
        // printed and swallowed.
        try{
            myDialog.dismiss();
            // A success flag with a null body dismisses the loader but shows nothing.
            if(isSuccess && Response !=null){
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "Thank you for your feedback", Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.Orange));
                snackbar.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseError(VolleyError error, String Endpoint) {
        // An error only hides the loader; no message is shown to the user.
        myDialog.dismiss();
    }
}
