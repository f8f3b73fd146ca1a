/*
 * Concrete binding for a layout that includes a toolbar_back binding, shows text taken from a
 * PelrorexInfoViewModel and routes clicks on four views back into that model. Setters, LiveData
 * changes and invalidateAll each set one bit of dirtyFlags and request a rebind; executeBindings
 * then refreshes only the parts whose mask matches. Clicks travel through PositionClickListener
 * objects that call onItemClick with a fixed position, and the included toolbar is invalidated,
 * checked and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.TitleViewModel;
import app.pelrorex.PelrorexInfoViewModel;
import app.common.resource.Resource;
import listeners.PositionClickListener;
import token.info.PelrorexInfo;

import com.gallaren.eskeef.R;

public class WalletBalanceBinding extends ItemDetailBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap;
    private static final SparseIntArray viewIdMap;

    static {
        // Sixteen slots; the view in slot 1 contains an include of toolbar_back whose binding goes
        // into slot 9.
        includeMap = new ViewDataBinding.IncludedLayouts(16);
        includeMap.setIncludes(1, new String[]{"toolbar_back"}, new int[]{9}, new int[]{R.layout.toolbar_back});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.arc, 8);
        viewIdMap.put(R.id.cardView6, 10);
        viewIdMap.put(R.id.view_back, 11);
        viewIdMap.put(R.id._text_account_balance, 12);
        viewIdMap.put(R.id._text_account_type, 13);
        viewIdMap.put(R.id.text_wallet_desc, 14);
        viewIdMap.put(R.id.linear_options, 15);
    }

    private final View.OnClickListener backClickListener;
    private final View.OnClickListener sendClickListener;

    /**
     * Bits: 0x1 toolbar changed, 0x2 info LiveData changed, 0x4 viewModel set, 0x8 item set, 0x10
     * full refresh. It starts with every bit set until the constructor's invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout containerBottom;

    private final View.OnClickListener shareClickListener;

    private final ConstraintLayout containerTop;
    private final View.OnClickListener payClickListener;

    public WalletBalanceBinding(@Nullable final DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 16, includeMap, viewIdMap));
    }

    private WalletBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1 in onFieldChange. bindings[8]
        // is wrapped with ArcMenuBinding3.bind when that view exists and passed as null otherwise.
        super(bindingComponent, root, 2
                //
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , bindings[8] != null ? ArcMenuBinding3.bind((View) bindings[8]) : null
                , (ImageButton) bindings[4]
                , (CardView) bindings[7]
                , (CardView) bindings[6]
                , (CardView) bindings[10]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[14]
                , (ToolbarBackBinding) bindings[9]
                , (ConstraintLayout) bindings[11]);
        this.closeButton.setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.containerTop = (ConstraintLayout) bindings[0];
        this.containerTop.setTag(null);
        this.containerBottom = (ConstraintLayout) bindings[3];
        this.containerBottom.setTag(null);
        this.footerLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);

        // Links the included toolbar binding to this one; its pending work is then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(toolbarBack);

        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 2);
        // Each listener calls onItemClick with its own position: 2 from closeButton, 4 from
        // cardFirst, 3 from cardSecond and 1 from containerBottom, as attached in executeBindings.
        sendClickListener = new PositionClickListener(this, 4);
        shareClickListener = new PositionClickListener(this, 3);
        payClickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 marks the toolbar bit; any other id returns false and causes no rebind.
     */
    private boolean onChangeToolbar(ToolbarBackBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called when the registered info LiveData emits; bit 0x2 is in the II mask, so the labels are
     * recomputed on the next pass.
     */
    private boolean onChangeBalanceData(MutableLiveData<Resource<PelrorexInfo>> balanceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBackBinding) object, fieldId);
            case 1:
                return onChangeBalanceData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 41 sets the toolbar model and 45 the item; false tells the caller this binding has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (41 == variableId) {
            setViewModel((TitleViewModel) value);
        } else if (45 == variableId) {
            setItem((PelrorexInfoViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x4 falls only in the VM mask, so this re-sends the model to the toolbar without
     * touching labels or listeners.
     */
    @Override
    public void setViewModel(@Nullable TitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Bit 0x8 falls only in the II mask, so the next pass re-reads the item's LiveData and
     * registers it again.
     */
    @Override
    public void setItem(@Nullable PelrorexInfoViewModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * The item is read once into a local, and a click with no item does nothing. Positions 1 and 2
     * both call notifyWalletNumber, 3 calls showLoading and 4 calls showDialog; any other position
     * is ignored.
     */
    @Override
    public final void onItemClick(int position, @NonNull final View view) {
        final PelrorexInfoViewModel item = this.item;
        switch (position) {
            case 1:
                if (item != null) {
                    item.notifyWalletNumber();
                }
                break;
            case 2:
                if (item != null) {
                    item.notifyWalletNumber();
                }
                break;
            case 3:
                if (item != null) {
                    item.showLoading();
                }
                break;
            case 4:
                if (item != null) {
                    item.showDialog();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        PelrorexInfo tempCast;
        String displayText = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final TitleViewModel viewModel = this.viewModel;
        final PelrorexInfoViewModel item = this.item;

        // Worked example: after setItem, dirtyFlags is 0x8, so II is 0x8 and VM is 0 and only the
        // labels change; after invalidateAll it is 0x10, which falls in both masks and also
        // attaches the listeners.
        final long VM = dirtyFlags & 0x14L;
        final long II = dirtyFlags & 0x1aL;
        if (II != 0) {
            @Nullable LiveData<Resource<PelrorexInfo>> tempItem;

            tempItem = null;

            if (item != null) {
                tempItem = item.getInfoLiveData();
            }

            // Registers the current LiveData as local field 1 on each pass that recomputes the
            // labels, so a new item's LiveData replaces the old one and its later values set bit
            // 0x2.
            updateLiveDataRegistration(1, tempItem);
            @Nullable Resource<PelrorexInfo> liveData;
            if (tempItem != null) {
                liveData = tempItem.getValue();
            } else {
                liveData = null;
            }
            // A null at any step, item, LiveData, Resource or its data, leaves displayText null
            // for both labels.
            if (liveData != null) {
                tempCast = liveData.getData();
            } else {
                tempCast = null;
            }
            if (tempCast != null) {
                displayText = tempCast.getDisplayText();
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(backClickListener);
            this.cardFirst.setOnClickListener(sendClickListener);
            this.cardSecond.setOnClickListener(shareClickListener);
            this.containerBottom.setOnClickListener(payClickListener);
        }
        if (II != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, displayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, displayText);
        }

        if (VM != 0) {
            this.toolbarBack.setViewModel(viewModel);
        }

        // Runs the toolbar's own pending bindings on every pass, including passes where VM is 0.
        executeBindingsOn(this.toolbarBack);
    }

    /**
     * Replaces all pending bits with 0x10 and invalidates the toolbar too, so both bindings fully
     * refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
