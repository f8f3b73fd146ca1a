/*
 * Screen where a user picks a highway and pays its tolls, acting as the passive view of a
 * FreewayTollPresenter. The activity forwards clicks to the presenter and renders what it is told:
 * a highway picker, the selected name, a list of tolls, a loading dialog and snack bar messages.
 * The presenter is built in onCreate from the vehicle type, plaque and favorite list passed in the
 * launching intent. Every presenter call therefore depends on onCreate having run first.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.models.HighwayInfo;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueType;
import com.gallaren.sekeh.custom.ui.decoration.BottomSpaceItemDecoration;
import com.gallaren.sekeh.custom.ui.decoration.SpaceDecoration;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import contract.TollPresenter;
import contract.TollView;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import java.util.List;

import listener.ItemClickListener;

public class PaytollActivity extends AppCompatActivity implements TollView {

    @BindView(R.id.edtSelectHighway)
    EditText edtSelectHighway;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.rclTolls)
    RecyclerView rclTolls;
    /**
     * Created in onCreate; showWait and dismissWait assume it already exists.
     */
    LoadingDialog loadingDialog;
    /**
     * Handles all user actions; the activity keeps no toll state of its own.
     */
    TollPresenter presenter;
    private BpSmartSnackBar snackBar;

    public PaytollActivity() {
    }

    /**
     * Sets up a vertical list with 12dp spacing between items and 56dp at the bottom, then
     * attaches the adapter the presenter built. The decorations are added on each call, so a
     * second call stacks another set of spacing on top of the first.
     */
    @Override
    public void showTolls(TollAdapter highwayAdapter) {
        rclTolls.setLayoutManager(new LinearLayoutManager(rclTolls.getContext(), RecyclerView.VERTICAL, false));
        rclTolls.addItemDecoration(new SpaceDecoration(SekehUtils.dpToPx(12)));
        rclTolls.addItemDecoration(new BottomSpaceItemDecoration(SekehUtils.dpToPx(56)));

        rclTolls.setAdapter(highwayAdapter);
    }

    /**
     * Opens a bottom sheet listing the given highways, and the presenter's listener receives the
     * chosen one. A new dialog is created on each call and shown under a fixed tag.
     */
    @Override
    public void showHighwayPicker(List<HighwayInfo> highways, ItemClickListener<HighwayInfo> itemClickListener) {
        ListPickerBottomSheetDialog<HighwayInfo> listPickerBottomSheetDialog = new ListPickerBottomSheetDialog<>();
        listPickerBottomSheetDialog.setItems(highways)
                .setListener(itemClickListener)
                .show(getSupportFragmentManager(), "بزرگراه");


    }



    @Override
    public void dismissWait() {
        loadingDialog.dismiss();
    }

    @Override
    public void openActivity(Class activityClass, int requestCode, Bundle bundle) {
        // The intent is only built here; no activity is started.
        new Intent(this, activityClass).putExtras(bundle);
    }

    /**
     * Returns this activity, so the presenter can use it wherever a FragmentActivity is needed.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * setContentView must run before ButterKnife.bind, because bind looks up views in the inflated
     * layout. The loading dialog and snack bar are created before the presenter, so they already
     * exist if it calls back into the view while being built. Missing intent extras reach the
     * presenter as null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytoll);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        presenter = new FreewayTollPresenter(this,
                (PlaqueType) getIntent()
                        .getSerializableExtra(RequestParams.ParamKey.CAR_TYPE.name()), getIntent().getStringExtra(RequestParams.ParamKey.PLAQUE.name()),
                (List) getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_LIST.name()));


    }

    /**
     * One handler serves three views. Next asks the presenter to pay, tapping the highway field
     * asks it to load highway data, and back closes the screen. Any other id does nothing.
     */
    @OnClick({R.id.edtSelectHighway, R.id.btnNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                presenter.onPayClicked();
                break;
            case R.id.edtSelectHighway:
                presenter.loadFreewayData();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }


    /**
     * Shows the chosen highway in the same field whose tap triggers loadFreewayData.
     */
    @Override
    public void showHighwayName(String name) {
        edtSelectHighway.setText(name);
    }


    /**
     * This also overrides Activity.setTitle(int), so the resource text goes to the layout's title
     * TextView instead of the window title.
     */
    @Override
    public void setTitle(int title) {
        txtTitle.setText(getString(title));
    }

    /**
     * Hands the message and its type unchanged to the snack bar created in onCreate.
     */
    @Override
    public void showMsg(String message, SnackMessageType messageType) {
        snackBar.show(message, messageType);
    }

    @Override
    public void showWait() {
        loadingDialog.show();
    }


}
