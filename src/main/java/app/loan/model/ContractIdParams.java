package app.loan.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Request parameters holding only the contract id, stored as given.
 */
public class ContractIdParams extends CommandParamsModel {
    @b_2("contractId")
    public String contractId;

    public ContractIdParams(String contractId) {
        this.contractId = contractId;
    }
}
