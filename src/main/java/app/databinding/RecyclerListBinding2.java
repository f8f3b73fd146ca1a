/*
 * Abstract binding for a list screen with a RecyclerView, an empty-state layout, a bottom bar, a
 * title text and an included toolbar held as an ArcMenuBinding3. It carries two variables, a
 * BindingListAdapter and a TitleViewModel, whose setters subclasses must implement. The
 * constructor only forwards the local field count and stores the views and the nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    /**
     * This is a nested binding rather than a view, so the toolbar's own views are reached through
     * it.
     */
    public final ArcMenuBinding3 toolbarBinding;
    public final LinearLayout bottomBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    protected BindingListAdapter mFirstItem;
    protected TitleViewModel mSecondItem;

    /**
     * The two RelativeLayout parameters are told apart only by position, so subclasses must pass
     * the root first and the empty layout last.
     */
    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, AppCompatTextView titleText, ConstraintLayout contentLayout, ArcMenuBinding3 toolbarBinding, LinearLayout bottomBar, RecyclerView recyclerView, RelativeLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setFirstItem(BindingListAdapter FirstItem);

    public abstract void setSecondItem(TitleViewModel SecondItem);
}
