package contract;

import android.content.Intent;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;
import java.util.List;

/**
 * What the CIP passenger picker asks of its presenter.
 */
public interface PassengerContract {
    void onActivityResult(int requestCode, Intent data);

    void start();

    void onNextClicked();

    void onAddClicked();

    void setPassengers(List<Passenger2> models);
}
