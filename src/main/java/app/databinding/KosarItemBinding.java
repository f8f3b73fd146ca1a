/*
 * Keeps a card and an image for one list row, plus the KosarItem the row shows; a subclass
 * implements setKosarModel to fill them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.insurance.kosar.models.KosarItem;

public abstract class KosarItemBinding extends ViewDataBinding {
    public final CardView cardContainer;
    public final AppCompatImageView icon;
    protected KosarItem kosarModel;


    /**
     * The container and logo arguments are stored as cardContainer and icon.
     */
    protected KosarItemBinding(Object bindingComponent, View root, int sAnnotationClass, CardView container, AppCompatImageView logo) {
        super(bindingComponent, root, sAnnotationClass);
        this.cardContainer = container;
        this.icon = logo;
    }

    public abstract void setKosarModel(KosarItem kosarModel);

}
