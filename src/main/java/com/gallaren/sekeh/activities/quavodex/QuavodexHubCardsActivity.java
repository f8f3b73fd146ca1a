/*
 * Subclass of CardsActivity that handles an added-card response by saving the response's address
 * URL through AppPreferences.setTransactionId, then opening the response's transaction id via
 * SekehUtils.openUrl.
 */
package com.gallaren.sekeh.activities.quavodex;

import com.gallaren.sekeh.activities.CardsActivity;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import app.zaltano.PaymentAddressResponse;

public class QuavodexHubCardsActivity extends CardsActivity {


    @Override
    public void showAddedCard(PaymentAddressResponse response) {
            AppPreferences.setTransactionId(this, response.getAddressUrl());
            SekehUtils.openUrl(this, response.getTransactionId());
    }

}
