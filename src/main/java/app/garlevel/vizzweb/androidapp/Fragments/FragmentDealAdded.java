/*
 * Shows the confirmation layout after a deal is saved. OnClickview then starts a fresh
 * LandingActivity and finishes the activity hosting this fragment.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.garlevel.vizzweb.androidapp.Activities.LandingActivity;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.ButterKnife;

/**
 * Last step of adding or editing a deal: tells that it was saved, and Next returns to the landing
 * screen.
 */
public class FragmentDealAdded extends Fragment {
    FloatingActionButton hFloatingActionButton_Next;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_added, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach because OnClickview needs a Context to build its Intent.
        this.context = context;
    }

    public void OnClickview(View view) {
        // The new LandingActivity opens MainFragment unless MySingleton still holds a link's deal
        // id. Finishing the host afterwards takes the host activity out of the task.
        startActivity(new Intent(context, LandingActivity.class));
        getActivity().finish();
    }
}
