/*
 * Fills a score screen: the stored position becomes a formatted your_score line, and the insurance
 * plan in the account model's plan LiveData supplies the insurer, plan title, type title, age
 * limit and monthly and yearly prices. A TitleViewModel is forwarded to the included toolbar
 * binding. That LiveData is the only observed field, so a new value sets bit 0x1 through
 * onChangeData and the next executeBindings rereads the whole chain. The other bits are 0x2 view
 * model, 0x4 position, 0x8 account model and 0x10 full invalidation, and each group of views is
 * written only when its mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import plandetail.AccountModel;
import app.binding.TitleViewModel;
import listeners.PositionClickListener;
import app.cards.Resource;
import app.insurance3.InsurancePlan;
import app.insurance3.InsuranceType;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

import java.math.BigDecimal;

public class ScoreScreenBinding extends ServiceItemBinding implements PositionClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 2 includes the toolbar_back layout, whose own binding lands in slot 12; the size 15
    // covers slots 0 to 14.
    sIncludes =
        new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(2
        , new String[] {"toolbar_back"}
        , new int[] {12}
        , new int[] {R.layout.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgLogo, 13);
    sViewsWithIds.put(R.id.cardView4, 14);
  }
  // views
  private final View.OnClickListener mCallback37;
  private final ConstraintLayout rootLayout;
  /**
   * scoreText and the texts from titleText to yearlyPriceText come from slots 3 to 9, each showing
   * one value written in executeBindings; root, leftLayout and rightLayout are inherited from
   * ServiceItemBinding.
   */
  private final AppCompatTextView ageLimitText;
  /**
   * headerBinding is a plain view binding over slot 11 and is null when that slot holds no view.
   */
  private final ArcMenuBinding3 headerBinding;
  private final ToolbarBackBinding toolbarBinding;
  private final TextView scoreText;
  private final AppCompatTextView titleText;
  private final AppCompatTextView planTitleText;
  private final AppCompatTextView typeText;
  private final AppCompatTextView monthlyPriceText;
  private final AppCompatTextView yearlyPriceText;

  private long mDirtyFlags = -1L;
  public ScoreScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ScoreScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields: the plan LiveData tracked under local id 0.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[10]
        , (CardView) bindings[14]
        , (AppCompatImageView) bindings[13]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        );
    this.root.setTag(null);
    this.leftLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerBinding = bindings[11] != null ? ArcMenuBinding3.bind((View) bindings[11]) : null;
    this.toolbarBinding = (ToolbarBackBinding) bindings[12];
    // Marks this binding as the toolbar binding's container, so rebind requests from the toolbar
    // are routed through this binding.
    setContainedBinding(toolbarBinding);
    this.scoreText = (TextView) bindings[3];
    this.scoreText.setTag(null);
    this.titleText = (AppCompatTextView) bindings[4];
    this.titleText.setTag(null);
    this.planTitleText = (AppCompatTextView) bindings[5];
    this.planTitleText.setTag(null);
    this.typeText = (AppCompatTextView) bindings[6];
    this.typeText.setTag(null);
    this.ageLimitText = (AppCompatTextView) bindings[7];
    this.ageLimitText.setTag(null);
    this.monthlyPriceText = (AppCompatTextView) bindings[8];
    this.monthlyPriceText.setTag(null);
    this.yearlyPriceText = (AppCompatTextView) bindings[9];
    this.yearlyPriceText.setTag(null);
    this.rightLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback37 = new PositionClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same owner, so its own LiveData observations follow the same
    // lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      // Pending work in the included toolbar also counts, because executeBindings flushes it at
      // its end.
      if (toolbarBinding.hasPendingBindings()) {
          return true;
      }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-invalidation bit; the toolbar is invalidated as well so that both rebind
      // together.
      mDirtyFlags = 0x10L;
    }
      toolbarBinding.invalidateAll();
      requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 46, 32 and 41 map to the account model, the position and the view model; any other id
    // returns false.
    if (46 == variableId) {
      setAccountModel((AccountModel) variable);
    }
    else if (32 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else if (41 == variableId) {
      setViewModel((TitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccountModel(AccountModel AccountModel) {
    // Bit 0x8 falls in the 0x19 mask, so a new account model makes the next pass re-read its plan
    // LiveData and move the observation to it.
    this.accountModel = AccountModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(java.lang.Integer ItemPosition) {
    // Bit 0x4 only feeds the score text, through mask 0x14.
    this.itemPosition = ItemPosition;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setViewModel(TitleViewModel ViewModel) {
      // Bit 0x2 only forwards the view model to the toolbar, through mask 0x12.
      this.viewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(41);
      super.requestRebind();
  }

    private boolean onChangeData(MutableLiveData<Resource<InsurancePlan>> Data, int fieldId) {
        // Field id 0 is the whole-object change the LiveData observer reports; it sets bit 0x1 and
        // returns true so a rebind is scheduled. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the plan LiveData registered in executeBindings; no other local field
        // exists.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<Resource<InsurancePlan>>) object, fieldId);

        }
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps any bits set during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Resource dataGetValue = null;
    java.lang.String monthlyPriceFormatted = null;
    java.lang.String formatUtilsFormatThousandsInt = null;
    java.lang.String scoreTextAndroidStringYourScoreItemPositionIntegerToString = null;
    java.lang.String yearlyPriceFormatted = null;
    BigDecimal monthlyPrice = null;
    BigDecimal yearlyPrice = null;
    TitleViewModel viewModel = this.viewModel;
    InsurancePlan getResult = null;
    LiveData data = null;
    AccountModel accountModel = this.accountModel;
    java.lang.String getInsurer = null;
    java.lang.String getTitle = null;
    int getResultGetAgeLimit = 0;
    java.lang.String ResourceAgeLimitDataGetValueGetResultGetAgeLimit = null;
    java.lang.String insuranceTypeEnumGetTitle = null;
    InsuranceType insuranceTypeEnum = null;

    java.lang.Integer itemPosition = this.itemPosition;

    if ((dirtyFlags & 0x14L) != 0) {
        // read FormatUtils.formatThousandsInt(safeUnbox(itemPosition))
        formatUtilsFormatThousandsInt = FormatUtils.formatThousandsInt(ViewDataBinding.safeUnbox(itemPosition));
        // read @string/your_score
        scoreTextAndroidStringYourScoreItemPositionIntegerToString = scoreText.getResources().getString(R.string.your_score, formatUtilsFormatThousandsInt);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      if (accountModel != null) {
        data = accountModel.getPlanData();
      }
      // Registering here, even with null data, replaces any earlier observation under local id 0,
      // so the observation follows whichever account model is currently set.
      updateLiveDataRegistration(0, data);
      if (data != null) {
        dataGetValue = ((Resource)data.getValue());
      }


      // Any missing link in the chain (no account, no data, no value or no result) leaves the
      // texts null and the age limit 0, and the 0 still fills the age_limit string.
      if (dataGetValue != null) {
        // read data.getValue().getResult()
        getResult = ((InsurancePlan)dataGetValue.getResult());
      }
      if (getResult != null) {
        // read data.getValue().getResult().getTitle()
        getTitle = getResult.getTitle();
        // read data.getValue().getResult().getInsuranceTypeEnum()
        insuranceTypeEnum = getResult.getInsuranceTypeEnum();
        // read data.getValue().getResult().getAgeLimit()
        getResultGetAgeLimit = getResult.getAgeLimit();
        // read data.getValue().getResult().getYearlyPrice()
        yearlyPrice = getResult.getYearlyPrice();
        // read data.getValue().getResult().getMonthlyPrice()
        monthlyPrice = getResult.getMonthlyPrice();
        // read data.getValue().getResult().getInsurer()
        getInsurer = getResult.getInsurer();
      }
      if (insuranceTypeEnum != null) {
        // read data.getValue().getResult().getInsuranceTypeEnum().getTitle()
        insuranceTypeEnumGetTitle = insuranceTypeEnum.getTitle();
      }
      ResourceAgeLimitDataGetValueGetResultGetAgeLimit = ageLimitText.getResources().getString(R.string.age_limit, Integer.valueOf(getResultGetAgeLimit));
      yearlyPriceFormatted = FormatUtils.formatScoreDecimal(yearlyPrice);
      monthlyPriceFormatted = FormatUtils.formatScoreDecimal(monthlyPrice);
    }
    // Only a full invalidation attaches the click listener, and it goes on the inherited root view
    // rather than rootLayout.
    if ((dirtyFlags & 0x10L) != 0) {
      this.root.setOnClickListener(mCallback37);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.toolbarBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.scoreText, scoreTextAndroidStringYourScoreItemPositionIntegerToString);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, getInsurer);
      TextViewBindingAdapter.setText(this.planTitleText, getTitle);
      TextViewBindingAdapter.setText(this.typeText, insuranceTypeEnumGetTitle);
      TextViewBindingAdapter.setText(this.ageLimitText, ResourceAgeLimitDataGetValueGetResultGetAgeLimit);
      TextViewBindingAdapter.setText(this.monthlyPriceText, monthlyPriceFormatted);
      TextViewBindingAdapter.setText(this.yearlyPriceText, yearlyPriceFormatted);
    }
      // Runs the toolbar binding's own pending bindings after this binding's views are set,
      // including the view model just passed to it.
      executeBindingsOn(this.toolbarBinding);
  }
  /**
   * The position argument is ignored; the click selects whatever result the plan LiveData holds at
   * that moment, read fresh from the account model rather than taken from executeBindings.
   */
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    // data
    LiveData data = null;


    // accountModel
    AccountModel accountModel = this.accountModel;
    // accountModel != null
    boolean accountModelJavaLangObjectNull = false;
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data.getValue()
    Resource dataGetValue = null;
    // data.getValue() != null
    boolean dataGetValueJavaLangObjectNull = false;



    accountModelJavaLangObjectNull = (accountModel) != (null);
    if (accountModelJavaLangObjectNull) {


        data = accountModel.getPlanData();
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            dataGetValue = ((Resource) data.getValue());

            dataGetValueJavaLangObjectNull = (dataGetValue) != (null);
            // Only a present value reaches selectPlan; its result may still be null and is passed
            // on as is.
            if (dataGetValueJavaLangObjectNull) {

                accountModel.selectPlan((InsurancePlan)(dataGetValue.getResult()));
            }
        }
    }
  }
}
