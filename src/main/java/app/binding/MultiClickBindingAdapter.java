/*
 * Extends BindingListAdapter so that chosen child views in each row report clicks to one shared
 * listener. The constructor passes null as the base listener and keeps the view ids. Each new
 * holder gets a click listener on every listed view, and a click hands that view id and the row's
 * current item to extraItemClickListener.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Adapter that supports multiple click listeners per item.
 */
public final class MultiClickBindingAdapter<T, VB extends ViewDataBinding>
        extends BindingListAdapter<T, VB> {

    private final Function2<Integer, T, Unit> extraItemClickListener;

    private final int[] ids;

    public MultiClickBindingAdapter(DiffUtil.ItemCallback<T> diffUtil,
                                    int layoutId,
                                    Function2<? super Integer, ? super T, Unit> extraItemClickListener,
                                    int... ids
    ) {
        super(diffUtil, layoutId, null);

        // Unchecked cast; the wildcard bounds already let the function accept Integer and T
        // arguments.
        this.extraItemClickListener =
                (Function2<Integer, T, Unit>) extraItemClickListener;

        this.ids = ids;
    }

    @Override
    public BindingViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<VB> holder = super.onCreateViewHolder(parent, viewType);

        for (int viewId : ids) {
            // findViewById returns null for an id the layout lacks, so every id must exist in it.
            View v = holder.getBinding().getRoot().findViewById(viewId);

            v.setOnClickListener(view -> handleExtraClick(this, viewId, holder, view));
        }

        return holder;
    }

    private static <T, VB extends ViewDataBinding> void handleExtraClick(
            MultiClickBindingAdapter<T, VB> adapter,
            int viewId,
            BindingViewHolder<VB> holder,
            View v
    ) {
        // The position is read at click time, so a recycled holder reports the item it now shows.
        adapter.extraItemClickListener.invoke(
                viewId,
                adapter.getItem(holder.getBindingAdapterPosition())
        );
    }
}
