/*
 * Screen contract that adds reading the entered plaque number to title, navigation and message
 * display.
 */
package plaque.credit;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface PlaqueCreditView extends TitleView, Navigator, MessageView {
    String getPlaqueNumber();
}
