/*
 * Drives the profile screen: it loads the profile into the view when constructed, validates and
 * submits edits, and opens the sex and birth-date pickers. Loading and saving both go through
 * ProfileRepository. Their callbacks map start to showWait, success to the view setters or a
 * success snackbar, and failure to dismissWait plus showError. Saving runs a chain of validators
 * first and stops at the first failure with a warning snackbar. The sex flag is shown as one of
 * two labels, and the activity's save path maps the label back to the flag.
 */
package com.gallaren.sekeh.activities.profile;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;
import app.profile.view.ProfileLoadCallback;
import app.profile.view.ProfileSheetView;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenter implements ProfileLoadCallback {
    private ProfileSheetView view;

    /**
     * Loading starts inside the constructor, so the view must be fully set up before the presenter
     * is created. With a stored profile, onSuccess runs before the constructor returns.
     */
    ProfilePresenter(ProfileSheetView view, AppStorage session) {
        this.view = view;
        view.setTitle("ویرایش اطلاعات");
        ProfileRepository profileRepository = new ProfileRepository(session);
        // For a stored profile, the repository calls onSuccess without onStart, so dismissWait
        // runs on a dialog that was never shown.
        profileRepository.fetchProfile(new ApiCallback<UserProfileModel>() {
            @Override
            public void onSuccess(UserProfileModel userProfile) {
                view.setName(userProfile.name);
                view.setFamily(userProfile.family);
                // True maps to the male label and false to the female one. The activity compares
                // against the same male label when saving.
                view.setSex(userProfile.sex ? "مرد" : "زن");
                view.setNationalCode(userProfile.nationalCode);
                view.setEmail(userProfile.email);
                view.showBirthDate(userProfile.birthDate);
                view.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                // No retry runnable is passed, so a failed load gets no retry action from here.
                view.showError(error, null);
            }

            @Override
            public void onStart() {
                view.showWait();

            }
        });
    }

    /**
     * The picker listener writes the gender's getData text into the sex field. Saving turns that
     * text into true only when it equals the male label set above.
     */
    private void showSex(Gender gender) {
        view.setSex(gender.getData());
    }

    @Override
    public void saveProfile(AppStorage session, UserProfileModel profile) {
        // Each validator throws ValidationException on failure, so the order decides which message
        // the user sees. For example, with an empty name and an empty national code, only the name
        // message appears.
        try {
            new NonEmptyValidator("نام نمی تواند خالی باشد").validate(profile.name);
            new NonEmptyValidator("نام خانوادگی نمی تواند خالی باشد").validate(profile.family);
            new NonEmptyValidator("کد ملی وارد نشده است").validate(profile.nationalCode);
            // The national code is checked for content first, so the format check never runs on an
            // empty code.
            new TrueValidator(R.string.nationalCodeNotValid).requireTrue(SekehUtils.isValidNationalCode(profile.nationalCode));
            // Email is optional: the pattern check runs only when something was typed.
            if (!profile.email.isEmpty())
                new NonEmptyRegexValidator(R.string.emial_error
                )
                        .setPattern("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                        .validate(profile.email);
            new NonEmptyValidator("تاریخ تولد وارد نشده است").validate(profile.birthDate);


        } catch (ValidationException e) {
            // The exception carries either text or a string resource id; empty text means the
            // resource id holds the message.
            if (e.getMessage().isEmpty())
                view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            else view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The wait dialog appears only after validation passes, through onStart of the update
        // call.
        ProfileRepository profileRepository = new ProfileRepository(session);
        profileRepository.updateProfile(profile, new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel r) {
                view.dismissWait();
                // A non-zero score is appended to the success text. A score of 5 adds the
                // formatted part with 5 after the base text; a score of 0 shows the base text
                // alone.
                if (r.score.intValue() != 0) {
                    view.showMsg(" بروز رسانی پروفایل کاربر با موفقیت انجام شد " +
                            String.format("امتیاز : %s", String.valueOf(r.score)), SnackMessageType.SUCCESS);
                } else {
                    view.showMsg(" بروز رسانی پروفایل کاربر با موفقیت انجام شد ", SnackMessageType.SUCCESS);
                }
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                view.showError(error, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });

    }

    @Override
    public void onBirthDateClicked() {
        // Today's date string is both the picker's starting value and its maximum. The keyboard is
        // hidden first so it does not cover the sheet.
        String today = new JalaliDate().toIranianString();
        view.hideKeyboard();
        view.showDialog("1310/01/01", today);

    }

    @Override
    public void onExitClicked() {
        view.showExitDialog();
    }

    @Override
    public void onSexClicked() {
        // A new two-item list is built on each tap, in the order MAN, then WOMAN.
        List<Gender> list = new ArrayList<>();
        list.add(new Gender(Gender.GenderType.MAN));
        list.add(new Gender(Gender.GenderType.WOMAN));
        view.showBottomSheet(new ListPickerBottomSheetDialog<Gender>()
                .setItems(list)
                .setListener(this::showSex));

    }
}
