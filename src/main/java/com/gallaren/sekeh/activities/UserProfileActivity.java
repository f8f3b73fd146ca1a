/*
 * Shows the user's profile in a form that starts read-only, switches into an edit mode, and sends
 * the edited values to the server. On create, after an internet check, the form is filled from the
 * locally cached profile, or fetchProfile loads it from the API, stores its JSON in preferences
 * and fills the form through showProfile. The edit button toggles editMode; the second press
 * checks the national code, locks the form again and sends the values to updateProfile directly,
 * or first through uploadImageAndUpdate when a cropped image is pending, whose returned image id
 * replaces the Base64 data. A successful update refetches the profile. Picked images pass through
 * onActivityResult into uCrop, and the cropped Uri waits in imageUri until a save.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetProfileModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.account.UpdateProfileModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FileUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.ExitDialog;
import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.validation.ValidationFailure;
import network.ApiCaller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Field views are bound by Butter Knife in onCreate, so none of them may be touched before
 * ButterKnife.bind runs.
 */
public class UserProfileActivity extends AppCompatActivity {


    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;

    @BindView(R.id.editTextName)
    EditText editTextName;

    @BindView(R.id.editTextFamily)
    EditText editTextFamily;

    @BindView(R.id.editTextDate)
    TextView editTextDate;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.editTextNCode)
    EditText editTextNCode;

    @BindView(R.id.editTextSex)
    TextView editTextSex;

    @BindView(R.id.buttonUpdate)
    ImageView buttonUpdate;

    @BindView(R.id.edit)
    ImageView edit;

    @BindView(R.id.RProfile)
    RelativeLayout RProfile;

    @BindView(R.id.editPic)
    CircleImageView editPic;

    @BindView(R.id.txtScore)
    TextView txtScore;

    @BindView(R.id.ImgUserProfile)
    CircleImageView imageProfile;


    /**
     * Shared by fetchProfile, uploadImageAndUpdate and updateProfile, each of which shows it while
     * its request runs and dismisses it on success or failure.
     */
    LoadingDialog progressDialog;
    /**
     * True between the first and second press of the edit button; onCloseClicked, onPhotoClicked
     * and onEditToggle branch on it.
     */
    boolean editMode = false;
    /**
     * Set to this in onCreate and used as the Context for resources and Picasso, so configureCrop
     * and the handlers depend on onCreate having run.
     */
    private AppCompatActivity context;
    /**
     * Read only in onCreate; a null cached profile is what sends the activity to the network.
     */
    private AppStorage profileCache;
    /**
     * onActivityResult passes a result with this request code to startCrop.
     */
    private int pickImageRequestCode = 1000;
    /**
     * Set only by handleCropResult and never cleared, so once a crop succeeds every later save
     * encodes and uploads the file it points to.
     */
    private Uri imageUri;
    /**
     * Created during field initialisation, before onCreate.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Created at the end of onCreate and reused for every open, which lets showDatePicker ask it
     * whether it is already added.
     */
    private DatePickerBottomSheetDialog datePicker;
    /**
     * Records whether the dialog is currently added. Only showDatePicker changes it, reading it
     * from the dialog before each toggle.
     */
    private boolean datePickerShowing = false;

    @Deprecated
    private void requestMediaPermission() {
        // Only a mounted external storage starts the permission check; any other state shows the
        // no_media warning.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
            Dexter.withContext(this)
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // The picker intent is built but not launched
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing the token makes Dexter go on to the system prompt instead
                            // of leaving the request pending.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else
            snackBar.showBpSnackbarWarning(getString(R.string.no_media));

    }

    /**
     * The crop output always goes to the same cache file, profile.JPEG, so each crop overwrites
     * the last. The 1:1 ratio and options are applied before start, and uCrop returns its result
     * to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = "profile";
        destinationFileName += ".JPEG";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = setCropAspectRatio(uCrop);
        uCrop = configureCrop(uCrop);
        uCrop.start(UserProfileActivity.this);
    }

    /**
     * Output is JPEG, free-style cropping is allowed, the working bitmap is capped at 640 by
     * setMaxBitmapSize, and the colours come from the app theme resources.
     */
    private UCrop configureCrop(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setMaxBitmapSize(640);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        uCrop = uCrop.withOptions(options);
        return uCrop;
    }


    /**
     * Opens the crop frame at a 1:1 aspect ratio.
     */
    private UCrop setCropAspectRatio(@NonNull UCrop uCrop) {
        return uCrop.withAspectRatio(1, 1);
    }

    /**
     * The loading dialog is shown here rather than in onStart. On success the whole response is
     * serialised with Gson into AppPreferences before the form is filled from
     * response.userProfile. On failure the error dialog's retry action calls fetchProfile again,
     * which shows the loading dialog anew for each attempt.
     */
    private void fetchProfile() {
        progressDialog.show();
        GetProfileModel profileRequest = new GetProfileModel();
        new ApiCaller<GetProfileResponse>().getProfile(new ApiCallback<GetProfileResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(GetProfileResponse response) {
                String profileJson = new Gson().toJson(response);
                AppPreferences.setProfile(context, profileJson);
                progressDialog.dismiss();
                profileRequest.response = response;
                showProfile(response.userProfile);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extras) {
                SekehUtils.showErrorDialog(UserProfileActivity.this, error, getSupportFragmentManager(), false, () -> retryFetch());
                progressDialog.dismiss();
            }

            private void retryFetch() {
                fetchProfile();
            }
        }, profileRequest.request);
    }

    /**
     * Shows uCrop's error message; if uCrop reports no error nothing is shown.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            snackBar.showBpSnackbarWarning(cropError.getMessage());
        }
    }

    /**
     * A null output Uri only shows try_again and leaves imageUri unchanged. Picasso loads with
     * NO_CACHE because the output file name never changes, so a cached bitmap for the same Uri
     * would show an earlier crop. If loading throws, the activity finishes.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imageUri = resultUri;
            try {
                Picasso.with(context).load(imageUri).memoryPolicy(MemoryPolicy.NO_CACHE).into(imageProfile);
            } catch (Exception e) {
                finish();
                snackBar.showBpSnackbarWarning(getString(R.string.error_img_not_found));
            }
        } else {
            snackBar.showBpSnackbarWarning(getString(R.string.try_again));
        }
    }

    /**
     * Listener target of the date picker; the picked value's toString becomes the field text that
     * onEditToggle later sends as birthDate.
     */
    private void setDate(Object date) {
        editTextDate.setText(date.toString());
    }

    /**
     * Writes the picked label into the sex field; onEditToggle maps that exact text back to a
     * boolean, so the labels here and there must match.
     */
    private void setSex(SimpleData data) {
        editTextSex.setText(data.getData().toString());
    }

    /**
     * Wired by the generated binding class to the score layout and the exit button.
     */
    @OnClick({R.id.layoutScore, R.id.btnExit})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnExit:
                ExitDialog alert = new ExitDialog(this, this);
                alert.show();
                break;
            case R.id.layoutScore:
                startActivity(new Intent(this, ScoreAndGiftHistoryActivity.class));
                break;
        }
    }

    /**
     * setContentView must precede ButterKnife.bind because binding looks the views up in the
     * inflated layout, and context is set before anything uses it. All fields start disabled until
     * onEditToggle enables them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        context = this;
        profileCache = new AppStorage(this);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        // Pans the window to keep the focused field visible instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        editTextName.setEnabled(false);
        editTextFamily.setEnabled(false);
        editTextDate.setEnabled(false);
        editTextEmail.setEnabled(false);
        editTextNCode.setEnabled(false);
        editTextSex.setEnabled(false);

        editTextName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
        editTextFamily.setOnFocusChangeListener((v, hasFocus) -> onFamilyFocusChanged(v, hasFocus));
        editTextNCode.setOnFocusChangeListener((v, hasFocus) -> onNCodeFocusChanged(v, hasFocus));
        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
        editTextDate.setOnFocusChangeListener((v, hasFocus) -> onDateFocusChanged(v, hasFocus));
        buttonClose.setOnClickListener(v -> onCloseClicked(v));
        textViewTitle.setText(getString(R.string.userProfile));
        // Caps the national code at 10 characters, the length SekehUtils.isValidNationalCode is
        // later asked to accept.
        editTextNCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editTextSex.setOnClickListener(v -> onSexClicked(v));
        editTextEmail.setOnEditorActionListener((v, actionId, event) -> onEmailEditorAction(v, actionId, event));
        editTextFamily.setOnEditorActionListener((v, actionId, event) -> onFamilyEditorAction(v, actionId, event));
        editTextDate.setOnClickListener(v -> onDateClicked(v));
        // checkInternetConnection throws ValidationFailure when offline; then only the warning
        // appears and the form stays empty, even if a cached profile exists.
        try {
            new NetworkUtil(AppContext.getContext()).checkInternetConnection();
            if (profileCache.getUserProfile() == null) {
                fetchProfile();
            } else
                showProfile(profileCache.getUserProfile());
        } catch (ValidationFailure validationFailure) {
            snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
        }
        edit.setOnClickListener((v) -> onEditToggle(v));
        RProfile.setOnClickListener((v) -> onPhotoClicked(v));
        // The score shown comes from preferences, not from the fetched profile.
        txtScore.setText(String.valueOf(AppPreferences.getScore(getApplicationContext())));
        datePicker = new DatePickerBottomSheetDialog();
    }

    private void onDateClicked(View view) {
        showDatePicker();
    }

    /**
     * Done on the family field opens the sex picker through its click listener; returning true
     * consumes the action.
     */
    private boolean onFamilyEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editTextSex.callOnClick();
            return true;
        }
        return false;
    }

    /**
     * Next on the email field opens the date picker instead of moving focus; other actions fall
     * through to the default handling.
     */
    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            showDatePicker();
            return true;
        }
        return false;
    }

    private void onSexClicked(View view) {
        showSexPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Picker and crop results are handled only with RESULT_OK; a picker result without a data Uri
     * shows try_again. uCrop's RESULT_ERROR is checked separately and regardless of request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                if (data.getData() != null) {
                    startCrop(data.getData());
                } else snackBar.showBpSnackbarWarning(getString(R.string.try_again));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
            // Under RESULT_OK, a result for request code 303 closes this activity.
            if (requestCode == 303) {
                finish();
            }

        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * A true sex value shows the first label offered by showSexPicker and false shows the second.
     * Concatenating with "" turns a null image into the text "null", which skips decoding.
     * Malformed Base64 throws and is swallowed, leaving the current picture; bytes that decode to
     * no bitmap give null, which clears the view.
     */
    private void showProfile(UserProfileModel userProfile) {
        editTextName.setText(userProfile.name);
        editTextFamily.setText(userProfile.family);
        editTextDate.setText(userProfile.birthDate);
        editTextEmail.setText(userProfile.email);
        editTextNCode.setText(userProfile.nationalCode);
        editTextSex.setText(userProfile.sex ? "مرد" : "زن");
        try {
            if (!"null".equals("" + userProfile.image)) {
                byte[] decodestring = Base64.decode(userProfile.image, Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(decodestring, 0, decodestring.length);
                imageProfile.setImageBitmap(bmp);
            }
        } catch (Exception e) {

        }

    }

    /**
     * In edit mode this acts as cancel: it restores the icons and locks the fields without sending
     * anything, but leaves whatever was typed in them. Outside edit mode it closes the activity.
     */
    private void onCloseClicked(View view) {
        if (editMode) {
            buttonClose.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.skf_back_withe));
            buttonClose.setColorFilter(ContextCompat.getColor
                    (context, R.color.toolbar_tint_color));
            edit.setImageResource(R.drawable.skh_edit_white);
            edit.setColorFilter(ContextCompat.
                    getColor(context, R.color.toolbar_tint_color));

            editTextName.setEnabled(false);
            editTextFamily.setEnabled(false);
            editTextDate.setEnabled(false);
            editTextEmail.setEnabled(false);
            editTextNCode.setEnabled(false);
            editTextSex.setEnabled(false);
            editPic.setVisibility(View.GONE);
            editPic.setEnabled(false);
            editMode = false;
        } else
            finish();
    }

    /**
     * Photo taps do nothing unless edit mode is on.
     */
    private void onPhotoClicked(View view) {
        if (editMode) {
            requestMediaPermission();
        }
    }

    /**
     * All five focus handlers share this body: when any field gains focus, the date and sex fields
     * get the inactive background.
     */
    private void onNameFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            editTextDate.setBackgroundResource(R.drawable.edit_text_deactive);
            editTextSex.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onFamilyFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            editTextDate.setBackgroundResource(R.drawable.edit_text_deactive);
            editTextSex.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onNCodeFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            editTextDate.setBackgroundResource(R.drawable.edit_text_deactive);
            editTextSex.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            editTextDate.setBackgroundResource(R.drawable.edit_text_deactive);
            editTextSex.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onDateFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            editTextDate.setBackgroundResource(R.drawable.edit_text_deactive);
            editTextSex.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    /**
     * The first press enables the fields and swaps the icons. The second press keeps edit mode on
     * and warns if the national code is invalid. Otherwise it locks the form and builds the
     * profile from the field texts.
     */
    private void onEditToggle(View view) {
        if (!editMode) {
            buttonClose.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.close_gray));
            buttonClose.setColorFilter(ContextCompat.getColor
                    (context, R.color.toolbar_tint_color));
            edit.setImageResource(R.drawable.skh_check_withe);
            edit.setColorFilter(ContextCompat.getColor
                    (context, R.color.toolbar_tint_color));

            editMode = true;
            editTextName.setEnabled(true);
            editTextFamily.setEnabled(true);
            editTextDate.setEnabled(true);
            editTextEmail.setEnabled(true);
            editTextNCode.setEnabled(true);
            editTextSex.setEnabled(true);
            // Puts the cursor at the start of the name field.
            editTextName.setSelection(0);
            editPic.setVisibility(View.VISIBLE);
            editPic.setEnabled(true);
        } else {

            if (!SekehUtils.isValidNationalCode(editTextNCode.getText().toString())) {
                new BpSnackBar(context).showBpSnackbarWarning(getString(R.string.nationalCodeNotValid));
            } else {
                buttonClose.setImageDrawable
                        (ContextCompat.getDrawable(context, R.drawable.back));
                edit.setImageResource(R.drawable.skh_edit_white);
                editTextName.setEnabled(false);
                editTextFamily.setEnabled(false);
                editTextDate.setEnabled(false);
                editTextEmail.setEnabled(false);
                editTextNCode.setEnabled(false);
                editTextSex.setEnabled(false);
                editPic.setVisibility(View.GONE);
                editPic.setEnabled(false);
                editMode = false;
                // The builder fills empty defaults; every field is then overwritten from the form
                // below.
                UserProfileModel userProfile = new UserProfileModel.Builder()
                        .setBirthDate("")
                        .setFamily("")
                        .setName("")
                        .setEmail("")
                        .setNationalCode("")
                        .setSex(false)
                        .build();
                userProfile.name = editTextName.getText().toString();
                userProfile.family = editTextFamily.getText().toString();
                // Text equal to the first label gives TRUE, equal to the second gives FALSE, and
                // anything else, such as an empty field, gives null.
                userProfile.sex = "مرد".equals(editTextSex.getText().toString()) ? Boolean.TRUE : "زن".equals(editTextSex.getText().toString()) ? Boolean.FALSE : null;
                // Only a cropped image is encoded; the picture already shown from the server is
                // not resent.
                if (imageUri != null)
                    userProfile.image = SekehUtils.encodeImageToBase64(FileUtils.getFilePath(UserProfileActivity.this, imageUri));
                userProfile.nationalCode = editTextNCode.getText().toString();
                userProfile.email = editTextEmail.getText().toString();
                userProfile.birthDate = editTextDate.getText().toString();
                // A null image after encoding skips the upload and sends the profile directly.
                if (userProfile.image == null)
                    updateProfile(userProfile);
                else uploadImageAndUpdate(userProfile);
            }
        }
    }


    /**
     * Sends the Base64 image alone, then on success swaps profile.image for the server's imageId
     * and chains into updateProfile. A failure shows the error dialog without a retry action, and
     * the profile itself is not sent.
     */
    private void uploadImageAndUpdate(UserProfileModel profile) {
        UpdateImageModel updateImageModel = new UpdateImageModel(profile.image);
        new ApiCaller<UpdateImageModel.ResponseImageModel>().uploadImage(new ApiCallback<UpdateImageModel.ResponseImageModel>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(UpdateImageModel.ResponseImageModel response) {
                progressDialog.dismiss();
                profile.image = response.imageId;
                updateProfile(profile);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extras) {
                SekehUtils.showErrorDialog(UserProfileActivity.this, error, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, updateImageModel);
    }

    /**
     * On success the message gets the score text appended only when response.score is non-zero;
     * for a score of 5, String.format fills R.string.score with "5". fetchProfile then refreshes
     * both the form and the stored JSON. A failure shows the error dialog with no retry.
     */
    private void updateProfile(UserProfileModel profile) {
        UpdateProfileModel updateProfileModel = new UpdateProfileModel(profile);
        new ApiCaller<ResponseModel>().updateProfile(new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                progressDialog.dismiss();
                SekehDialog sekehDialog = new SekehDialog(UserProfileActivity.this);
                String msg = " بروز رسانی پروفایل کاربر با موفقیت انجام شد ";
                if (response.score != 0)
                    msg = msg + " " + String.format(getString(R.string.score), String.valueOf(response.score));
                sekehDialog.showBpSnackBarSuccess(msg);
                sekehDialog.show(getSupportFragmentManager(), "");
                fetchProfile();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extras) {
                progressDialog.dismiss();
                SekehUtils.showErrorDialog(UserProfileActivity.this, error, getSupportFragmentManager(), false, null);
            }
        }, updateProfileModel.request);
    }

    /**
     * Static accessors let other classes in this package reach private members through an
     * instance; this one returns null before onCreate.
     */
    static AppCompatActivity getContext(UserProfileActivity activity) {
        return activity.context;
    }

    /**
     * Same as calling fetchProfile on the activity, including showing its loading dialog.
     */
    static void reloadProfile(UserProfileActivity activity) {
        activity.fetchProfile();
    }

    /**
     * Sends the given profile as is, without the national code check or image upload done by
     * onEditToggle.
     */
    static void submitProfile(UserProfileActivity activity, UserProfileModel profile) {
        activity.updateProfile(profile);
    }

    /**
     * Fills the form from the given profile using showProfile's field and image rules.
     */
    static void showProfileOf(UserProfileActivity activity, UserProfileModel profile) {
        activity.showProfile(profile);
    }

    /**
     * Acts as a toggle: if the dialog is already added it is dismissed, otherwise it opens limited
     * to the Jalali range 1300/01/01 to 1420/12/29. It starts at the field's current text, or
     * today's Jalali date when the field is empty.
     */
    public void showDatePicker() {
        datePickerShowing = datePicker.isAdded();
        if (!datePickerShowing) {
            datePicker.setRange("1300/01/01", "1420/12/29").setCurrentDate(
                    TextUtils.isEmpty(editTextDate.getText()) ? new JalaliDate().toIranianString() : editTextDate.getText().toString())
                    .setListener(o -> setDate(o))
                    .show(getSupportFragmentManager(), "time picker");
            datePickerShowing = true;
        } else {
            datePicker.dismiss();
            datePickerShowing = false;
        }
    }

    /**
     * Builds the two label items offered to the user; the picked item goes to setSex, whose text
     * onEditToggle maps back to true or false.
     */
    public void showSexPicker() {
        List<SimpleData> data = new ArrayList<>();
        data.add(new SimpleData() {
            @Override
            public Object getData() {
                return "مرد";
            }
        });
        data.add(new SimpleData() {
            @Override
            public Object getData() {
                return "زن";
            }
        });
        new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(data)
                .setListener(data1 -> setSex((SimpleData) data1))
                .show(getSupportFragmentManager(), "جنسیت");
    }

}
