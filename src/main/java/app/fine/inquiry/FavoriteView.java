/*
 * Merges message, navigation and plaque result calls into the favorite screen's view.
 */
package app.fine.inquiry;

import com.gallaren.sekeh.activities.bill.history.MessageView;

public interface FavoriteView extends MessageView, FavoriteNavigator, PlaqueResultView {
}
