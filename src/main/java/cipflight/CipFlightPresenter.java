package cipflight;

import com.gallaren.sekeh.activities.cip.model.pages.FlightModel;

/**
 * What the CIP flight form asks of its presenter: check the filled flight and go on with it.
 */
public interface CipFlightPresenter {
    void submit(FlightModel flightModel);
}
