/*
 * Gson response model holding a channel setting and the list of wallet account infos, with value
 * equality over both fields.
 */
package app.model.tara;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBalanceResponse extends ResponseModel {

    @SerializedName("channelSetting")
    private ChannelSetting channelSetting;

    @SerializedName("walletAccountInfos")
    private List<WalletAccountInfos> walletAccountInfos;

    public final ChannelSetting getChannelSetting() {
        return channelSetting;
    }

    public final List<WalletAccountInfos> getWalletAccountInfos() {
        return walletAccountInfos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletBalanceResponse)) {
            return false;
        }
        WalletBalanceResponse response = (WalletBalanceResponse) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so equality
        // still works when either field is missing.
        if (!Intrinsics.areEqual(this.channelSetting, response.channelSetting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletAccountInfos, response.walletAccountInfos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on both fields directly, so it requires both to be
        // non-null; the channel hash is multiplied by 31 before the list hash is added.
        return this.channelSetting.hashCode() * 31 + this.walletAccountInfos.hashCode();
    }

    @Override
    public String toString() {
        return "WalletBalanceResponse(channelSetting=" + this.channelSetting + ", walletAccountInfos="
                + this.walletAccountInfos + ")";
    }
}
