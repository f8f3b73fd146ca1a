/*
 * Shows a description screen whose title and HTML body come from the server, with a button that
 * leads on to the car info screen. init hides the title and requests the labelled texts. The
 * loading dialog shows on start; on success the first returned item fills the title and the web
 * view. On failure, an error dialog offers a retry that runs init again.
 */
package com.gallaren.sekeh.activities.emdadkhodro.description;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.emdadkhodro.carinfo.EmdadKhodroCarInfoActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.model.labeled.LabelledText;
import network.ApiCaller;

public class EmdadKhodroDescriptionActivity extends AppCompatActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.web_desc)
    WebView webDesc;

   /**
    * A new dialog is created on each init call, including retries.
    */
   LoadingDialog progressDialog;


    private void init() {
        // INVISIBLE keeps the title's space in the layout while it has no text yet.
        mainTitle.setVisibility(View.INVISIBLE);
        progressDialog = new LoadingDialog(this);

        new ApiCaller<GenericResponseModel<LabelledText>>().getLabelledTexts(new ApiCallback<GenericResponseModel<LabelledText>>() {
            private void retry() {
                    init();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel<LabelledText> response) {
                mainTitle.setVisibility(View.VISIBLE);
                mainTitle.setText(response.data.get(0).getTitle());
                // Newlines are removed before the HTML is loaded; the base URL and the history URL
                // are both empty.
                webDesc.loadDataWithBaseURL("", response.data.get(0).getDescription().replace("\n", ""), "text/html", "UTF-8", "");
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel errorResponse, Object... params) {
                progressDialog.dismiss();
                // retry reruns init, which creates a new loading dialog and sends the request
                // again.
                SekehUtils.showErrorDialog(EmdadKhodroDescriptionActivity.this, errorResponse, getSupportFragmentManager(), true, this::retry);
            }
        }, new GeneralRequestModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emdad_khodro_description);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;

            case R.id.buttonNext:
                startActivity(new Intent(this, EmdadKhodroCarInfoActivity.class));
                break;

        }
    }
}
