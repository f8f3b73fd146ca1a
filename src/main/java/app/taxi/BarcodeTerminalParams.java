package app.taxi;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.SerializedName;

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
