/*
 * Feeds one RecyclerView with one of three row kinds: avatars, deals, or deal comments. The kind
 * is fixed by the number passed to a constructor, and each constructor stores only its own list.
 * The same hRecyclerNumber drives onCreateViewHolder, onBindViewHolder and getItemCount, so the
 * holders that are created match the casts made when binding. Binding fills the holder from the
 * list item at that position. For avatar and deal rows it also attaches click listeners that pass
 * the view, the position and a recycler constant to the RecyclerClickInterFace. Images are loaded
 * from VolleyMethods URL roots, avatars through DataHelper and deal pictures through Glide.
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
import app.garlevel.vizzweb.androidapp.Models.AvatarRetrunModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealCommentsModelDatum;
import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Others.Constants;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;
import app.garlevel.vizzweb.androidapp.R;
import app.garlevel.vizzweb.androidapp.ViewHolders.AllDealsViewHolder;
import app.garlevel.vizzweb.androidapp.ViewHolders.AvatarViewHolder;
import app.garlevel.vizzweb.androidapp.ViewHolders.DealCommentsViewHolder;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class RecylerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Context context;
    /**
     * Selects the row kind. It is set once by a constructor and read by every switch, and also by
     * SetDealItemListners to choose the constant reported on clicks.
     */
    int hRecyclerNumber;
    /**
     * Gives the logged-in user's data for the own-deal check in hSetAllDealsData.
     */
    SettingsPrefrences hSettingsPrefrences;
    List<DealsReturnModelDatum> hListDealsReturnModelData;
    List<AvatarRetrunModelDatum> hListavatarReturnModelData;
    List<DealCommentsModelDatum> hListDealsCommentsReturnModelData;
    /**
     * Receives every row click as (view, position, recycler constant). The constructors store it
     * without a null check, so a row that can be clicked needs a non-null listener.
     */
    private RecyclerClickInterFace itemListener;
    /**
     * Avatar list (H_AVATAR_RECYCLER). Only this list is set, and the deal list, the comments list
     * and hSettingsPrefrences stay null.
     */
    public RecylerAdapter(Context context,List<AvatarRetrunModelDatum> hListavatarReturnModelData, int Reqnumber, RecyclerClickInterFace itemListener) {
        this.context = context;
        hRecyclerNumber =Reqnumber;
        this.hListavatarReturnModelData = hListavatarReturnModelData;
        this.itemListener=itemListener;
    }
    /**
     * Deal lists (H_ALLDEALS_RECYCLER, H_ALLPOPULARDEALS_RECYCLER, H_SEARCHEDDEALS_RECYCLER). This
     * is the only constructor that creates hSettingsPrefrences, which hSetAllDealsData needs for the
     * own-deal check.
     */
    public RecylerAdapter(List<DealsReturnModelDatum> hListDealsReturnModelData,Context context, int Reqnumber, RecyclerClickInterFace itemListener){
        this.context = context;
        hRecyclerNumber =Reqnumber;
        this.hListDealsReturnModelData = hListDealsReturnModelData;
        this.itemListener=itemListener;
        hSettingsPrefrences=new SettingsPrefrences(context);
    }
    /**
     * Comments list (H_DEALSCOMMENTS_RECYCLER). The other lists and hSettingsPrefrences stay null.
     */
    public RecylerAdapter(int Reqnumber, List<DealCommentsModelDatum> DealsComments, Context context, RecyclerClickInterFace itemListener){
      this.context = context;
      hRecyclerNumber =Reqnumber;
      this.hListDealsCommentsReturnModelData = DealsComments;
        this.itemListener=itemListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (hRecyclerNumber)
        {
            case Constants.H_AVATAR_RECYCLER:
                return AvatarView(viewGroup);
            case Constants.H_ALLDEALS_RECYCLER:
                return AllDealsView(viewGroup);
            case Constants.H_DEALSCOMMENTS_RECYCLER:
                return DealCommentsView(viewGroup);
            case Constants.H_ALLPOPULARDEALS_RECYCLER:
                return AllDealsView(viewGroup);
            case   Constants.H_SEARCHEDDEALS_RECYCLER:
                return AllDealsView(viewGroup);
            default:
                return  null;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (hRecyclerNumber)
        {
            case Constants.H_AVATAR_RECYCLER:
                hSetAvatarData((AvatarViewHolder) viewHolder,i);
                break;
            case Constants.H_ALLDEALS_RECYCLER:
                hSetAllDealsData((AllDealsViewHolder) viewHolder,i);
                break;
            case Constants.H_DEALSCOMMENTS_RECYCLER:
                hSetCommentsData((DealCommentsViewHolder) viewHolder,i);
                break;
            case Constants.H_ALLPOPULARDEALS_RECYCLER:
                hSetAllDealsData((AllDealsViewHolder) viewHolder,i);
                break;
            case Constants.H_SEARCHEDDEALS_RECYCLER :
                hSetAllDealsData((AllDealsViewHolder) viewHolder,i);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a comment row with the first name, the date text and the comment; no click listener is
     * set for comments.
     */
    private void hSetCommentsData(DealCommentsViewHolder commentsViewHolder, final int i) {
      commentsViewHolder.hTextview_Username.setText(hListDealsCommentsReturnModelData.get(i).getFirstName());
      commentsViewHolder.hTextview_Date.setText(hListDealsCommentsReturnModelData.get(i).getCommentDatetime());
      commentsViewHolder.hTextview_DealComments.setText(hListDealsCommentsReturnModelData.get(i).getComment());
    }


    /**
     * The image URL is IMG_URL plus the avatar name. The listener keeps i, the position at bind
     * time, and reports H_AVATAR_RECYCLER.
     */
    private void hSetAvatarData(AvatarViewHolder viewHolder, final int i) {
        DataHelper.getInstance().LoadImage(context,VolleyMethods.IMG_URL+hListavatarReturnModelData.get(i).getAvatarName()
                ,viewHolder. hAvatarcircleImageView);
        viewHolder. hAvatarcircleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.recyclerViewListClicked(v,i, Constants.H_AVATAR_RECYCLER);
            }
        });
    }
    private void hSetAllDealsData(AllDealsViewHolder viewHolder, final int i) {
        // The picture URL is IMG_DEALS_URL plus the deal's picture name.
        Glide.with(context).load(VolleyMethods.IMG_DEALS_URL+hListDealsReturnModelData.get(i).getDealPicture()).into(viewHolder.hImageview_deal);
        viewHolder.hTextView_Dealname.setText(hListDealsReturnModelData.get(i).getDealName());
        viewHolder.hTextView_Dealprice.setText("$" + hListDealsReturnModelData.get(i).getDealPrice());
        viewHolder.hTextView_Deallocation.setText(hListDealsReturnModelData.get(i).getDealLocation());
        // The "##.##" pattern keeps at most two decimals and drops trailing zeros. A distance of
        // 3.456 shows "3.46 Km away", and 12.0 shows "12 Km away".
        viewHolder.hTextView_DealDistance.setText(new DecimalFormat("##.##").format(Double.valueOf(hListDealsReturnModelData.get(i).getDistance())) + " Km away");
        // The rating uses the same pattern inside brackets, so 4.333 shows "(4.33)". The rating
        // bar on the next line gets the unrounded value.
        viewHolder.hTextView_DealRating.setText("("+  new DecimalFormat("##.##").format(hListDealsReturnModelData.get(i).getAveragerating())+")");
        viewHolder.hDeal_RatingBar.setRating(hListDealsReturnModelData.get(i).getAveragerating());
      // A deal counts as liked only when islike is exactly "1", because matches needs the whole
      // string to fit. A null or any other value gets the plain style. Both branches set both
      // drawables because holders are reused and would otherwise keep an earlier row's look.
      if(hListDealsReturnModelData.get(i).getIslike()!=null && hListDealsReturnModelData.get(i).getIslike().matches("1"))
      {
          viewHolder.hLinearlayout_like.setBackgroundResource(R.drawable.circle_bgred);
          viewHolder.hImageview_Likedeal.setImageResource(R.drawable.icon_heartwhite);
      }
      else
          {
          viewHolder.hLinearlayout_like.setBackgroundResource(R.drawable.circle_bg);
          viewHolder.hImageview_Likedeal.setImageResource(R.drawable.icon_heart);
         }

        // The badge shows only for "1". The GONE branch hides it again when a reused holder shows
        // a different deal.
        if (hListDealsReturnModelData.get(i).getDealOfDay()!= null && hListDealsReturnModelData.get(i).getDealOfDay().equals("1"))
        {
         viewHolder.hImageview_dealofday.setVisibility(View.VISIBLE);
        }
        else
        {
         viewHolder.hImageview_dealofday.setVisibility(View.GONE);
        }
        // Users cannot like their own deals
        if (hListDealsReturnModelData.get(i).getFkUserId()!=null && hListDealsReturnModelData.get(i).getFkUserId().matches(hSettingsPrefrences.hGetLoginData().getAdminId()))
        {
            viewHolder.hLinearlayout_like.setEnabled(false);
            viewHolder.hLinearlayout_like.setAlpha(0.7f);
        }
        else
        {
            viewHolder.hLinearlayout_like.setEnabled(true);
            viewHolder.hLinearlayout_like.setAlpha(1f);
        }
        // The listeners are set after the data, so each bind replaces the earlier row's listeners
        // with ones that hold this position.
        SetDealItemListners(viewHolder,i);

    }

    /**
     * The card, the like button and the share button all report the same position and constant;
     * the view passed in is the only thing that tells them apart. Only H_ALLDEALS_RECYCLER reports
     * itself, and every other deal list, including the searched list, reports
     * H_ALLPOPULARDEALS_RECYCLER.
     */
    private void SetDealItemListners(AllDealsViewHolder viewHolder, final int i) {
        viewHolder.hCardview_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hRecyclerNumber == Constants.H_ALLDEALS_RECYCLER)
                { itemListener.recyclerViewListClicked(v, i, Constants.H_ALLDEALS_RECYCLER);}
                else {itemListener.recyclerViewListClicked(v, i, Constants.H_ALLPOPULARDEALS_RECYCLER);}
            }
        });
        viewHolder.hLinearlayout_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hRecyclerNumber == Constants.H_ALLDEALS_RECYCLER)
                { itemListener.recyclerViewListClicked(v, i, Constants.H_ALLDEALS_RECYCLER);}
                else {itemListener.recyclerViewListClicked(v, i, Constants.H_ALLPOPULARDEALS_RECYCLER);}
            }
        });
        viewHolder.hLinearlayout_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hRecyclerNumber == Constants.H_ALLDEALS_RECYCLER)
                { itemListener.recyclerViewListClicked(v, i, Constants.H_ALLDEALS_RECYCLER);}
                else {itemListener.recyclerViewListClicked(v, i, Constants.H_ALLPOPULARDEALS_RECYCLER);}
            }
        });
    }
    private RecyclerView.ViewHolder AvatarView(ViewGroup viewGroup) {
        // The row is inflated with attachToRoot false, so the RecyclerView attaches it itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycleravatar, viewGroup, false);
        return new AvatarViewHolder(view);
    }
    private RecyclerView.ViewHolder AllDealsView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerdeals, viewGroup, false);
        return new AllDealsViewHolder(view);
    }
    private RecyclerView.ViewHolder DealCommentsView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recylercomments, viewGroup, false);
        return new DealCommentsViewHolder(view);
    }
    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so no row is created or bound. An unknown recycler
        // number also gives 0.
        switch (hRecyclerNumber)
        {
            case Constants.H_AVATAR_RECYCLER: return (hListavatarReturnModelData != null) ? hListavatarReturnModelData.size() :0;
            case Constants.H_ALLDEALS_RECYCLER: return (hListDealsReturnModelData != null) ? hListDealsReturnModelData.size() :0;
            case Constants.H_DEALSCOMMENTS_RECYCLER: return (hListDealsCommentsReturnModelData != null) ? hListDealsCommentsReturnModelData.size() :0;
            case Constants.H_ALLPOPULARDEALS_RECYCLER: return (hListDealsReturnModelData != null) ? hListDealsReturnModelData.size() :0;
            case Constants.H_SEARCHEDDEALS_RECYCLER: return (hListDealsReturnModelData != null) ? hListDealsReturnModelData.size() :0;
            default: return 0;
        }
    }
}
