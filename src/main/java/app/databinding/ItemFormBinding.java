/*
 * Holds typed references to a form item with a title text, a text input and three relative
 * layouts, plus a presenter that a subclass stores through setPresenter(). The view references are
 * fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class ItemFormBinding extends ViewDataBinding {

    public final RelativeLayout layout;
    public final AppCompatTextView titleText;
    /**
     * Null until a subclass's setPresenter() runs, and this class never reads it.
     */
    protected TitleViewModel presenter;
    public final AppCompatEditText inputText;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;

    protected ItemFormBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout layout
            , AppCompatTextView titleText
            , AppCompatEditText inputText
            , RelativeLayout firstLayout
            , RelativeLayout secondLayout) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.titleText = titleText;
        this.inputText = inputText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public abstract void setPresenter(TitleViewModel _a);
}
