/*
 * Carries the personal details and amount of a payment as Gson-serialized fields. One of three
 * constructors fills them: from a bare amount and national code, from PaymentRequestData, or from
 * a Payee plus a LoanRequest. Fields that a constructor doesn't set stay null.
 */
package airplane;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import app.payment2.LoanRequest;
import payee.Payee;
import etf.PaymentRequestData;
import com.google.gson.annotations.SerializedName;

public class PersonalPaymentParams extends PaymentCommandParams {
    @SerializedName(value = "amount")
    public long amount;
    @SerializedName(value = "nationalCode")
    public String nationalCode;
    /**
     * Serialized under the key "name", not personName.
     */
    @SerializedName(value = "name")
    public String personName;
    @SerializedName(value = "familyName")
    public String familyName;
    @SerializedName(value = "fatherName")
    public String fatherName;
    @SerializedName(value = "mobileNumber")
    public String mobileNumber;
    @SerializedName(value = "shebaNo")
    public String shebaNo;
    @SerializedName(value = "birthDate")
    public String birthDate;
    @SerializedName(value = "postalCode")
    public String postalCode;

    public PersonalPaymentParams(long amount, String nationalCode) {
        this.amount = amount;
        this.nationalCode = nationalCode;
    }

    /**
     * data must be non-null; the names, birth date, national code, mobile and postal code all come
     * from it.
     */
    public PersonalPaymentParams(long amount, String shebaNo, PaymentRequestData data) {
        this.amount = amount;
        this.shebaNo = shebaNo;
        this.birthDate = data.birthDate;
        this.familyName = data.family;
        this.fatherName = data.getFatherName();
        this.mobileNumber = data.getMobileNumber();
        this.personName = data.name;
        this.nationalCode = data.nationalCode();
        this.postalCode = data.getPostalCode();
    }

    /**
     * Mixes two sources: birth date, national code and postal code come from payee, the first,
     * last and father names come from loanRequest, and the mobile number is passed in.
     */
    public PersonalPaymentParams(long amount, String shebaNo, Payee payee, LoanRequest loanRequest, String mobileNumber) {
        this.amount = amount;
        this.shebaNo = shebaNo;
        this.birthDate = payee.getBirthDate();
        this.familyName = loanRequest.getLastName();
        this.fatherName = loanRequest.getFatherName();
        this.mobileNumber = mobileNumber;
        this.personName = loanRequest.getFirstName();
        this.nationalCode = payee.getNationalCode();
        this.postalCode = payee.getPostalCode();
    }
}
