/*
 * Shows the merchant-registration menu: a header title, a vertical list of four entries handed to
 * an adapter, a back button and a FAQ button. onCreate inflates the layout, binds the views
 * through the matching binding class, then fills the list from buildMenuItems. Clicks on back and
 * FAQ reach onViewClicked through that binding, which tells the two apart by view id.
 */
package com.gallaren.sekeh.activities.merchant;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.MerchantRegistrationAdapter;
import com.gallaren.sekeh.model.merchant.MerchantRegistrationModel;

import app.ui.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class MerchantRegisterActivity extends AppCompatActivity {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;

    /**
     * Builds the menu in display order. Each entry pairs a Persian label with an icon resource and
     * a target address string that the adapter receives unchanged. A fresh list is created on
     * every call.
     */
    private List<MerchantRegistrationModel> buildMenuItems() {
        List<MerchantRegistrationModel> models = new ArrayList<>();
        String scope1 = "http://merchant-portal.example/ns/rightful-customer";
        String scope2 = "http://merchant-portal.example/ns/legalcustomer";
        models.add(new MerchantRegistrationModel("درخواست پذیرندگی مشتریان حقیقی", R.drawable.skh_mainmenu_33, scope1));
        models.add(new MerchantRegistrationModel("درخواست پذیرندگی مشتریان حقوقی", R.drawable.skh_mainmenu_32, scope2));
        models.add(new MerchantRegistrationModel("استعلام وضعیت درخواست", R.drawable.skh_mainmenu_34, "http://merchant-portal.example/ns/inquiryRegisterdTerminal"));
        models.add(new MerchantRegistrationModel("الزامات امنیتی پذیرندگان", R.drawable.skh_mainmenu_35, "http://guide.example/guide/merchant_regulatory.html"));

        return models;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_register);
        // Binding must come after setContentView, because the binder looks each view up in the
        // inflated layout and fails if an id is absent.
        ButterKnife.bind(this);

        mainTitle.setText(R.string.text_merchant_registration);
        // A linear layout manager stacks the entries vertically. Without a layout manager the
        // RecyclerView would show nothing.
        lstItems.setLayoutManager(new LinearLayoutManager(this));
        lstItems.setAdapter(new MerchantRegistrationAdapter(buildMenuItems()));
    }


    @OnClick({R.id.btn_back, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                MessageDialog messageDialog = new MessageDialog(this);
                // The title is a fixed prefix followed by the header's current text, which
                // onCreate set from the registration title resource.
                messageDialog.setDialogTitle("راهنمای " + mainTitle.getText());
                // The guide text is stored as HTML in resources and is rendered to styled text
                // before it is shown.
                messageDialog.setMessage(Html.fromHtml(getString(R.string.guide_merchant_registration)));
                messageDialog.showSnackBar();
            default:
                break;
        }

    }
}
