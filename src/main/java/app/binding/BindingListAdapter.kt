/*
 * Generic RecyclerView list adapter that inflates one data-binding layout for every row, hands
 * each item to a BindingViewHolder and passes row clicks to an optional callback. Items are
 * compared with the given DiffUtil callback. If no callback is passed, the one from
 * SelectEstateBillActivity is used.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gallaren.sekeh.activities.municipality.estate.select.SelectEstateBillActivity

open class BindingListAdapter<T, Binding : ViewDataBinding>(
    diffUtil: DiffUtil.ItemCallback<T> = SelectEstateBillActivity.ItemDiffCallback(),
    private val layoutId: Int,
    private val onItemClick: ((model: T) -> Unit)?
) : ListAdapter<T, BindingViewHolder<Binding>>(diffUtil) {

    override fun onBindViewHolder(holder: BindingViewHolder<Binding>, position: Int) {
        getItem(position).let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Binding> {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: Binding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingViewHolder<Binding>(binding).apply {
            // The listener is set only once, when the holder is created. The position is looked up
            // at click time, so a recycled holder reports the item it shows now.
            binding.root.setOnClickListener{ handleItemClick(this@BindingListAdapter, this, it) }
        }
    }

    companion object {
        private fun <T, B : ViewDataBinding> handleItemClick(
            adapter: BindingListAdapter<T, B>,
            holder: BindingViewHolder<B>,
            view: View
        ) {
            if (adapter.onItemClick != null) {
                // With no callback set, a click does nothing.
                adapter.onItemClick.invoke(adapter.getItem(holder.bindingAdapterPosition))
            }
        }
    }
}
