/*
 * Shows a list of WalletAccountInfos in a RecyclerView. ListAdapter diffs each submitted list with
 * BralaVexDiffCallback, onCreateViewHolder inflates item_tara_wallet through the holder's create
 * factory, and onBindViewHolder passes each item to bind, which fills three text views and picks
 * the card background.
 */
package app.bralavex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding
import app.model.tara.WalletAccountInfos
import com.gallaren.eskeef.R
import com.gallaren.sekeh.utils.FormatUtils

class BralaVexAdapter : ListAdapter<WalletAccountInfos, BralaVexAdapter.BralaVexViewHolder>(BralaVexDiffCallback()) {

    override fun onBindViewHolder(holder: BralaVexViewHolder, position: Int) {
        val wallet = getItem(position)
        holder.bind(wallet)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BralaVexViewHolder = BralaVexViewHolder.create(parent)

    class BralaVexViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // Every bind sets all four views, so a recycled holder keeps nothing from its previous
        // item. The balance is shown through FormatUtils.formatRialAmount rather than as a raw
        // value.
        fun bind(wallet: WalletAccountInfos) = binding.run {
            amountText.text = wallet.accountGroupName
            labelText.text = wallet.accountTypeName
            valueText.text = FormatUtils.formatRialAmount(wallet.balance)
            // Only an accountTypeCode exactly equal to "00" gets main_card_tara; any other value
            // gets snd_card_tara.
            rootLayout.setBackgroundResource(if (wallet.accountTypeCode == "00") R.drawable.main_card_tara else R.drawable.snd_card_tara)
        }

        companion object {
            fun create(parent: ViewGroup): BralaVexViewHolder {
                // attachToRoot is false because RecyclerView adds the item view itself, while
                // passing parent still lets the inflated root take layout params from it.
                val binding = DataBindingUtil.inflate<TextItemBinding>(LayoutInflater.from(parent.context), R.layout.item_tara_wallet, parent, false)
                return BralaVexViewHolder(binding)
            }
        }
    }

    class BralaVexDiffCallback : DiffUtil.ItemCallback<WalletAccountInfos>() {
        override fun areItemsTheSame(oldItem: WalletAccountInfos, newItem: WalletAccountInfos) = oldItem == newItem
        override fun areContentsTheSame(oldItem: WalletAccountInfos, newItem: WalletAccountInfos) = oldItem.secretKey == newItem.secretKey
    }
}
