/*
 * Shows the user's favorite bills in a list and lets them add or remove favorites, acting as the
 * view for a MostUsedPresenter. onCreate binds views and starts the presenter, and init() builds
 * the loading dialog, the adapter and the storage, then asks the presenter to load favorites,
 * whose result arrives in showFavoriteBills. Screens the presenter opens through
 * startActivityForResult2 return through launcher to onFavoriteResult, where the returned model is
 * marked favorite and saved. Removing asks for confirmation, clears the flag and saves.
 * onFavoriteAdded and onFavoriteRemoved keep the adapter and the empty-state layout in step.
 */
package com.gallaren.sekeh.activities.bill.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.favorite2.FavoriteBills;
import app.favorite2.MostUsedPresenter;
import app.favorite2.MostUsedView;
import app.ui.LoadingDialog;

import java.util.List;
import java.util.Objects;

public class FavoriteBillsActivity extends AppCompatActivity implements MostUsedView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recycler_favorite_bills)
    RecyclerView recyclerFavoriteBills;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;

    private LoadingDialog waitDialog;
    /**
     * Created in init(); onViewClicked and the favorite callbacks dereference it, so they rely on
     * init having run first.
     */
    private FavoriteBillsAdapter adapter;
    MostUsedPresenter presenter;
    /**
     * Storage handed to every presenter load and save; also created in init().
     */
    private AppStorage billsDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_bills);
        ButterKnife.bind(this);
        // The presenter must be assigned before start(), since init() and the click handler both
        // call back into it.
        presenter = new MostUsedPresenter(this);
        presenter.start();
    }

    @OnClick({R.id.btn_add_bill, R.id.btn_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_bill) {
            // The current row count goes to the presenter, e.g. 3 when three favorites are listed.
            presenter.openAddFavorite(adapter.getItemCount());
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    /**
     * Only flips the flag and persists it; the adapter is not touched here, and rows leave the
     * list in onFavoriteRemoved.
     */
    private void unfavoriteBill(FavoriteBills item, View view) {
        item.setFavorite(false);
        presenter.saveFavorite(item, billsDataSource);
    }

    private void confirmRemoveFavorite(FavoriteBills item, int position) {
        // The lambda runs unfavoriteBill when the dialog invokes its listener, passing the clicked
        // view along.
        new DeleteDialog(this, "حذف قبض", "از لیست منتخب حذف شود؟", v -> {
            unfavoriteBill(item, v);
        }).show();

    }

    /**
     * Receives every result from launcher. Only RESULT_OK is handled, and requireNonNull turns a
     * missing Intent into an exception. A model already marked favorite is not saved again, so
     * returning a favorite a second time leaves storage untouched.
     */
    private void onFavoriteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            Objects.requireNonNull(data);
            MostUsedModel favoritePackage = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
            if (!favoritePackage.isFavorite()) {
                favoritePackage.setFavorite(true);
                presenter.saveFavorite(favoritePackage, billsDataSource);
            }
        }
    }

    @Override
    public void onFavoriteAdded(FavoriteBills addedBill) {
        // A null bill is ignored; the first bill added hides the empty-state layout.
        if (addedBill != null) {
            adapter.addItem(addedBill);
            if (layoutNoData.getVisibility() == View.VISIBLE) {
                layoutNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFavoriteRemoved(FavoriteBills removedBill) {
        if (removedBill != null) {
            adapter.removeItem(removedBill);
            // When the last row goes, e.g. size 1 to 0, the empty-state layout shows again.
            if (adapter.getItems().size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showFavoriteBills(List<FavoriteBills> favoriteBills, List<ChargeData> chargeTypes) {
        // Null or empty input shows the empty state but leaves the adapter's current rows and
        // charge types as they were.
        if (favoriteBills == null || favoriteBills.size() <= 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            // Charge types are set before the items so rows bound by replaceItems can resolve
            // operator logos.
            adapter.setChargeTypes(chargeTypes);
            adapter.replaceItems(favoriteBills);
        }
    }

    @Override
    public void showError(ExceptionModel ex, Runnable retryCommand) {
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, retryCommand);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle args) {
        // requestCode is not used: the Intent goes through launcher, so its result always lands in
        // onFavoriteResult.
        Intent intent = new Intent(this, target);
        intent.putExtras(args);
        launcher.launch(intent);
    }

    @Override
    public void showMsg(int textId, SnackMessageType type) {
        new BpSmartSnackBar(this).show(getString(textId), type);
    }

    @Override
    public void init() {
        this.mainTitle.setText(getString(R.string.text_my_bills));


        // Everything the other callbacks dereference (waitDialog, adapter, billsDataSource) is
        // created here, so showWait, onViewClicked and the favorite callbacks need init to have
        // run.
        waitDialog = new LoadingDialog(this);
        // Long presses on a row reach confirmRemoveFavorite with that row's bill and position.
        adapter = new FavoriteBillsAdapter(this, (f, position) -> confirmRemoveFavorite(f, position));
        recyclerFavoriteBills.setLayoutManager(new LinearLayoutManager(this));
        recyclerFavoriteBills.setAdapter(adapter);
        billsDataSource = new AppStorage(this);
        // Loading starts only after the adapter and storage exist, so the result has somewhere to
        // go.
        presenter.loadFavorites(billsDataSource);

    }

    /**
     * Registered as a field initializer, during construction, which meets the Activity Result API
     * rule that registration happen before the activity is started.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(),
            r -> onFavoriteResult(r));

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Uses the older startActivityForResult, so this result bypasses launcher and
        // onFavoriteResult; action becomes the Intent action and type its MIME type.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Null extras are skipped here, while startActivityForResult2 always calls putExtras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
