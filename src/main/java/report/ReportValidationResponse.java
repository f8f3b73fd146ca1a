package report;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import app.transaction.history.TransactionHistoryItem;

/**
 * The answer of a validation report: the history item of the validated transaction.
 */
public class ReportValidationResponse extends ResponseModel {

    @SerializedName("data")
    public TransactionHistoryItem data;
}
