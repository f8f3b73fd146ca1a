/*
 * Backs a passenger-details form: it offers a gender picker, copies the stored user profile into
 * the form, and validates the entered fields. After validation it builds a passenger and saves it
 * through MostUsedRepository. The view receives every result: gender text, profile data, warnings,
 * a wait indicator, and finally an Intent carrying the passenger. Nothing is sent when a check
 * fails, because validation runs first and returns early.
 */
package app.passenger;

import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import app.mostused.MostUsedRepository;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.RegexValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class PassengerFormPresenter implements  PassengerFormContract {
    private PassengerFormView view;
    /**
     * Storage handed to MostUsedRepository when the passenger is saved.
     */
    private AppStorage profileSource;

    public PassengerFormPresenter(PassengerFormView view, AppStorage profileSource) {
        this.view =view;
        this.profileSource = profileSource;
        // The title is set once, when the presenter is built, so the view must be ready to take it
        // by then.
        view.setTitle("مشخصات سرپرست مسافران");
    }
    @Override
    public void pickGender() {
        List<Gender> items = new ArrayList<>();
        items.add(new Gender(Gender.GenderType.MAN));
        items.add(new Gender(Gender.GenderType.WOMAN));
        // The sheet lists only the two gender options; the chosen one is passed to applyGender,
        // which shows its getData() text.
        view.showBottomSheet(new ListPickerBottomSheetDialog<Gender>().setItems(items).setListener((ItemClickListener<Gender>) item -> applyGender(item)));
    }

    private void applyGender(Gender item) {
        view.setGenderText(item.getData());
    }

    @Override
    public void fillFromProfile(AppStorage profileSource) {
        UserProfileModel model = profileSource.getUserProfile();
        // A profile without a national code counts as not set, so the form is not filled and a
        // warning is shown instead.
        if (model != null && model.nationalCode != null) {
            view.fillProfile(model);
        } else {
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN);
        }
    }

    @Override
    public void submitPassenger(String firstName, String lastName, String sexType, String nationalCode, String phone, String email) {
        // The checks run in field order, and the first to throw decides the single warning shown.
        // For example, if both the last name and the phone are empty, only the last-name message
        // appears.
        try {
            new NonEmptyValidator(R.string.enter_name).validate(firstName);
            new NonEmptyValidator(R.string.enter_lname).validate(lastName);
            new NonEmptyValidator(R.string.sex_required).validate(sexType);
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            // Only a non-empty code reaches this check, because the empty case has already thrown.
            new TrueValidator(R.string.nationalCodeNotValid).requireTrue(SekehUtils.isValidNationalCode(nationalCode));
            new NonEmptyValidator(R.string.enter_mobile).validate(phone);
            // Accepts numbers with a prefix such as 09 or +989 followed by nine digits, for
            // example 09 and then 123456789.
            new NonEmptyRegexValidator(R.string.mobile_error).setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(phone);
            new NonEmptyValidator(R.string.emial_empty_error).validate(email);
            new RegexValidator(R.string.emial_error).setPattern("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").validate(email);
        } catch (ValidationException exception) {
            // On a failed check only the warning is shown and the method returns, so no passenger
            // is built.
            view.showMsg(exception.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        Passenger2 passenger = new Passenger2.PassengerBuilder()
                .setFirstName(firstName)
                .setLastName(lastName)
                .setSexType(sexType)
                .setNationalCode(nationalCode)
                .setPhone(phone)
                .setEmail(email)
                .build();

        // onStart shows the wait indicator, and both outcomes hide it before doing anything else.
        MostUsedRepository.addMostUsedWithCallback(passenger.getMostUsedModel(), new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> response) {
                view.dismissWait();
                Intent intent = new Intent();
                // The caller reads the passenger from the result Intent under the name of the
                // PASSENGER key.
                intent.putExtra(RequestParams.ParamKey.PASSENGER.name(), passenger);
                view.finishWithResult(intent);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... objects) {
                view.dismissWait();
                view.showError(e, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        },profileSource);
    }
}
