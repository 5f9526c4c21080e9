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
    List<DealsReturnModelDatum> arrayclient_inventories;
    List<DealsReturnModelDatum> tempinventory;
    List<DealsReturnModelDatum> suggestions;
    Context context;

    public AutoCompleteAdapter(Context context, List<DealsReturnModelDatum> arrayclient_inventories) {
        super(context, R.layout.autcomplete_row, arrayclient_inventories);
        this.arrayclient_inventories = arrayclient_inventories;
        this.tempinventory = new ArrayList<DealsReturnModelDatum>(arrayclient_inventories);
        this.suggestions = new ArrayList<DealsReturnModelDatum>(arrayclient_inventories);
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        DealsReturnModelDatum dealsReturnModelDatum = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.autcomplete_row, parent, false);
        }
        TextView tv_inventory_name = (TextView) convertView.findViewById(R.id.tv_inventory);
        if (tv_inventory_name != null) {
            tv_inventory_name.setText(dealsReturnModelDatum.getDealName());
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
            if (constraint != null) {
                // A new list each pass, so a pass never changes the list the last publish reads.
                suggestions = new ArrayList<DealsReturnModelDatum>();
                for (DealsReturnModelDatum inventory : tempinventory) {
                    if (inventory.getDealName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(inventory);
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
            if (results != null && results.count > 0) {
                clear();
                for (DealsReturnModelDatum inventory : filterList) {
                    add(inventory);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }

}
