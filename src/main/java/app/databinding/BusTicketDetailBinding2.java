/*
 * Binds a BusTicketInfo to a bus ticket card. The constructor maps views into 12 slots and calls
 * invalidateAll(), which sets bit 2 and schedules a rebind. setBusModel() stores the model and
 * sets bit 1. executeBindings() snapshots and clears mDirtyFlags under the lock, then rewrites
 * every view whenever either bit was set. All access to the flags is guarded by
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusTicketDetailBinding2 extends BusTicketBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9, 10 and 11 are located by id; the remaining slots are filled from views tagged
        // by the layout.
        sViewsWithIds.put(R.id.cardView4, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.btnRules, 11);
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatTextView dateText;
    private final AppCompatTextView priceText;
    private final AppCompatTextView putFromText;
    private final AppCompatTextView putToText;
    private final AppCompatTextView seatText;
    private final AppCompatTextView timeText;
    private long mDirtyFlags = -1L;

    public BusTicketDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BusTicketDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 11 are the two buttons, 9 the card, 10 the image and 1 iconEnd. Only the
        // tag-mapped primaryButton and iconEnd have their tags cleared.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (AppCompatButton) bindings[11], (CardView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1]);
        this.primaryButton.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.putToText = (AppCompatTextView) bindings[2];
        this.putToText.setTag(null);
        this.putFromText = (AppCompatTextView) bindings[3];
        this.putFromText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[4];
        this.priceText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[5];
        this.dateText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[6];
        this.timeText.setTag(null);
        this.seatText = (AppCompatTextView) bindings[7];
        this.seatText.setTag(null);
        this.setRootTag(root);
        // A first pass is always scheduled, so the views show the null-model state even before
        // setBusModel() is called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 1 from the setter or bit 2 from invalidateAll() both count as pending work.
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
        // No observable fields are registered, so this binding never reacts to field changes.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Id 38 matches the one setBusModel passes to notifyPropertyChanged(). Any other id returns false without
        // touching the flags.
        if (38 == variableId) {
            this.setBusModel((BusTicketInfo) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setBusModel(@Nullable BusTicketInfo busModel) {
        // The model is written before the flag, so the scheduled pass sees it.
        this.busModel = busModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing together keeps a concurrent setBusModel() call from being
            // lost: its bit survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BusTicketInfo busModel = this.busModel;
        boolean buttonEnabled = false;
        String destinationLabel = null;
        long modelDirty = dirtyFlags & 3L;
        String departureDate;
        String passengerName;
        String company;
        String putToString;
        String ticketNumber;
        String putFromString;
        String companyLogo = null;
        if (modelDirty != 0L) {
            boolean isStatusEmpty;
            String originLabel;
            // With a null model all values are null and isStatusEmpty is false, so primaryButton
            // is enabled and the texts are cleared.
            if (busModel != null) {
                ticketNumber = busModel.ticketNumber;
                passengerName = busModel.getPassengerName();
                company = busModel.company;
                isStatusEmpty = busModel.isStatusEmpty();
                destinationLabel = busModel.getDestinationLabel();
                departureDate = busModel.departureDate;
                companyLogo = busModel.companyLogo;
                originLabel = busModel.getOriginLabel();
            } else {
                ticketNumber = null;
                passengerName = null;
                company = null;
                originLabel = null;
                departureDate = null;
                isStatusEmpty = false;
            }

            // Example: a model whose isStatusEmpty() returns true disables primaryButton, while
            // any other model enables it.
            buttonEnabled = !isStatusEmpty;
            // The route lines are resource format strings filled with the destination and origin
            // labels.
            putToString = this.putToText.getResources().getString(R.string.put_to, destinationLabel);
            putFromString = this.putFromText.getResources().getString(R.string.put_from, originLabel);
        } else {
            putToString = null;
            passengerName = null;
            ticketNumber = null;
            company = null;
            putFromString = null;
            departureDate = null;
        }

        if (modelDirty != 0L) {
            this.primaryButton.setEnabled(buttonEnabled);
            // iconEnd is loaded through FlightInfo2.loadImage from companyLogo, which stays null
            // when there is no model.
            FlightInfo2.loadImage(this.iconEnd, companyLogo);
            TextViewBindingAdapter.setText(this.putToText, putToString);
            TextViewBindingAdapter.setText(this.putFromText, putFromString);
            // Mapping by code: priceText shows the passenger name, dateText the ticket number,
            // timeText the departure date and seatText the company.
            TextViewBindingAdapter.setText(this.priceText, passengerName);
            TextViewBindingAdapter.setText(this.dateText, ticketNumber);
            TextViewBindingAdapter.setText(this.timeText, departureDate);
            TextViewBindingAdapter.setText(this.seatText, company);
        }

    }
}
