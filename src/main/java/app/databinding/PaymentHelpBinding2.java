/*
 * Binds a header with a back button and a title. The title text comes from a TitleViewModel, and a
 * back-button click calls showLoading on that model. setDetail or setVariable stores the model,
 * sets bit 1 and requests a rebind. executeBindings writes the title when bit 1 or 2 is set and
 * attaches the click listener only when bit 2 is set. Clicks reach onItemClick through a
 * PositionClickListener that wraps this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;

import app.binding.TitleViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import listeners.PositionClickListener;

public class PaymentHelpBinding2 extends ServiceDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Created once in the constructor and reused on each full rebind, so the button always gets
     * the same listener instance.
     */
    private final View.OnClickListener clickListener;

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsById;

    // Bit 1: detail changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;

    public PaymentHelpBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsById));
    }

    private PaymentHelpBinding2(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0,
                (AppCompatImageButton) views[1],
                (AppCompatImageButton) views[3],
                (FrameLayout) views[4],
                (RelativeLayout) views[0],
                (TextView) views[2]);

        this.backButton.setTag(null);

        this.headerLayout.setTag(null);

        this.titleView.setTag(null);

        setRootTag(view);

        // Built with this binding as its callback and 1 as its position; onItemClick ignores the
        // position.
        this.clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    /**
     * Set the variable value.
     *
     * @param variableId Id of the variable
     * @param value      variable value
     * @return {@code true} if the variable is set, {@code false}
     * otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 41 is the detail variable id, the same id setDetail passes to notifyPropertyChanged.
        if (41 == variableId) {
            setDetail((TitleViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(TitleViewModel detail) {
        this.detail = detail;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read at click time, so a click acts on whatever model is current; with no model set, the
        // click does nothing.
        TitleViewModel detail = this.detail;
        if ((detail != null ? 1 : 0) != 0) {
            detail.showLoading();
        }
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = null;
        TitleViewModel detail = this.detail;
        if ((dirtyFlags & 3L) != 0) {
            if (detail != null) {
                title = detail.getTitle();
            }
        }

        // The click listener is only attached on a full rebind.
        if ((dirtyFlags & 2L) != 0) {
            // After setDetail alone the flags are 1, and 1 & 2 is zero, so the listener is
            // skipped. The initial invalidateAll sets 2, which attaches it on the first pass.
            this.backButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 here also makes the next pass reattach the back-button listener.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsById = new SparseIntArray();
        // The views with these ids have no binding tag, so they go into slots 3 and 4, which the
        // constructor passes to the superclass.
        sViewsById.put(R.id.btn_payment_help, 3);
        sViewsById.put(R.id.filterHistory, 4);
    }
}
