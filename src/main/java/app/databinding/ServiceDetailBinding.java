/*
 * Declares the header views and content frame of a service detail layout, which a concrete
 * subclass passes in through the constructor, plus the TitleViewModel the subclass stores through
 * setDetail. The public final view fields stay fixed for the life of the binding, so callers can
 * hold them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class ServiceDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Holds the last value passed to setDetail; null is allowed.
     */
    protected TitleViewModel detail;

    /**
     * _localFieldCount is the number of observables the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected ServiceDetailBinding(@Nullable final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount, final androidx.appcompat.widget.AppCompatImageButton backButton, final androidx.appcompat.widget.AppCompatImageButton closeButton, final android.widget.FrameLayout contentFrame, final android.widget.RelativeLayout headerLayout, final android.widget.TextView titleView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
    }

    public abstract void setDetail(@Nullable TitleViewModel detail);
}
