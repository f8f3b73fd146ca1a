package passengers;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

/**
 * The CIP passenger inquiry, asked and answered in one shape: the passenger goes out with a birth
 * date and national code and comes back with the name filled in.
 */
public class PassengerRequest extends CommandParamsModel {

    @SerializedName("passenger")
    private PassengerAge passengerAge;

    public PassengerRequest(PassengerAge passengerAge) {
        this.passengerAge = passengerAge;
    }

    public PassengerAge getPassengerAge() {
        return passengerAge;
    }
}
