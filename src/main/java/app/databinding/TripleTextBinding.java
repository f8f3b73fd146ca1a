/*
 * Abstract base for a three-text row binding: it holds a root layout and first, second and third
 * text views fixed at construction, plus a nullable TitleViewModel in mItem.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class TripleTextBinding extends ViewDataBinding {
    /**
     * No setter for this variable is declared here, and being protected it is reachable only by
     * subclasses and code in the same package.
     */
    @Nullable
    protected TitleViewModel mItem;
    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final AppCompatTextView mFirstText;
    @NonNull
    public final AppCompatTextView mSecondText;
    @NonNull
    public final AppCompatTextView mThirdText;

    protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout mRootLayout
            , AppCompatTextView mFirstText
            , AppCompatTextView mSecondText
            , AppCompatTextView mThirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mFirstText = mFirstText;
        this.mSecondText = mSecondText;
        this.mThirdText = mThirdText;
    }

}
