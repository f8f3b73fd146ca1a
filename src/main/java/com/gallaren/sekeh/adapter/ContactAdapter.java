/*
 * Shows contacts in a RecyclerView as a name and a formatted number, and supports text filtering.
 * It keeps two lists: allContacts, the full set, and filteredContacts, the rows on screen; row
 * positions and getItemCount always refer to the filtered list. The Filter tests each contact in
 * allContacts and publishes the matches by swapping in a new filtered list. Row taps pass through
 * the view holder to an optional ContactClickListener along with the adapter position.
 */
package com.gallaren.sekeh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.Contact;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> implements Filterable {

    private LayoutInflater inflater;
    private ArrayList<Contact> allContacts = new ArrayList<>();
    /**
     * publishResults replaces this list as a whole rather than editing it, and every row lookup
     * reads it.
     */
    private ArrayList<Contact> filteredContacts = new ArrayList<>();
    private ContactClickListener itemClickListener;

    public ContactAdapter(Context context, List<Contact> contacts) {
        inflater = LayoutInflater.from(context);
        allContacts.addAll(contacts);
        filteredContacts.addAll(contacts);
    }

    /**
     * Both lists are reset, so any active filter is dropped and every contact is shown until the
     * next filter pass.
     */
    public void replaceContacts(List<Contact> contacts) {
        allContacts.clear();
        allContacts.addAll(contacts);
        filteredContacts.clear();
        filteredContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public ArrayList<Contact> getAllContacts() {
        return allContacts;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.nameView.setText(filteredContacts.get(position).getContactName());
        // The formatted number is used only for display and is not written back to the contact.
        holder.numberView.setText(FormatUtils.normalizeMobileTo09(filteredContacts.get(position).getContactNumber()));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, @SuppressWarnings("unused") int viewType) {
        View view = inflater.inflate(R.layout.row_contact, parent, false);
        return new ContactViewHolder(view);
    }

    public void setItemClickListener(ContactClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs performFiltering on a worker thread and publishResults on the UI thread,
            // so only publishResults touches the list that rows read.
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-sensitive substring test on each contact's toString, so what
                // is searchable depends on Contact.toString; an empty query matches every contact.
                String query = constraint.toString();

                FilterResults results = new FilterResults();
                final List<Contact> list = getAllContactsOf(ContactAdapter.this);
                final List<Contact> filtered = new ArrayList<>(list.size());

                for (final Contact c : list) {
                    if (c.toString().contains(query)) {
                        filtered.add(c);
                    }
                }

                results.values = filtered;
                results.count = filtered.size();

                return results;
            }

            @Override
            protected void publishResults(@SuppressWarnings("unused") CharSequence constraint, FilterResults results) {
                // results.values is the ArrayList built in performFiltering, so this unchecked
                // cast holds.
                setFilteredContacts(ContactAdapter.this, (ArrayList<Contact>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    private static ContactClickListener getItemClickListener(ContactAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Raw-typed accessors let the anonymous Filter and the inner holder reach the adapter's
     * fields; callers treat the lists as Contact lists.
     */
    private static ArrayList getAllContactsOf(ContactAdapter adapter) {
        return adapter.allContacts;
    }

    private static void setFilteredContacts(ContactAdapter adapter, ArrayList filtered) {
        adapter.filteredContacts = filtered;
    }

    public interface ContactClickListener {
        public void onItemClick(View v, int position);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, numberView;

        ContactViewHolder(View contactView) {
            super(contactView);
            nameView = (TextView) contactView.findViewById(R.id.contactName);
            numberView = (TextView) contactView.findViewById(R.id.contactNumber);
            contactView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setItemClickListener is called, and the reported position
            // indexes filteredContacts, not allContacts.
            if (getItemClickListener(ContactAdapter.this) != null) {
                getItemClickListener(ContactAdapter.this).onItemClick(view, getAdapterPosition());
            }
        }
    }
}
