/*
 * Holds a list of items for a RecyclerView and hands view-holder creation and binding to an
 * ItemDelegate, so one adapter class can serve different row types. The methods that change the
 * list are synchronized on the adapter and send the matching RecyclerView notification after the
 * change; addItem and addItems first call the onDataChanged hook. The delegate has to come from
 * the two-argument constructor before rows are created, because creating and binding rows call it
 * directly.
 */
package com.gallaren.sekeh.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegatingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;
    protected Activity activity;
    private ItemDelegate<T> delegate;
    protected LayoutInflater inflater;


    public DelegatingAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        inflater = activity.getLayoutInflater();
    }

    public DelegatingAdapter(Activity activity, ItemDelegate<T> delegate) {
        this.activity = activity;
        items = new ArrayList<>();
        inflater = activity.getLayoutInflater();
        this.delegate = delegate;
    }

    public synchronized void addItem(T item) {
        items.add(item);
        onDataChanged();
        notifyItemInserted(items.indexOf(item));
    }

    /**
     * startPos is read before addAll so the reported range begins at the old size; adding 3 items
     * to a list of 5 reports positions 5 to 7.
     */
    public synchronized void addItems(List<T> items) {
        int startPos = this.items.size();
        this.items.addAll(items);
        onDataChanged();
        notifyItemRangeInserted(startPos, items.size());
    }

    public ArrayList<T> getItems() {
        return (ArrayList<T>) items;
    }

    /**
     * Unlike the add methods, this sends a full data-set change and skips onDataChanged.
     */
    public synchronized void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public synchronized void removeItem(T item) {
        // The index is taken before removal, because remove shifts every later element down by
        // one.
        int position = items.indexOf(item);
        this.items.remove(item);
        notifyItemRemoved(position);
    }

    /**
     * Package-private no-op hook that runs after addItem or addItems changes the list and before
     * the notification, so a subclass in this package can react to additions.
     */
    synchronized void onDataChanged() {}

    /**
     * Attaches whichever adapter is passed, not necessarily this one, and turns off nested
     * scrolling before attaching it.
     */
    public void setupRecyclerView(RecyclerView view, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        view.setLayoutManager(layoutManager);
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate gets the whole list and picks the item at the position itself.
        delegate.bindViewHolder(holder, position, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the single holder type the delegate creates.
        return delegate.createViewHolder(parent);
    }

    /**
     * Extending Parcelable lets a delegate travel in a Bundle or Intent.
     */
    public interface ItemDelegate<T> extends Parcelable {

        RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

        void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<T> items);

    }

}
