/*
 * Binds the arc menu layout, which declares no variables, so a rebind only clears the dirty mask.
 * The view-id table maps each id to a slot in the array that mapBindings fills. The private
 * constructor casts those slots into the views handed to ArcMenuBinding, with slot 0 as the root
 * and slot 1 as the arc layout. invalidateAll sets the single flag and requestRebind schedules
 * executeBindings, which resets the flags to zero so hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gartavik.arclayout.ArcLayout;

public class ArcMenuBinding2 extends ArcMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slot numbers must match the casts
     * in the private constructor, and the length 11 passed to mapBindings must exceed the largest
     * slot, 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_arc_background, 2);
        sViewsWithIds.put(R.id.card_option, 3);
        sViewsWithIds.put(R.id.text_option, 4);
        sViewsWithIds.put(R.id.image_option, 5);
        sViewsWithIds.put(R.id.rclMenus, 6);
        sViewsWithIds.put(R.id.aboutButton, 7);
        sViewsWithIds.put(R.id.image_sekeh, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
        sViewsWithIds.put(R.id.exitButton, 10);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at construction so the binding counts as pending until the first
     * executeBindings; invalidateAll narrows this to bit 0, the only flag this layout uses.
     */
    private long mDirtyFlags = -1L;

    public ArcMenuBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ArcMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is not passed as a plain view: it is wrapped with ToolbarBackBinding2.bind, and a
        // missing view yields null instead of a binding.
        super(bindingComponent, root, 0
                , (ArcLayout) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (CardView) bindings[3]
                , (ImageView) bindings[10]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[8]
                , (ImageView) bindings[7]
                , (View) bindings[2] != null ? ToolbarBackBinding2.bind((View) bindings[2]) : null
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[4]

        );
        // The binding tag is cleared once mapBindings has put this view into its slot.
        arcMenu.setTag(null);


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flag and schedules the first pass, so the layout is bound even if no setter is
        // ever called.
        invalidateAll();

    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsOffset) {
        return false;
    }

    // This layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    /**
     * Executes data binding.
     **/

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
