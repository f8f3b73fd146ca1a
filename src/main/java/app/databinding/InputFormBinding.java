/*
 * Abstract base for a form screen binding. It exposes a back button, a title text, five text
 * inputs, two icons, footer and action layouts with an action text, a divider and a RecyclerView.
 * A subclass looks up all of these once and fixes them at construction. A TitleViewModel, supplied
 * through setItem, is the one variable the subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;

public abstract class InputFormBinding extends ViewDataBinding {
    /**
     * The only variable of this binding; every other member is a view reference that stays the
     * same after construction.
     */
    @Nullable
    protected TitleViewModel mItem;
    @NonNull
    public final AppCompatImageButton btnBack;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatTextView mTitleText;
    @NonNull
    public final AppCompatEditText mInputOne;
    @NonNull
    public final AppCompatEditText mInputTwo;
    @NonNull
    public final AppCompatEditText mInputThree;
    @NonNull
    public final AppCompatEditText mInputFour;
    @NonNull
    public final AppCompatEditText mInputFive;
    @NonNull
    public final AppCompatImageView mIconOne;
    @NonNull
    public final AppCompatImageView mIconTwo;
    @NonNull
    public final ConstraintLayout mFooterLayout;
    @NonNull
    public final ConstraintLayout mActionLayout;
    /**
     * No adapter or contents are set on the list by this class, so callers reach it through this
     * public field.
     */
    @NonNull
    public final RecyclerView mRecycler;
    @NonNull
    public final AppCompatTextView mActionText;
    @NonNull
    public final View mDivider;

    /**
     * The sixteen view arguments arrive in field order. Swapping two of the same type, such as any
     * of the five inputs, would still compile but bind the wrong view.
     */
    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton btnBack
            , RelativeLayout container
            , ConstraintLayout containerLayout
            , AppCompatTextView mTitleText
            , AppCompatEditText mInputOne
            , AppCompatEditText mInputTwo
            , AppCompatEditText mInputThree
            , AppCompatEditText mInputFour
            , AppCompatEditText mInputFive
            , AppCompatImageView mIconOne
            , AppCompatImageView mIconTwo
            , ConstraintLayout mFooterLayout
            , ConstraintLayout mActionLayout
            , RecyclerView mRecycler
            , AppCompatTextView mActionText
            , View mDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.container = container;
        this.containerLayout = containerLayout;
        this.mTitleText = mTitleText;
        this.mInputOne = mInputOne;
        this.mInputTwo = mInputTwo;
        this.mInputThree = mInputThree;
        this.mInputFour = mInputFour;
        this.mInputFive = mInputFive;
        this.mIconOne = mIconOne;
        this.mIconTwo = mIconTwo;
        this.mFooterLayout = mFooterLayout;
        this.mActionLayout = mActionLayout;
        this.mRecycler = mRecycler;
        this.mActionText = mActionText;
        this.mDivider = mDivider;
    }

    /**
     * Concrete subclasses implement this setter to store the model and mark their own dirty state.
     */
    public abstract void setItem(@Nullable TitleViewModel Item);
}
