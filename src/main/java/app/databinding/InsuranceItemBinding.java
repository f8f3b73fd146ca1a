/*
 * Binds a KosarItem to an insurance list item card. setKosarModel() stores the model, raises bit 1
 * and schedules a rebind; invalidateAll() raises bit 2. executeBindings() takes the flags under
 * the lock and, when either bit is set, writes the logo and four texts from the model. A price of
 * 0 is used when no model is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarItem;
import com.gallaren.sekeh.utils.FormatUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class InsuranceItemBinding extends KosarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card at slot 6 is found by id; the other slots among the 7 come from tagged
        // views.
        sViewsWithIds.put(R.id.cardView4, 6);
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatTextView dateText;
    private final AppCompatTextView titleText;
    private final AppCompatTextView priceText;
    private final AppCompatTextView statusText;
    private long mDirtyFlags = -1L;

    public InsuranceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InsuranceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the card and slot 1 the icon; only the tag-mapped icon needs its tag cleared.
        super(bindingComponent, root, 0, (CardView) bindings[6], (AppCompatImageView) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[4];
        this.dateText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[5];
        this.statusText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than or-ed. 2 falls inside mask 3 in executeBindings(), so every view
            // is rebound.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Id 21 matches the one setKosarModel passes to notifyPropertyChanged(). Any other id returns false.
        if (21 == variableId) {
            this.setKosarModel((KosarItem) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setKosarModel(@Nullable KosarItem kosarModel) {
        // The model is stored before its bit is set, so the scheduled pass reads the new item.
        this.kosarModel = kosarModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long price;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // price starts at 0 in every pass. With a null model it stays 0, so statusText shows
            // the formatted amount for zero rather than null.
            price = 0L;
            this.mDirtyFlags = 0L;
        }

        KosarItem kosarModel = this.kosarModel;
        int logoResource = 0;
        String idString = null;
        long modelDirty = dirtyFlags & 3L;
        String datePart;
        String priceString;
        String description;
        if (modelDirty != 0L) {
            if (kosarModel != null) {
                idString = kosarModel.getIdString();
                datePart = kosarModel.getDatePart();
                // logoResource also stays 0 when there is no model, and that 0 is what
                // KosarItem.setLogo receives.
                logoResource = kosarModel.getLogoResource();
                description = kosarModel.description;
                price = kosarModel.getPriceAsLong();
            } else {
                description = null;
                datePart = null;
            }
            // The price is formatted through FormatUtils.formatRialAmountLong on every dirty pass,
            // including the null-model case.
            priceString = FormatUtils.formatRialAmountLong(price);
        } else {
            datePart = null;
            priceString = null;
            description = null;
        }

        if (modelDirty != 0L) {
            KosarItem.setLogo(this.icon, logoResource);
            // Mapping by code: titleText shows the description, priceText the id string, dateText
            // the date part and statusText the formatted price.
            TextViewBindingAdapter.setText(this.titleText, description);
            TextViewBindingAdapter.setText(this.priceText, idString);
            TextViewBindingAdapter.setText(this.dateText, datePart);
            TextViewBindingAdapter.setText(this.statusText, priceString);
        }

    }
}
