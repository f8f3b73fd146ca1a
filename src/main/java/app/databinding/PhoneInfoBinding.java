/*
 * Abstract binding base for a screen combining a phone entry area, a wallet area, two edit fields,
 * two text views and a nested arc menu binding, all handed in by a subclass constructor. Its only
 * bound variable is a TitleViewModel, set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class PhoneInfoBinding extends ViewDataBinding {

    public final RelativeLayout container;


    public final RelativeLayout phoneLayout;


    public final AppCompatImageView imageLeft;


    public final AppCompatEditText editPrimary;


    public final FrameLayout frame;


    public final AppCompatImageView imageRight;


    public final RelativeLayout walletLayout;


    /**
     * A nested binding rather than a view. WalletFragmentBinding passes null here when its arc
     * menu slot is empty, so this field can be null.
     */
    public final ArcMenuBinding3 arcMenu;


    public final LinearLayout linearTop;


    public final LinearLayout linearBottom;


    public final AppCompatEditText editSecondary;


    public final RelativeLayout relativeBottom;


    public final AppCompatTextView titleText;


    public final AppCompatTextView subtitleText;

    /**
     * Stores each argument exactly as given. WalletFragmentBinding decides which located view goes
     * to which field, and localFieldCount is forwarded as the number of observable fields.
     */
    protected PhoneInfoBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, RelativeLayout phoneLayout, AppCompatImageView imageLeft, AppCompatEditText editPrimary, FrameLayout frame, AppCompatImageView imageRight, RelativeLayout walletLayout, ArcMenuBinding3 arcMenu, LinearLayout linearTop, LinearLayout linearBottom, AppCompatEditText editSecondary, RelativeLayout relativeBottom, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.phoneLayout = phoneLayout;
        this.imageLeft = imageLeft;
        this.editPrimary = editPrimary;
        this.frame = frame;
        this.imageRight = imageRight;
        this.walletLayout = walletLayout;
        this.arcMenu = arcMenu;
        this.linearTop = linearTop;
        this.linearBottom = linearBottom;
        this.editSecondary = editSecondary;
        this.relativeBottom = relativeBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    protected TitleViewModel viewModel;

    public abstract void setViewModel(TitleViewModel viewModel);
}
