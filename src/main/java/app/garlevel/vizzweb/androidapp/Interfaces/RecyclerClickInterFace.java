package app.garlevel.vizzweb.androidapp.Interfaces;

import android.view.View;

public interface RecyclerClickInterFace {
    /**
     * position is the clicked row, and model is a plain int rather than a data object.
     */
    void recyclerViewListClicked(View v, int position, int model);
}
