/*
 * Holds the destination wallet id and the transfer amount as strings and checks them in validate.
 * Errors are posted as snack bar resources to the result LiveData inherited from RequestViewModel,
 * while success posts true to the validity LiveData. Callers set both fields before calling
 * validate.
 */
package score;

import androidx.lifecycle.MutableLiveData;

import app.common.resource.SnackBarResource;
import viewmodel.RequestViewModel;

public final class ScoreTransferViewModel extends RequestViewModel {

    private final MutableLiveData<Boolean> validity = new MutableLiveData<>();

    /**
     * Starts empty, so validate reports a missing value until a setter runs; a null set here makes
     * validate throw when it reads the length.
     */
    private String destination = "";

    private String amount = "";

    public final MutableLiveData<Boolean> getValidity() {
        return this.validity;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void validate() {
        MutableLiveData result;
        Object value;
        // Checks run in order: empty amount, then empty destination, then destination length.
        // Example: amount "5" with a 12-character destination posts the length error to result,
        // while 14 or more characters posts true to validity.
        if (this.amount.length() == 0) {
            result = getResult();
            value = SnackBarResource.Companion.error("تعداد مورد نظر جهت انتقال را وارد نمایید.", null);
        } else {
            boolean destinationEmpty = true;

            if (this.destination.length() != 0) {
                destinationEmpty = false;
            }
            if (destinationEmpty) {
                result = getResult();
                value = SnackBarResource.Companion.error("شناسه کیف مقصد را وارد نمایید.", null);
            } else if (this.destination.length() >= 14) {
                result = this.validity;
                value = Boolean.TRUE;
            } else {
                result = getResult();
                value = SnackBarResource.Companion.error("شناسه کیف 14 رقم می باشد.", null);
            }
        }
        // postValue hands the value to the main thread asynchronously, so observers may receive it
        // after validate has returned.
        result.postValue(value);
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }
}
