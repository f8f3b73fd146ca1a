/*
 * Maps each bill category to the transaction type recorded for its payment; getTransactionType
 * falls back to the generic bill payment type when a constant was built with null.
 */
package com.gallaren.sekeh.data.enumiraton;

import app.transaction.TransactionType2;

public enum BillType {
    MOBILE(TransactionType2.MOBILE_BILL_PAYMENT),
    TEL(TransactionType2.PHONE_BILL_PAYMENT),
    GAS(TransactionType2.GAS_BILL_PAYMENT),
    ELECTRICITY(TransactionType2.ELECTRICITY_BILL_PAYMENT),
    WATER(TransactionType2.WATER_BILL_PAYMENT),
    CAR(TransactionType2.CAR_BILL_PAYMENT),
    /**
     * Uses the same type as CAR, so the two cannot be told apart by transaction type.
     */
    VEHICLE_FINES(TransactionType2.CAR_BILL_PAYMENT),
    MUNICIPALITY(TransactionType2.MUNICIPALITY_FINE);

    TransactionType2 _transactionType;

    BillType(TransactionType2 transactionType) {
        this._transactionType = transactionType;
    }

    public TransactionType2 getTransactionType() {
        return _transactionType == null ? TransactionType2.BILL_PAYMENT : _transactionType;
    }
}
