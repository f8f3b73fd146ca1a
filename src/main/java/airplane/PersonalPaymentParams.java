package airplane;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import app.payment2.LoanRequest;
import payer.Payee;
import payer.PaymentRequestData;
import serialization.JsonField;

/**
 * Params for a payment to a person. Field names differ from the JSON keys in places; for example,
 * personName is sent as "name".
 */
public class PersonalPaymentParams extends PaymentCommandParams {
    @JsonField(value = "amount")
    public long amount;
    @JsonField(value = "nationalCode")
    public String nationalCode;
    @JsonField(value = "name")
    public String personName;
    @JsonField(value = "familyName")
    public String familyName;
    @JsonField(value = "fatherName")
    public String fatherName;
    @JsonField(value = "mobileNumber")
    public String mobileNumber;
    @JsonField(value = "shebaNo")
    public String shebaNo;
    @JsonField(value = "birthDate")
    public String birthDate;
    @JsonField(value = "postalCode")
    public String postalCode;

    /**
     * Minimal form. Every field other than amount and nationalCode stays null.
     */
    public PersonalPaymentParams(long amount, String nationalCode) {
        this.amount = amount;
        this.nationalCode = nationalCode;
    }

    /**
     * Copies payer details from data, which must be non-null. shebaNo is passed in separately.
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
     * Name parts come from loanRequest, while birth date, national code and postal code come from
     * payee. mobileNumber is passed in separately.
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
