/*
 * Lets the user pick an avatar. On create it fetches the avatar list, shows it in a horizontal
 * list, and preselects the first entry in the circular preview. Tapping a row changes the preview
 * and the stored avatar URL. The done button posts the chosen name together with the login id.
 * Both requests use one VolleyMethods instance and answer through the same success callback, which
 * tells them apart by URL. A successful save marks the user logged in and opens LandingActivity.
 */
package app.garlevel.vizzweb.androidapp.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.garlevel.vizzweb.androidapp.Adapters.RecylerAdapter;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.AvatarRetrunModelDatum;
import app.garlevel.vizzweb.androidapp.Models.AvatarReturnModel;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class AvatarActivity extends AppCompatActivity implements VolleyResponseInterface, RecyclerClickInterFace {

    Context context;

    VolleyMethods hVolleyService;
    SettingsPrefrences hSettingsPrefrences;


    // Butterknife
    /**
     * call in onCreate
     * ButterKnife.bind(this);
     */
    @BindView(R.id.rv_avatar)
    RecyclerView hRecyclerviewAvatar;
    @BindView(R.id.img_selectedavatar)
    CircleImageView circleImageView;
    @BindView(R.id.fab_done)
    FloatingActionButton hFloatingBtn_Done;


    /**
     * Shared by both requests: shown before each call and dismissed in both callbacks.
     */
    ProgressDialog myDialog;

    // Param fo Api Call
    HashMap<String, String> parameters = new HashMap<>();

    // List to hold the the array return by the api
    List<AvatarRetrunModelDatum> avatarReturnModelDatumList;

    /**
     * Name sent on save; null until a fetch returns data or a row is tapped.
     */
    String hAvatarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataHelper.getInstance().setStatusbarTransparent(this);
        setContentView(R.layout.activity_avatar);

        ButterKnife.bind(this);
        // Views must be bound before IntailizeVariables, which sets a layout manager on the bound
        // RecyclerView, and the loader it creates must exist before ApiCall shows it.
        IntailizeVariables();
        ApiCall();
    }

    private void IntailizeVariables() {
        context = this;
        hSettingsPrefrences = new SettingsPrefrences(context);
        hVolleyService = new VolleyMethods(context, this);
        myDialog = Loader.startloader(context);
        hRecyclerviewAvatar.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));

    }

    private void ApiCall() {
        myDialog.show();
        // parameters has not been filled yet at this point, so the fetch carries no fields.
        hVolleyService.VolleyRequestServerWholeResponse(Constants.FetchAvatarApi, parameters);

    }

    @Override
    public void onResponseSuccessString(String response, String url, boolean success) {
        myDialog.dismiss();

        try {
            // Both requests answer through this one callback, so the URL picks the branch. A null
            // response or a false success flag only closes the loader.
            if (response != null && success && url.matches(Constants.FetchAvatarApi)) {
                Gson gson = new Gson();
                AvatarReturnModel hAvatarReturnModel = gson.fromJson(response, AvatarReturnModel.class);
                avatarReturnModelDatumList = hAvatarReturnModel.getData();
                if (avatarReturnModelDatumList != null) {
                    RecylerAdapter recylerAdapter = new RecylerAdapter(context, avatarReturnModelDatumList, Constants.H_AVATAR_RECYCLER,this);
                    hRecyclerviewAvatar.setAdapter(recylerAdapter);
                    // The first avatar is preselected three ways: previewed, stored as IMG_URL
                    // plus its name, and kept in hAvatarName for the save.
                    Glide.with(context).load(VolleyMethods.IMG_URL + avatarReturnModelDatumList.get(0).getAvatarName()).into(circleImageView);
                    hSettingsPrefrences.setAvatar(VolleyMethods.IMG_URL + avatarReturnModelDatumList.get(0).getAvatarName());
                    hAvatarName = avatarReturnModelDatumList.get(0).getAvatarName();

                }
            }else if(response != null && success && url.matches(Constants.SaveAvatarApi)){
                // Only a successful save sets the logged-in flag and opens the landing screen;
                // finish takes this screen off the back stack.
                hSettingsPrefrences.setLoggedIn("1");
                Intent mainScreen = new Intent(context, LandingActivity.class);
                startActivity(mainScreen);
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponseError(VolleyError error, String url) {
        // An error from either request only closes the loader and hands the error to DataHelper;
        // the screen stays open.
        myDialog.dismiss();
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }

    @OnClick(R.id.fab_done)
    public void onClickview() {
        myDialog.show();
        hVolleyService.VolleyRequestServerWholeResponse(Constants.SaveAvatarApi,SaveAvatarParams());
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never finishes this screen;
        // DataHelper.ExitApp handles back instead.
        DataHelper.getInstance().ExitApp(context);
    }


    @Override
    public void recyclerViewListClicked(View v, int position, int type) {
        // position indexes the list the adapter was built from, so the preview, the stored URL and
        // hAvatarName all follow the tapped row.
        Glide.with(context).load(VolleyMethods.IMG_URL + avatarReturnModelDatumList.get(position).getAvatarName()).into(circleImageView);
        hSettingsPrefrences.setAvatar(VolleyMethods.IMG_URL + avatarReturnModelDatumList.get(position).getAvatarName());
        hAvatarName = avatarReturnModelDatumList.get(position).getAvatarName();
    }

    /**
     * Params for Saving Avatar
     */
    private HashMap SaveAvatarParams(){

        // The map is shared with the fetch, so it is cleared first and then refilled. The same map
        // object is returned.
        parameters.clear();
        parameters.put(Constants.AvatarName,hAvatarName);
        parameters.put(Constants.Uid,hSettingsPrefrences.hGetLoginData().getAdminId());
        return parameters;
    }

}
