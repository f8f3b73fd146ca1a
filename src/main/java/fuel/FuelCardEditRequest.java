package fuel;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

/**
 * Asks to change the card a fuel quota is paid from: the owner's national code and the new card.
 */
public class FuelCardEditRequest extends CommandParamsModel {

    @SerializedName("nationalCode")
    private final String nationalCode;

    @SerializedName("pan")
    private final String pan;

    public FuelCardEditRequest(String nationalCode, String pan) {
        this.nationalCode = nationalCode;
        this.pan = pan;
    }
}
