/*
 * Collects a traveller's details and a cropped passport photo for a travel insurance order, then
 * hands the order to PaymentCardNumberActivity. Tapping the upload or edit area asks for storage
 * read permission through Dexter and opens a content picker. The chosen image goes through a uCrop
 * screen, and the cropped result is shown in imagePass with its Uri kept in passportUri. On the
 * next button the form is validated in a fixed order, the displayed photo is encoded as base64 and
 * uploaded, and the returned image id is put into the order sent to payment. When payment returns
 * RESULT_OK under request code 301, this screen reports RESULT_OK to its own caller and closes.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.insurance.OrderTravelInsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.yalantis.ucrop.UCrop;

import app.ui.LoadingDialog;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;

import java.io.File;

import network.ApiCaller;
import network.ServiceEndpoint;

@Deprecated
public class InshuranceRecordActivity extends AppCompatActivity {
    /**
     * trackingCode, birthDate and serviceId come from the "track", "date" and "id" intent extras
     * in onCreate. serviceId must be a decimal integer string because onViewClicked passes it to
     * Integer.parseInt.
     */
    String trackingCode;
    String birthDate;
    String serviceId;
    Context context;
    LoadingDialog loadingDialog;
    /**
     * Built while the activity object is constructed, with the activity as its host.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.edtName)
    EditText name;
    @BindView(R.id.edtNationalCode)
    EditText nationalCode;
    @BindView(R.id.edtPhone)
    EditText phone;
    @BindView(R.id.edtMobile)
    EditText mobile;
    @BindView(R.id.edtAddress)
    EditText address;
    @BindView(R.id.edtEmail)
    EditText email;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.uploadPassport)
    RelativeLayout uploadPassport;
    @BindView(R.id.imagePass)
    RoundedImageView imagePass;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.editLayer)
    RelativeLayout editLayer;
    /**
     * Filled by onViewClicked only after every field passes validation, then passed to
     * submitInsuranceOrder.
     */
    private InsuranceInfoModel insuranceInfo;
    /**
     * Comes from the "amount" extra and must parse as a long in submitInsuranceOrder.
     */
    private String amount;
    /**
     * Comes from the "des" extra and is copied into the order's additional data.
     */
    private String description;
    /**
     * Request code for the content picker result. onActivityResult tells it apart from uCrop's
     * REQUEST_CROP and from 301, which is used for payment.
     */
    private int pickImageRequestCode = 1000;
    /**
     * Set only by cropAction when uCrop returns an output Uri. While it is null, onViewClicked
     * refuses to submit and asks for the passport.
     */
    private Uri passportUri = null;

    /**
     * Applies the crop output and look: JPEG output, free-style crop, a 3900 max bitmap size, and
     * the app's status bar and toolbar colors. It reads context, so it must run after onCreate has
     * set that field.
     */
    private UCrop setCrop(UCrop func) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setMaxBitmapSize(3900);
        options.setStatusBarColor(ContextCompat.getColor(InshuranceRecordActivity.this, R.color.colorStatus));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        func = func.withOptions(options);
        return func;
    }

    /**
     * Sets the crop frame to a 3:2 width-to-height ratio; startCrop applies it before setCrop.
     */
    private UCrop saveCrop(UCrop func) {
        func = func.withAspectRatio(3, 2);
        return func;
    }

    /**
     * Shows uCrop's error message when the crop screen reports RESULT_ERROR; nothing is shown if
     * uCrop supplies no throwable.
     */
    private void cropError(Intent data) {
        Throwable throwable = UCrop.getError(data);
        if (throwable != null) {
            snackBar.showBpSnackbarWarning(throwable.getMessage());
        }
    }

    /**
     * Stores the crop output Uri and loads it into imagePass. It skips Picasso's memory cache
     * because every crop is written to the same cache file, so the same Uri would otherwise be
     * served from the cache. It then swaps the upload button for the edit layer.
     */
    private void cropAction(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            imagePass.setVisibility(View.VISIBLE);

            passportUri = resultUri;
            try {
                Picasso.with(context).load(passportUri).memoryPolicy(MemoryPolicy.NO_CACHE).into(imagePass);
                uploadPassport.setVisibility(View.GONE);
                editLayer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                finish();
                snackBar.showBpSnackbarWarning(getString(R.string.error_img_not_found));
            }
        } else {
            // Reached when uCrop reports success but gives no output Uri.
            snackBar.showBpSnackbarWarning(getString(R.string.try_again));
        }
    }

    /**
     * Only the granted path opens the picker, and both the upload area and the edit layer go
     * through this check on every tap.
     */
    private void requestStoragePermissionAndPickImage() {
        Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                @SuppressLint("MissingPermission") Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to images that can
                // be opened as a stream. The result arrives in onActivityResult under
                // pickImageRequestCode.
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(photoPickerIntent, pickImageRequestCode);
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Lets the system request go on at once, without showing any rationale.
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // The warning is posted 500 ms later on this thread's looper instead of being
                // shown inside the denial callback.
                new Handler().postDelayed(() -> {
                    showStoragePermissionWarning();
                }, 500);
            }

            private void showStoragePermissionWarning() {
                new BpSnackBar(InshuranceRecordActivity.this).showBpSnackbarWarning(getString(R.string.permission_storage));
            }
        }).check();
    }

    /**
     * When the first grant result is a grant, checks that external storage is mounted before
     * starting the permission-and-pick flow again. A denial here does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            boolean isSDChecking = android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING);


            // A state equal to MEDIA_MOUNTED can never also equal MEDIA_CHECKING, so this warns
            // for every state except mounted, for example MEDIA_CHECKING or MEDIA_UNMOUNTED.
            if (!(isSDPresent && !isSDChecking)) {
                snackBar.showBpSnackbarWarning(getString(R.string.no_media));
            } else {
                requestStoragePermissionAndPickImage();
            }
        }
    }

    /**
     * Routes results by request code: picker results start a crop, crop results go to cropAction,
     * and a successful payment (301) closes this screen with RESULT_OK. uCrop's RESULT_ERROR is
     * checked separately because it is not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                // A picker result with no data is ignored silently, while data with no Uri shows a
                // retry warning.
                if (data == null)
                    return;
                if (data.getData() != null)
                    startCrop(data.getData());
                else
                    snackBar.showBpSnackbarWarning(getString(R.string.try_again));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                cropAction(data);
            }
            // 301 is the request code submitInsuranceOrder uses when it opens
            // PaymentCardNumberActivity.
            if (requestCode == 301) {
                setResult(RESULT_OK);
                finish();
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            cropError(data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_record);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        context = this;
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        loadingDialog = new LoadingDialog(context);
        // Lets the address field scroll vertically inside a height of up to 40 lines.
        address.setVerticalScrollBarEnabled(true);
        address.setMaxLines(40);
        address.setVerticalScrollBarEnabled(true);
        address.setMovementMethod(new ScrollingMovementMethod());
        name.setFocusable(true);
        name.setSelected(true);
        name.setText("");
        // These extras are needed later: serviceId and amount are parsed as numbers at submit
        // time.
        trackingCode = getIntent().getStringExtra("track");
        birthDate = getIntent().getStringExtra("date");
        serviceId = getIntent().getStringExtra("id");
        amount = getIntent().getStringExtra("amount");
        description = getIntent().getStringExtra("des");
        insuranceInfo = new InsuranceInfoModel();
        // Both the upload area and the edit layer, which is shown after a crop, restart the same
        // flow, so picking again replaces the current photo.
        uploadPassport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermissionAndPickImage();
            }
        });
        editLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermissionAndPickImage();
            }
        });
        mainTitle.setText("ثبت بیمه نامه مسافرتی");
    }

    /**
     * Crops into a fixed file named passport.JPEG in the app cache directory, so each new crop
     * overwrites the last one. The ratio is applied before the options, and the crop result comes
     * back under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        String destinationFileName = "passport" + ".JPEG";
        try {
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
            uCrop = saveCrop(uCrop);
            uCrop = setCrop(uCrop);
            uCrop.start(this);

        } catch (Exception ex) {
        }
    }

    /**
     * Uploads the passport image first and builds the payment order only after the upload
     * succeeds; the loading dialog stays up during the upload.
     */
    private void submitInsuranceOrder(InsuranceInfoModel requestModel, String tracking, final String amount) {
        // The base64 string from onViewClicked is sent with SekehUtils.base64ImagePrefix in front.
        UpdateImageModel uploadImage = new
                UpdateImageModel(SekehUtils.base64ImagePrefix + requestModel.getPassportPic());
        ApiCaller<UpdateImageModel.ResponseImageModel> apiCaller = new ApiCaller<>();
        apiCaller.uploadImage(new ApiCallback<UpdateImageModel.ResponseImageModel>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(UpdateImageModel.ResponseImageModel response) {
                loadingDialog.hide();
                // The passport field changes from base64 data to the server's image id, so the
                // order carries the id and not the picture.
                requestModel.setPassportPic(response.imageId);
                // Long.parseLong throws NumberFormatException if the amount extra is null or not a
                // whole number.
                OrderTravelInsuranceModel order = new OrderTravelInsuranceModel(Long.parseLong(amount), new CardAuthenticateData(), requestModel, "", "", tracking);
                order.Url = ServiceEndpoint.orderTravelInsurance.getValue();
                order.WalletUrl = ServiceEndpoint.walletOrderTravelInsurance.getValue();
                order.additionalData.title = getIntent().getStringExtra("comment");
                order.additionalData.comment = getIntent().getStringExtra("title");
                order.additionalData.name = getString(R.string.insurance);
                order.additionalData.trnsactionType = TransactionType2.INSURANCE_PAYMENT.name();
                order.additionalData.description = InshuranceRecordActivity.this.description;
                Intent intent = new Intent(context, PaymentCardNumberActivity.class);
                // The caller's "code" extra is passed unchanged to the payment screen.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), order);
                // The payment result comes back to onActivityResult under 301.
                startActivityForResult(intent, 301);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                // The loading dialog is hidden only after the error dialog has been requested.
                SekehUtils.showErrorDialog(InshuranceRecordActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                loadingDialog.hide();
            }
        }, uploadImage);

    }

    /**
     * The view binding class attaches this to both the back button and buttonNext through
     * debounced listeners.
     */
    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // Checks run in this order and stop at the first failure, showing only that
                // field's warning. For example, an empty name with a bad email warns only about
                // the name.
                if ("".equals(name.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_name));
                } else if (!CardNumberUtils.isLandlinePhone(phone.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_phone));
                } else if (!FormatUtils.isValidMobile(mobile.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_mobile));
                } else if (!SekehUtils.isValidNationalCode(nationalCode.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_nationalCode));
                } else if ("".equals(address.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_address));
                } else if (TextUtils.isEmpty(email.getText().toString()) || (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_address_email));
                } else {
                    // Integer.parseInt throws if serviceId is null or not a decimal integer.
                    insuranceInfo.setServiceId(Integer.parseInt(serviceId));
                    insuranceInfo.setBirthDate(birthDate);
                    insuranceInfo.setPhone(phone.getText().toString());
                    insuranceInfo.setAddress(address.getText().toString());
                    insuranceInfo.setEmail(email.getText().toString());
                    insuranceInfo.setNationalCode(nationalCode.getText().toString());
                    // Only the mobile number is passed through FormatUtils.normalizeMobileTo989
                    // before storing; the other fields are stored as typed.
                    insuranceInfo.setMobileNumber(FormatUtils.normalizeMobileTo989(mobile.getText().toString()));
                    insuranceInfo.setName(name.getText().toString());
                    if (passportUri != null) {
                        // The uploaded image is a bitmap taken from imagePass as it is displayed,
                        // saved to a file and read back. It is not the uCrop output file at
                        // passportUri.
                        Uri img = Uri.fromFile(SekehUtils.saveBitmapToFile(SekehUtils.getViewBitmap(imagePass)));
                        String strResponse = img.getPath();
                        strResponse = SekehUtils.encodeImageToBase64(strResponse);
                        insuranceInfo.setPassportPic(strResponse);
                        submitInsuranceOrder(insuranceInfo, trackingCode, amount);
                    } else
                        snackBar.showBpSnackbarWarning(getString(R.string.uploadPassport));
                }
                break;
        }
    }
}
