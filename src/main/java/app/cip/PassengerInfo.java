package app.cip;

import sg.b_2;

/**
 * Fields are set once in the constructor; only the national code can be read back.
 */
public class PassengerInfo {
    @b_2("birthDate")
    private String birthDate;

    @b_2("mobileNumber")
    private String mobileNumber;

    @b_2("nationalCode")
    private String nationalCode;

    public PassengerInfo(String birthDate, String mobileNumber, String nationalCode) {
        this.birthDate = birthDate;
        this.mobileNumber = mobileNumber;
        this.nationalCode = nationalCode;
    }

    public String getNationalCode() {
        return nationalCode;
    }
}
