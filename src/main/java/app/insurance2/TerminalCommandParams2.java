/*
 * Command parameters carrying only a terminal id, which Gson serializes under the key
 * "terminalId".
 */
package app.insurance2;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

public class TerminalCommandParams2 extends CommandParamsModel {
    @com.google.gson.annotations.SerializedName("terminalId")
    private String terminalId;

    public TerminalCommandParams2(String terminalId) {
        this.terminalId = terminalId;
    }
}
