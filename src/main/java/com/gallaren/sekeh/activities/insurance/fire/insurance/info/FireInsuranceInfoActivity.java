/*
 * Collects the property details for a fire insurance request: city, construction, floor,
 * ownership, location and a typed address. onCreate reads InsurancePaymentParams from the intent
 * and builds a FireInsurancePresenter with it, the title and FireInsuranceCatalog.getInstance().
 * Tapping a lookup field asks the presenter for options, and the presenter answers through
 * showPicker. The chosen item's text goes into that field's EditText and its id into the view tag.
 * The next button passes the five tags and the address text to presenter.submit, so each tag is
 * null until its field has been picked.
 */
package com.gallaren.sekeh.activities.insurance.fire.insurance.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.charity.extras.RequestParams;
import app.insurance2.InsurancePaymentParams;
import city.model.CityInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceCatalog;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceOption;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.List;

import listener.ItemClickListener;

public class FireInsuranceInfoActivity extends AppCompatActivity implements FireInsuranceInfoView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.edtConstruction)
    EditText edtConstruction;
    @BindView(R.id.edtFloor)
    EditText edtFloor;
    @BindView(R.id.edtOwner)
    EditText edtOwner;
    @BindView(R.id.edtPlace)
    EditText edtPlace;
    @BindView(R.id.edtAddress)
    EditText edtAddress;

    /**
     * Package-visible and created once in onCreate; every click handler relies on it.
     */
    FireInsurancePresenter presenter;
    private LoadingDialog progressDialog;
    private InsurancePaymentParams request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_insurance_info);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        request = (InsurancePaymentParams) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
        String title = getIntent().getStringExtra("title");
        presenter = new FireInsurancePresenter(this, title, request, FireInsuranceCatalog.getInstance());
    }

    // Maps a lookup field to the input that shows its picked value.
    private EditText findEditText(FireInsurancePresenter.LookupField lookupField) {
        // Each of the five LookupField values used by onViewClicked has a case here.
        switch (lookupField) {
            case CITY:
            return edtCity;

            case STRUCTURE:
            return edtConstruction;

            case FLOOR:
            return edtFloor;

            case ACQUISITION:
            return edtOwner;

            case LOCATION:
            return edtPlace;
        }

        // Reached only for a LookupField with no case above, so any new enum value needs a case
        // here before it can be shown.
        throw new IllegalStateException("Unexpected value: " + lookupField);
    }

    @Override
    public void showPicker(FireInsurancePresenter.LookupField lookupField, List<? extends SimpleData> options) {
        // The field is fixed before the dialog opens and captured by the listener, so the pick is
        // written back to the field that was tapped.
        EditText target = findEditText(lookupField);

        // Each call shows a new bottom sheet with the options typed as SimpleData; applyPickedItem
        // recovers the concrete type.
        new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(options)
                .setListener((ItemClickListener<SimpleData>) cooling -> applyPickedItem(target, cooling))
                .show(getSupportFragmentManager(), "");
    }

    // Shows the picked item's text and keeps its id as the view's tag.
    private static void applyPickedItem(EditText target, SimpleData item) {
        Integer tag;
        // Only FireInsuranceOption and CityInfo are handled; any other SimpleData leaves both the
        // text and the tag unchanged.
        if (item instanceof FireInsuranceOption) {
            FireInsuranceOption option = (FireInsuranceOption) item;
            target.setText(option.getTitle());
            tag = option.getId();
        } else if (item instanceof CityInfo) {
            CityInfo cityInfo = (CityInfo) item;
            target.setText(cityInfo.getCityName());
            tag = cityInfo.getCode();
        } else {
            return;
        }

        // submit reads this tag back, so the presenter gets the id, not the displayed text.
        target.setTag(tag);
    }

    @Override
    public void showWait() {
        // progressDialog is created in onCreate, so showWait and dismissWait expect onCreate to
        // have run.
        progressDialog.show();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void startActivity(Class clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // Extras are copied only when a bundle is given.
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class clz, int intentResult, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivityForResult(intent, intentResult);
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable onConfirm) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, onConfirm);
    }

    @Override
    public void showMsg(int message, SnackMessageType type) {
        BpSmartSnackBar bpSnackBar = new BpSmartSnackBar(this);
        bpSnackBar.show(getString(message), type);
    }

    /**
     * One handler covers the five lookup fields plus back and next, and each lookup id maps to its
     * own LookupField.
     */
    @OnClick({R.id.edtCity, R.id.edtConstruction, R.id.edtFloor, R.id.edtOwner, R.id.edtPlace, R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.edtCity:
                presenter.showOptions(FireInsurancePresenter.LookupField.CITY);
                break;
            case R.id.edtConstruction:
                presenter.showOptions(FireInsurancePresenter.LookupField.STRUCTURE);
                break;
            case R.id.edtFloor:
                presenter.showOptions(FireInsurancePresenter.LookupField.FLOOR);
                break;
            case R.id.edtOwner:
                presenter.showOptions(FireInsurancePresenter.LookupField.ACQUISITION);
                break;
            case R.id.edtPlace:
                presenter.showOptions(FireInsurancePresenter.LookupField.LOCATION);
                break;
            case R.id.btnNext:
                // The tags go in the order city, construction, floor, owner, place, with null for
                // any field not picked; the address is the current text and may be empty.
                presenter.submit(edtCity.getTag(), edtConstruction.getTag(), edtFloor.getTag(),
                        edtOwner.getTag(), edtPlace.getTag(), edtAddress.getText().toString());
                break;
        }
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type, and the result returns
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
