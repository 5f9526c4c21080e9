/*
 * Shows one of a user's three deal lists (total, valid, reviewed) as rows of deal pictures. The
 * constructor reads all three lists out of a map keyed by the same Constants values that serve as
 * modes, and hRecyclerNumber decides which list drives getItemCount and onBindViewHolder.
 * Changelistvalues switches the mode, reloads that list from the map and rebinds everything. Each
 * image tap reports its position with the current mode to the RecyclerClickInterFace.
 */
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
import app.garlevel.vizzweb.androidapp.Others.Constants;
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
    /**
     * Keyed by H_TOTAL_DEALS, H_VALID_DEALS and H_REVIEWED_DEALS; kept so Changelistvalues can
     * re-read a list after its entry changes.
     */
    private HashMap<Integer, Object> hUserdealsHashMap;

    private RecyclerClickInterFace itemListener;

    public ProfileDealsAdapter(Context context, HashMap<Integer, Object> hUserdealsHashMap, int hRecyclerNumber, RecyclerClickInterFace itemListener) {
        this.context = context;
        this.hUserdealsHashMap = hUserdealsHashMap;
        this.hRecyclerNumber = hRecyclerNumber;
        // Unchecked casts: each value under these keys is taken to be a List of
        // DealsReturnModelDatum; an absent key leaves that list null, which getItemCount treats as
        // empty.
        this.hListTotalDealsReturnModelData = (List<DealsReturnModelDatum>) this.hUserdealsHashMap.get(Constants.H_TOTAL_DEALS);
        this.hListValidDealsReturnModelData = (List<DealsReturnModelDatum>) this.hUserdealsHashMap.get(Constants.H_VALID_DEALS);
        this.hListReviewedDealsReturnModelData = (List<DealsReturnModelDatum>) this.hUserdealsHashMap.get(Constants.H_REVIEWED_DEALS);
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every mode uses the same row layout and holder; only the image source differs.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleruserdeals, parent, false);
        return new UserDealsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserDealsViewHolder dealsHolder = (UserDealsViewHolder) holder;

        switch (hRecyclerNumber) {
            case Constants.H_VALID_DEALS:
                if (hListValidDealsReturnModelData != null) {
                    // Image address is the deals image base URL with the picture name appended,
                    // e.g. a picture "a.jpg" gives IMG_DEALS_URL + "a.jpg".
                    DataHelper.getInstance().LoadImageAnimated(context, VolleyMethods.IMG_DEALS_URL + hListValidDealsReturnModelData.get(position).getDealPicture(), dealsHolder.hImageView_Userdeal);
                }
                break;
            case Constants.H_TOTAL_DEALS:
                if (hListTotalDealsReturnModelData != null) {
                    DataHelper.getInstance().LoadImageAnimated(context, VolleyMethods.IMG_DEALS_URL + hListTotalDealsReturnModelData.get(position).getDealPicture(), dealsHolder.hImageView_Userdeal);
                }
                break;
            case Constants.H_REVIEWED_DEALS:
                if (hListReviewedDealsReturnModelData != null) {
                    DataHelper.getInstance().LoadImageAnimated(context, VolleyMethods.IMG_DEALS_URL + hListReviewedDealsReturnModelData.get(position).getDealPicture(), dealsHolder.hImageView_Userdeal);
                }
                break;
        }

        dealsHolder.hImageView_Userdeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the mode at tap time, so the listener knows which list the position
                // indexes.
                itemListener.recyclerViewListClicked(v, position, hRecyclerNumber);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reviewed mode falls to the default branch, as does any other mode number.
        switch (hRecyclerNumber) {
            case Constants.H_VALID_DEALS:
                return hListValidDealsReturnModelData != null ? hListValidDealsReturnModelData.size() : 0;
            case Constants.H_TOTAL_DEALS:
                return hListTotalDealsReturnModelData != null ? hListTotalDealsReturnModelData.size() : 0;
            default:
                return hListReviewedDealsReturnModelData != null ? hListReviewedDealsReturnModelData.size() : 0;
        }
    }

    /**
     * An unknown number leaves the mode and lists unchanged and triggers no refresh.
     */
    public void Changelistvalues(int recyclerNumber) {
        switch (recyclerNumber) {
            case Constants.H_TOTAL_DEALS:
                hRecyclerNumber = Constants.H_TOTAL_DEALS;
                hListTotalDealsReturnModelData = (List<DealsReturnModelDatum>) hUserdealsHashMap.get(Constants.H_TOTAL_DEALS);
                // Rebinds all rows, since both the count and the contents can change with the
                // mode.
                notifyDataSetChanged();
                break;
            case Constants.H_VALID_DEALS:
                hRecyclerNumber = Constants.H_VALID_DEALS;
                hListValidDealsReturnModelData = (List<DealsReturnModelDatum>) hUserdealsHashMap.get(Constants.H_VALID_DEALS);
                notifyDataSetChanged();
                break;
            case Constants.H_REVIEWED_DEALS:
                hRecyclerNumber = Constants.H_REVIEWED_DEALS;
                hListReviewedDealsReturnModelData = (List<DealsReturnModelDatum>) hUserdealsHashMap.get(Constants.H_REVIEWED_DEALS);
                notifyDataSetChanged();
                break;
        }
    }

}
