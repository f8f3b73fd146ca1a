/*
 * Prepares a signed wallet transfer from a recipient and token count, sends it through
 * BornaRepository, and reports loading, success or error on transactionLiveData. Callers must call
 * setTransactionInfo first, because it stores the inputs and creates the AdditionalData that
 * buildReceipt fills in. submitTransfer then builds a receipt to seed a history item and signs a
 * JSON transfer document with the stored certificate's private key. Before sending, it attaches a
 * copy of the history item's type, title and payload to the command. Getters for the two late-set
 * fields throw if read before they are assigned.
 */
package app.pelrorex.transfer;

import java.util.UUID;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

import app.zenmeno.CertificateResponse;
import app.rennevo.PelrorexTransferDataModel;
import app.rennevo.PelrorexTransferModel;
import app.rennevo.PelrorexTransferCommandParams;
import app.rennevo.PelrorexTransferResponse;
import app.common.resource.Resource;
import app.inquiry.viewmodel.DisposableViewModel;
import app.receipt2.ServiceReceipt;
import app.receipt2.ReceiptBuilder;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.callback3.ApiCallback;
import binding.Signer;
import repository.BornaRepository;

/**
 * Builds, signs and submits a Pelrorex wallet transfer, and publishes its progress through
 * transactionLiveData.
 */
public final class PelrorexTransferViewModel extends DisposableViewModel {
    /**
     * Written by buildReceipt and passed into the receipt it returns; replaced by
     * setTransactionInfo and read through getAdditionalData, which throws while it is null.
     */
    @SerializedName("additionalData")
    public AdditionalData additionalData;
    /**
     * Assigned by submitTransfer; read back through a getter that throws until then.
     */
    public TransactionHistoryItem addTransactionRequestModel;
    /**
     * Kept as text because it is both written into the signed document and parsed into a
     * BigDecimal amount.
     */
    private String tokenCount;
    private String recipientName;
    private final MutableLiveData<Resource<PelrorexTransferResponse>> transactionLiveData;


    public PelrorexTransferViewModel(Application application) {
        super(application);
        // Fails fast when application is null.
        Intrinsics.checkNotNullParameter(application, "application");
        this.tokenCount = "";
        this.recipientName = "";
        this.transactionLiveData = new MutableLiveData<>();
    }

    /**
     * The data model is serialized with Gson, and that exact JSON string is signed with the
     * certificate's private key. The same string, the signature and the certificate then go into
     * the transfer model, so the signature matches the text sent. A fresh random UUID goes into
     * each data model, so repeated calls do not produce identical documents.
     */
    private final PelrorexTransferCommandParams buildTransactionRequest(String recipientName, String count) {
        CertificateResponse certificate = new AppStorage(getApplication()).getCertificateData();
        String walletId = new AppStorage(getApplication()).getCertificateData().getWalletId();
        // Token symbol, mint id, tag, reference and transaction id take the model's defaults
        PelrorexTransferDataModel arpaTransaction = new PelrorexTransferDataModel("IRDR", "", walletId, recipientName, count, "", UUID.randomUUID().toString(), "");
        Gson gson = new Gson();
        String data = gson.toJson(arpaTransaction);
        Signer signer = new Signer();
        Intrinsics.checkNotNullExpressionValue(data, "data");
        String signature = signer.sign(data, certificate.getPrivateKey());
        String cert = certificate.getCert();
        // count must parse as a decimal: the default empty string, or text such as "5 tokens",
        // throws NumberFormatException, while "12.5" becomes 12.5.
        PelrorexTransferModel pelrorexTransferModel = new PelrorexTransferModel(new BigDecimal(count), data, signature, cert);
        // The transaction reference is read back from the data model rather than generated again.
        return new PelrorexTransferCommandParams(pelrorexTransferModel, recipientName, arpaTransaction.getTrxRef());
    }

