/*
 * Runs the screen where the user picks saved passengers for a CIP reservation, acting as the view
 * of a presenter pair. onCreate inflates the layout and binds the views, then init builds
 * SelectPassengerPresenter from the intent extras and calls start, which loads the list and hands
 * it back through showPassengers. Tapping a row flips its selected flag, re-sorts the rows and
 * pushes the whole selection to the presenter. The next and add buttons delegate to the presenter,
 * which opens other screens through navigateTo; their results return through resultLauncher, which
 * forwards them to the presenter and reloads the list.
 */
package com.gallaren.sekeh.activities.cip.passenger.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.List;

import listener.ItemClickListener;

import contract.PassengerContract;
import contract.PassengerView;

public class SelectPassengerActivity extends AppCompatActivity implements PassengerView {

    @BindView(R.id.amount)
    TextView amount;
    Dialog progressDialog;
    PassengerContract presenter;
    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * starts. The launcher carries no request code of its own, so the code saved by navigateTo is
     * passed along with the data, letting one launcher serve both the add-passenger and payment
     * screens. Only RESULT_OK results are handled, and start then reloads the list from the
     * server.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                presenter.onActivityResult(requestCode, result.getData());
                presenter.start();
            }
        }
    });
    private BpSmartSnackBar snackBar;
    /**
     * Holds the code of the most recent launch only; navigateTo writes it and the result callback
     * reads it.
     */
    private int requestCode;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.btn_faq)
    AppCompatImageButton btn_faq;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.buttonAdd)
    CardView buttonAdd;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.amount_title)
    TextView amount_title;

    // Selected items are ordered before unselected ones.
    private static int compareSelected(Object o, Object t1) {
        // The arguments are reversed so that true sorts first. For o unselected and t1 selected,
        // Boolean.compare(true, false) is 1, so o moves after t1.
        return Boolean.compare(((MostUsedModel) t1).selected, ((MostUsedModel) o).selected);
    }

    /**
     * Flips the tapped model, then setComparator re-sorts and redraws so the change shows at once.
     * The presenter then gets the full selection, rebuilt from the adapter's base list, which
     * replaces what it held before.
     */
    private void toggleSelection(SelectPassengerListAdapter adapter, MostUsedModel model) {
        model.selected = !model.selected;
        adapter.setComparator((o, t1) -> compareSelected(o, t1));
        presenter.setPassengers(adapter.getSelectedPassengers());
    }

    /**
     * Opens the dialer with a fixed support number through ACTION_VIEW on a tel URI, without
     * placing the call. It runs as the snack bar's button action.
     */
    private void dialSupport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:02100000000"));
        startActivity(intent);
    }

    /**
     * Must run after ButterKnife.bind: the presenter constructor calls setTitle and
     * showMainPassengerNationalCode, which use bound views.
     */
    private void init() {
        amount_title.setVisibility(View.GONE);
        btn_faq.setVisibility(View.GONE);
        // Must exist before presenter.start, because the first server call shows this dialog from
        // its onStart callback.
        progressDialog = new LoadingDialog(this);
        presenter = new SelectPassengerPresenter(this, getIntent().getExtras());
        presenter.start();
    }

    @Override
    public void showMainPassengerNationalCode(String nationalCode) {
        // nationalCode must be non-null; String.concat throws on a null argument.
        amount.setText(" کد ملی مسافر اصلی ".concat(nationalCode));
    }

    @Override
    public void showPassengers(List models) {
        // A new adapter is built on every load, so each reload after an OK result replaces the
        // rows and their selected flags with the freshly loaded models.
        SelectPassengerListAdapter adapter = new SelectPassengerListAdapter<>(R.layout.select_passenger_cip_row, models, this);
        lstItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstItems.setAdapter(adapter);
        // The listener captures this adapter, so a tap toggles and re-sorts the list that is on
        // screen.
        adapter.setItemListener((ItemClickListener<MostUsedModel>) model -> toggleSelection(adapter, model));
    }

    /**
     * title and message are string resource ids. The snack bar is created once and reused, and
     * isAdded skips the call while it is already showing, so repeated taps on the help button do
     * nothing.
     */
    public void showSnackBar(int title, int message, Runnable buttonAction, SnackMessageType snackMessageType) {
        if (snackBar == null) {
            snackBar = new BpSmartSnackBar(this);
        }
        if (!snackBar.isAdded())
            snackBar.show(getString(title), getString(message), buttonAction, snackMessageType);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void navigateTo(Class targetActivity, int requestCode, Bundle data) {
        Intent intent = new Intent(this, targetActivity);
        if (data != null) {
            intent.putExtras(data);
        }
        // Must be set before launch, since the result callback reads it to tell the presenter
        // which screen returned.
        this.requestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout and throws if a required id is missing.
        setContentView(R.layout.activity_select_passengers);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.buttonAdd, R.id.buttonNext, R.id.btn_faq, R.id.btn_back})
    public void onViewClicked(View view) {
        // btn_back has no field and is handled by id alone. The help button shows an information
        // snack bar whose action dials support.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                showSnackBar(R.string.label_airplane_trip_support, R.string.label_call,
                        () -> dialSupport(),
                        SnackMessageType.INFORMATION);
                break;
            case R.id.buttonNext:
                presenter.onNextClicked();
                break;
            case R.id.buttonAdd:
                presenter.onAddClicked();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exception, Runnable retryAction) {
        // Passes the presenter's retry action on to the shared error dialog.
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, retryAction);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void onPassengerReceived(Passenger passenger) {

    }
}
