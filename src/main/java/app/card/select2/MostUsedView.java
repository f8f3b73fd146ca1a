/*
 * View contract for a most-used list, built like the card view but without a title view. It can
 * show, filter, remove or clear items, toggle the list's visibility, and present per-item options
 * with verify and delete handlers.
 */
package app.card.select2;

import android.view.View;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

import listener.ItemClickListener;

public interface MostUsedView extends MessageView, LoadingView, NavigationView, ErrorView {
    void setMostUsedVisible(boolean visible);

    void showMostUsed(List<MostUsedModel> items);

    String getMostUsedTitle();

    void removeMostUsed(MostUsedModel model);

    void showMostUsedOptions(MostUsedModel model, View.OnClickListener onVerify, ItemClickListener<MostUsedModel> onDelete);

    void showMostUsedList(List<MostUsedModel> filtered);

    void clearMostUsed();
}
