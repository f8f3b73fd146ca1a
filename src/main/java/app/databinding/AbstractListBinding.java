/*
 * Declares typed view references for a list screen with a text input, an arc menu, a form area, a
 * recycler list and a bottom bar, plus two variables for a concrete binding to fill. A subclass
 * locates the views and passes them to the constructor once. It also implements the two abstract
 * setters, which store into presenter and adapterModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;
import json.RecyclerAdapter;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final AppCompatEditText inputText;
    public final ConstraintLayout rootLayout;
    public final ArcMenuBinding3 arcMenu;
    public final LinearLayout formLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout bottomLayout;
    /**
     * Written only by a subclass through the abstract setters below. Both fields hold null until a
     * setter runs.
     */
    protected TitleViewModel presenter;
    protected RecyclerAdapter adapterModel;

    protected AbstractListBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatEditText inputText
            , ConstraintLayout rootLayout
            , ArcMenuBinding3 arcMenu
            , LinearLayout formLayout
            , RecyclerView recyclerView
            , RelativeLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.rootLayout = rootLayout;
        this.arcMenu = arcMenu;
        this.formLayout = formLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setPresenter(TitleViewModel _a);

    public abstract void setAdapterModel(RecyclerAdapter _a);
}
