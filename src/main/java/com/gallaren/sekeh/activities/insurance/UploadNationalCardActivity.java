/*
 * Lets the user pick an image, crop it and upload it as the national card picture of an insurance
 * request, then continues to UploadInsuranceCardActivity. The upload button and the edit layer
 * both open an image chooser, asking for storage read permission first. The picked image goes to
 * uCrop, and the cropped file is shown in imgHolder and kept in imageUri. On next, the file is
 * Base64-encoded into the InsuranceInfoCarModel from the launching intent and sent through
 * ApiCaller. On success the returned image id replaces the encoded data, the model and forwarded
 * extras go to the next screen, and that screen's OK result closes this one with OK too.
 */
package com.gallaren.sekeh.activities.insurance;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.charity.extras.RequestParams;
import app.callback3.ApiCallback;
import app.ui.LoadingDialog;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoCarModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.yalantis.ucrop.UCrop;

import network.ApiCaller;

import java.io.File;

@Deprecated
public class UploadNationalCardActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btnUpload)
    ImageView btnUpload;
    @BindView(R.id.imgHolder)
    ImageView imgHolder;
    @BindView(R.id.txtDocName)
    TextView txtDocName;
    @BindView(R.id.editLayer)
    RelativeLayout editLayer;
    @BindView(R.id.uploadPassport)
    RelativeLayout uploadPassport;
    @BindView(R.id.main_title)
    TextView mainTitle;

    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Null until a crop succeeds, and next refuses to continue while it is null. Once set, it is a
     * file Uri in the cache directory, so getPath yields a real file path.
     */
    private Uri imageUri = null;
    /**
     * As a final field initialised with a literal, this is a constant usable as a case label in
     * onActivityResult; it also serves as the permission request code.
     */
    private final int requestCode = 1000;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_national_card);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        ButterKnife.bind(this);
        progressDialog= new LoadingDialog(this);

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });

        editLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });
        txtDocName.setText("آپلود تصویر کارت ملی");
        mainTitle.setText("ثبت بیمه نامه - تصویر کارت ملی");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode1, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode1 is not checked, so any grant in the first result reopens the chooser;
        // openImageChooser makes the only permission request in this class. A denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                openImageChooser();
            } else {
                snackBar.showBpSnackbarWarning(getString(R.string.no_media));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode1, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode1) {
                // The chooser's content Uri is not kept directly; it is first sent to the crop
                // screen, whose output becomes imageUri.
                case requestCode:
                    if (data.getData() != null) {
                        startCrop(data.getData());
                    } else {
                        snackBar.showBpSnackbarWarning(getString(R.string.try_again));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                // 303 is the request code used when this screen starts UploadInsuranceCardActivity
                // after an upload; its OK is passed back so the caller of this screen also sees
                // success.
                case 303:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
        // uCrop reports failure with its own result code rather than RESULT_OK, so this check sits
        // outside the block above.
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data);
        }
    }

    /**
     * Shows the cropped image and swaps the uploadPassport prompt for the edit layer, whose click
     * opens the chooser again to replace the picture.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imgHolder.setVisibility(View.VISIBLE);
            imageUri = resultUri;
            try {
                // Every crop writes to the same cache file, so the memory cache is bypassed;
                // otherwise a second crop with an unchanged Uri could still show the first image.
                Picasso.with(this.getApplicationContext()).load(imageUri).memoryPolicy(MemoryPolicy.NO_CACHE).into(imgHolder);
                editLayer.setVisibility(View.VISIBLE);
                uploadPassport.setVisibility(View.GONE);
            } catch (Exception e) {
                finish();
                snackBar.showBpSnackbarWarning(getString(R.string.error_img_not_found));
            }
        } else {
            snackBar.showBpSnackbarWarning(getString(R.string.try_again));
        }
    }

    private void showCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            snackBar.showBpSnackbarWarning(cropError.getMessage());
        }
    }

    private void startCrop(Uri sourceUri) {
        // A fixed name means each new crop overwrites the previous one in the app's cache
        // directory.
        String destinationFileName = "id_card" + ".JPEG";
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)));
        uCrop = applyAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop);
        uCrop.start(this);
    }

    private UCrop applyAspectRatio(UCrop uCrop) {
        // The crop frame starts at 3:2, for example 900 by 600 pixels; the freestyle option set in
        // applyCropOptions lets the user resize it.
        float aspectRatioX = 3;
        float aspectRatioY = 2;
        return uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
    }


    private UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // JPEG output matches the .JPEG file name chosen in startCrop.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        return uCrop.withOptions(options);
    }

    private void openImageChooser() {
        // Without read permission, only the request is made here; the chooser is opened later from
        // onRequestPermissionsResult if the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    requestCode
            );
        } else {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE offers only images that can be opened as a
            // stream; the pick returns to onActivityResult under requestCode.
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(i, getString(R.string.label_select_picture)), requestCode);
        }
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.buttonNext:
                // The model arrives with the launching intent under the INSURANCE_INFO key; it is
                // changed here and then passed on to the next screen.
                InsuranceInfoCarModel infoCarModel = (InsuranceInfoCarModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());

                if (imageUri != null) {
                    // getPath works as a file path here because imageUri was built with
                    // Uri.fromFile in startCrop.
                    infoCarModel.setNationalCodePic(SekehUtils.encodeImageToBase64(imageUri.getPath()));
                    if(!"".equals(infoCarModel.getCarCardTopPic())) {
                        uploadNationalCodePic(infoCarModel);
                    } else {
                        snackBar.showBpSnackbarWarning("تصویر روی کارت خودرو را بارگذاری نمی شود");
                    }
                } else {
                    snackBar.showBpSnackbarWarning("تصویر روی کارت خودرو را بارگذاری کنید");
                }
                break;
        }
    }

    /**
     * Wraps the encoded picture, prefixed with SekehUtils.base64ImagePrefix, in an
     * UpdateImageModel and uploads it; onStart shows the loading dialog and both outcomes hide it.
     */
    private void uploadNationalCodePic(final InsuranceInfoCarModel carModel) {
        UpdateImageModel updateImageModel = new UpdateImageModel(SekehUtils.base64ImagePrefix + carModel.getNationalCodePic());
        new ApiCaller<UpdateImageModel.ResponseImageModel>().uploadImage(new ApiCallback<UpdateImageModel.ResponseImageModel>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(UpdateImageModel.ResponseImageModel response) {
                progressDialog.hide();
                // The Base64 data is replaced with the server's image id, so the model sent
                // forward carries the id rather than the picture itself.
                carModel.setNationalCodePic(response.imageId);
                Intent intent = new Intent(UploadNationalCardActivity.this, UploadInsuranceCardActivity.class);
                // Extras are copied from the launching intent so the next screen gets the same
                // code, amount (0 when absent), tracking code and transaction title.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), carModel);
                intent.putExtra(RequestParams.ParamKey.AMOUNT.getValue(), getIntent().getIntExtra(RequestParams.ParamKey.AMOUNT.getValue(),0));
                intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue()));
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue()));
                // Started with 303 so onActivityResult can close this screen once the next one
                // finishes with OK.
                startActivityForResult(intent, 303);
            }

            @Override
            public void onFailed(ExceptionModel errorModel, Object... params) {
                // On failure the user stays on this screen with imageUri kept, so next can be
                // pressed again to retry the upload.
                SekehUtils.showErrorDialog(UploadNationalCardActivity.this, errorModel, getSupportFragmentManager(),false,null);
                progressDialog.hide();
            }
        }, updateImageModel);
    }
}
