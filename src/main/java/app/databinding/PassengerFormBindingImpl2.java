/*
 * Connects a passenger form layout to an AsemaneMaRegisterViewModel in both directions.
 * executeBindings() reads the model's plan and its LiveData of PassengerInfo, registers that
 * LiveData as local field 0, and copies each value into its input. Text watchers attached on a
 * full rebind copy typed text back into the same PassengerInfo object through its setters. Taps
 * are wired with PositionClickListener objects built with this binding and a number that
 * onItemClick() switches on to pick a view model method. Setters and LiveData changes only set
 * dirty bits and request a rebind. Each pass refreshes the groups whose masks match, then runs the
 * included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import app.insurance3.InsurancePlan;
import app.insurance3.PassengerInfo;
import listeners.PositionClickListener;
import register.AsemaneMaRegisterViewModel;

/**
 * Binds a passenger form to an AsemaneMaRegisterViewModel. Text fields mirror the PassengerInfo held in
 * its LiveData in both directions, taps go through onItemClick, and plan title, subtitle and
 * toolbar detail are shown. Dirty bits: 0x1 data changed, 0x2 detail, 0x8 view model, 0x10 full
 * rebind.
 */
public class PassengerFormBindingImpl2 extends FormInputsBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 2 is the parent that includes the toolbar_back layout, and its binding is stored in
        // slot 22.
        sIncludes.setIncludes(2,
            new String[]{"toolbar_back"}, new int[]{22},
            new int[]{com.gallaren.eskeef.R.layout.toolbar_back});
        // No views are found by id alone.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mRoot;
    private final ToolbarBackBinding2 mToolbarBackBinding;
    private final ToolbarBackBinding mToolbarBinding;
    private final AppCompatTextView mTitleText;
    private final AppCompatTextView mSubtitleText;
    private final ImageView mIconView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nationalCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of nationalInput once executeBindings() has attached it,
            // and copies the text into the current PassengerInfo through setNationalCode.
            String value = TextViewBindingAdapter.getTextString(nationalInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            // Stops silently at the first null: with no view model, no LiveData or no
            // PassengerInfo value, the typed text is not stored anywhere.
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        // Changes the existing PassengerInfo object in place; setValue is not
                        // called on the LiveData here.
                        value2.setNationalCode(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as nationalCodeListener: phoneInput text goes to setFatherName, and
            // getFatherName is what executeBindings() shows in phoneInput.
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setFatherName(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // emailInput text goes to setEmail; emailInput also has a click listener for case 2.
            String value = TextViewBindingAdapter.getTextString(emailInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setEmail(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener addressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // addressInput text goes to setAddress, which pairs with getAddress in
            // executeBindings().
            String value = TextViewBindingAdapter.getTextString(addressInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setAddress(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // cardInput text goes to setIdentityNumber, and getIdentityNumber is what
            // executeBindings() shows in cardInput.
            String value = TextViewBindingAdapter.getTextString(cardInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setIdentityNumber(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener provinceListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // shebaInput text goes to setProvinceName; the same view also opens case 4 of
            // onItemClick() when tapped.
            String value = TextViewBindingAdapter.getTextString(shebaInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setProvinceName(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // familyInput text goes to setLastName.
            String value = TextViewBindingAdapter.getTextString(familyInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setLastName(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener firstNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // nameInput text goes to setFirstName.
            String value = TextViewBindingAdapter.getTextString(nameInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setFirstName(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener birthDateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // birthInput text goes to setBirthDate.
            String value = TextViewBindingAdapter.getTextString(birthInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setBirthDate(value);
                    }
                }
            }
        }
    };
    /**
     * Reads postalInput and calls setPostalCode.
     */
    private androidx.databinding.InverseBindingListener passportListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Pairs with getPostalCode, which executeBindings() writes back into postalInput.
            String value = TextViewBindingAdapter.getTextString(postalInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setPostalCode(value);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener genderListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // descriptionInput text goes to setSheba, and getSheba is what executeBindings() shows
            // in descriptionInput.
            String value = TextViewBindingAdapter.getTextString(descriptionInput);
            AsemaneMaRegisterViewModel formState = mFormState;
            boolean formStateJavaLangObjectNull = false;
            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                LiveData data = formState.getForm();
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    PassengerInfo value2 = (PassengerInfo)data.getValue();
                    boolean value2JavaLangObjectNull = false;
                    value2JavaLangObjectNull = (value2) != (null);
                    if (value2JavaLangObjectNull) {
                        value2.setSheba(value);
                    }
                }
            }
        }
    };
    /**
     * Click listeners built in the constructor. The digit in each field name is not its case
     * number: mCallback1 carries 2 and mCallback3 carries 1.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public PassengerFormBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the bindings array: slots 0 to 22, with 22 holding the included
        // toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PassengerFormBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Id 0 is the view model's data LiveData; see
        // onFieldChange().
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[20]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[19]
            , (AppCompatEditText) bindings[13]
            , (AppCompatEditText) bindings[18]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[15]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[16]
            , (AppCompatEditText) bindings[17]
            , (AppCompatEditText) bindings[12]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.nationalInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mobileInput.setTag(null);
        this.accountInput.setTag(null);
        this.emailInput.setTag(null);
        this.addressInput.setTag(null);
        this.cardInput.setTag(null);
        this.shebaInput.setTag(null);
        this.familyInput.setTag(null);
        this.nameInput.setTag(null);
        this.birthInput.setTag(null);
        this.postalInput.setTag(null);
        this.noteInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.leftLayout.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        Object temp0 = bindings[21];
        // Slot 21 may hold no view; mToolbarBackBinding then stays null.
        this.mToolbarBackBinding = (temp0 != null) ? ToolbarBackBinding2.bind((View)temp0) : null;
        this.mToolbarBinding = (ToolbarBackBinding) bindings[22];
        // Registers the included toolbar as a child of this binding; executeBindings() ends by
        // running its pending bindings.
        setContainedBinding(mToolbarBinding);
        this.mTitleText = (AppCompatTextView) bindings[3];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (AppCompatTextView) bindings[4];
        this.mSubtitleText.setTag(null);
        this.mIconView = (ImageView) bindings[6];
        this.mIconView.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 6);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback8 = new PositionClickListener(this, 7);
        mCallback6 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        // Called last, so every view and callback exists before the first pass is requested.
        invalidateAll();
    }

    // Marks the bindings dirty when the observed passenger data changes
    private boolean onChangeFormStateData(MutableLiveData<PassengerInfo> formStateData, int fieldId) {
        // Only fieldId 0 marks the data dirty, and that is the id LiveData changes arrive with;
        // any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 matches the mask 0x19, so every PassengerInfo field is reread. It does not
                // match 0x18, so the plan title and subtitle are left as shown.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. executeBindings() passes 0 together with the view model's data
        // LiveData.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFormStateData((MutableLiveData) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x10, which executeBindings() treats as "refresh everything and attach
                // listeners". The included toolbar is reset in the same call.
                mDirtyFlags = 0x10L;
        }
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (this.mToolbarBinding.hasPendingBindings()) {
           return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41, 32 and 46 select detail, position and form state; any other id returns false.
        if (41 == variableId) {
            setDetail((TitleViewModel) variable);
        }
        else if (32 == variableId) {
            // A value that is not an Integer throws ClassCastException here.
            setPosition((Integer) variable);
        }
        else if (46 == variableId) {
            setFormState((AsemaneMaRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(TitleViewModel Detail) {
        this.mItem = Detail;
        synchronized(this) {
            // 0x2 affects only the toolbar detail, through the mask 0x12 in executeBindings().
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFormState(AsemaneMaRegisterViewModel FormViewModel) {
        this.mFormState = FormViewModel;
        synchronized(this) {
            // 0x8 matches both 0x19 and 0x18. A new view model therefore rereads the form fields
            // and the plan texts, and moves the field 0 registration to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Only stores the value in mScore; it sets no dirty bit and requests no rebind, so nothing on
     * screen changes.
     */
    public void setPosition(Integer Position) {
        this.mScore = Position;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Ids outside 1 to 7 fall through and do nothing. Each case reads mFormState at tap time
        // and does nothing while it is null.
        switch(sourceId) {
            // Tap on mIconView (mCallback3).
            case 1: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.notifySubmitFlag();
                }
                break;
            }
            // Tap on emailInput (mCallback1).
            case 2: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.notifyProvinceFlag();
                }
                break;
            }
            // Tap on mobileInput (mCallback6).
            case 3: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.notifyCityFlag();
                }
                break;
            }
            // Tap on shebaInput (mCallback4).
            case 4: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.onProvinceClicked();
                }
                break;
            }
            // Tap on noteInput (mCallback5).
            case 5: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.loadBanks();
                }
                break;
            }
            // Tap on accountInput (mCallback7).
            case 6: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    // The city tap needs the current PassengerInfo for its province id. If the
                    // LiveData or its value is null, nothing is called.
                    LiveData formStateData = formState.getForm();
                    boolean dataJavaLangObjectNull = (formStateData) != (null);
                    if (dataJavaLangObjectNull) {
                        PassengerInfo value = (PassengerInfo) formStateData.getValue();
                        boolean valueJavaLangObjectNull = (value) != (null);
                        if (valueJavaLangObjectNull) {
                            formState.onCityClicked(value.getProvinceId());
                        }
                    }
                }
                break;
            }
            // Tap on rootLayout (mCallback8).
            case 7: {
                AsemaneMaRegisterViewModel formState = mFormState;
                boolean formStateJavaLangObjectNull = (formState) != (null);
                if (formStateJavaLangObjectNull) {
                    formState.saveOrder();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TitleViewModel itemLinkText = mItem;
        AsemaneMaRegisterViewModel formState = mFormState;
        java.lang.String planTitle = null;
        java.lang.String planSubtitle = null;
        java.lang.String firstName = null;
        java.lang.String gender = null;
        java.lang.String nationality = null;
        java.lang.String city = null;
        java.lang.String lastName = null;
        java.lang.String nationalCode = null;
        java.lang.String birthDate = null;
        java.lang.String email = null;
        java.lang.String postalCode = null;
        java.lang.String country = null;
        java.lang.String province = null;
        java.lang.String duration = null;
        java.lang.String address = null;
        java.lang.String phone = null;

        // 0x19 covers a data change, a new view model and a full rebind. Example: after only
        // setDetail() the flags are 0x2; 0x2 & 0x19 is 0, so the form inputs keep their text and
        // only the toolbar block at mask 0x12 runs.
        if ((dirtyFlags & 0x19L) != 0) {
                // Plan texts depend only on the view model, not on its LiveData. With a null model
                // or null plan both stay null, and the 0x18 block below clears the title and
                // subtitle.
                if ((dirtyFlags & 0x18L) != 0) {
                        InsurancePlan formStatePlan = null;
                        if (formState != null) {
                            formStatePlan = formState.getPlan();
                        }
                        if (formStatePlan != null) {
                            planTitle = formStatePlan.getTitle();
                            planSubtitle = formStatePlan.getInsurer();
                        }
                }
                LiveData formStateData = null;
                if (formState != null) {
                    formStateData = formState.getForm();
                }
                // Field id 0 here is the only localFieldId that onFieldChange() accepts.
                updateLiveDataRegistration(0, formStateData);
                PassengerInfo value = null;
                if (formStateData != null) {
                    value = (PassengerInfo) formStateData.getValue();
                }
                // With no PassengerInfo value every local stays null, and the setText block below
                // empties all fourteen inputs.
                if (value != null) {
                    firstName = value.getFirstName();
                    // Where getter values land: getSheba in descriptionInput, getBankName in
                    // noteInput, getIdentityNumber in cardInput, getCityName in accountInput,
                    // getDuration in mobileInput and getFatherName in phoneInput.
                    gender = value.getSheba();
                    nationality = value.getBankName();
                    city = value.getIdentityNumber();
                    lastName = value.getLastName();
                    nationalCode = value.getNationalCode();
                    birthDate = value.getBirthDate();
                    email = value.getEmail();
                    postalCode = value.getPostalCode();
                    country = value.getCityName();
                    province = value.getProvinceName();
                    duration = value.getDuration();
                    address = value.getAddress();
                    phone = value.getFatherName();
                }
        }
        // 0x10 is only set by invalidateAll(), so the listeners are attached on the first binding
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners and watchers are attached only on a full rebind, so a later setFormState()
            // keeps the same ones. They read mFormState when they fire and so act on whichever
            // model is current.
            rootLayout.setOnClickListener(mCallback8);
            // mobileInput, accountInput and noteInput are filled from the model but get no
            // watcher, so text typed there is not stored; they only react to taps.
            TextViewBindingAdapter.setTextWatcher(nationalInput, null, null, null, nationalCodeListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneListener);
            mobileInput.setOnClickListener(mCallback6);
            accountInput.setOnClickListener(mCallback7);
            // emailInput and shebaInput get both a click listener and a text watcher.
            emailInput.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(cardInput, null, null, null, cityListener);
            shebaInput.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(shebaInput, null, null, null, provinceListener);
            TextViewBindingAdapter.setTextWatcher(familyInput, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(birthInput, null, null, null, birthDateListener);
            TextViewBindingAdapter.setTextWatcher(postalInput, null, null, null, passportListener);
            noteInput.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, genderListener);
            mIconView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips views whose text already matches, so refilling
            // a field the user just typed into leaves its cursor and watcher alone.
            TextViewBindingAdapter.setText(this.nationalInput, nationalCode);
            TextViewBindingAdapter.setText(this.phoneInput, phone);
            TextViewBindingAdapter.setText(this.mobileInput, duration);
            TextViewBindingAdapter.setText(this.accountInput, country);
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.addressInput, address);
            TextViewBindingAdapter.setText(this.cardInput, city);
            TextViewBindingAdapter.setText(this.shebaInput, province);
            TextViewBindingAdapter.setText(this.familyInput, lastName);
            TextViewBindingAdapter.setText(this.nameInput, firstName);
            TextViewBindingAdapter.setText(this.birthInput, birthDate);
            TextViewBindingAdapter.setText(this.postalInput, postalCode);
            TextViewBindingAdapter.setText(this.noteInput, nationality);
            TextViewBindingAdapter.setText(this.descriptionInput, gender);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            mToolbarBinding.setViewModel(itemLinkText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, planTitle);
            TextViewBindingAdapter.setText(this.mSubtitleText, planSubtitle);
        }
        // Runs the toolbar's pending bindings at the end of this pass, after its view model may
        // have been set above.
        ViewDataBinding.executeBindingsOn(mToolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
