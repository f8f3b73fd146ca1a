/*
 * Binds a card transaction inquiry screen. A TitleViewModel feeds the included toolbar, a
 * TransactionInquiryAdapter fills the recycler, and five LiveData values from a
 * CardTransactionInquiryViewModel drive the notice visibility and four text views. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits and rewrites just the views whose bits are set. Clicks on four views come
 * back through onItemClick, which forwards them to the spinner model, and setLifecycleOwner passes
 * its owner on to the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import listeners.PositionClickListener;
import app.quanomex.CardTransactionInquiryViewModel;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import transaction.inquiry.ui.TransactionInquiryAdapter;
import app.common.resource.Resource;
import app.cardtransfer.TransactionInquiryResponse;

public class CardDetailBinding2 extends HomeBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Says where the included layout goes: the view at index 1 includes toolbar_back, whose
     * binding lands at bindings index 10 and is used as a ToolbarBackBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{10}, new int[]{R.layout.toolbar_back});
        // Maps view ids that carry no binding expression to their slot in the bindings array, so
        // the constructor can cast bindings[9] and bindings[11] to bindings[15] to the types the
        // parent expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 9);
        sViewsWithIds.put(R.id.button_cards, 11);
        sViewsWithIds.put(R.id.bank_logo, 12);
        sViewsWithIds.put(R.id.dateLayout, 13);
        sViewsWithIds.put(R.id.buttonNext, 14);
        sViewsWithIds.put(R.id.btp, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ToolbarBackBinding includedToolbar;
    @NonNull
    private final RelativeLayout clickArea;
    @NonNull
    private final TextView notice;
    /**
     * Each of the four listeners is built once in the constructor and forwards its click to
     * onItemClick with its own source id.
     */
    @Nullable
    private final View.OnClickListener cardsClickListener;
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener btpClickListener;
    // bits 0x1-0x10: observed live data, 0x20-0x80: variables, 0x100: everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array, indexed as sIncludes and
     * sViewsWithIds describe, which the private constructor then unpacks.
     */
    public CardDetailBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CardDetailBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 5 is the count of observed local fields and matches the five localFieldId cases in
        // onFieldChange; the cast views become parent fields such as recycler and nameText.
        super(bindingComponent, root, 5
                , (AppCompatImageView) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , bindings[9] != null ? ArcMenuBinding3.bind((View) bindings[9]) : null
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings matched this view by.
        this.mboundView0.setTag(null);
        this.includedToolbar = (ToolbarBackBinding) bindings[10];
        // Marks the toolbar binding as contained in this one, so its rebinds are driven from this
        // binding's pass rather than scheduled on their own.
        setContainedBinding(this.includedToolbar);
        this.clickArea = (RelativeLayout) bindings[3];
        this.clickArea.setTag(null);
        this.notice = (TextView) bindings[8];
        this.notice.setTag(null);
        this.recycler.setTag(null);
        this.nameText.setTag(null);
        this.balanceText.setTag(null);
        this.actionLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onItemClick switches on: 1 and 2 call
        // selectCard, 3 calls selectEndDate and 4 calls selectStartDate.
        this.cardsClickListener = new PositionClickListener(this, 3);
        this.nextClickListener = new PositionClickListener(this, 1);
        this.backClickListener = new PositionClickListener(this, 2);
        this.btpClickListener = new PositionClickListener(this, 4);
        // Leaves only the 0x100 bit set, so the first executeBindings pass reads every value and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit, or while the included toolbar still
        // has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x100 alone matches every mask in
            // executeBindings.
            mDirtyFlags = 256;
        }
        // The toolbar's own state is not tracked by these flags, so it is invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Runs when the LiveData registered as local field 0 changes. fieldId 0 means the whole value
     * changed; any other id is ignored and reported as no change.
     */
    private boolean onChangeLoading(final LiveData<Boolean> Loading, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCard(final LiveData<CardModel> Card, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstText(final MutableLiveData<String> FirstText, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCardResponse(final LiveData<Resource<GenericResponseModel<TransactionInquiryResponse>>> CardResponse, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCard((LiveData<CardModel>) object, fieldId);
            case 2:
                return onChangeFirstText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeCardResponse((LiveData<Resource<GenericResponseModel<TransactionInquiryResponse>>>) object, fieldId);
            case 4:
                return onChangeSecondText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondText(final MutableLiveData<String> SecondText, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setModel((TitleViewModel) variable);
        } else if (1 == variableId) {
            setListModel((TransactionInquiryAdapter) variable);
        } else if (45 == variableId) {
            setSpinnerModel((CardTransactionInquiryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListModel(@Nullable final TransactionInquiryAdapter ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable final TitleViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setSpinnerModel(@Nullable final CardTransactionInquiryViewModel SpinnerModel) {
        // The spinner model's bit 0x80 is part of every LiveData mask, so replacing the model
        // re-reads all five LiveData values and moves each registration to the new model's
        // objects.
        this.spinnerModel = SpinnerModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TitleViewModel model1 = this.model;
        final TransactionInquiryAdapter listModel1 = this.listModel;
        final CardTransactionInquiryViewModel spinnerModel1 = this.spinnerModel;
        int noticeVisibility = 0;
        CharSequence maskedPanWithDash;
        String endDate;
        String persianDate;
        String startDate;
        // 0x19f covers the five LiveData bits, the spinner model bit and full invalidation. When
        // none of them is set, the text values stay null, and no text step runs because each one
        // needs one of those bits.
        if ((dirtyFlags & 0x19fL) != 0) {
            final long loadingFlags = dirtyFlags & 0x181L;
            if (loadingFlags != 0) {
                final LiveData<Boolean> loadingData = spinnerModel1 != null ? spinnerModel1.getEmptyResultLive() : null;
                // Points local field 0 at the current LiveData, so later value changes come back
                // through onFieldChange as slot 0. A null spinner model passes null here.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null value into false. Example: with no spinner model set,
                // loading is false and the notice is set to GONE.
                final boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 1024L : 512L;
                }
                // the notice is shown only while loading is true
                if (!loading) {
                    noticeVisibility = View.GONE;
                }
            }
            // 0x182 means the selected card changed, the spinner model changed or everything was
            // invalidated. A null model, LiveData or card leaves the balance text null.
            if ((dirtyFlags & 0x182L) != 0) {
                final LiveData<CardModel> cardData = spinnerModel1 != null ? spinnerModel1.getSelectedCard() : null;
                updateLiveDataRegistration(1, cardData);
                final CardModel card = cardData != null ? cardData.getValue() : null;
                maskedPanWithDash = card != null ? card.getMaskedPanWithDash() : null;
            } else {
                maskedPanWithDash = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                final LiveData<String> endDateData = spinnerModel1 != null ? spinnerModel1.getEndDate() : null;
                updateLiveDataRegistration(2, endDateData);
                endDate = endDateData != null ? endDateData.getValue() : null;
            } else {
                endDate = null;
            }
            // The inquiry result is unwrapped in three null-checked steps (resource, data, then
            // date), so a missing level at any step gives a null date text.
            if ((dirtyFlags & 0x188L) != 0) {
                final LiveData<Resource<GenericResponseModel<TransactionInquiryResponse>>> inquiryData = spinnerModel1 != null ? spinnerModel1.getInquiryResult() : null;
                updateLiveDataRegistration(3, inquiryData);
                final Resource<GenericResponseModel<TransactionInquiryResponse>> inquiryValue = inquiryData != null ? inquiryData.getValue() : null;
                final ResponseModel response = inquiryValue != null ? inquiryValue.getData() : null;
                persianDate = response != null ? response.getPersianDate() : null;
            } else {
                persianDate = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                final LiveData<String> startDateData = spinnerModel1 != null ? spinnerModel1.getStartDate() : null;
                updateLiveDataRegistration(4, startDateData);
                startDate = startDateData != null ? startDateData.getValue() : null;
            } else {
                startDate = null;
            }
        } else {
            startDate = null;
            maskedPanWithDash = null;
            endDate = null;
            persianDate = null;
        }
        // 0x120 means the toolbar's model is pushed only when the title model changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x120L) != 0) {
            this.includedToolbar.setViewModel(model1);
        }
        // The listeners are final and never replaced, so attaching them on the 0x100 pass alone is
        // enough.
        if ((dirtyFlags & 0x100L) != 0) {
            this.clickArea.setOnClickListener(this.backClickListener);
            this.balanceText.setOnClickListener(this.nextClickListener);
            this.firstText.setOnClickListener(this.btpClickListener);
            this.secondText.setOnClickListener(this.cardsClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.notice.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.recycler.setAdapter(listModel1);
        }
        // Each text step uses the same mask as the read that produced its value, so a view is
        // written only when that value was just recomputed.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, persianDate);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, maskedPanWithDash);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, startDate);
        }
        // Example: a new end date sets 0x4 through slot 2. 0x4 matches 0x184, so only secondText
        // is rewritten, while the other masks stay clear.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, endDate);
        }
        // Runs the contained toolbar's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CardTransactionInquiryViewModel spinnerModel1 = spinnerModel;
        boolean spinnerModelJavaLangObjectNull = false;

        // Sources 1 and 2 (balanceText and clickArea) both open card selection, 3 (secondText)
        // opens the end date and 4 (firstText) opens the start date.
        switch (sourceId) {
            case 1: {
                spinnerModelJavaLangObjectNull = (spinnerModel1) != (null);
                if (spinnerModelJavaLangObjectNull) {
                    spinnerModel1.selectCard();
                }
                break;
            }
            case 2: {
                spinnerModelJavaLangObjectNull = (spinnerModel1) != (null);
                if (spinnerModelJavaLangObjectNull) {
                    spinnerModel1.selectCard();
                }
                break;
            }
            case 3: {
                spinnerModelJavaLangObjectNull = (spinnerModel1) != (null);
                if (spinnerModelJavaLangObjectNull) {
                    spinnerModel1.selectEndDate();
                }
                break;
            }
            case 4: {
                spinnerModelJavaLangObjectNull = (spinnerModel1) != (null);
                if (spinnerModelJavaLangObjectNull) {
                    spinnerModel1.selectStartDate();
                }
                break;
            }
        }
    }
}
