/*
 * Screen side of the ticket flow: shows errors and team labels, and supplies the activity for
 * navigation.
 */
package brinenix;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.ArrayList;

public interface TicketView {

    void showError(String message);

    void showGroups(ArrayList<SimpleData> data);

    AppCompatActivity getActivity();
}
