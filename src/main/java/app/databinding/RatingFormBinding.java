/*
 * Abstract base for a rating form binding: a subclass supplies the container, comment and name
 * inputs, rating layout and rating bar once, then applies a TitleViewModel given through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class RatingFormBinding extends ViewDataBinding {
    @Nullable
    protected TitleViewModel mItem;
    @NonNull
    public final RelativeLayout mRatingContainer;
    @NonNull
    public final AppCompatEditText mCommentInput;
    @NonNull
    public final AppCompatEditText mNameInput;
    @NonNull
    public final LinearLayout mRatingLayout;
    @NonNull
    public final AppCompatRatingBar mRatingBar;

    /**
     * Each view is final and set only here. The two AppCompatEditText arguments share a type, so
     * passing comment and name in the wrong order compiles but swaps them.
     */
    protected RatingFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout mRatingContainer
            , AppCompatEditText mCommentInput
            , AppCompatEditText mNameInput
            , LinearLayout mRatingLayout
            , AppCompatRatingBar mRatingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRatingContainer = mRatingContainer;
        this.mCommentInput = mCommentInput;
        this.mNameInput = mNameInput;
        this.mRatingLayout = mRatingLayout;
        this.mRatingBar = mRatingBar;
    }

    public abstract void setItem(@Nullable TitleViewModel Item);
}
