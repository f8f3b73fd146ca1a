package passengers;

import com.google.gson.annotations.SerializedName;

/**
 * A passenger known by birth date and national code: sent to the CIP passenger inquiry, which
 * answers with the name filled in, and kept in favourites as the passenger's JSON.
 */
public class PassengerAge {
    @SerializedName(value = "birthDate")
    private String birthDate;

    @SerializedName(value = "nationalCode")
    private String nationalCode;

    @SerializedName(value = "firstName", alternate = "name")
    private String name;

    @SerializedName(value = "lastName", alternate = "last")
    private String lastName;

    @SerializedName("age")
    private String age;

    public PassengerAge(String birthDate, String nationalCode) {
        this.birthDate = birthDate;
        this.nationalCode = nationalCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAge() {
        return age;
    }
}
