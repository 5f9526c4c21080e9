package app.garlevel.vizzweb.androidapp.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Helper.DataHelper;
import app.garlevel.vizzweb.androidapp.Interfaces.RecyclerClickInterFace;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.R;
import app.garlevel.vizzweb.androidapp.ViewHolders.UserDealsViewHolder;

import java.util.HashMap;
import java.util.List;

public class ProfileDealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    int hRecyclerNumber;

    List<DealsReturnModelDatum> hListTotalDealsReturnModelData;
    List<DealsReturnModelDatum> hListValidDealsReturnModelData;
    List<DealsReturnModelDatum> hListReviewedDealsReturnModelData;
    private HashMap<Integer, Object> hUserdealsHashMap;

    private RecyclerClickInterFace itemListener;

    public ProfileDealsAdapter(Context context, HashMap<Integer, Object> hUserdealsHashMap, int hRecyclerNumber, RecyclerClickInterFace itemListener) {
        this.context = context;
        this.hUserdealsHashMap = hUserdealsHashMap;
        this.hRecyclerNumber = hRecyclerNumber;
        this.hListTotalDealsReturnModelData = (List<DealsReturnModelDatum>) this.hUserdealsHashMap.get(201);
        this.hListValidDealsReturnModelData = (List<DealsReturnModelDatum>) this.hUserdealsHashMap.get(200);
        this.hListReviewedDealsReturnModelData = (List<DealsReturnModelDatum>) this.hUserdealsHashMap.get(203);
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleruserdeals, parent, false);
        return new UserDealsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserDealsViewHolder dealsHolder = (UserDealsViewHolder) holder;

        switch (hRecyclerNumber) {
            case 200:
                if (hListValidDealsReturnModelData != null) {
                    DataHelper.getInstance().LoadImage1(context, VolleyMethods.IMG_DEALS_URL + hListValidDealsReturnModelData.get(position).getDealPicture(), dealsHolder.hImageView_Userdeal);
                }
                break;
            case 201:
                if (hListTotalDealsReturnModelData != null) {
                    DataHelper.getInstance().LoadImage1(context, VolleyMethods.IMG_DEALS_URL + hListTotalDealsReturnModelData.get(position).getDealPicture(), dealsHolder.hImageView_Userdeal);
                }
                break;
            case 203:
                if (hListReviewedDealsReturnModelData != null) {
                    DataHelper.getInstance().LoadImage1(context, VolleyMethods.IMG_DEALS_URL + hListReviewedDealsReturnModelData.get(position).getDealPicture(), dealsHolder.hImageView_Userdeal);
                }
                break;
        }

        dealsHolder.hImageView_Userdeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.recyclerViewListClicked(v, position, hRecyclerNumber);
            }
        });
    }

    @Override
    public int getItemCount() {
        switch (hRecyclerNumber) {
            case 200:
                return hListValidDealsReturnModelData != null ? hListValidDealsReturnModelData.size() : 0;
            case 201:
                return hListTotalDealsReturnModelData != null ? hListTotalDealsReturnModelData.size() : 0;
            default:
                return hListReviewedDealsReturnModelData != null ? hListReviewedDealsReturnModelData.size() : 0;
        }
    }

    public void Changelistvalues(int position) {
        switch (position) {
            case 201:
                hRecyclerNumber = 201;
                hListTotalDealsReturnModelData = (List<DealsReturnModelDatum>) hUserdealsHashMap.get(201);
                notifyDataSetChanged();
                break;
            case 200:
                hRecyclerNumber = 200;
                hListValidDealsReturnModelData = (List<DealsReturnModelDatum>) hUserdealsHashMap.get(200);
                notifyDataSetChanged();
                break;
            case 203:
                hRecyclerNumber = 203;
                hListReviewedDealsReturnModelData = (List<DealsReturnModelDatum>) hUserdealsHashMap.get(203);
                notifyDataSetChanged();
                break;
        }
    }

}