    /**
     * Writes the recipient name, token count and the response's transaction id into the shared
     * AdditionalData, then builds a receipt that is always marked successful. Throws if
     * setTransactionInfo has not run, because additionalData is still null.
     */
    public final ServiceReceipt buildReceipt(ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        getAdditionalData().name = this.recipientName;
        getAdditionalData().setTokenCount(this.tokenCount);
        getAdditionalData().setPelrorexTrxID(responseModel.pelrorexTrxID);
        ReceiptBuilder transactionBuilder = new ReceiptBuilder();
        TransactionType2 transactionRequestType = TransactionType2.PELROREX_TRANSFER_WALLET;
        ServiceReceipt result = transactionBuilder
                .setTransactionType(transactionRequestType)
                .setTitle(transactionRequestType.getTitle())
                .setServiceName(transactionRequestType.name())
                .setSuccessful(true)
                .setMessage(AppContext.getContext().getString(R.string.transaction_successful))
                .setTaxCode(responseModel.taxCode)
                .setDateTime(SekehUtils.formatPersianDateTime(responseModel.dateTime))
                .setAdditionalData(getAdditionalData())
                .createTransaction();
        Intrinsics.checkNotNullExpressionValue(result, "TransactionBuilder()\n   \u2026     .createTransaction()");
        return result;
    }

    /**
     * Throws UninitializedPropertyAccessException when unset, so the return null after it is never
     * reached.
     */
    public final TransactionHistoryItem getAddTransactionRequestModel() {
        TransactionHistoryItem transactionHistoryItem = this.addTransactionRequestModel;
        if (transactionHistoryItem != null) {
            return transactionHistoryItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addTransactionRequestModel");
        return null;
    }

    public final AdditionalData getAdditionalData() {
        AdditionalData additionalData = this.additionalData;
        if (additionalData != null) {
            return additionalData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("additionalData");
        return null;
    }

    public final MutableLiveData<Resource<PelrorexTransferResponse>> getTransactionLiveData() {
        return this.transactionLiveData;
    }

    public final String getRecipientName() {
        return this.recipientName;
    }

    public final String getTokenCount() {
        return this.tokenCount;
    }

    /**
     * Null arguments become empty strings. A new AdditionalData replaces the old one each time,
     * discarding receipt fields set by an earlier buildReceipt.
     */
    public final void setTransactionInfo(String tokenCount, String recipientName) {
        this.tokenCount = tokenCount == null ? "" : tokenCount;
        this.recipientName = recipientName == null ? "" : recipientName;
        setAdditionalData(new AdditionalData());
    }

    public final void setAddTransactionRequestModel(TransactionHistoryItem transactionHistoryItem) {
        Intrinsics.checkNotNullParameter(transactionHistoryItem, "<set-?>");
        this.addTransactionRequestModel = transactionHistoryItem;
    }

    public final void setAdditionalData(AdditionalData additionalData) {
        Intrinsics.checkNotNullParameter(additionalData, "<set-?>");
        this.additionalData = additionalData;
    }

    /**
     * Order matters: the history item must exist before its type, title and payload are copied
     * into the command, and buildReceipt needs the AdditionalData created by setTransactionInfo.
     */
    public final void submitTransfer() {
        // The receipt is built from an empty ResponseModel, so tax code, date and Pelrorex
        // transaction ID hold its defaults; the receipt only seeds the history entry.
        TransactionHistoryItem newHistory = receipt2.ReceiptBuilder.buildReceipt(buildReceipt(new ResponseModel()));
        Intrinsics.checkNotNullExpressionValue(newHistory, "setDataNewHistory(buildReceipt(ResponseModel()))");
        setAddTransactionRequestModel(newHistory);
        CommandParamsModel commandParamsModel = buildTransactionRequest(this.recipientName, this.tokenCount);
        // The payload item is a new object holding only the three copied fields, not the stored
        // history item itself.
        commandParamsModel.payloadData = new TransactionHistoryItem();
        commandParamsModel.payloadData.setType(getAddTransactionRequestModel().getType());
        commandParamsModel.payloadData.setTitle(getAddTransactionRequestModel().getTitle());
        commandParamsModel.payloadData.setPayload(getAddTransactionRequestModel().getPayload());
        // postValue lets these callbacks run on any thread. LiveData delivers on the main thread
        // and keeps only the latest pending value, so a loading state posted just before a fast
        // result may never reach observers.
        BornaRepository.INSTANCE.transfer(new ApiCallback<PelrorexTransferResponse>() {

            @Override
            public void onSuccess(PelrorexTransferResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                PelrorexTransferViewModel.this.getTransactionLiveData().postValue(Resource.Companion.success(response));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                Intrinsics.checkNotNullParameter(args, "args");
                PelrorexTransferViewModel.this.getTransactionLiveData().postValue(Resource.Companion.error(exception, null));
            }

            @Override
            public void onStart() {
                PelrorexTransferViewModel.this.getTransactionLiveData().postValue(Resource.Companion.loading(null));
            }
        }, new GenericRequestModel<>(commandParamsModel));
    }
}
