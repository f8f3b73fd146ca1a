/*
 * Shows a titled list of sub-menu entries that the launching intent passes in, and acts as a
 * request listener that turns a menu path into a view path through the server. onCreate binds the
 * views and sets the title from the "parentTitle" extra. It then hands the "subMenu" list to a
 * MenuAdapter, with this activity as its listener. When onRequestResult is called, a loading
 * dialog covers the redirect request, and the returned path is handed to the caller's callback.
 */
package com.gallaren.sekeh.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.RequestListener;
import com.gallaren.sekeh.adapter.MenuAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.RedirectCommandParams;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.main.SuccessCallback;
import app.ui.LoadingDialog;
import network.ApiCaller;
import network.ServiceEndpoint;

import java.util.List;

public class SubMenuActivity extends AppCompatActivity implements RequestListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recycler_sub_menus)
    RecyclerView recyclerSubMenus;

    /**
     * Sends path as a redirect command to the view-path endpoint. The dialog shows in onStart and
     * is dismissed on both failure and success. Only the success branch calls onSuccess, passing
     * the path taken from the response.
     */
    @Override
    public void onRequestResult(String path, SuccessCallback onSuccess) {
        Dialog dialog = new LoadingDialog(this);
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                SekehUtils.showErrorDialog(SubMenuActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Object o) {
                dialog.dismiss();
                // The callback hands back an untyped object, so it is serialized to JSON and
                // parsed again to get a ResponseModel with a typed getPath().
                ResponseModel responseModel = new Gson().fromJson(new Gson().toJson(o),ResponseModel.class);
                onSuccess.onSuccess(responseModel.getPath());
            }
        }, new GenericRequestModel<>(new RedirectCommandParams(path)), ServiceEndpoint.RedirectViewPath.getValue());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        // Binding must follow setContentView, because it looks up mainTitle, recyclerSubMenus and
        // the back button in the inflated layout; until then those fields are null.
        ButterKnife.bind(this);
        getWindow();
        mainTitle.setText(getIntent().getStringExtra("parentTitle"));
        recyclerSubMenus.setLayoutManager(new LinearLayoutManager(this));
        // The sub-menu list arrives as a Serializable extra and is cast to a raw List, so its
        // element type is not checked at this point.
        recyclerSubMenus.setAdapter(new MenuAdapter(R.layout.item_sub_menu,
                (List) getIntent().getSerializableExtra("subMenu"),this,true));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

}
