/*
 * Hosts the most-used list screen as the view side of a presenter. init builds a ViewModel and a
 * MostUsedPresenter from the favorite type or types in the launching intent, and later list
 * updates from the ViewModel's LiveData are handed back to the presenter. The presenter drives the
 * screen through the MostUsedView callbacks: it sets adapters, toggles the refresh spinner and the
 * add button, shows messages and errors, and finishes with a chosen model as the result. User
 * actions such as text changes, pull to refresh, add, back and help are forwarded to presenter
 * methods or handled locally.
 */
package com.gallaren.sekeh.activities.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.charity.extras.RequestParams;
import app.mostused.MostUsedListener;
import app.mostused.MostUsedView;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.MostUsedAdapter;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.custom.ui.decoration.HorizontalSpaceItemDecoration;
import com.gallaren.sekeh.dialogs.MenuBottomSheetDialog;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class MostUsedActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, MostUsedView {
    @BindView(R.id.recycler_most_used)
    RecyclerView rclMostUsed;
    LoadingDialog dialog;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.recycler_most_used_group)
    RecyclerView rclMostUsedGroup;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    /**
     * Assigned in init before any listener that calls it is registered.
     */
    MostUsedListener presenter;

    private void showItems(List<MostUsedModel> mostUsedModels) {
        // Each LiveData emission is passed back to the presenter through onSuccess2.
        presenter.onSuccess2(mostUsedModels);
    }

    private void init() {
        dialog = new LoadingDialog(this);
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so it and its
        // LiveData survive configuration changes.
        MostUsedViewModel mostUsedViewModel = ViewModelProviders.of(this).get(MostUsedViewModel.class);
        // Observing with the activity as lifecycle owner delivers updates only while the activity
        // is started, and stops them on destroy.
        mostUsedViewModel.models.observe(this, mostUsedModels -> {
            showItems(mostUsedModels);
        });
        // the favorite type extra may hold either a single type or an array of types
        RequestParams.ParamKey viewParam = RequestParams.ParamKey.FAVORITE_TYPE;
        // For example, a single PASSENGER extra becomes an array holding only PASSENGER. An array
        // extra is used as it is, and a missing or other-typed extra yields null.
        MostUsedType[] type = (getIntent().getSerializableExtra(viewParam.getValue()) instanceof MostUsedType) ?
                new MostUsedType[]{(MostUsedType) getIntent().getSerializableExtra(viewParam.getValue())} : getIntent().getSerializableExtra(viewParam.getValue()) instanceof MostUsedType[]
                ? (MostUsedType[]) getIntent().getSerializableExtra(viewParam.getValue()) : null;


        presenter = new MostUsedPresenter(this, mostUsedViewModel, type);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark
        );
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change passes the field's whole current text to presenter.onError.
                presenter.onError(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void showMessageRes(int position) {
        // Scrolls the horizontal group list, not the main list, to the given position.
        rclMostUsedGroup.smoothScrollToPosition(position);
    }

    @Override
    public void showMostUsedDetails(MostUsedModel model) {
        // The chosen model goes back to the caller as the FAVORITEPACKAGE extra with RESULT_OK,
        // ending this screen.
        Intent intent = new Intent();
        intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), model);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setMostUsedAdapter(MostUsedAdapter adapter) {
        // The 4 dp spacing is converted to pixels for the current screen density.
        rclMostUsed.addItemDecoration(new HorizontalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        rclMostUsed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclMostUsed.setAdapter(adapter);
    }

    @Override
    public void showMenuDialog(MenuBottomSheetDialog menuBottomSheetDialog) {
        menuBottomSheetDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setSimpleAdapter(SimpleAdapter simpleAdapter) {
        rclMostUsedGroup.addItemDecoration(new HorizontalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        // Horizontal with reverseLayout set, so in a left-to-right layout the first item sits at
        // the right-hand edge.
        rclMostUsedGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        rclMostUsedGroup.setAdapter(simpleAdapter);
    }

    @Override
    public void dismissWait() {
        // Stops the pull-to-refresh spinner that showWait starts.
        swipeContainer.setRefreshing(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_used);
        // Views must be bound before init, which uses the refresh container and the text field.
        ButterKnife.bind(this);
        init();

    }

    @OnClick({R.id.btn_back, R.id.btn_faq, R.id.fabAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.fabAdd:
                // The add button defers to presenter.onStart2.
                presenter.onStart2();
                break;
            case R.id.btn_faq:
                final MessageDialog messageDialog = new MessageDialog(MostUsedActivity.this);
                // The dialog title is a fixed prefix followed by the most_usage_mobile string.
                messageDialog.setDialogTitle("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc " + getString(R.string.most_usage_mobile));
                messageDialog.setMessage(getString(R.string.faq_most_used));
                messageDialog.showSnackBar();
                break;
        }
    }

    @Override
    public void setWaitVisible(boolean waitVisible) {
        // Controls the add button's visibility: shown when true, hidden when false.
        if (waitVisible) {
            fabAdd.show();
        } else {
            fabAdd.hide();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh is forwarded as presenter.onComplete.
        presenter.onComplete();
    }

    @Override
    public void setTitle(int title) {
        // The argument is a string resource id, resolved before it is placed in the header text.
        mainTitle.setText(getString(title));
    }

    @Override
    public void showError(ExceptionModel data, Runnable refreshable) {
        // refreshable becomes the error dialog's retry action.
        SekehUtils.showErrorDialog(MostUsedActivity.this, data, getSupportFragmentManager(), false, refreshable);
    }

    @Override
    public void showWait() {
        swipeContainer.setRefreshing(true);
    }


    @Override
    public void showMsg(String message, SnackMessageType snackMessageType) {
        // Every message is shown as a success snack bar; snackMessageType does not change how it
        // looks.
        new SekehDialog(MostUsedActivity.this).showBpSnackBarSuccess(message).show(getSupportFragmentManager(), "");
    }

    @Override
    public AppCompatActivity getActivity() {
        return MostUsedActivity.this;
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the resource id and delegates to the String overload.
        showMsg(getString(messageId), type);
    }
}
