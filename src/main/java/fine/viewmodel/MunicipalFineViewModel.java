/*
 * Turns a municipal fine receipt into a payment transaction and publishes it through LiveData. The
 * view model keeps the FineInquiryResponse it was created with and combines it with each
 * FineReceipt passed to postFineTransaction. Observers of getTransaction receive the resulting
 * MunicipalFinePayment. The nested factory is how the inquiry reaches the constructor, because
 * ViewModelProvider's default factory needs a no-argument constructor.
 */
package fine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import kotlin.jvm.internal.Intrinsics;

import app.inquiry3.FineInquiryResponse;
import app.inquiry3.FineReceipt;
import app.inquiry3.MunicipalFineParams;
import app.inquiry3.MunicipalFinePayment;

import app.traffic.BasePaymentTransaction;

import app.transaction.TransactionType2;

import viewmodel.RequestViewModel;

public final class MunicipalFineViewModel extends RequestViewModel {

    /**
     * Holds the latest posted payment; each call to postFineTransaction replaces it.
     */
    private final MutableLiveData<BasePaymentTransaction<MunicipalFineParams, ResponseModel>> transaction;
    private final FineInquiryResponse inquiry;

    public MunicipalFineViewModel(FineInquiryResponse inquiry) {
        Intrinsics.checkNotNullParameter(inquiry, "inquiry");
        this.transaction = new MutableLiveData<>();
        this.inquiry = inquiry;
    }

    public MutableLiveData<BasePaymentTransaction<MunicipalFineParams, ResponseModel>> getTransaction() {
        return transaction;
    }

    public void postFineTransaction(FineReceipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");

        // The amount, bill id and supplementary data come from the receipt, but the identifier
        // code comes from the stored inquiry, so every payment built by this view model shares it.
        MunicipalFineParams params = new MunicipalFineParams(
                receipt.getAmount(),
                receipt.getBillId(),
                inquiry.getIdentifierCode(),
                receipt.getSupplementaryData());

        PaymentTransactionModel payment = new MunicipalFinePayment(params);

        AdditionalData.Builder builder = new AdditionalData.Builder();
        builder.setTransactionType(TransactionType2.MUNICIPALITY_FINE);
        builder.setTitle(TransactionType2.MUNICIPALITY_FINE.getTitle());
        // The fine type is the receipt type enum's constant name, and the owner name comes from
        // the inquiry.
        builder.setFineType(receipt.getReceiptType().name());
        builder.setShebaOwnerName(inquiry.getFullName2());

        // postValue can be called from any thread and delivers on the main thread; if several
        // posts happen before delivery, observers see only the last. The raw cast lets a
        // PaymentTransactionModel go into LiveData typed for BasePaymentTransaction.
        payment.additionalData = builder.build();
        ((MutableLiveData) transaction).postValue(payment);
    }

    public static final class InquiryViewModelFactory implements ViewModelProvider.Factory {

        private final FineInquiryResponse inquiry;

        public InquiryViewModelFactory(FineInquiryResponse inquiry) {
            Intrinsics.checkNotNullParameter(inquiry, "inquiry");
            this.inquiry = inquiry;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new MunicipalFineViewModel(inquiry);
        }
    }
}
