/*
 * Lets the user choose categories before picking an avatar. If a saved selection already exists,
 * it goes straight to LandingActivity. Otherwise it fetches every category into the top horizontal
 * list and also stores that list in preferences. Tapping a category copies it into a second list
 * of selected items, its delete icon removes it, and select-all copies the whole fetched list. A
 * selection enables the done button, and deleting the last selected item disables it. Done saves
 * the selection and opens AvatarActivity, but only with a network connection.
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

import app.garlevel.vizzweb.androidapp.Adapters.CategoriesAdapter;
import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Interfaces.VolleyResponseInterface;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModel;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Others.Loader;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoriesActivity extends AppCompatActivity implements VolleyResponseInterface, RecyclerClickInterFace {

    Context context;

    VolleyMethods hVolleyService;
    SettingsPrefrences hSettingsPrefrences;


    // Butterknife
    /**
     * call in onCreate
     * ButterKnife.bind(this);
     */
    @BindView(R.id.rv_allcategories)
    RecyclerView hRecyclerAllcategories;
    @BindView(R.id.rv_selectedcatgories)
    RecyclerView hRecyclerSelectedcategories;
    @BindView(R.id.fab_done)
    FloatingActionButton hFloatingBtn_Done;
    @BindView(R.id.fab_selectall)
    FloatingActionButton hFloatingBtn_Selectall;


    ProgressDialog myDialog;

    // Param fo Api Call
    HashMap<String, String> parameters = new HashMap<>();

    // List to hold the the array return by the api
    List<CategoriesReturnModelDatum> categoriesReturnModelDatumList;

    /**
     * Selected items in the order they were added; they are the same objects held by the full
     * list.
     */
    List<CategoriesReturnModelDatum> SelectedcategoriesReturnModelDatumList = new ArrayList<>();

    // Classes fro adpaters
    CategoriesAdapter hRecyclerAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataHelper.getInstance().setStatusbarTransparent(this);
        setContentView(R.layout.activity_categories);

        ButterKnife.bind(this);
        IntailizeVariables();
        ApiCall();
    }

    private void IntailizeVariables() {
        context = this;
        hVolleyService = new VolleyMethods(CategoriesActivity.this, this);
        myDialog = Loader.startloader(context);
        hSettingsPrefrences = new SettingsPrefrences(context);

        // A saved non-empty selection sends the user on to the landing screen and marks them
        // logged in. finish does not stop onCreate, so the layout managers below and ApiCall still
        // run.
        if (hSettingsPrefrences.hGetSelectedCategoriesData() != null && hSettingsPrefrences.hGetSelectedCategoriesData().size() > 0) {
            GoToLandingScreen();
            hSettingsPrefrences.setLoggedIn("1");
        }


        hRecyclerAllcategories.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        hRecyclerSelectedcategories.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        // Stays disabled until a category is tapped or select-all is pressed.
        hFloatingBtn_Done.setEnabled(false);
    }

    private void ApiCall() {
        myDialog.show();
        hVolleyService.VolleyRequestServerWholeResponse(Constants.FetchAllCategoriesApi,parameters);

    }

    private void GoToLandingScreen(){
        Intent mainScreen = new Intent(context, LandingActivity.class);
        startActivity(mainScreen);
        finish();
    }

    @Override
    public void onResponseSuccessString(String response, String url, boolean success) {
        myDialog.hide();

        // This screen sends only the fetch, so the URL is not checked. Besides being shown, the
        // full list is cached in preferences.
        if (response != null && success) {
            Gson gson = new Gson();
            CategoriesReturnModel hCategoriesReturnModel = gson.fromJson(response, CategoriesReturnModel.class);
            categoriesReturnModelDatumList = hCategoriesReturnModel.getData();
            if (categoriesReturnModelDatumList != null) {
                CategoriesAdapter recylerAdapter = new CategoriesAdapter(context, categoriesReturnModelDatumList, Constants.H_CATEGORIES_RECYCLER, this);
                hRecyclerAllcategories.setAdapter(recylerAdapter);
                hSettingsPrefrences.hSetAllCategoriesData(categoriesReturnModelDatumList);
            }
        }
    }

    @Override
    public void onResponseError(VolleyError error, String url) {
        myDialog.hide();
        DataHelper.getInstance().ShowResponse_Error(error, context);
    }

    @OnClick({R.id.fab_done, R.id.fab_selectall})
    public void onClickview(View v) {
        switch (v.getId()) {
            case R.id.fab_done:
                // The selection is saved and the screen left only when online, because
                // AvatarActivity fetches as soon as it is created. When offline, the user stays
                // here and sees a toast.
                if (DataHelper.getInstance().haveNetworkConnection(context)) {
                    hSettingsPrefrences.hSetSelectedCategoriesData(SelectedcategoriesReturnModelDatumList);
                    Intent avatarScreen = new Intent(this, AvatarActivity.class);
                    startActivity(avatarScreen);
                    finish();
                } else {
                    DataHelper.getInstance().ShowToast(context, getString(R.string.no_internet));
                }
                break;
            case R.id.fab_selectall:
                //Seletall functionality
                SeletAllCategories();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        DataHelper.getInstance().ExitApp(context);
    }

    @Override
    public void recyclerViewListClicked(View v, int position, int type) {
        // Clicks from both lists arrive here and are told apart by the clicked view's id. The row
        // layout adds the item at position in the full list; the delete icon removes the item at
        // position in the selected list.
        switch (v.getId()) {
            case R.id.linearlayout_categories:
                hFloatingBtn_Done.setImageResource(R.drawable.icon_checked);
                hFloatingBtn_Done.setEnabled(true);
                //Add item to selectedcategories List
                AddSelectedItemToRecyler(position);
                break;
            case R.id.img_delete_category:
                DeleteItem(position);
                break;

        }
    }

    private void AddSelectedItemToRecyler(int pos) {
        try {
            // contains uses the model's equals, so tapping an already selected item changes
            // nothing. The catch covers a position outside the full list. Example: taps on rows 2,
            // 0, 2 leave two selected items, in the order 2, 0.
            if (!SelectedcategoriesReturnModelDatumList.contains(categoriesReturnModelDatumList.get(pos))) {
                SelectedcategoriesReturnModelDatumList.add(categoriesReturnModelDatumList.get(pos));
                hRecyclerAdpater = new CategoriesAdapter(SelectedcategoriesReturnModelDatumList, context, Constants.H_SELECTEDCATEGORIES_RECYCLER, this);
                hRecyclerSelectedcategories.setAdapter(hRecyclerAdpater);
                // A new item is always appended, so the list scrolls to the last index to show it.
                hRecyclerSelectedcategories.smoothScrollToPosition(SelectedcategoriesReturnModelDatumList.size() - 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DeleteItem(int position) {
        // The icons are reset before the removal, while a size of 1 still marks this as the last
        // item. Select-all gets its normal icon back only when the selection empties.
        if (SelectedcategoriesReturnModelDatumList.size()==1){
            hFloatingBtn_Done.setImageResource(R.drawable.icon_uncheck);
            hFloatingBtn_Done.setEnabled(false);
            hFloatingBtn_Selectall.setImageResource(R.drawable.icon_selectall);
        }
        if(SelectedcategoriesReturnModelDatumList.size()>0) {
            // position comes from the selected list's adapter. The adapter was built over this
            // list, so it is notified instead of being rebuilt.
            SelectedcategoriesReturnModelDatumList.remove(position);
            hRecyclerAdpater.notifyDataSetChanged();
            hRecyclerAdpater.notifyItemChanged(position);
        }
    }

    private void SeletAllCategories(){
        // Nothing to select until the fetch has filled the full list.
        if (categoriesReturnModelDatumList == null) {
            return;
        }
        hFloatingBtn_Selectall.setImageResource(R.drawable.icon_selectalldisbale);
        hFloatingBtn_Done.setImageResource(R.drawable.icon_checked);
        hFloatingBtn_Done.setEnabled(true);
        // clear then addAll puts the same items into the selection but keeps the two lists
        // separate, so later deletes never shrink the full list. Example: with 5 fetched
        // categories and 2 already selected, the selection becomes all 5 in fetch order.
        SelectedcategoriesReturnModelDatumList.clear();
        SelectedcategoriesReturnModelDatumList.addAll(categoriesReturnModelDatumList);
        hRecyclerAdpater = new CategoriesAdapter(SelectedcategoriesReturnModelDatumList, context, Constants.H_SELECTEDCATEGORIES_RECYCLER, this);
        hRecyclerSelectedcategories.setAdapter(hRecyclerAdpater);
    }

}
