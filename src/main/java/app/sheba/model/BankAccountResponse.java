/*
 * Server response for a bank account lookup. Gson fills the account name and bank name, and the
 * getters read them.
 */
package app.sheba.model;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class BankAccountResponse extends ResponseModel {

    @SerializedName("accountName")
    private String accountName;

    @SerializedName("bankName")
    private String bankName;

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }
}
