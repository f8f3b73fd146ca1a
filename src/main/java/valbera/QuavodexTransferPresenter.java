/*
 * Presents a cheque transfer. The constructor fills the screen from the inquired cheque data and
 * the receiver list. submitTransfer builds a ChequeTransfer request and sends it with the card
 * resolved from CardDao. On success it opens the transfer detail screen with the inputs packed in
 * a Bundle. Waiting and errors are shown through the same view while the request runs.
 */
package valbera;

import android.os.Bundle;

import com.gallaren.sekeh.activities.quavodex.model.BankName;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.activities.quavodex.model.ChequeTransfer;
import com.gallaren.sekeh.activities.quavodex.model.ResultResponse;
import com.gallaren.sekeh.activities.quavodex.transfer.detail.QuavodexTransferDetailActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import quavodex.api.ChequeLookup;
import quavodex.api.ChequeService;
import quavodex.identity.Identity;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.CardDao;

public class QuavodexTransferPresenter implements QuavodexTransferCallback {

    private final QuavodexTransferView view;
    private CardDao cardRepository;

    public QuavodexTransferPresenter(
            QuavodexTransferView view,
            ChequeDynamicData chequeData,
            List<Identity> identities,
            CardDao cardRepository) {
        this.view = view;
        view.setTitle("انتقال چک");
        this.cardRepository = cardRepository;

        view.setChequeNumber(chequeData.serialNo);
        view.setAmountText(FormatUtils.formatRialBigDecimal(chequeData.amount));
        view.setBankName(BankName.getNameByCode(chequeData.bankCode));
        // The card number field is given the cheque status text from ChequeLookup.
        view.setCardNumber(ChequeLookup.getInstance().getStatusText(chequeData.chequeStatus));
        // The description shows the full name of the cheque's first receiver.
        view.setDescription(chequeData.getFirstReceiver().getFullName());

        // Join receiver names with " - "
        StringBuilder builder = new StringBuilder();
        for (Identity identity : identities) {
            builder.append(identity.getName()).append(" - ");
        }
        // Each name is followed by the separator, and substring drops the last two characters of
        // the final one. For names A and B this gives "A - B " with one trailing space.
        view.setReceiverNames(builder.substring(0, builder.length() - 2));
        view.setDueDate(chequeData.getDueDate().toPersianString());
    }

    @Override
    public void submitTransfer(String maskedPan,
                               String chequeNumber,
                               String nationalCode,
                               String dynamicPass,
                               ArrayList<Identity> identities,
                               final ChequeDynamicData chequeData) {
        // The masked pan is resolved to a stored card here, and the service is sent that card's
        // full pan, not the masked one.
        CardModel card = cardRepository.findByNumber(maskedPan);
        // The request is always marked accepted, with a fixed description and no destination IBAN.
        // The cheque id is the typed cheque number, and the inquiry request id comes from the
        // cheque data.
        ChequeTransfer.ChequeTransferBuilder builder = new ChequeTransfer.ChequeTransferBuilder()
                .setAccepted(true)
                .setChequeId(chequeNumber)
                .setChequeInquiryRequestId(chequeData.requestId)
                .setDescription("انتقال چک")
                .setToIban(null);
        for (Identity identity : identities) {
            // Each identity becomes one receiver, in list order, with its type value, national
            // code and name; the fourth field is left null.
            builder.addReceiver(identity.getType().getValue(),
                    identity.getNationalCode(),
                    identity.getName(),
                    null);
        }
        ChequeTransfer chequeTransfer = builder.build();
        // The dynamic password serves as the token for this one call. The wait indicator appears
        // in onStart and is dismissed on both success and failure.
        ChequeService.withToken(dynamicPass)
                .transferChequeRequest(chequeTransfer, card.pan,
                        chequeData.amount, new ApiCallback<ResultResponse>() {
                            @Override
                            public void onSuccess(ResultResponse result) {
                                view.dismissWait();

                                // The detail screen receives the cheque id, masked pan and
                                // national code as strings, and the cheque data and receiver list
                                // as Serializable extras under RequestParams key names.
                                Bundle bundle = new Bundle();
                                bundle.putString("chequeId", chequeNumber);
                                bundle.putString("maskedPan", maskedPan);
                                bundle.putString(RequestParams.ParamKey.NATIONAL_CODE.name(), nationalCode);

                                bundle.putSerializable(
                                        RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name(),
                                        chequeData
                                );
                                bundle.putSerializable(
                                        RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name(),
                                        identities
                                );

                                view.startActivity(QuavodexTransferDetailActivity.class, bundle);
                            }

                            @Override
                            public void onFailed(ExceptionModel exception, Object... args) {
                                view.dismissWait();
                                view.showError(exception, null);
                            }

                            @Override
                            public void onStart() {
                                view.showWait();
                            }
                        });
    }
}
