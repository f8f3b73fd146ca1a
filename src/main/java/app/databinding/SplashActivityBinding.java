/*
 * Binds a splash layout that has no variables or expressions. The constructor maps the views into
 * the inherited fields. The dirty flag exists only so the binding reports pending work until its
 * first binding pass, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gallaren.eskeef.R;

public class SplashActivityBinding extends AbstractToolbarBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five id-mapped views fill slots 1 to 5 of the six slots. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.img_splash, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.line2, 3);
        sViewsWithIds.put(R.id.line3, 4);
        sViewsWithIds.put(R.id.button_start, 5);
    }

    public SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SplashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[5],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int index2) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object object) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Marks the binding as pending so the framework schedules a binding pass.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
