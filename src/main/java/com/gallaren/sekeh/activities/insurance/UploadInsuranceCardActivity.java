/*
 * Lets the user pick, crop and preview an image of the insurance card, upload it, and then go on
 * to card payment. As on the car-card screen, taps on btnUpload or editLayer open a picker under
 * request code 1000, and its result goes to uCrop with a 3:2 frame. The crop output sets imageUri
 * and hides the uploadPassport view. On Next the cropped file is base64-encoded and uploaded. On
 * success an order is built from the model and the intent extras and sent to
 * PaymentCardNumberActivity under code 300; an OK result from it closes this screen with OK.
 */
package com.gallaren.sekeh.activities.insurance;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.insurance.InsuranceInfoCarModel;
import com.gallaren.sekeh.model.insurance.OrderTravelInsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.yalantis.ucrop.UCrop;

import app.ui.LoadingDialog;

import java.io.File;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import network.ApiCaller;
import network.ServiceEndpoint;

@Deprecated
public class UploadInsuranceCardActivity extends AppCompatActivity {


    @BindView(R.id.imgHolder)
    ImageView imgHolder;
    @BindView(R.id.btnUpload)
    View btnUpload;
    @BindView(R.id.txtDocName)
    TextView txtDocName;
    @BindView(R.id.editLayer)
    RelativeLayout editLayer;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.uploadPassport)
    RelativeLayout uploadPassport;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    Dialog progressDialog;
    /**
     * Shared by the permission request and the picker; onActivityResult matches it with the
     * literal 1000.
     */
    private final int requestCode = 1000;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Null until a crop succeeds; Next uploads only when it is set.
     */
    private Uri imageUri = null;


    static void pickImageFromActivity(UploadInsuranceCardActivity activity) {
        activity.pickImageOrRequestPermission();
    }

    /**
     * JPEG output, with free-style cropping so the frame can be resized.
     */
    private UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        return crop.withOptions(options);
    }

    private UCrop applyAspectRatio(UCrop crop) {
        return crop.withAspectRatio(3, 2);
    }

    private void showCropError(Intent data) {
        Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            snackBar.showBpSnackbarWarning(cropError.getMessage());
        }
    }


    /**
     * On success, the preview is loaded without the memory cache because every crop reuses one
     * file name.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imgHolder.setVisibility(View.VISIBLE);
            imageUri = resultUri;
            try {
                Picasso.with(getApplicationContext())
                        .load(imageUri)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imgHolder);
                editLayer.setVisibility(View.VISIBLE);
                // Hides the first upload prompt, leaving the edit layer as the way to crop again.
                uploadPassport.setVisibility(View.GONE);
            } catch (Exception exp) {
                finish();
                snackBar.showBpSnackbarWarning(getString(R.string.error_img_not_found));
            }
        } else {
            snackBar.showBpSnackbarWarning(getString(R.string.try_again));
        }
    }

    /**
     * Either asks for the permission or opens the picker; the grant callback calls this again, and
     * then the picker opens.
     */
    private void pickImageOrRequestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), requestCode);
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // A fixed name, so each crop overwrites the same cache file.
        String destinationFileName = "insurance_card" + ".JPEG";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = applyAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop);

        uCrop.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are dispatched; cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case 1000:
                    if (data.getData() != null)
                        startCrop(data.getData());
                    else
                        snackBar.showBpSnackbarWarning(getString(R.string.try_again));
                    break;
                // Payment finished with OK, so this screen returns OK and closes.
                case 300:
                    setResult(RESULT_OK);
                    finish();
            }
        }
        // Crop failures arrive with uCrop's own result code, so they are handled outside the OK
        // switch.
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_upload_insurance_card);
        ButterKnife.bind(this);
        // clear FLAG_TRANSLUCENT_STATUS flag:
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        progressDialog = new LoadingDialog(this);

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromActivity(UploadInsuranceCardActivity.this);

            }
        });
        editLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromActivity(UploadInsuranceCardActivity.this);
            }
        });
        txtDocName.setText("آپلود تصویر بیمه نامه");
        mainTitle.setText("ثبت بیمه نامه - تصویر بیمه نامه");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After a grant, the picker opens only when external storage reports as mounted.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                pickImageOrRequestPermission();
            } else {
                snackBar.showBpSnackbarWarning(getString(R.string.no_media));
            }
        }
    }


    /**
     * Uploads the base64 image; on success the model holds the returned image id instead of the
     * image data.
     */
    private void uploadInsurancePicture(final InsuranceInfoCarModel insuranceInfo) {

        UpdateImageModel imageModel = new UpdateImageModel(SekehUtils.base64ImagePrefix + insuranceInfo.getInsurancePic());

        ApiCaller<UpdateImageModel.ResponseImageModel> uploadImage = new ApiCaller<>();
        uploadImage.uploadImage(new ApiCallback<UpdateImageModel.ResponseImageModel>() {
            @Override
            public void onSuccess(UpdateImageModel.ResponseImageModel data) {
                progressDialog.hide();
                insuranceInfo.setInsurancePic(data.imageId);

                // Defaults to 0 when the launching intent has no amount.
                int price = getIntent().getIntExtra(RequestParams.ParamKey.AMOUNT.getValue(), 0);
                // Builds the order from the price, a new CardAuthenticateData, the updated model,
                // two empty strings and the tracking code from the intent.
                OrderTravelInsuranceModel orderTravelInsuranceModel = new OrderTravelInsuranceModel(price, new CardAuthenticateData(), insuranceInfo, "",
                        "", getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));

                // Sets both the card-order and wallet-order endpoints on the order, so the payment
                // screen gets them with it.
                orderTravelInsuranceModel.Url = ServiceEndpoint.orderCarInsurance.getValue();
                orderTravelInsuranceModel.WalletUrl = ServiceEndpoint.walletOrderCarInsurance.getValue();

                orderTravelInsuranceModel.additionalData.title = getIntent().getStringExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue());

                orderTravelInsuranceModel.additionalData.name = getString(R.string.buy_insurance);
                // Stored as the enum's name string, here "INSURANCE_PAYMENT".
                orderTravelInsuranceModel.additionalData.trnsactionType = TransactionType2.INSURANCE_PAYMENT.name();
                orderTravelInsuranceModel.additionalData.comment = "بیمه خودرو";

                Intent intent = new Intent(UploadInsuranceCardActivity.this, PaymentCardNumberActivity.class);
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), orderTravelInsuranceModel);
                // The payment result returns under 300 and is handled in onActivityResult.
                startActivityForResult(intent, 300);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                SekehUtils.showErrorDialog(UploadInsuranceCardActivity.this, error, getSupportFragmentManager(), false, null);
                progressDialog.hide();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        }, imageModel);

    }

    @OnClick({
            R.id.buttonNext,
            R.id.btn_back,
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.buttonNext:
                // Read from the launching intent; the uploaded image id is later written into this
                // same object.
                InsuranceInfoCarModel insuranceInfo = (InsuranceInfoCarModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());

                if (imageUri != null) {
                    // imageUri comes from Uri.fromFile, so getPath is the cropped file's path.
                    insuranceInfo.setInsurancePic(SekehUtils.encodeImageToBase64(imageUri.getPath()));
                    // An empty encoding means the file could not be encoded, so a warning is shown
                    // and no upload is made.
                    if (!"".equals(insuranceInfo.getInsurancePic())) {
                        uploadInsurancePicture(insuranceInfo);
                    } else {
                        snackBar.showBpSnackbarWarning("تصویر روی کارت خودرو را بارگذاری نمی شود");
                    }
                } else {

                    snackBar.showBpSnackbarWarning("تصویر روی کارت خودرو را بارگذاری کنید");
                }
                break;

        }

    }


}
