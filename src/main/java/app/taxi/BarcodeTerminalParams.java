/*
 * Command parameters pairing a barcode type with a terminal id, serialized by Gson under the same
 * names; the fields are public and are also set by the constructor.
 */
package app.taxi;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class BarcodeTerminalParams extends CommandParamsModel {
    @SerializedName("barcodeType")
    public String barcodeType;
    @SerializedName("terminalId")
    public String terminalId;

    public BarcodeTerminalParams(String barcodeType, String terminalId) {
        this.barcodeType = barcodeType;
        this.terminalId = terminalId;
    }

}
