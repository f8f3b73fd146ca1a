/*
 * Variant of TollTransaction that keeps the parent's request, receipt and card handling and
 * changes only pay. It sends the same request to payDeptWallet when paying by wallet and to
 * payDept otherwise.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import toll.api.HighwayTollService;
import app.callback3.ApiCallback;

public class TollQuickTransaction extends TollTransaction {
    public TollQuickTransaction() {

    }

    @Override
    public void pay(ApiCallback onTransactionResult) {
        if (isWallet()) {
            HighwayTollService.getInstance().payDeptWallet(genericRequest, onTransactionResult);
        } else
            HighwayTollService.getInstance().payDept(genericRequest, onTransactionResult);
    }

}
