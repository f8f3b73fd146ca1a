/*
 * Sends the two merchant calculator requests: an account-number inquiry that returns an
 * AccountScoreResponse, and a result request that returns InstallmentInfo. Each method checks its
 * object arguments and wraps its parameters in a GenericRequestModel. It then sends that through a
 * new ApiClient together with an adapter callback, the response class used to parse the reply and
 * the endpoint. Results arrive only through the ApiCallback passed in.
 */
package merchant.calc;

import com.gallaren.sekeh.model.generals.GenericRequestModel;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import merchant.loan.AccountNumberRequest;
import merchant.loan.AccountRankRequest;
import merchant.loan.AccountScoreResponse;
import merchant.loan.InstallmentInfo;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;

public final class MerchantCalcRepository {

    /**
     * The single instance is created eagerly, and the private constructor stops other code from
     * making more.
     */
    public static final MerchantCalcRepository INSTANCE = new MerchantCalcRepository();

    private MerchantCalcRepository() {
    }

    public final void inquireByAccount(BigDecimal accountNumber, ApiCallback<AccountScoreResponse> callback) {
        // Both checks throw immediately on null, before any request is built.
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(callback, "callback");

        GenericRequestModel<AccountNumberRequest> request = new GenericRequestModel<>(
                new AccountNumberRequest(accountNumber));

        new ApiClient<AccountScoreResponse>().send(
                new InquiryCallback(callback),
                request,
                AccountScoreResponse.class,
                ServiceEndpoint.MERCHANT_CALC_INQUIRY.getValue());
    }

    /**
     * The three boolean flags are primitives, so they need no null check; they are copied into
     * AccountRankRequest in the order given.
     */
    public final void fetchMerchantResult(BigDecimal accountScore,
                                          BigDecimal rankId,
                                          boolean fixedCapital,
                                          boolean withLicense,
                                          boolean extra,
                                          ApiCallback<InstallmentInfo> callback) {
        Intrinsics.checkNotNullParameter(accountScore, "accountScore");
        Intrinsics.checkNotNullParameter(rankId, "rankId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        GenericRequestModel<AccountRankRequest> request = new GenericRequestModel<>(
                new AccountRankRequest(accountScore, rankId, fixedCapital, withLicense, extra));

        new ApiClient<InstallmentInfo>().send(
                new ResultCallback(callback),
                request,
                InstallmentInfo.class,
                ServiceEndpoint.MERCHANT_CALC_RESULT.getValue());
    }
}
