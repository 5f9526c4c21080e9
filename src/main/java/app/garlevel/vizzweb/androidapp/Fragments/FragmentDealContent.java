/*
 * First screen for entering a deal's title and description. The fields are filled from MySingleton
 * when a product or an edited deal is being shown, with the product checked first. Next stays
 * disabled until the title text changes. On Next, both fields must be non-empty; the screen is
 * then replaced by FragmentDealContent2 on the back stack, and both texts are written into
 * MySingleton's deal data. Back pops the back stack, and tapping the description scrolls the view
 * to its bottom.
 */
package app.garlevel.vizzweb.androidapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Helper.MySingleton;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FragmentDealContent extends Fragment implements TextWatcher
{
    @BindView(R.id.et_dealtitle)
    EditText hEditText_DealTitle;
    @BindView(R.id.et_dealdescription)
    EditText hEditText_Description;
    @BindView(R.id.fab_next)
    FloatingActionButton hFloatingButton_Next;
    @BindView(R.id.fab_back)
    FloatingActionButton hFloatingButton_Back;
    @BindView(R.id.scroll_view)
    ScrollView hScrollView;

    public FragmentDealContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_deal_content, container, false);
        ButterKnife.bind(this,view);
        IntializeVariable();

        // The title watcher is already attached, so setting the title here runs onTextChanged and
        // enables Next for pre-filled data.
        if (Constants.PRODUCT_FLAG)
        {
            hEditText_DealTitle.setText(MySingleton.getInstance().hProductData.getTitle());
            hEditText_Description.setText(MySingleton.getInstance().hProductData.getDescription());
        }else if (Constants.EDITDEAL_FLAG)
        {
            hEditText_DealTitle.setText(MySingleton.getInstance().hSetEditDealData.getDealName());
            hEditText_Description.setText(MySingleton.getInstance().hSetEditDealData.getDealDescription());
        }
        return view;
    }

    private void IntializeVariable()
    {
        hFloatingButton_Back.setImageResource(R.drawable.icon_fabbackenable);
        // Stays disabled until onTextChanged runs for the first time.
        hFloatingButton_Next.setEnabled(false);

        // Only the title is watched; changes to the description alone do not enable Next.
        hEditText_DealTitle.addTextChangedListener(this);
        // While the description cannot take focus, a tap on it still reaches OnClickview; it
        // becomes focusable once the title changes.
        hEditText_Description.setFocusable(false);
    }
    @OnClick({R.id.fab_next,R.id.et_dealdescription,R.id.fab_back})   //fragment onclick method
    public void OnClickview(View view){
        switch (view.getId())
        {
            case R.id.fab_next:  //button next

                // Needed because Next stays enabled even if the title is cleared again after being
                // typed.
                if(hEditText_Description.getText().length()!=0 && hEditText_DealTitle.getText().length()!=0)
                {
                    FragmentDealContent2 fragment2 = new FragmentDealContent2();       //2nd fragment
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .replace(R.id.frame_layout,fragment2,fragment2.getTag()).addToBackStack(null).commit();

                    MySingleton.getInstance().hSetDeal_OR_ProductData.setDealTitle(hEditText_DealTitle.getText().toString());                //set deal title text in model
                    MySingleton.getInstance().hSetDeal_OR_ProductData.setDealDescription(hEditText_Description.getText().toString());
                }else
                {
                    DataHelper.getInstance().ShowToast(getContext(),getString(R.string.empty_fields));
                }
                break;
            case R.id.fab_back:    //when back button click
                getFragmentManager().popBackStack();
                break;
            case R.id.et_dealdescription:     //when description text is clicked, scroll to the bottom
                // After 200 ms, scrolls by the gap between the content's bottom and the visible
                // bottom; for example, bottom 1500, scrollY 300 and height 900 give a delta of 300
                // px.
                hScrollView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        int bottom = hScrollView.getChildAt(hScrollView.getChildCount() - 1).getBottom() + hScrollView.getPaddingBottom();
                        int sy = hScrollView.getScrollY();
                        int sh = hScrollView.getHeight();
                        int delta = bottom - (sy + sh);

                        hScrollView.smoothScrollBy(0, delta); //scroll to the bottom of the scroll view
                    }
                }, 200L);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Setting it focusable in touch mode also makes it focusable, so this runs only on the
        // first title change.
        if(!hEditText_Description.isFocusable())
        {
            hEditText_Description.setFocusableInTouchMode(true);
        }

        // Runs on every change, even one that leaves the title empty; the check in OnClickview
        // covers that case.
        hFloatingButton_Next.setImageResource(R.drawable.icon_fabnextenable);
        hFloatingButton_Next.setEnabled(true);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
