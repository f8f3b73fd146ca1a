/*
 * Drives a wallet registration form through TicketViewModel, with the screen only reacting to
 * LiveData the view model exposes: it shows pickers, toggles a progress dialog and reshapes one
 * input field. A loaded profile with a national code pre-selects that identification. Choosing a
 * type in the list picker feeds back into the same identification LiveData, which reconfigures the
 * input. Picked birth dates go back to the view model, a retry from either error dialog resubmits
 * identification, and registration success stores the wallet id and replaces this screen with the
 * main wallet screen.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.register.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;


import app.databinding.TransferFormBinding2;
import app.registration.NationalityModel;
import app.registration.RegisterResponse;
import ticket.TicketViewModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.main.view.PelrorexMainActivity;
import com.gallaren.sekeh.databining.BaseActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.ArrayList;

/**
 * Registration flow. The user picks an identification type and a birth date. On success the wallet
 * id is stored and the flow moves to PelrorexMainActivity.
 */
public final class PelrorexRegisterActivity extends BaseActivity<TransferFormBinding2, TicketViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pelrorex_register;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.label_pelrorex_wallet);
    }

    @Override
    public Class<TicketViewModel> getViewModelClass() {
        return TicketViewModel.class;
    }

    @Override
    public Void getViewModelFactory() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    public final void init() {

        getBinding().setViewModel(getToolbarViewModel());
        getBinding().setFormHandler(getViewModel());

        observeViewModel();


    }

    private void observeViewModel() {

        getViewModel().getResult().observe(this, snackbarResource -> {
            if (snackbarResource != null) {
                getSnackBar().show(snackbarResource.getMessage(), snackbarResource.getSnackMessageType());
            }
        });

        // Profile loading shows the progress dialog, and an error clears the identification to an
        // empty value and type.
        getViewModel().getProfileState().observe(this, userProfileModelResource -> {
            if (userProfileModelResource != null)
                switch (userProfileModelResource.getApiStatus()) {
                    case LOADING:
                        getDialog().show();
                        break;
                    case ERROR:
                        getDialog().dismiss();

                        getViewModel().setIdentification("", "");
                        break;
                    case SUCCESS:
                        getDialog().dismiss();
                        UserProfileModel userProfileModel = userProfileModelResource.getData();

                        // A missing profile and a missing or empty national code both fall to the
                        // empty identification below, the same result as the ERROR case.
                        String nationalCode = userProfileModel != null ? userProfileModel.nationalCode : null;

                        if (nationalCode != null && !nationalCode.isEmpty()) {
                            getViewModel().setIdentification(nationalCode, "nationalCode");
                        } else {
                            getViewModel().setIdentification("", "");
                        }

                        break;
                }
        });

        // Only the two keys offered by the list picker reconfigure the field; any other type
        // leaves the hint, input type and length limit unchanged, but the text is still cleared
        // for every non-null value.
        getViewModel().getIdentificationInput().observe(this, identificationTypeModel -> {
            if (identificationTypeModel != null) {
                String identificationType = identificationTypeModel.getIdentificationType();
                if ("nationalCode".equals(identificationType)) {
                    setupNationalCodeInput();
                } else if ("passportNumber".equals(identificationType)) {
                    setupPassportInput();
                }

                // A new length filter applies only to later edits, so clearing here drops any text
                // entered under the previous identification type.
                getBinding().inputIban.setText("");
            }
        });

        // Any non-null value opens the picker, and the Boolean itself is not read. Each item pairs
        // the type key checked by the identification observer with a display label.
        getViewModel().getSubmitting().observe(this, aBoolean -> {
            if (aBoolean != null) {
                ArrayList<NationalityModel> items = new ArrayList<>();
                items.add(new NationalityModel("nationalCode", "کد ملی"));
                items.add(new NationalityModel("passportNumber", "شماره گذرنامه"));
                new ListPickerBottomSheetDialog<NationalityModel>()
                        .setItems(items)
                        .setListener(sp -> selectNationality(this, sp))
                        .show(getSupportFragmentManager(), "");
            }
        });

        // Any non-null result opens the date picker, which starts at the lower bound of its
        // selectable range.
        getViewModel().getProcessing().observe(this, result -> {
            if (result != null) {
                new DatePickerBottomSheetDialog()
                        .setCurrentDate("1310/01/01")
                        .setRange("1310/01/01", "1420/12/29")
                        .setButtonText("بعدی")
                        .setListener(data -> selectBirthDate(this, data))
                        .show(getSupportFragmentManager(), "");
            }
        });

        // Only LOADING and ERROR are handled here, and the error dialog offers a retry that
        // resubmits identification.
        getViewModel().getVerifyState().observe(this, certificateResponseResource -> {

            if (certificateResponseResource != null) {
                switch (certificateResponseResource.getApiStatus()) {
                    case LOADING:
                        getDialog().show();
                        break;
                    case ERROR:
                        getDialog().dismiss();
                        SekehUtils.showErrorDialog(this, certificateResponseResource.getException(), getSupportFragmentManager(), false, () -> retry(PelrorexRegisterActivity.this));
                        break;

                }

            }
        });

        // Only ERROR and SUCCESS are handled here, so this observer dismisses the progress dialog
        // but never shows it.
        getViewModel().getPaymentState().observe(this, registerResponseResource -> {

            if (registerResponseResource != null) {
                switch (registerResponseResource.getApiStatus()) {
                    case ERROR:
                        getDialog().dismiss();
                        SekehUtils.showErrorDialog(this, registerResponseResource.getException(), getSupportFragmentManager(), false, () -> retry(PelrorexRegisterActivity.this));
                        break;
                    case SUCCESS:
                        getDialog().dismiss();
                        RegisterResponse registerResponse = registerResponseResource.getData();

                        // A null response stores a null wallet id, but the screen still moves on
                        // to PelrorexMainActivity.
                        AppPreferences.setPelrorexWalletId(this, registerResponse != null ? registerResponse.getWalletId() : null);

                        startActivity(new Intent(this, PelrorexMainActivity.class));
                        // Finishing removes the registration screen, so back navigation from the
                        // main wallet screen does not return here.
                        finish();
                        break;
                }

            }
        });
    }

    private void setupPassportInput() {

        getBinding().inputIban.setHint(getString(R.string.passport_number));
        getBinding().inputIban.setInputType(InputType.TYPE_CLASS_TEXT);

        // Passport numbers take plain text up to 9 characters.
        setMaxLength(getBinding().inputIban, 9);
    }

    private void setupNationalCodeInput() {

        getBinding().inputIban.setHint(getString(R.string.nationalCode));
        getBinding().inputIban.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        // National codes are capped at 10 characters.
        setMaxLength(getBinding().inputIban, 10);
    }

    private void setMaxLength(EditText editText, int length) {
        // setFilters replaces the whole filter array, so any earlier filter on the field,
        // including a previous length limit, is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    private static final void selectBirthDate(PelrorexRegisterActivity activity, String date) {
        // postValue hands the date to observers asynchronously on the main thread rather than
        // immediately.
        activity.getViewModel().getBirthDate().postValue(date);
    }

    /**
     * A null selection is ignored; a non-null one reaches the identification observer, which
     * reconfigures the input field.
     */
    private static final void selectNationality(PelrorexRegisterActivity activity, NationalityModel nationalityModel) {
        if (nationalityModel != null) {
            activity.getViewModel().getIdentificationInput().postValue(nationalityModel);
        }
    }

    /**
     * Both error dialogs use this, so a failed verification and a failed registration alike retry
     * by calling submitIdentification again.
     */
    private static final void retry(PelrorexRegisterActivity activity) {
        activity.getViewModel().submitIdentification();
    }
}
