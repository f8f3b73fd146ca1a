package token.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The Pelrorex token's details from the wallet info service: its id, its price in rials, the
 * text the wallet shows for it, and whether the user already holds a wallet.
 */
public class PelrorexInfo implements Serializable {

    @SerializedName("tokenId")
    private String tokenId;
    @SerializedName("tokenPrice")
    private BigDecimal tokenPrice;
    @SerializedName("displayText")
    private String displayText;
    @SerializedName("hasWallet")
    private Boolean hasWallet;
    @SerializedName("walletData")
    private Object walletData;

    public String getTokenId() {
        return tokenId;
    }

    public BigDecimal getTokenPrice() {
        return tokenPrice;
    }

    public String getDisplayText() {
        return displayText;
    }

    public Boolean getHasWallet() {
        return hasWallet;
    }

    public Object getWalletData() {
        return walletData;
    }
}
