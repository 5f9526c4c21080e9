/*
 * First step of creating a listing. The user picks a category from a horizontal list and chooses
 * between adding a deal or a product; Next then opens the matching follow-up fragment. Categories
 * come from SettingsPrefrences and are shown through CategoriesAdapter, whose clicks arrive in
 * recyclerViewListClicked and set hCategory_id. The two option rows toggle isAdddeal and restyle
 * themselves. The chosen category is passed on through the static MySingleton.hCategory_id rather
 * than through fragment arguments.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Adapters.CategoriesAdapter;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class FragmentAddDeal extends Fragment implements RecyclerClickInterFace{

    @BindView(R.id.rv_allcategories)
    RecyclerView hRecyclerView_Allcategories;
    CategoriesAdapter hCategoriesAdpater;
    /**
     * The same list is given to the adapter, so a clicked position indexes straight into it.
     */
    List<CategoriesReturnModelDatum>hListCategoriesReturnModelData;
    @BindView(R.id.txt_adddeal)
    TextView hTextView_AddDeal;
    @BindView(R.id.txt_addproduct)
    TextView hTextView_AddProduct;
    @BindView(R.id.fab_next)
    FloatingActionButton hFloatingButton_Next;
    @BindView(R.id.linear_adddeal)
    LinearLayout hLinearlayout_AddDeal;
    @BindView(R.id.linear_addproduct)
    LinearLayout hLinearlayout_AddProduct;
    Context context;
    SettingsPrefrences hSettingsPrefrences;
    /**
     * Keeps its initial empty value until a category is clicked; Next checks it to decide whether
     * to proceed.
     */
    String hCategory_id="";
    /**
     * true selects the deal path (FragmentAddImage) and false the product path
     * (FragmentAddProduct).
     */
    boolean isAdddeal = true;

    public FragmentAddDeal() {
        // Required empty public constructor
    }

    public static FragmentAddDeal newInstance() {
        return new FragmentAddDeal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_deal, container, false);
        ButterKnife.bind(this,view);
        // Runs after ButterKnife.bind because it configures bound views, and after onAttach has
        // set context.
        IntilazeVariable();
        return view;
    }

    private void IntilazeVariable(){
        hSettingsPrefrences = new SettingsPrefrences(context);
        hRecyclerView_Allcategories.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        hListCategoriesReturnModelData=hSettingsPrefrences.hGetAllCategoriesData();
        hCategoriesAdpater = new CategoriesAdapter(context,hListCategoriesReturnModelData,Constants.H_CATEGORIESADDDEAL_RECYCLER,this);
        hRecyclerView_Allcategories.setAdapter(hCategoriesAdpater);
        // Next stays disabled until one of the option rows is tapped, so the starting value of
        // isAdddeal never picks the path on its own.
        hFloatingButton_Next.setEnabled(false);
    }


    @OnClick({R.id.fab_back,R.id.fab_next,R.id.linear_adddeal,R.id.linear_addproduct})
    public void OnClickview(View view){
        switch (view.getId()){
            // Highlights the deal row, dims the product row and enables Next; the product case
            // below mirrors this.
            case R.id.linear_adddeal:
                hLinearlayout_AddDeal.setBackground(getResources().getDrawable(R.drawable.btn_gradient));
                hLinearlayout_AddProduct.setBackground(getResources().getDrawable(R.drawable.et_bg));
                hTextView_AddDeal.setTextColor(getResources().getColor(R.color.White));
                hTextView_AddProduct.setTextColor(getResources().getColor(R.color.BlackishGray));
                 isAdddeal = true;
                 hFloatingButton_Next.setEnabled(true);
                hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);

                break;
            case R.id.linear_addproduct:
                hLinearlayout_AddProduct.setBackground(getResources().getDrawable(R.drawable.btn_gradient));
                hLinearlayout_AddDeal.setBackground(getResources().getDrawable(R.drawable.et_bg));
                hTextView_AddProduct.setTextColor(getResources().getColor(R.color.White));
                hTextView_AddDeal.setTextColor(getResources().getColor(R.color.BlackishGray));
                 isAdddeal = false;
                hFloatingButton_Next.setEnabled(true);
                hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);
                break;

            case R.id.fab_next:
                // Deal path: opens FragmentAddImage, stores the category in MySingleton and sets
                // Constants.PRODUCT_FLAG to false. The product path below leaves that flag
                // untouched.
                if(hCategory_id !="" && isAdddeal==true) {
                    FragmentToReplace(new FragmentAddImage());
                    MySingleton.hCategory_id=hCategory_id;
                    Constants.PRODUCT_FLAG=false;

                }
                else if(hCategory_id !="" && isAdddeal==false)
                {
                    FragmentToReplace(new FragmentAddProduct());
                    MySingleton.hCategory_id=hCategory_id;

                }
                else if(hCategory_id == ""){
                    DataHelper.getInstance().ShowToast(context,getString(R.string.select_categories));
                }
                break;

            case R.id.fab_back:
                // Back pops the most recent back-stack transaction of this fragment's manager.
                getFragmentManager().popBackStack();
                break;
        }
    }


    /**
     * Adds rather than replaces, so the new fragment is stacked on top in frame_layout while this
     * one stays underneath. addToBackStack lets Back remove the added fragment.
     */
    private void FragmentToReplace(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .add(R.id.frame_layout, fragment).addToBackStack(null)
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void recyclerViewListClicked(View v, int position,int recyclerNumber) {
        // Each click overwrites the previous choice; position indexes the list loaded in
        // IntilazeVariable.
        hCategory_id = hListCategoriesReturnModelData.get(position).getCategoryId();
    }
}
