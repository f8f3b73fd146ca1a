package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Generic {@link RecyclerView.ViewHolder} that stores a data-binding instance.
 *
 * @param <Binding> The concrete {@link ViewDataBinding} type
 */
public class BindingViewHolder<Binding extends ViewDataBinding>
        extends RecyclerView.ViewHolder {

    /**
     * The inflated binding for this item.
     */
    private final Binding binding;

    public BindingViewHolder(Binding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    /**
     * Binds the given item to the layout.
     *
     * @param item the data object to display
     */
    public final void bind(Object item) {
        // setVariable returns false and ignores the item when the layout declares no variable with
        // this id.
        binding.setVariable(25, item);
        // Views must reflect the new item before RecyclerView measures them, otherwise a frame
        // shows stale content.
        binding.executePendingBindings();          // Execute pending bindings immediately
    }

    /**
     * Returns the binding instance for direct view access.
     */
    public final Binding getBinding() {
        return binding;
    }
}
