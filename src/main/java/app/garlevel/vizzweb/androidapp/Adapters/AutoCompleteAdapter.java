/*
 * Supplies deal suggestions for an AutoCompleteTextView, showing each deal's name in an
 * autcomplete_row layout. The constructor keeps the caller's list as the adapter's live contents
 * and takes a separate copy as the full set. The filter searches that copy for deal names
 * containing the typed text, ignoring case, and publishResults swaps the live contents for the
 * matches. Picking a suggestion writes its deal name into the text field through
 * convertResultToString.
 */
package app.garlevel.vizzweb.androidapp.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.Models.DealsReturnModelDatum;
import app.garlevel.vizzweb.androidapp.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<DealsReturnModelDatum> {
    /**
     * List the adapter displays; clear and add in publishResults change it.
     */
    List<DealsReturnModelDatum> hListDeals;
    /**
     * Full set kept apart from the displayed list, so each search starts from every deal rather
     * than from the last search's matches.
     */
    List<DealsReturnModelDatum> hListAllDeals;
    List<DealsReturnModelDatum> suggestions;
    Context context;

    public AutoCompleteAdapter(Context context, List<DealsReturnModelDatum> hListDeals) {
        super(context, R.layout.autcomplete_row, hListDeals);
        this.hListDeals = hListDeals;
        this.hListAllDeals = new ArrayList<DealsReturnModelDatum>(hListDeals);
        this.suggestions = new ArrayList<DealsReturnModelDatum>(hListDeals);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        DealsReturnModelDatum dealsReturnModelDatum = getItem(position);

        // Reuses a recycled row when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autcomplete_row, parent, false);
        }
        TextView hTextView_DealName = (TextView) convertView.findViewById(R.id.tv_inventory);
        if (hTextView_DealName != null) {
            hTextView_DealName.setText(dealsReturnModelDatum.getDealName());
        }

        return convertView;
    }

    Filter myFilter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((DealsReturnModelDatum) resultValue).getDealName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields empty results with a count of 0, which publishResults
            // ignores.
            if (constraint != null) {
                // A new list each pass, so a pass never changes the list the last publish reads.
                suggestions = new ArrayList<DealsReturnModelDatum>();
                for (DealsReturnModelDatum deal : hListAllDeals) {
                    // Case-insensitive substring test: typing "piz" matches a deal named "Large
                    // Pizza".
                    if (deal.getDealName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(deal);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<DealsReturnModelDatum> filterList = (ArrayList<DealsReturnModelDatum>) results.values;
            // Only a pass with at least one match replaces the shown items; with no matches the
            // previous list stays on screen.
            if (results != null && results.count > 0) {
                clear();
                for (DealsReturnModelDatum deal : filterList) {
                    add(deal);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        // Returns the one filter instance built with the adapter, so the text view always runs
        // this deal-name search.
        return myFilter;
    }

}
