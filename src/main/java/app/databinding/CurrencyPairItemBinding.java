/*
 * Shows one currency entry, given as a Pair of a key and a CurrencyPair, on a card with title,
 * subtitle and value texts. setPairItem stores the pair and raises a dirty bit; executeBindings
 * then formats the key as the title, uses the pair's name as the subtitle and formats the rate's
 * value as the value text. The dirty flags, guarded by the binding's lock, are the only state
 * these calls share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.receipt.CurrencyPair;
import app.receipt.CurrencyRate;
import java.math.BigDecimal;
import kotlin.Pair;

public class CurrencyPairItemBinding extends TicketCardBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Untagged views reached through their layout ids; 4 to 6 are their slots in the array of
        // 7 views from mapBindings.
        VIEW_IDS.put(R.id.imgLogo, 4);
        VIEW_IDS.put(R.id.cardView4, 5);
        VIEW_IDS.put(R.id.rclPairs, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new pair and bit 2 a full invalidation; both fall inside the mask 3 tested in
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public CurrencyPairItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, CurrencyPairItemBinding.INCLUDES, CurrencyPairItemBinding.VIEW_IDS));
    }

    private CurrencyPairItemBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slots 1 to 3 are the tagged text views and 0 is the root, so the casts must follow the
        // layout's tag order.
        super(bindingComponent, view, 0, (CardView) os[5], (AppCompatImageView) os[4], (ConstraintLayout) os[6], (AppCompatTextView) os[3], (AppCompatTextView) os[2], (AppCompatTextView) os[1]);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String currencyName;
        String currencySymbol;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass schedule a fresh pass
            // instead of losing its change.
            this.mDirtyFlags = 0;
        }

        Pair<String, CurrencyPair> pairItem = this.mCache;
        BigDecimal rateValue = null;
        String value = null;
        long cacheIdCount = dirtyFlags & 3;
        if (cacheIdCount != 0) {
            String currencyKey;
            CurrencyPair currencyPair;
            // A null pair, or one whose second element is null, leaves the name and rate null, so
            // the texts are cleared rather than keeping the previous row's values.
            if (pairItem != null) {
                currencyKey = pairItem.getFirst();
                currencyPair = pairItem.getSecond();
            } else {
                currencyKey = null;
                currencyPair = null;
            }

            currencySymbol = FormatUtils.formatPlaque(currencyKey);
            CurrencyRate currencyRate;
            if (currencyPair != null) {
                currencyName = currencyPair.getName();
                currencyRate = currencyPair.getRate();
            } else {
                currencyRate = null;
                currencyName = null;
            }

            // rateValue is never assigned, so a missing rate passes null to formatRialBigDecimal.
            value = FormatUtils.formatRialBigDecimal(currencyRate != null ? currencyRate.getValue() : rateValue);
        } else {
            currencySymbol = null;
            currencyName = null;
        }

        if (cacheIdCount != 0L) {
            TextViewBindingAdapter.setText(this.valueText, value);
            TextViewBindingAdapter.setText(this.subtitleText, currencyName);
            TextViewBindingAdapter.setText(this.titleText, currencySymbol);
        }
    }

    public boolean setVariable(int id, Object value) {
        boolean pairItem;
        // This id must match the one notified in setPairItem. The raw cast accepts any
        // Pair.
        if (25 == id) {
            this.setPairItem((Pair) value);
            pairItem = true;
        } else {
            pairItem = false;
        }
        return pairItem;
    }

    public void setPairItem(@Nullable Pair<String, CurrencyPair> pairItem) {
        // The field is stored outside the lock; executeBindings reads whichever pair is current
        // when it runs.
        this.mCache = pairItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

}
