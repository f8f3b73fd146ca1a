/*
 * Renders string key/value pairs as RecyclerView rows from row_key_value, passing each
 * KeyValuePair whole to the binding's keyValues variable so the layout chooses what to show of it.
 * Rows follow the order of the constructor's list, which is used as given and must be non-null
 * because getItemCount calls size on it.
 */
package app.keyvalue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KeyValueListBinding;

import com.gallaren.eskeef.R;

import java.util.List;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {

    List<KeyValuePair<String, String>> items;

    public KeyValueAdapter(List<KeyValuePair<String, String>> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, int position) {
        KeyValuePair<String, String> pair = items.get(position);
        holder.binding.setKeyValues(pair);

    }

    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KeyValueListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_key_value, parent, false);
        return new KeyValueViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the inflated binding for reuse when the row is recycled.
     */
    class KeyValueViewHolder extends RecyclerView.ViewHolder {
        KeyValueListBinding binding;

        public KeyValueViewHolder(KeyValueListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
