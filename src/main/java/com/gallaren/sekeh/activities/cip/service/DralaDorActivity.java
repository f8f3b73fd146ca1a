/*
 * Lets the user pick a suite and/or a DralaDor item from two tabs and moves on to the next screen.
 * Both tab fragments are built from the launching intent and send taps back to onItemClick, which
 * records the choice in the shared CipInfoModel. A selected suite is only stored after
 * CipSuiteActivity returns RESULT_OK through resultLauncher. Continue needs at least one choice;
 * it forwards the incoming "response" and "reserveModel" extras with the model as "cipServices",
 * opening CipFlightActivity when a DralaDor item is chosen, else CipOtherActivity.
 */
package com.gallaren.sekeh.activities.cip.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TitleViewModel;
import app.cip.model.DralaDor;
import app.cip.model.CipSuite;
import app.dralador.DralaDorFragment;
import app.databinding.TabPagerBinding;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.cip.flight.CipFlightActivity;
import com.gallaren.sekeh.activities.cip.model.pages.CipInfoModel;
import com.gallaren.sekeh.activities.cip.other.CipOtherActivity;
import com.gallaren.sekeh.activities.cip.service.suite.SuiteServiceFragment;
import com.gallaren.sekeh.activities.cip.suite.CipSuiteActivity;
import com.gallaren.sekeh.adapter.TabPagerAdapter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import listener.ItemClickListener;

public class DralaDorActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * Recreated in setupViews; holds at most one DralaDor and one suite, and both may be set
     * together.
     */
    public CipInfoModel selectionModel;

    TabPagerBinding binding;
    private TabPagerAdapter pagerAdapter;
    private DralaDorFragment flightFragment;
    private SuiteServiceFragment suiteFragment;
    private TitleViewModel viewModel;
    /**
     * Registered in a field initializer because AndroidX requires result callbacks to be
     * registered before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(),
            this::onSuiteResult);

    private void setupViews(Intent intent) {
        selectionModel = new CipInfoModel();

        flightFragment = new DralaDorFragment();
        // Both fragments get this activity as their click listener, so every tap in either tab
        // ends up in onItemClick.
        flightFragment.attachPresenter(intent, this);

        suiteFragment = new SuiteServiceFragment();
        suiteFragment.initWithIntent(intent, this);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The suite tab is added first (index 0) and the DralaDor tab second (index 1), so
        // setCurrentItem(1) below opens on the DralaDor tab.
        pagerAdapter.addFragment(suiteFragment, getString(R.string.label_sweat));
        pagerAdapter.addFragment(flightFragment, getString(R.string.label_select_flight));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        viewModel.getLoadingState().observe(this, this::onFinishRequested);
        viewModel.setTitle("\u0627\u0646\u062a\u062e\u0627\u0628 \u062e\u062f\u0645\u062a");
        binding.viewPager.setCurrentItem(1);
        // The container view (btnNext) acts as the continue button here.
        binding.container.setOnClickListener(this::onContinueClick);

    }

    private void onFinishRequested(Boolean aBoolean) {
        finish();
    }

    private void onContinueClick(View v) {
        // Both null means nothing is chosen, so a warning is shown and no screen is opened.
        if (selectionModel.getDralaDor() == null && selectionModel.getSuites() == null) {
            new BpSmartSnackBar(this).show("\u0627\u0646\u062a\u062e\u0627\u0628 \u06cc\u06a9 \u062e\u062f\u0645\u062a \u0648 \u06cc\u0627 \u06cc\u06a9 \u0633\u0648\u06cc\u06cc\u062a \u0627\u0644\u0632\u0627\u0645\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f.", SnackMessageType.WARN);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", getIntent().getSerializableExtra("response"));
            bundle.putSerializable("reserveModel", getIntent().getSerializableExtra("reserveModel"));
            bundle.putSerializable("cipServices", selectionModel);
            Intent intent;
            // When both are set, the DralaDor item takes precedence and the flow goes to
            // CipFlightActivity.
            if (selectionModel.getDralaDor() != null) {
                intent = new Intent(this, CipFlightActivity.class);
            } else {
                intent = new Intent(this, CipOtherActivity.class);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }


    }

    private void onSuiteResult(ActivityResult result) {
        // Any result other than RESULT_OK leaves the previous suite choice as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            CipSuite service = (CipSuite) result.getData().getSerializableExtra("data");
            this.selectionModel.setSuites(service);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cip_service);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        binding.setViewModel(viewModel);

        setupViews(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(Object item) {
        // A tapped DralaDor item is stored or cleared at once, following its selected flag.
        if (item instanceof DralaDor) {
            DralaDor service = (DralaDor) item;
            if (service.isSelected()) {
                this.selectionModel.setDralaDor(service);
            } else {
                this.selectionModel.setDralaDor(null);
            }
        } else if (item instanceof CipSuite) {
            CipSuite suite = (CipSuite) item;
            // A selected suite is not stored here; it is stored in onSuiteResult from the suite
            // returned by CipSuiteActivity. Deselecting clears it at once.
            if (suite.isSelected()) {
                Intent intent = new Intent(this, CipSuiteActivity.class);
                intent.putExtra("data", suite);
                resultLauncher.launch(intent);
            } else {
                this.selectionModel.setSuites(null);
            }
        }
    }
}
