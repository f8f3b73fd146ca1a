/*
 * Lets the user pick a photo of the back of the car card, crop it, preview it, upload it and then
 * go on to UploadNationalCardActivity. The upload button or the edit layer opens an image chooser,
 * asking for storage permission first if needed. The chosen image goes to UCrop, and the cropped
 * file's URI is kept in imageUri and shown. On Next the cropped file is Base64-encoded into the
 * InsuranceInfoCarModel from the launching intent and uploaded; the server's image id then
 * replaces the encoded data before the model and the other extras are forwarded. onActivityResult
 * dispatches the chooser, crop and next-screen results by request code.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoCarModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.yalantis.ucrop.UCrop;

import app.ui.LoadingDialog;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

import java.io.File;

import network.ApiCaller;

@Deprecated
public class UploadCarCardBottomActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * A LoadingDialog that is shown when the upload starts and hidden on both success and failure.
     */
    Dialog progressDialog;
    @BindView(R.id.btnUpload)
    View btnUpload;
    @BindView(R.id.editLayer)
    RelativeLayout editLayer;
    @BindView(R.id.imgHolder)
    ImageView imgHolder;
    @BindView(R.id.img_upload)
    ImageView img_upload;
    @BindView(R.id.txtDocName)
    TextView txtDocName;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * The permission request and the chooser use this code, and onActivityResult matches the same
     * value.
     */
    private final int requestCode = 1000;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Stays null until a crop succeeds; Next refuses to continue while it is null.
     */
    private Uri imageUri = null;

    /**
     * Output is JPEG, and the free-style option lets the user resize the crop frame.
     */
    private UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        return uCrop.withOptions(options);
    }

    /**
     * A 3:2 frame, for example 600 by 400, which is wider than it is tall.
     */
    private UCrop applyCropAspectRatio(UCrop uCrop) {

        return uCrop.withAspectRatio(3, 2);
    }

    /**
     * Warns only when UCrop attached an error to the result.
     */
    private void showCropError(Intent data) {
        Throwable croppingError = UCrop.getError(data);
        if (croppingError != null) {
            snackBar.showBpSnackbarWarning(croppingError.getMessage());
        }
    }

    /**
     * On success the preview replaces the upload button and the edit layer appears, so a later tap
     * re-picks the image.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imgHolder.setVisibility(View.VISIBLE);
            imageUri = resultUri;
            try {
                // Each crop writes the same cache file, so the URI never changes; skipping the
                // memory cache keeps a re-crop from showing the earlier bitmap.
                Picasso.with(getApplicationContext()).load(imageUri).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgHolder);
                btnUpload.setVisibility(View.GONE);
                editLayer.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                finish();
                snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.error_img_not_found));
                return;
            }
        } else {
            // A crop result with no output URI leaves the screen unchanged apart from the warning.
            snackBar.showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.try_again));
        }
    }

    /**
     * Without permission this only requests it, and onRequestPermissionsResult opens the chooser
     * after the user grants it.
     */
    private void openImageChooser() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    requestCode);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream, which
            // UCrop reads from.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), requestCode);
        }
    }

    /**
     * The fixed name makes each crop overwrite the previous one in the cache directory.
     */
    private void startImageCrop(Uri uri) {
        String name = "car_id_rear" + ".JPEG";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), name)));
        uCrop = applyCropAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop);
        // UCrop returns through onActivityResult with UCrop.REQUEST_CROP as the request code.
        uCrop.start(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled chooser or crop does nothing, so any image already shown is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Must equal the requestCode field used for the chooser.
                case 1000:
                    if (data.getData() != null) {
                        startImageCrop(data.getData());
                    } else
                        snackBar.showBpSnackbarWarning(getString(R.string.try_again));
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                // Matches the request code in uploadCardImage; when the next screen succeeds, this
                // one also reports success and closes, so the chain of screens unwinds.
                case 303:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
        // Checked apart from RESULT_OK because UCrop reports a failed crop with its own result
        // code.
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_car_card);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        // Default artwork for the car card back, shown before any image is picked.
        img_upload.setImageResource(R.drawable.skh_cart_back);
        imgHolder.setImageResource(R.drawable.skh_car_cart_back_defult);
        mainTitle.setText("ثبت بیمه نامه");
        progressDialog = new LoadingDialog(this);

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });
        // Both the upload button and the edit layer open the chooser.
        editLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });
        txtDocName.setText("آپلود تصویر پشت کارت خودرو");
        // The title includes the document name and replaces the one set above.
        mainTitle.setText("ثبت بیمه نامه"+" - تصویر پشت کارت خودرو");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The chooser opens only when external storage is mounted.
            if ((Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) && !(Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING))) {
                openImageChooser();
            } else
                snackBar.showBpSnackbarWarning(getString(R.string.no_media));

        }

    }

    @OnClick({R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        InsuranceInfoCarModel carInfo;
        switch (view.getId()) {
            case R.id.btn_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.buttonNext:
                // The car model comes from the launching intent.
                carInfo = (InsuranceInfoCarModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                if (imageUri != null) {
                    // The crop output is a file URI, so getPath gives the file path that
                    // SekehUtils.encodeImageToBase64 reads.
                    carInfo.setCarCardBottomPic(SekehUtils.encodeImageToBase64(imageUri.getPath()));
                    // Upload continues only when getCarCardTopPic() is not the empty string; a
                    // null value also passes, since "".equals(null) is false.
                    if (!"".equals(carInfo.getCarCardTopPic())) {
                        uploadCardImage(carInfo);
                    } else
                        snackBar.showBpSnackbarWarning("تصویر روی کارت خودرو را بارگذاری نمی شود");
                } else
                    snackBar.showBpSnackbarWarning("تصویر روی کارت خودرو را بارگذاری کنید");

                break;
        }
    }

    private void uploadCardImage(final InsuranceInfoCarModel carInfo) {
        // The image data is sent with SekehUtils.base64ImagePrefix in front of the encoded picture.
        UpdateImageModel updateImageModel = new UpdateImageModel(SekehUtils.base64ImagePrefix + carInfo.getCarCardBottomPic());
        ApiCaller<UpdateImageModel> apiCaller = new ApiCaller<>();
        // The callback runs onStart before the request and then either onSuccess or onFailed.
        apiCaller.uploadImage(new ApiCallback<UpdateImageModel.ResponseImageModel>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(UpdateImageModel.ResponseImageModel responseImageModel) {
                progressDialog.hide();
                // The server's image id replaces the Base64 data, so the next screen carries the
                // id, not the image.
                carInfo.setCarCardBottomPic(responseImageModel.imageId);
                Intent intent = new Intent(UploadCarCardBottomActivity.this, UploadNationalCardActivity.class);
                // The "code", amount, tracking code and transaction title extras are copied from
                // the launching intent into the next screen's intent.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), carInfo);
                intent.putExtra(RequestParams.ParamKey.AMOUNT.getValue(), getIntent().getIntExtra(RequestParams.ParamKey.AMOUNT.getValue(), 0));
                intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue()));
                // The 303 result is handled in onActivityResult.
                startActivityForResult(intent, 303);

            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                // After a failure the user stays here and can press Next again, which encodes the
                // image afresh.
                SekehUtils.showErrorDialog(UploadCarCardBottomActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                progressDialog.hide();
            }
        }, updateImageModel);
    }
}
