/*
 * Abstract binding base for an inquiry layout with a loading overlay, two input fields, an icon,
 * content and button containers, a progress view and three text views. A subclass maps the views
 * and hands them to the constructor, which stores each one in a final public field, and it keeps
 * the bound TitleViewModel in mData. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.binding.TitleViewModel;

public abstract class InquiryBaseBinding extends ViewDataBinding {

    public final AppCompatTextView messageText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final CircularProgressView progressView;
    public final LinearLayout buttonLayout;
    public final LinearLayout contentLayout;
    public final AppCompatImageView iconView;
    public final AppCompatEditText secondInput;
    public final AppCompatEditText firstInput;
    public final RelativeLayout loadingLayout;
    @Nullable
    protected TitleViewModel mData;


    /**
     * The parameter order differs from the field order. Several parameters share a type (two
     * LinearLayouts, two edit texts, three text views), so a subclass that passes views in the
     * wrong order still compiles.
     */
    protected InquiryBaseBinding(Object bindingComponent, View root,
          int localFieldCount,
          RelativeLayout loadingLayout,
          AppCompatEditText firstInput,
          AppCompatEditText secondInput,
          AppCompatImageView iconView,
          LinearLayout contentLayout,
          LinearLayout buttonLayout,
          CircularProgressView progressView,
          AppCompatTextView titleText,
          AppCompatTextView subtitleText,
          AppCompatTextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.progressView = progressView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

}
