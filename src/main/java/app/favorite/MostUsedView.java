package app.favorite;

import com.gallaren.sekeh.activities.bill.history.TitleView;

import app.mostused.AddMostUsedView;
import app.plaque.PlaqueView;

/**
 * Form view for a most-used entry. It adds value, note and barcode fields to the plaque, title and add
 * views.
 */
public interface MostUsedView extends AddMostUsedView, PlaqueView, TitleView {
    void setValue(String value);
    void setNote(String note);
    void setBarcode(String barcode);
}
