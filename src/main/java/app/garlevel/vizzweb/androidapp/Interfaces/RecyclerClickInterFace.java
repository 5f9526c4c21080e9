package app.garlevel.vizzweb.androidapp.Interfaces;

import android.view.View;

public interface RecyclerClickInterFace {
    /**
     * position is the clicked row, and recyclerNumber is the code of the list it came from.
     */
    void recyclerViewListClicked(View v, int position, int recyclerNumber);
}
