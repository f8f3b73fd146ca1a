/*
 * Lists subway ticket types and starts payment for the one the user picks. onCreate binds the
 * views and creates a SubwayTicketPresenter, and its start calls back init. init sets the title
 * from the intent, builds the loading dialog and adapter, and asks the presenter to load. The
 * presenter then drives this screen through showWait, dismissWait, observeItems and showError. A
 * tapped row goes back to the presenter through onItemSelected, and the presenter opens the next
 * screen through startActivity.
 */
package com.gallaren.sekeh.activities.ticket.subway.tickettype;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;
import app.subway.SubwayTicketType;
import history.BillHistoryPresenter;
import history.BillHistoryViewModelView;

import java.util.List;

public class SubwayTicketActivity extends AppCompatActivity implements BillHistoryViewModelView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recycler_ticket_types)
    RecyclerView recyclerTicketTypes;

    private BillHistoryPresenter presenter;
    private LoadingDialog progressDialog;
    private SubwayTicketAdapter adapter;


    @Override
    public void observeItems(LiveData<List<SubwayTicketType>> liveData) {
        // Observing with the activity as lifecycle owner delivers lists only while it is active
        // and drops the observer when it is destroyed. Each list that arrives is passed to
        // adapter.addItems.
        liveData.observe(this, this::updateTickets);
    }

    private void updateTickets(List<SubwayTicketType> subwayTicketTypes) {
        adapter.addItems(subwayTicketTypes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway_ticket);
        ButterKnife.bind(this);
        presenter = new SubwayTicketPresenter(this);
        // start leads to init, so progressDialog and the adapter exist before any loading callback
        // tries to use them.
        presenter.start();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void init() {
        mainTitle.setText(getIntent().getStringExtra("title"));
        // Built here rather than in onCreate, so showWait and dismissWait need init to have run
        // first.
        progressDialog = new LoadingDialog(this);

        adapter = new SubwayTicketAdapter(this);
        adapter.setItemClickListener(subwayTicketType -> onTicketTypeSelected(subwayTicketType));

        recyclerTicketTypes.setAdapter(adapter);
        presenter.loadTicketTypes();
    }

    private void onTicketTypeSelected(SubwayTicketType subwayTicketType) {
        presenter.onItemSelected(subwayTicketType);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(ExceptionModel error, Runnable onRetry) {
        // The presenter's retry runnable is passed to the error dialog so that it can start the
        // fetch again.
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, onRetry);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(Class activity, Bundle b) {
        Intent intent = new Intent(this, activity);
        // A null bundle simply starts the target with no extras.
        if (b != null)
            intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type. Its result comes back
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
