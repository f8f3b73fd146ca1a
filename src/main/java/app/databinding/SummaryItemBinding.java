/*
 * Abstract holder for a summary row: an icon image, a title text and a value text captured by the
 * constructor, plus a protected SubwayTicketType field, with setItem left for subclasses to
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.subway.SubwayTicketType;

public abstract class SummaryItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    protected SubwayTicketType item;

    protected SummaryItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView IconImage, AppCompatTextView TitleText, AppCompatTextView ValueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = IconImage;
        this.titleText = TitleText;
        this.valueText = ValueText;
    }

    public abstract void setItem(SubwayTicketType Item);

}
