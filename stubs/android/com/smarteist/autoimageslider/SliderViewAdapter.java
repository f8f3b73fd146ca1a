// Stand-in for the auto image slider library's adapter (not served by any registry): makes and
// binds one view holder per slide for a SliderView.
package com.smarteist.autoimageslider;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /** Tells the slider that the slides changed, so it rebuilds them. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
