/*
 * Concrete binding for a card payment form whose only bound variable is a TitleViewModel, which it
 * forwards to an included toolbar binding. The constructor maps 28 view slots, passes most of them
 * to the superclass, keeps the root and the toolbar child, and calls invalidateAll. setViewModel
 * sets bit 1 and requests a rebind. executeBindings hands the model to the toolbar when bit 1 or 2
 * is set, then always runs the toolbar's own pending bindings. The lifecycle owner, pending checks
 * and invalidation are all passed on to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.binding.TitleViewModel;

public class CardPaymentBinding extends FormBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Child binding for the included toolbar layout; this class drives its lifecycle owner,
     * invalidation and binding passes.
     */
    private final ToolbarBackBinding toolbarBackBinding;

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsById;

    // Bit 1: view model changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;

    public CardPaymentBinding(DataBindingComponent component, View view) {
        // 28 is the slot count. Slot 0 is the root; the other slots hold views found by tag, views
        // found by id through sViewsById, or the binding created for the include.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsById));
    }

    private CardPaymentBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 2 may be absent from the inflated layout, so its header binding is created only
        // when that view was found; otherwise null is passed.
        super(component, view, 0,
                (AppCompatTextView) views[27],
                (AppCompatImageView) views[12],
                (RelativeLayout) views[9],
                (RelativeLayout) views[24],
                (AppCompatEditText) views[23],
                (AppCompatEditText) views[8],
                (RelativeLayout) views[6],
                (AppCompatTextView) views[22],
                (LinearLayout) views[14],
                (AppCompatImageView) views[16],
                (AppCompatImageView) views[19],
                (LinearLayout) views[5],
                (RelativeLayout) views[20],
                views[2] != null ? ArcMenuBinding3.bind((View) views[2]) : null,
                (LinearLayout) views[25],
                (LinearLayout) views[4],
                (LinearLayout) views[1],
                (LinearLayout) views[21],
                (AppCompatImageView) views[10],
                (AppCompatImageView) views[11],
                (AppCompatTextView) views[26],
                (AppCompatEditText) views[13],
                (CircularProgressView) views[17],
                (RelativeLayout) views[7],
                (AppCompatTextView) views[15],
                (AppCompatTextView) views[18]);

        this.sectionTwo.setTag(null);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        // Slot 3 already holds a binding object, because sIncludes routes the included toolbar
        // into that slot. setContainedBinding registers it as this binding's child.
        this.toolbarBackBinding = (ToolbarBackBinding) views[3];
        setContainedBinding(this.toolbarBackBinding);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar child shares this binding's lifecycle owner.
        this.toolbarBackBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // 41 is the TitleViewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged.
        if (41 == variableId) {
            setViewModel((TitleViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.model = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(41);
        super.requestRebind();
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

        TitleViewModel viewModel = this.model;
        if ((dirtyFlags & 3L) != 0) {
            // Forwarded only when bit 1 or the full-rebind bit 2 is set. After setViewModel the
            // flags are 1, and 1 & 3 is non-zero, so the toolbar receives the new model.
            this.toolbarBackBinding.setViewModel(viewModel);
        }
        // This call sits outside the flag check, so the toolbar's own pending changes are applied
        // on every pass of this binding.
        executeBindingsOn(this.toolbarBackBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar child counts as pending work for this binding too.
        if (this.toolbarBackBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated as well, so its views are fully rebound on the next pass.
        this.toolbarBackBinding.invalidateAll();
        super.requestRebind();
    }

    static {
        // Sized to the same 28 slots given to mapBindings. The toolbar_back layout is included
        // inside the view at slot 1, and its binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        // These views have no binding tag and are found by resource id instead; each id goes to
        // the slot shown.
        sViewsById = new SparseIntArray();
        sViewsById.put(R.id.layoutTopBar, 2);
        sViewsById.put(R.id.linearLayout7, 4);
        sViewsById.put(R.id.l1, 5);
        sViewsById.put(R.id.card_param, 6);
        sViewsById.put(R.id.sh1, 7);
        sViewsById.put(R.id.card_number, 8);
        sViewsById.put(R.id.btnCards, 9);
        sViewsById.put(R.id.payCardBack, 10);
        sViewsById.put(R.id.payCardImage, 11);
        sViewsById.put(R.id.bank_logo1, 12);
        sViewsById.put(R.id.pin, 13);
        sViewsById.put(R.id.dynamicpinlayout, 14);
        sViewsById.put(R.id.text_dynamic_pin, 15);
        sViewsById.put(R.id.imgDynamicPinKey, 16);
        sViewsById.put(R.id.prgDynamicPin, 17);
        sViewsById.put(R.id.txtDynamicPinCounter, 18);
        sViewsById.put(R.id.imgDynamicPinPaste, 19);
        sViewsById.put(R.id.layout_cvv2, 20);
        sViewsById.put(R.id.lk, 21);
        sViewsById.put(R.id.card_year, 22);
        sViewsById.put(R.id.card_cvv2, 23);
        sViewsById.put(R.id.buttonNext, 24);
        sViewsById.put(R.id.layoutTopHolder, 25);
        sViewsById.put(R.id.phoneNumber, 26);
        sViewsById.put(R.id.amount, 27);
    }
}
