package com.gallaren.sekeh.model.wallet;

import com.gallaren.sekeh.model.generals.ResponseModel;

import sg.b_2;

/**
 * The balance and last date arrive as strings. lormeBex is a long, so it is 0 unless set.
 */
public class WalletResponseModel extends ResponseModel {
    @b_2("lormeBex")
    public long lormeBex;
    @b_2("cashableBalance")
    public String cashableBalance;
    @b_2("lastTransactionDate")
    public String lastTransactionDate;
}
