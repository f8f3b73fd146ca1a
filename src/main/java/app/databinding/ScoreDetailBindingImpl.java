/*
 * Binds an insurance order summary screen to a TitleViewModel, a boxed position score and an
 * InsurancePaymentViewModel. Each setter stores its value, sets one dirty bit, notifies observers
 * and requests a rebind. executeBindings then reads and clears the flags under the lock. It
 * reformats only the views whose inputs changed. It passes the item on to an included back toolbar
 * and finishes by running that toolbar's bindings. A click on the root layout goes through
 * onItemClick, which calls pay on the view model only when the order, plan and branch are all
 * present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.utils.FormatUtils;
import app.insurance3.InsurancePlan;
import app.insurance3.PassengerInfo;
import app.insurance3.SaveOrderResponse;
import listeners.PositionClickListener;
import insurance.asemane.payment.InsurancePaymentViewModel;

import java.math.BigDecimal;

/**
 * Implements the item click callback so the PositionClickListener built in the constructor can
 * send root layout clicks back to this binding.
 */
public class ScoreDetailBindingImpl extends ActionItemBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen binding slots in total; the back toolbar is included inside the view at slot 2
        // and receives slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[]{"toolbar_back"}, new int[]{14}, new int[]{R.layout.toolbar_back});

        // The logo and card have ids but no expressions; registering them here places them in
        // slots 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 15);
        sViewsWithIds.put(R.id.cardView4, 16);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // value view
    private final androidx.appcompat.widget.AppCompatTextView valueText;
    // label view
    private final androidx.appcompat.widget.AppCompatTextView labelText;
    // score view
    private final TextView scoreText;
    // title view
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    // subtitle view
    private final androidx.appcompat.widget.AppCompatTextView subtitleText;
    // national code view
    private final androidx.appcompat.widget.AppCompatTextView nationalCodeText;
    // date view
    private final androidx.appcompat.widget.AppCompatTextView dateText;
    // code view
    private final androidx.appcompat.widget.AppCompatTextView codeText;
    // status view
    private final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * Bound from slot 13 only when that view exists, so this field can be null.
     */
    private final ArcMenuBinding3 layoutBinding;
    /**
     * Child binding for the included toolbar; it is never null, because every method below calls
     * it directly.
     */
    private final ToolbarBackBinding toolbarBack;
    /**
     * Created once in the constructor and reused, so rebinding never creates a new listener.
     */
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 filter, 0x8 full invalidation; the initial -1 is
     * overwritten by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ScoreDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The first five views go to ActionItemBinding's constructor; the rest are kept in private
     * fields here.
     */
    private ScoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
        );
        // Clearing the tags used by mapBindings lets those tags be reused once the views have been
        // located.
        this.mRootLayout.setTag(null);
        this.mLeftLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutBinding = bindings[13] != null ? ArcMenuBinding3.bind((View) bindings[13]) : null;
        this.valueText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.valueText.setTag(null);
        this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.labelText.setTag(null);
        this.toolbarBack = (ToolbarBackBinding) bindings[14];
        // Registers the toolbar as a contained binding so that it belongs to this binding.
        setContainedBinding(this.toolbarBack);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.nationalCodeText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.nationalCodeText.setTag(null);
        this.dateText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.dateText.setTag(null);
        this.codeText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.codeText.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.statusText.setTag(null);
        this.mRightLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new PositionClickListener(this, 1);
        // Runs after every field is assigned, because invalidateAll touches toolbarBack and the
        // scheduled bind reads all the views.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts as pending work for this binding.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but every mask in executeBindings includes 0x8, so a full
            // invalidation reruns every block.
            this.mDirtyFlags = 8;
        }
        // Invalidates the toolbar too, so a full rebind also refreshes the included layout.
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 41, 32 and 46 are the generated ids of item, position and filter; unknown ids return
        // false.
        if (41 == variableId) {
            setItem((TitleViewModel) variable);
        } else if (32 == variableId) {
            setPosition((Integer) variable);
        } else if (46 == variableId) {
            setFilter((InsurancePaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Marks only the position bit, so the next bind recomputes just the score text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setItem(TitleViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks only the item bit, which reaches the toolbar's view model and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setFilter(InsurancePaymentViewModel Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            // Marks only the filter bit, so the eight order and passenger texts are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // filter
        InsurancePaymentViewModel filter = this.mFilter;

        // Each null check turns a missing piece into a silent no-op: with no filter, saved order,
        // plan or branch, the click does nothing.
        if (filter != null) {

            // get order response
            SaveOrderResponse savedOrder = filter.getSaveOrderResponse();
            if (savedOrder != null) {
                // save id
                long saveId = savedOrder.getSaveOrderId();
                InsurancePlan plan = filter.getPlan();
                if (plan != null) {
                    // plan insurance type
                    String insuranceType = plan.getInsuranceType();
                    // branch
                    Branch branch = filter.getBranch();
                    // The branch is checked last, so pay receives the saved id, the plan's
                    // insurance type and branch.branchCode only when all three sources are
                    // present.
                    if (branch != null) {
                        // pay
                        filter.pay(saveId, insuranceType, branch.branchCode);
                    }
                }
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        TitleViewModel item = this.mItem;
        // position
        Integer position = this.mPosition;
        // filter
        InsurancePaymentViewModel filter = this.mFilter;

        String scoreString = null;
        String insuranceType = null;
        String monthlyPrice = null;
        String title = null;
        String subtitle = null;
        String nationalCode = null;
        String date = null;
        String insurer = null;
        String insurancePlanTitle = null;

        // Mask 0xa is position or full invalidation. safeUnbox turns a null position into 0, so a
        // score is always formatted, even before setPosition is called.
        if ((dirtyFlags & 0xaL) != 0) {
            String score = FormatUtils.formatThousandsInt(safeUnbox(position));
            // The formatted number is inserted into the your_score string resource and uses the
            // score view's resources.
            scoreString = this.scoreText.getResources().getString(R.string.your_score, score);
        }
        // Mask 0xc is filter or full invalidation; a null filter leaves params, plan and
        // savedOrder null, so every text below is cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            PassengerInfo params = null;
            InsurancePlan plan = null;
            SaveOrderResponse savedOrder = null;
            if (filter != null) {
                params = filter.getPassengerInfo();
                plan = filter.getPlan();
                savedOrder = filter.getSaveOrderResponse();
            }
            if (params != null) {
                subtitle = params.getLastName();
                title = params.getFirstName();
                nationalCode = params.getNationalCode();
                date = params.getBirthDate();
            }
            // The price starts as null so that formatRialBigDecimal still runs without a plan and
            // its result is shown as the price text.
            BigDecimal price = null;
            if (plan != null) {
                price = plan.getMonthlyPrice();
                insuranceType = plan.getInsuranceType();
            }
            if (savedOrder != null) {
                insurer = savedOrder.getInsurer();
                insurancePlanTitle = savedOrder.getInsurancePlanTitle();
            }
            // Runs on every filter change, whatever the price; the formatter alone decides what a
            // null price becomes.
            monthlyPrice = FormatUtils.formatRialBigDecimal(price);
        }
        // The listener is attached only on a full invalidation, because clickCallback never
        // changes after construction.
        if ((dirtyFlags & (0x8L)) != 0) {
            this.mRootLayout.setOnClickListener(this.clickCallback);
        }
        // Texts are written in the same pass their values were computed in, so partial updates
        // never mix values from two different filters.
        if ((dirtyFlags & (0xcL)) != 0) {
            TextViewBindingAdapter.setText(this.valueText, insuranceType);
            TextViewBindingAdapter.setText(this.labelText, monthlyPrice);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.nationalCodeText, nationalCode);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.codeText, insurer);
            TextViewBindingAdapter.setText(this.statusText, insurancePlanTitle);
        }
        // Mask 0x9 is item or full invalidation, so the toolbar receives the TitleViewModel, which
        // may be null.
        if ((dirtyFlags & (0x9L)) != 0) {
            this.toolbarBack.setViewModel(item);
        }
        // Applied last among the views, using scoreString from the block above.
        if ((dirtyFlags & (0xaL)) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
        }
        // batch finished
        executeBindingsOn(this.toolbarBack);
    }
}
