/*
 * Shows either the terms page or the privacy policy page in a WebView, and sets the header text to
 * match. The page is chosen from the WHATTOLOAD argument when the view is created. The caller must
 * put that argument into the fragment's arguments bundle before the fragment is shown.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FragmentWebView extends Fragment {

    String WhatToLoad;
    @BindView(R.id.webview)
    WebView hWebview;

    @BindView(R.id.txt_header)
    TextView hTextView_Header;

    public FragmentWebView() {
        // Required empty public constructor
    }


    /**
     * The argument value is compared to Terms with String.matches, which treats Terms as a regular
     * expression that must match the whole string. So "terms" selects TermsUrl, while "Terms" or
     * "terms " falls through to PrivacyUrl.
     */
    String TermsUrl = "https://site.example/terms.html";
    String PrivacyUrl = "https://site.example/privacy_policy.html";
    String Terms = "terms";

    public static FragmentWebView newInstance() {
        return new FragmentWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_web_view, container, false);
        ButterKnife.bind(this, view);
        SetUrlInWebview();
        return view;
    }

    private void SetUrlInWebview() {


        if (getArguments().getString(Constants.WHATTOLOAD).matches(Terms)) {
            WhatToLoad = TermsUrl;
            hTextView_Header.setText(getString(R.string.termsandconditon));
        }
        else {
            WhatToLoad = PrivacyUrl;
            hTextView_Header.setText(getString(R.string.privacy_policy));
        }

        // JavaScript is switched on before loadUrl, so the page's scripts run on its first load.
        hWebview.getSettings().setJavaScriptEnabled(true);
        hWebview.loadUrl(WhatToLoad);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

}
