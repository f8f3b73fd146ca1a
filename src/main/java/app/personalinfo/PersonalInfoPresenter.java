/*
 * Presenter contract for a personal-information form: picking a birth date, validating and
 * submitting the fields, filling the mobile from a list or chosen entry, and loading a profile.
 */
package app.personalinfo;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

public interface PersonalInfoPresenter {
    void loadBirthDate(String currentDateIr);

    void submitPersonalInfo(String mobile, String firstName, String lastName, String nationalCode, String birthDate, String fatherName, String postalCode);

    void showPhoneNumbers(List<String> numbers);

    void loadUserProfile(String mobile);

    void selectMobileNumber(MostUsedModel item);
}
