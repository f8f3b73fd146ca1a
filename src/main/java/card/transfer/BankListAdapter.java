package card.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows bank logos in a RecyclerView. Each row shows banks[position].
 */
public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BankModel> banks;
    /**
     * -1 matches no position, so the first bind always takes its own position.
     */
    private int selectedPosition = -1;
    public BankListAdapter(List<BankModel> banks) {
        this.banks = banks;
    }
    // Updates selectedPosition for this position, stepping to a neighbour when it would repeat the last one picked.
    private void selectItem(int position) {
        // Reached only through the +1 step below and wraps to 0. With one bank already picked at
        // 0, binding 0 steps to 1, which equals size, so 0 is picked again.
        if (position == banks.size()){
            if (position != selectedPosition){
                selectedPosition = 0;
            } else {
                selectItem(position + 1);
            }
        }
        else {
            if (position != selectedPosition) {
                selectedPosition = position;
            }else {
                // Example: after row 3 picks bank 3, binding row 3 again steps down and picks bank
                // 2. Row 0 steps up to 1 instead.
                if (position != 0){
                    selectItem(position - 1);
                }else {
                    selectItem(position + 1);
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Updates selectedPosition as a side effect; the row always shows the bank at its own
        // position.
        selectItem(position);
        ((BankViewHolder) holder).bind(banks.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_item, parent, false);
        return new BankViewHolder(view);
    }
    class BankViewHolder extends RecyclerView.ViewHolder {
        final ImageView bankLogo;
        final View itemView;
        BankViewHolder(@NonNull View itemView) {
            super(itemView);
            this.bankLogo = itemView.findViewById(R.id.ImgBank);
            this.itemView = itemView;
        }

        void bind(BankModel bank) {
            Picasso.with(this.itemView.getContext())
                    .load(bank.logoUrl)
                    .into(bankLogo);
        }
    }
}
