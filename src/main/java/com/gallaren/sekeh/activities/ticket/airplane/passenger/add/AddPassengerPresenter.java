/*
 * Collects a new airplane passenger's details, validates them and stores the passenger as a
 * most-used entry on the server before returning it to the view. The constructor sets the title
 * and a default gender. The two picker methods feed chosen dates back through private callbacks
 * into the view. submitPassenger runs every check in a fixed order, builds a Passenger2, and
 * passes it to addMostUsedPassenger. That method posts the passenger and, on success, hands the
 * view an Intent carrying it. On failure, the retry path resubmits the same passenger object. It
 * reads the static SelectPassengerActivity.flightType, so that activity must have set it first.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.add;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.ticket.airplane.AirplaneTicketView;
import app.ticket.airplane.PassengerAddContract;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.activities.ticket.airplane.models.Nationality;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;
import com.gallaren.sekeh.activities.ticket.airplane.passenger.select.SelectPassengerActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import network.ApiCaller;
import network.ServiceEndpoint;

public class AddPassengerPresenter implements PassengerAddContract {

    /**
     * The screen this presenter drives; every user-visible result, including wait dialogs, errors
     * and the final Intent, goes through it.
     */
    private AirplaneTicketView view;

    /**
     * Create a new instance of {@link AddPassengerPresenter}
     *
     * @param property {@link AirplaneTicketView} to be used
     */
    AddPassengerPresenter(AirplaneTicketView property) {

        // Before any input, the view gets its title and a default MAN gender, so the gender field
        // is never blank on first display.
        this.view = property;
        view.setTitle("افزودن مسافر");
        view.showGender(new Gender(Gender.GenderType.MAN));
    }

    /**
     * Called by the birth-date picker; the picked value's toString is passed to the view
     * unchanged.
     */
    private void onBirthDateSelected(Object object) {
        JalaliDate jalaliDate = new JalaliDate();
        jalaliDate.setIranianFromString(object.toString());
        view.showBirthDate(object.toString());
    }

    /**
     * Called by the expiry picker; slashes in the picked text become dashes before display, so
     * "a/b/c" is shown as "a-b-c".
     */
    private void onExpiryDateSelected(Object object) {
        JalaliDate jalaliDate = new JalaliDate();
        jalaliDate.setIranianFromString(object.toString());
        view.showExpiryDate(object.toString().replace("/", "-"));
    }

    @Override
    public void showBirthDatePicker(FragmentManager fragmentManager) {
        // Bounds are built by shifting the Gregorian year of today and then converting to Iranian
        // strings. If the current Gregorian year is Y, the range runs from year Y-100 to today,
        // and the picker opens at Y-30 on the same month and day.
        JalaliDate now = new JalaliDate();
        JalaliDate hundredYearAgo = new JalaliDate(now.getGregorianYear() - 100, now.getGregorianMonth(), now.getGregorianDay());
        JalaliDate thirtyYearAgo = new JalaliDate(now.getGregorianYear() - 30, now.getGregorianMonth(), now.getGregorianDay());
        JalaliDate oneyearAfter = new JalaliDate(now.getGregorianYear() + 1, now.getGregorianMonth(), now.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(hundredYearAgo.toIranianString(), now.toIranianString())
                .setCurrentDate(thirtyYearAgo.toIranianString())
                .setButtonText("پایان")
                .setListener(o -> onBirthDateSelected(o))
                .show(fragmentManager, "");
    }

    @Override
    public void showExpiryDatePicker(FragmentManager fragmentManager) {
        JalaliDate now = new JalaliDate();
        // The expiry range is ten years either side of today, and the picker opens five years
        // back. As with the birth-date picker, these bounds are passed as Iranian strings.
        JalaliDate TenYearAgo = new JalaliDate(now.getGregorianYear() - 10, now.getGregorianMonth(), now.getGregorianDay());
        JalaliDate FiveYearAgo = new JalaliDate(now.getGregorianYear() - 5, now.getGregorianMonth(), now.getGregorianDay());
        JalaliDate TenYearAfter = new JalaliDate(now.getGregorianYear() + 10, now.getGregorianMonth(), now.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(TenYearAgo.toIranianString(), TenYearAfter.toIranianString())
                .setCurrentDate(FiveYearAgo.toIranianString())
                .setButtonText("پایان")
                .setListener(o -> onExpiryDateSelected(o))
                .show(fragmentManager, "");
    }

    @Override
    public void setGender(Gender gender) {
        // The view only reflects the chosen gender here; the value submitted later is the sex
        // string passed to submitPassenger.
        view.showGender(gender);
    }

    @Override
    public void setPassenger(Nationality nationality) {
        view.showNationality(nationality);
    }

    @Override
    public void submitPassenger(final String firstName, final String firstNameEnglish, final String lastName, final String lastNameEnglish, final String birthDate, final String sex, final String nationalCode, final String nationality, final String identityExpireDate, final String identityNumber, List<Nationality> nationalities) {
        // Each validator throws ValidationException on failure, so checks stop at the first bad
        // field, and only its message reaches the view. No passenger is built or sent in that
        // case.
        try {
            new NonEmptyValidator("نام خود را وارد کنید.").validate(firstName);
            // The localized-name fields must be non-empty and pass SekehUtils.isNonArabicText; the
            // English fields below must pass isLatinOnly.
            new TrueValidator("لطفا از حروف فارسی در فیلدهای فارسی استفاده نمایید.").requireTrue(SekehUtils.isNonArabicText(firstName));

            new NonEmptyValidator("نام خانوادگی خود را مشخص کنید.").validate(lastName);
            new TrueValidator("لطفا از حروف فارسی در فیلدهای فارسی استفاده نمایید.").requireTrue(SekehUtils.isNonArabicText(lastName));

            new NonEmptyValidator("نام خود را وارد کنید.").validate(firstNameEnglish);
            new TrueValidator("لطفا از حروف انگلیسی در فیلدهای انگلیسی استفاده نمایید.").requireTrue(SekehUtils.isLatinOnly(firstNameEnglish));

            new NonEmptyValidator("نام خانوادگی خود را مشخص کنید.").validate(lastNameEnglish);
            new TrueValidator("لطفا از حروف انگلیسی در فیلدهای انگلیسی استفاده نمایید.").requireTrue(SekehUtils.isLatinOnly(lastNameEnglish));

            new NonEmptyValidator("تاریخ تولد خود را وارد کنید.").validate(birthDate);

            new NonEmptyValidator("جنسیت خود را وارد کنید.").validate(sex);

            new NonEmptyValidator("کد ملی خود را وارد کنید.").validate(nationalCode);
            // A national code must be non-empty and also pass SekehUtils.isValidNationalCode.
            new TrueValidator("کد ملی بدرستی وارد نشده است.").requireTrue(SekehUtils.isValidNationalCode(nationalCode));

            new NonEmptyValidator("ملیت خود را وارد کنید.").validate(nationality);
            // Passport expiry and number become required only when the static flightType, set by
            // SelectPassengerActivity.init, equals INTERNATIONAL's name. For any other scope they
            // may be empty and are still copied into the passenger.
            if (SelectPassengerActivity.flightType.equals(FlightScope.INTERNATIONAL.name())) {
                new NonEmptyValidator("تاریخ انقضا گذرنامه خود را وارد کنید.").validate(identityExpireDate);
                new NonEmptyValidator("شماره گذرنامه خود را وارد کنید.").validate(identityNumber);
            }


            // sex is turned back into a Gender by its title. The nationality name is looked up to
            // a code within the nationalities list the caller supplies.
            Passenger2 passenger = new Passenger2.Builder()
                    .setFirstName(firstName)
                    .setLastName(lastName)
                    .setFirstNameEnglish(firstNameEnglish)
                    .setLastNameEnglish(lastNameEnglish)
                    .setNationalCode(nationalCode)
                    .setBirthDate(birthDate)
                    .setSex(Gender.fromTitle(sex))
                    .setNationality(Nationality.getCodeByName(nationalities, nationality))
                    .setIdentityNumber(identityNumber)
                    .setIdentityExpireDate(identityExpireDate)
                    .build();

            addMostUsedPassenger(passenger);

        } catch (ValidationException ex) {
            view.showValidationError(ex.getMessage());
        }

    }

    /**
     * The entry's title is "first last", its type is PASSENGER, and its value is the whole
     * passenger serialized to JSON with Gson. It is wrapped in a GenericRequestModel and sent to
     * the addMostUsageValue endpoint.
     */
    public void addMostUsedPassenger(Passenger2 passenger) {

        MostUsedModel model = new MostUsedModel.Builder()
                .setTitle(passenger.getFirstName() + " " + passenger.getLastName())
                .setType(MostUsedType.PASSENGER)
                .setValue(new com.google.gson.Gson().toJson(passenger))
                .build();

        GenericRequestModel request = new GenericRequestModel<>(model);

        new ApiCaller().sendKeyedRequest(new ApiCallback() {

            @Override
            public void onStart() {
                // A wait dialog covers the request; both the success and the failure branches
                // dismiss it before doing anything else.
                view.showWait();
            }

            @Override
            public void onSuccess(Object needyResult) {

                view.dismissWait();
                // The saved passenger goes back to the view as a PASSENGER extra; the server's
                // result object is not read.
                view.openIntent(new Intent().putExtra(RequestParams.ParamKey.PASSENGER.name(), passenger));

            }

            @Override
            public void onFailed(ExceptionModel error, Object... identifier) {
                view.dismissWait();
                // The retry action resubmits the same captured passenger, which rebuilds the
                // request and shows the wait dialog again.
                view.showError(error, () -> {
                    retryAddMostUsed(passenger);
                });
            }
        }, request, ServiceEndpoint.addMostUsageValue.getValue());
    }

    private void retryAddMostUsed(Passenger2 passenger) {
        addMostUsedPassenger(passenger);
    }
}
