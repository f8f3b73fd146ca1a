/*
 * Shows the credit services fetched from the server as a list and opens the personal-data screen
 * for the one tapped. onCreate binds views, sets the title and starts loadMenus, which shows a
 * loading dialog while the request runs. A successful reply is turned into a typed menu list and
 * handed to ItemAdapter, whose rows call back into onMenuSelected. The chosen menu is sent to the
 * next screen through resultLauncher, and this screen closes only when that screen reports
 * RESULT_OK.
 */
package com.gallaren.sekeh.activities.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.credit.inputPersonalData.CreditInputPersonalDataActivity;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import app.ui.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

import listener.ItemPayload;
import listener.ItemClickListener;

import app.callback3.RequestCallback;
import network.ApiClient;
import network.ServiceEndpoint;
import app.charity.extras.RequestParams;

public class CreditSelectServiceActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.rclItems)
    RecyclerView rclItems;

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPersonalDataResult(result)
    );

    private void loadMenus() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // The loading dialog is shown on subscribe and dismissed in both the success and error
        // paths.
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel genericResponseModel) {
                // The response arrives parsed against the raw GenericResponseModel class, so it is
                // written back to JSON and read again with a TypeToken to get data typed as a Menu
                // list.
                String responseJson = new Gson().toJson(genericResponseModel);
                GenericResponseModel<GetMenusModel.Menu> response = new Gson().fromJson(responseJson, new TypeToken<GenericResponseModel<GetMenusModel.Menu>>() {
                }.getType());
                showMenus(response.data);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                // The error dialog gets loadMenus as its retry action, so a retry repeats the
                // whole request with a new loading dialog.
                SekehUtils.showErrorDialog(CreditSelectServiceActivity.this, exceptionModel, getSupportFragmentManager(), true, CreditSelectServiceActivity.this::loadMenus);
                loadingDialog.dismiss();
            }
        }, new GeneralRequestModel(), GenericResponseModel.class, ServiceEndpoint.ValidationList.getValue());
    }

    private void showMenus(List<GetMenusModel.Menu> items) {
        ItemAdapter adapter = new ItemAdapter(R.layout.item_sub_menu, items);
        // Rows cast their listener back to ItemClickListener of Menu, so the listener set here
        // must be of that type.
        adapter.setItemListener((ItemClickListener<GetMenusModel.Menu>) this::onMenuSelected);
        rclItems.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rclItems.setAdapter(adapter);
    }

    private void onMenuSelected(GetMenusModel.Menu menu) {
        Intent i = new Intent(this, CreditInputPersonalDataActivity.class);
        // The menu travels under the VALIDATION_SERVICE key name, which the receiving screen must
        // read with the same key.
        i.putExtra(RequestParams.ParamKey.VALIDATION_SERVICE.name(), menu);
        resultLauncher.launch(i);
    }

    private void onPersonalDataResult(ActivityResult result) {
        // Any other result, such as the user backing out, keeps this list open for another choice.
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_select_service);

        // Binding must come before setTitle, which writes into txtTitle.
        ButterKnife.bind(this);
        setTitle(getString(R.string.credit));
        loadMenus();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void setTitle(CharSequence titleId) {
        txtTitle.setText(titleId);
    }

    /**
     * Row layout id comes in through the constructor and is used as layoutResId when inflating
     * each row.
     */
    class ItemAdapter extends BaseListAdapter {

        ItemAdapter(int layoutResID, List<GetMenusModel.Menu> data) {
            super(layoutResID, data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
            return new ItemViewHolder(view);
        }

        class ItemViewHolder extends BaseViewHolder<GetMenusModel.Menu> {
            @BindView(R.id.gridIcon)
            ImageView gridIcon;
            @BindView(R.id.gridText)
            TextView gridText;
            @Nullable
            @BindView(R.id.txtDescription)
            TextView txtDescription;

            ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Left empty; all row setup happens in bindListener.
             */
            @Override
            public void bindItem(GetMenusModel.Menu item) {

            }

            @Override
            public void bindPosition(GetMenusModel.Menu item, int position) {

            }

            @Override
            public void bindListener(GetMenusModel.Menu item, ItemPayload itemListener) {
                gridText.setText(item.target);
                // txtDescription is null when the row layout has no such view, so the service fee
                // line is filled in only when it exists, with the amount comma-grouped.
                if (txtDescription != null)
                    txtDescription.setText(String.format("هزینه خدمات %s ریال است", SekehUtils.formatWithCommas(item.amount)));
                Picasso.with(itemView.getContext())
                        .load(item.iconUrl)
                        .into(gridIcon);
                // Clicks report the row's Menu item, not its position.
                itemView.setOnClickListener(view -> ((ItemClickListener<GetMenusModel.Menu>) itemListener).onItemClick(item));

            }
        }
    }
}
