/*
 * Builds a SimTopUp charge request from a voice-assistant response. It sets a fixed label and
 * transaction type, the mobile number and operator code, the VAT-inclusive amount and the charge
 * fields. The response must carry a non-null chargeDataResponse and amount, because both are
 * dereferenced.
 */
package com.gallaren.sekeh.model.roham;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.payment.SimTopUp;
import com.gallaren.sekeh.utils.FormatUtils;

import app.transaction.TransactionType2;

public class VoiceAssistantModelGenerator {
    public SimTopUp simTopUpRequestGenerator(ResponseVoiceAssistant response, String mobileNumber) {
        SimTopUp simTopUp = new SimTopUp();
        // The label is read from the string resource through the application-wide context, so
        // AppContext must be initialized first.
        simTopUp.additionalData.name = AppContext.getContext().getString(R.string.sim);
        // Stores the enum constant's name as a string, SIM_TOP_UP, not the enum value itself.
        simTopUp.additionalData.trnsactionType= TransactionType2.SIM_TOP_UP.name();

        // A passed-in number always wins, even an empty one; only a null argument falls back to
        // the target number inside chargeDataResponse.
        String mobileNo = (mobileNumber != null) ? mobileNumber : response.getChargeDataResponse().getTargetMobileNumber();
        simTopUp.request.commandParams.mobileNumber = FormatUtils.normalizeMobileTo989(mobileNo);
        simTopUp.request.commandParams.operatorCode = String.valueOf(response.getChargeDataResponse().getOperatorId());
        // amount including VAT (percent)
        int amount = response.getAmount().intValue() +
                ((response.getAmount().intValue() * response.getChargeDataResponse().getVat()) / 100);
        // Integer arithmetic truncates twice: intValue drops fractions and the VAT share rounds
        // down, e.g. amount 1005 with vat 9 gives 1005 + 9045/100 = 1005 + 90 = 1095.
        simTopUp.request.commandParams.amount = amount;
        // Holds the raw VAT percent, although the amount above already includes it.
        simTopUp.request.commandParams.vat = response.getChargeDataResponse().getVat();
        simTopUp.request.commandParams.chargeType = response.getChargeDataResponse().getChargeType();
        simTopUp.request.commandParams.chargeCode = response.getChargeDataResponse().getChargeCode();
        return simTopUp;
    }
}
