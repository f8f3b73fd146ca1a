/*
 * Builds a signed token charge command from the count the user typed. calculate validates
 * tokenCount and strips it to digits. It then multiplies the count by the stored token price,
 * serializes a data model to JSON, signs that JSON with the stored certificate's private key, and
 * posts the finished command on resultLiveData. A failed check goes instead to the inherited
 * result stream as an error snack. tokenCount is state shared with the UI: it is set through
 * setTokenCount before calculate runs, and calculate overwrites it.
 */
package app.credit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.UUID;

import app.common.resource.SnackBarResource;
import app.zenmeno.CertificateResponse;
import app.pelrorex.model.PelrorexChargeCommand;
import app.pelrorex.model.PelrorexChargeCommandParams;
import app.pelrorex.model.PelrorexChargeDataModel;
import app.pelrorex.model.PelrorexChargeModel;
import app.inquiry.viewmodel.DisposableViewModel;
import binding.Signer;
import token.info.PelrorexInfo;

public final class CreditViewModel extends DisposableViewModel {

    /**
     * Starts empty, so calling calculate before any input takes the error path.
     */
    private String tokenCount = "";
    private final MutableLiveData<PelrorexChargeCommand> resultLiveData;

    public CreditViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.resultLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<PelrorexChargeCommand> getResultLiveData() {
        return this.resultLiveData;
    }

    public final String getTokenCount() {
        return this.tokenCount;
    }

    public final void setTokenCount(String tokenCount) {
        Intrinsics.checkNotNullParameter(tokenCount, "<set-?>");
        this.tokenCount = tokenCount;
    }

    public final void calculate() {
        // The certificate is read before validation, but its private key and cert are only used
        // once the count has passed.
        CertificateResponse certificate = new AppStorage(getApplication()).getCertificateData();
        // An empty count, or one with no digits, posts an error snack and returns, so nothing is
        // posted to resultLiveData.
        if (this.tokenCount.length() == 0 || FormatUtils.keepDigitsOnly(this.tokenCount).length() == 0) {
            getResult().postValue(SnackBarResource.Companion.error("\u062a\u0639\u062f\u0627\u062f \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062c\u0647\u062a \u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631 \u06a9\u06cc\u0641 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f.", null));
            return;
        }
        // Delimiters are stripped and written back, so after this tokenCount holds only the plain
        // number.
        String digits = FormatUtils.keepDigitsOnly(this.tokenCount);
        Intrinsics.checkNotNullExpressionValue(digits, "removeDelimiters(tokenCount)");
        this.tokenCount = digits;
        // Example: input "1,250" becomes "1250", so tokens is 1250.
        BigDecimal tokens = new BigDecimal(this.tokenCount);
        String walletId = new AppStorage(getApplication()).getCertificateData().getWalletId();
        PelrorexInfo pelrorexInfo = new AppStorage(getApplication()).getTokenInfo();
        Intrinsics.checkNotNullExpressionValue(pelrorexInfo, "SharedPrefs(getApplication()).pelrorexInfo");
        // Total price is count times unit price. With 1250 tokens at a price of 10, amount is
        // 12500. Both the count and the unit price are also placed in the command beside this
        // total.
        BigDecimal amount = tokens.multiply(pelrorexInfo.getTokenPrice());
        Intrinsics.checkNotNullExpressionValue(amount, "this.multiply(other)");

        // Each data model gets a fresh random UUID, so two calls with the same count still sign
        // different JSON.
        PelrorexChargeDataModel dataModel = new PelrorexChargeDataModel("IRDR", "", pelrorexInfo.getTokenId(), walletId, this.tokenCount, "", UUID.randomUUID().toString(), "");
        String json = new Gson().toJson(dataModel);
        Signer signer = new Signer();
        Intrinsics.checkNotNullExpressionValue(json, "data");
        // The signature covers exactly this JSON string, and the same string is put in the charge
        // model. The JSON must not be rebuilt between signing and sending.
        String sign = signer.sign(json, certificate.getPrivateKey());
        String certificateValue = certificate.getCert();
        PelrorexChargeModel chargeData = new PelrorexChargeModel(tokens, json, sign, certificateValue);
        resultLiveData.postValue(new PelrorexChargeCommand(new PelrorexChargeCommandParams(amount, walletId, chargeData), tokens, pelrorexInfo.getTokenPrice()));

    }
}
