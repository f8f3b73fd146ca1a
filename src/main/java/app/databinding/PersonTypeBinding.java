/*
 * Lets the user choose a person type with three checkable buttons bound to an IdentityViewModel. A
 * click goes through PositionClickListener to onItemClick, which calls setIdentity on the model.
 * The model's LiveData of the chosen type is registered in executeBindings, so a change raises a
 * dirty bit and a new pass checks the matching button and unchecks the others. setSummary stores
 * the model, and the dirty flags, guarded by the binding's lock, tie these calls together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.eskeef.R;
import com.google.android.material.button.MaterialButton;

import app.identity.IdentityViewModel;
import listeners.PositionClickListener;
import quavodex.identity.PersonType;

public class PersonTypeBinding extends ButtonPanelBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Untagged views reached by layout id; slots 1 to 3 are the tagged buttons and 0 the root,
        // out of 8 slots.
        VIEW_IDS.put(R.id.text_title, 4);
        VIEW_IDS.put(R.id.edtNationalCode, 5);
        VIEW_IDS.put(R.id.edtName, 6);
        VIEW_IDS.put(R.id.buttonNext, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final View.OnClickListener callbackSubstantive;
    @NonNull
    private final View.OnClickListener callbackCivil;
    @NonNull
    private final View.OnClickListener callbackForeigner;
    /**
     * Bit 1 marks a change in the observed LiveData, 2 a new view model and 4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public PersonTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, PersonTypeBinding.INCLUDES, PersonTypeBinding.VIEW_IDS));
    }

    private PersonTypeBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 1, (MaterialButton) os[3], (MaterialButton) os[1], (MaterialButton) os[2], (RelativeLayout) os[7], (AppCompatEditText) os[6], (AppCompatEditText) os[5], (AppCompatTextView) os[4]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        //listeners
        this.callbackSubstantive = new PositionClickListener(this,2);
        this.callbackCivil = new PositionClickListener(this,3);
        this.callbackForeigner = new PositionClickListener(this,1);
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
            // Bit 4 alone is inside both masks tested in executeBindings (7 and 4), so the checked
            // states and the listeners are both rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<PersonType>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(MutableLiveData<PersonType> data, int id) {
        // Only fieldId 0, a change of the whole value, marks the state dirty and asks for a
        // rebind.
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        IdentityViewModel model;
        switch (viewId) {
            case 1:
                model = this.mViewModel;
                // Without a model the click is dropped.
                if (model != null) {
                    model.setIdentity(PersonType.Foreigner);
                }
                break;
            case 2:
                model = this.mViewModel;
                if (model != null) {
                    model.setIdentity(PersonType.Substantive);
                }
                break;
            case 3:
                model = this.mViewModel;
                if (model != null) {
                    model.setIdentity(PersonType.Civil);
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IdentityViewModel model = this.mViewModel;
        boolean substantiveChecked = false;
        // 7 covers all three bits, so a LiveData change, a new model or a full invalidation each
        // recompute the checked states.
        long modelDirtyFlags = dirtyFlags & 7;
        boolean civilChecked = false;
        boolean foreignerChecked = false;


        if (modelDirtyFlags != 0) {
            LiveData<PersonType> liveData;
            if (model != null) {
                liveData = model.getLiveData();
            } else {
                liveData = null;
            }

            // Registers the model's LiveData under local field 0, replacing any earlier
            // registration; a null model drops it.
            this.updateLiveDataRegistration(0, liveData);
            PersonType personType = null;
            if (liveData != null) {
                personType = liveData.getValue();
            }

            // Example: a value of Civil checks firstButton only; a null value, or no model, leaves
            // all three unchecked.
            if (personType != null) {
                foreignerChecked = personType.equals(PersonType.Foreigner);
                substantiveChecked = personType.equals(PersonType.Substantive);
                civilChecked = personType.equals(PersonType.Civil);
            }
        }
        if (modelDirtyFlags != 0) {
            // This mapping must match the listeners below: firstButton is Civil, secondButton
            // Foreigner and thirdButton Substantive.
            this.firstButton.setChecked(civilChecked);
            this.secondButton.setChecked(foreignerChecked);
            this.thirdButton.setChecked(substantiveChecked);
        }

        if ((dirtyFlags & 4) != 0) {


            // Listeners never change, so they are attached only on a full invalidation.
            this.firstButton.setOnClickListener(this.callbackCivil);
            this.secondButton.setOnClickListener(this.callbackForeigner);
            this.thirdButton.setOnClickListener(this.callbackSubstantive);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Id 46 stores the view model through setSummary; any other id returns false.
        if (46 == variableId) {
            this.setSummary((IdentityViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setSummary(@Nullable IdentityViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        notifyPropertyChanged(46);
        super.requestRebind();
    }

}
