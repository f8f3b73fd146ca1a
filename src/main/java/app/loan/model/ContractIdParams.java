/*
 * Command parameters holding one contract id, sent under the key "contractId". The field is
 * public, so it can be changed after construction.
 */
package app.loan.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ContractIdParams extends CommandParamsModel {
    @SerializedName("contractId")
    public String contractId;

    public ContractIdParams(String contractId) {
        this.contractId = contractId;
    }
}
