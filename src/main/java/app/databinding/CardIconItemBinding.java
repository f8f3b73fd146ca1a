/*
 * Binds a card item to an OfflineMerchant model. setModel, or setVariable with id 7, stores the
 * model, sets dirty bit 0 and requests a rebind. executeBindings then loads the icon through
 * FlightInfo2.loadImage and fills two text views from the model. The constructor fills a six-slot
 * array and passes slots 1 to 5 to CardItemBinding. invalidateAll sets bit 1, so the first pass
 * runs even before any model is set. Flags are read and cleared under the binding's lock, while
 * the view updates run outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;
import app.model.tara.OfflineMerchant;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardIconItemBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the icon frame and the background card need id lookups; slots 1 to 3 are found through
     * their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.icBackGround, 5);
    }

    private final RelativeLayout rootLayout;
    /**
     * Bit 0 marks a model change and bit 1 a full invalidation; the starting value of -1 keeps the
     * binding pending before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardIconItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        iconView.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 7 is rejected by returning false, and the model is left unchanged.
        if (7 == variableId) {

            setModel((OfflineMerchant) variable);

        } else {

            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Sets the model variable and schedules a rebind.
     *
     * @param Model The variable value to be set
     **/
    @Override
    public void setModel(OfflineMerchant Model) {
        // The model is assigned before the flag is raised, so the pass that the flag triggers
        // reads the new model.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the variable with id 7 has changed.
        notifyPropertyChanged(7);
        super.requestRebind();

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsOffset) {
        return false;
    }


    /**
     * Executes data binding.
     **/

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setModel arriving mid-pass raises
        // a fresh bit and triggers another pass rather than being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }

        java.lang.String localTitle;
        java.lang.String localDescription;
        java.lang.String Icon = null;

        OfflineMerchant localModel = this.model;

        // bit 0: model changed, bit 1: full invalidation
        long modelDirty = (mDirtyFlags) & ((long) (0x3L));

        // With a null model, all three values stay null; for example, flags 0x2 with no model give
        // loadImage a null icon and set both text views to null.
        if (modelDirty != 0 && localModel != null) {
            Icon = localModel.getIcon();
            localTitle = localModel.getTitle();
            localDescription = localModel.getDescription();
        } else {
            localTitle = null;
            localDescription = null;
        }

        // Views are written only when bit 0 or bit 1 was set; a pass with no flags set writes
        // nothing.
        if (modelDirty != 0) {

            FlightInfo2.loadImage(this.iconView, Icon);

            TextViewBindingAdapter.setText(this.titleText, localDescription);

            TextViewBindingAdapter.setText(this.subtitleText, localTitle);

        }
    }


}
