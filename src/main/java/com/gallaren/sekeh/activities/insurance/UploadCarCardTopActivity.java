/*
 * Lets the user pick an image from storage, crop it to a JPEG in the app cache, preview it, then
 * upload it and carry on to the next screen. Taps on btnUpload or editLayer call
 * pickImageOrRequestPermission, which either asks for storage permission or opens a picker under
 * request code 1000. onActivityResult then passes the picked image to uCrop, and the crop result
 * sets imageUri. The Next button reads imageUri, base64-encodes the file and uploads it. On
 * success the returned image id replaces the image data in the insurance model, and the next
 * activity is started under code 304; an OK result from it closes this screen with OK too.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

import java.io.File;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import network.ApiCaller;

@Deprecated
public class UploadCarCardTopActivity extends AppCompatActivity {


    @BindView(R.id.imgHolder)
    ImageView imgHolder;
    @BindView(R.id.btnUpload)
    View btnUpload;
    @BindView(R.id.txtDocName)
    TextView txtDocName;
    @BindView(R.id.img_upload)
    ImageView img_upload;
    @BindView(R.id.editLayer)
    RelativeLayout editLayer;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Created in onCreate, shown when the upload starts and hidden when it succeeds or fails.
     */
    Dialog progressDialog;
    /**
     * Both the permission request and the picker use this code, and onActivityResult matches it
     * with the literal 1000, so the two values must stay equal.
     */
    private final int requestCode = 1000;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Stays null until a crop succeeds, and Next refuses to upload while it is null; each later
     * crop replaces it.
     */
    private Uri imageUri = null;


    /**
     * Both click listeners in onCreate go through here, so a tap starts the same
     * permission-or-picker path.
     */
    static void pickImageFromActivity(UploadCarCardTopActivity activity) {
        activity.pickImageOrRequestPermission();
    }

    /**
     * The crop is saved as JPEG, and free-style cropping lets the user resize the crop frame.
     */
    private UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        return crop.withOptions(options);
    }

    /**
     * Asks for a 3:2 width-to-height frame, for example 300 by 200 pixels.
     */
    private UCrop applyAspectRatio(UCrop crop) {
        return crop.withAspectRatio(3, 2);
    }

    /**
     * Called only for UCrop.RESULT_ERROR; if the intent holds no error, nothing is shown.
     */
    private void showCropError(Intent data) {
        Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            snackBar.showBpSnackbarWarning(cropError.getMessage());
        }
    }


    /**
     * Handles a successful crop: the output URI points to the cache file written by startCrop.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imgHolder.setVisibility(View.VISIBLE);
            imageUri = resultUri;
            try {
                // NO_CACHE is needed because every crop writes to the same file name, so a cached
                // bitmap for that URI would still show the previous crop.
                Picasso.with(getApplicationContext())
                        .load(imageUri)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imgHolder);
                // Swaps the upload button for the edit layer, whose tap starts the pick-and-crop
                // path again.
                btnUpload.setVisibility(View.GONE);
                editLayer.setVisibility(View.VISIBLE);
            } catch (Exception exp) {
                // If the preview cannot be loaded, the screen closes and the warning is shown.
                finish();
                snackBar.showBpSnackbarWarning(getString(R.string.error_img_not_found));
            }
        } else {
            // The crop returned no output URI, so imageUri keeps its earlier value.
            snackBar.showBpSnackbarWarning(getString(R.string.try_again));
        }
    }

    /**
     * Without the permission, only a request is made; onRequestPermissionsResult calls this method
     * again once it is granted, and the check then passes and the picker opens.
     */
    private void pickImageOrRequestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // CATEGORY_OPENABLE limits the choice to items whose content can be opened as a
            // stream, which the cropper has to read.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), requestCode);
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // The name is fixed, so each crop overwrites the previous file in the cache directory.
        String destinationFileName = "car_id_front" + ".JPEG";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = applyAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop);

        // uCrop returns its result to onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled in the switch; a cancelled picker, crop or next step is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                // The picker result: the picked content URI goes straight to the cropper.
                case 1000:
                    if (data.getData() != null) {
                        startCrop(data.getData());
                    } else {
                        snackBar.showBpSnackbarWarning(getString(R.string.try_again));
                    }
                    break;
                // The next step finished with OK, so this screen also returns OK and closes,
                // ending the chain back to its caller.
                case 304:
                    setResult(RESULT_OK);
                    finish();
            }
        }
        // uCrop reports failure with its own result code, which is why this check sits outside the
        // OK branch.
        if (resultCode == UCrop.RESULT_ERROR) {
            showCropError(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_upload_car_card);
        // Must come after setContentView, since the views are looked up in the layout just set.
        ButterKnife.bind(this);

        // clear FLAG_TRANSLUCENT_STATUS flag:
        Window window = getWindow();
        // Enabling system-bar backgrounds and clearing the translucent flag are both needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        img_upload.setImageResource(R.drawable.skh_cart_front);
        imgHolder.setImageResource(R.drawable.skh_car_cart_front_defult);

        progressDialog = new LoadingDialog(this);

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromActivity(UploadCarCardTopActivity.this);

            }
        });
        mainTitle.setText("ثبت بیمه نامه");
        editLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromActivity(UploadCarCardTopActivity.this);
            }
        });
        txtDocName.setText("آپلود تصویر روی کارت خودرو");
        // Overwrites the title set earlier in this method, so this text is the one shown.
        mainTitle.setText("ثبت بیمه نامه - تصویر روی کارت خودرو");
    }

    /**
     * The request code is not checked. Once permission is granted and storage is mounted, calling
     * pickImageOrRequestPermission again opens the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
     * Uploads the base64 data stored in the model under the prefix; onStart shows the dialog
     * before the request.
     */
    private void uploadCarCardTopPicture(final InsuranceInfoCarModel insuranceInfo) {

        UpdateImageModel imageModel = new UpdateImageModel(SekehUtils.base64ImagePrefix + insuranceInfo.getCarCardTopPic());

        ApiCaller<UpdateImageModel.ResponseImageModel> uploadImage = new ApiCaller<>();
        uploadImage.uploadImage(new ApiCallback<UpdateImageModel.ResponseImageModel>() {
            @Override
            public void onSuccess(UpdateImageModel.ResponseImageModel data) {
                progressDialog.hide();
                // Replaces the base64 image with the server's image id, so the next screen gets
                // the id and not the image data.
                insuranceInfo.setCarCardTopPic(data.imageId);
                Intent intent = new Intent(UploadCarCardTopActivity.this, UploadCarCardBottomActivity.class);
                // Passes on the launching intent's extras with the updated model; the amount
                // defaults to 0 when it is absent.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfo);
                intent.putExtra(RequestParams.ParamKey.AMOUNT.getValue(), getIntent().getIntExtra(RequestParams.ParamKey.AMOUNT.getValue(), 0));
                intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue()));
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRANSACTIONTITLE.getValue()));
                // The result comes back under 304, handled in onActivityResult.
                startActivityForResult(intent, 304);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                SekehUtils.showErrorDialog(UploadCarCardTopActivity.this, error, getSupportFragmentManager(), false, null);
                progressDialog.hide();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        }, imageModel);

    }

    /**
     * The click handler is attached by the view binding, which sends both buttons here.
     */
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
                // The insurance model comes from the launching intent; the cast expects an
                // InsuranceInfoCarModel under that key.
                InsuranceInfoCarModel insuranceInfo = (InsuranceInfoCarModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());

                if (imageUri != null) {
                    // imageUri is a file URI built by Uri.fromFile in startCrop, so getPath gives
                    // the cropped cache file's path.
                    insuranceInfo.setCarCardTopPic(SekehUtils.encodeImageToBase64(imageUri.getPath()));
                    // An empty encoding counts as failure, and no upload is made.
                    if (!"".equals(insuranceInfo.getCarCardTopPic())) {
                        uploadCarCardTopPicture(insuranceInfo);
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
