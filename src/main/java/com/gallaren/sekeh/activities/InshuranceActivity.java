/*
 * Shows a fixed list of five insurance types in a vertical RecyclerView and opens the matching
 * purchase screen when a row is tapped. onCreate sets the layout, status bar and view bindings,
 * then builds the adapter. The adapter constructor reads context and emptyView, so both must be
 * assigned first. Each row click checks connectivity, picks the target activity by row position,
 * forwards the row title and the incoming "code" extra, and launches it through resultLauncher. A
 * RESULT_OK from that screen closes this one. The back button finishes the activity, and the FAQ
 * button shows a help dialog.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.CarInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.FireInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.LifeInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.health.StartHealthActivity;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.InsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import app.validation.ValidationFailure;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InshuranceActivity extends AppCompatActivity {
    Context context;


    Gson gson;
    LoadingDialog helper;

    RelativeLayout emptyView;


    @BindView(R.id.btn_back)
    ImageButton buttonClose;


    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;

    @BindView(R.id.lstItems)
    RecyclerView recyclerView;


    private boolean isLoaded = false;


    /**
     * Position of the last bound row, starting at -1. The adapter compares each new position with
     * it to choose the entry animation direction, and it is shared by all rows rather than kept
     * per holder.
     */
    private int selectedPosition = -1;

    BpSnackBar snackBar = new BpSnackBar(InshuranceActivity.this);


    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, which AndroidX requires before the STARTED state. Any RESULT_OK from a launched
     * purchase screen also finishes this list, so it is not shown again after that screen reports
     * success.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            if (o.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    });

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_group);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked. Without it,
        // textViewTitle and recyclerView would still be null when used below.
        ButterKnife.bind(this);
        emptyView = findViewById(R.id.l1_charity);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        gson = new Gson();
        helper = new LoadingDialog(this);
        // context must be set before the adapter is created two lines down, because the adapter
        // constructor loads its drawables through it.
        context = this;
        textViewTitle.setText("خرید بیمه نامه");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerListItemAdapter(R.layout.row_insurance));

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.btn_back, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                MessageDialog dialog = new MessageDialog(this);
                dialog.setDialogTitle("راهنمای " + textViewTitle.getText());
                dialog.setMessage(getString(R.string.guide_inshuranc));
                dialog.showSnackBar();
                break;



        }
    }


    /**
     * Adapter over a hard-coded list built in its constructor. The list index of each entry is
     * also the case number used in onItemClick, so reordering or inserting entries here changes
     * which screen each row opens.
     */
    public class RecyclerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int layoutId;
        private List<InsuranceModel> items = new ArrayList<>();


        public RecyclerListItemAdapter(int layoutId) {
            InsuranceModel useItem = new InsuranceModel();
            useItem.setOrder(1);
            useItem.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_travel_insurance));
            useItem.setTitle(" بیمه مسافرتی");
            useItem.setDescription("سیاحتی و زیارتی");
            items.add(0, useItem);

            InsuranceModel useItem1 = new InsuranceModel();
            // The order value does not place the item. Rows appear in insertion index order, so
            // this entry shows second even though its order is 5.
            useItem1.setOrder(5);
            useItem1.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_third_party_insurance));
            useItem1.setTitle(" بیمه شخص ثالث ");
            useItem1.setDescription("پوشش برای خوردو های داخلی و خارجی");
            items.add(1, useItem1);

            InsuranceModel useItem2 = new InsuranceModel();
            useItem2.setOrder(4);
            useItem2.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_fire_insurance));
            useItem2.setTitle(" بیمه آتش سوزی");
            useItem2.setDescription("آتش سوزی، سرقت، زلزله، سیل،نشست زمین");
            items.add(2, useItem2);


            InsuranceModel useItem3 = new InsuranceModel();
            useItem3.setOrder(3);
            useItem3.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_life_insurance));
            useItem3.setTitle(" بیمه عمر");
            useItem3.setDescription("پوشش های بیمه عمر و زندگی");
            items.add(3, useItem3);


            InsuranceModel useItem4 = new InsuranceModel();
            useItem4.setOrder(6);
            useItem4.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_life_insurance));
            useItem4.setTitle(" بیمه تکمیل درمان");
            useItem4.setDescription("پوشش های بیمه تکمیل درمان");
            items.add(4, useItem4);

            this.layoutId = layoutId;


            // With five entries added above, the list is never empty here, so emptyView always
            // ends up invisible. INVISIBLE keeps its layout space, unlike GONE.
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);

            }

        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any running entry animation when a row scrolls off, so a recycled view does
            // not carry a half-finished animation into its next binding.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ((ItemView) holder).bind(items.get(position), position);
            // A row whose position is greater than the last bound one slides up from the bottom,
            // and any other row drops from the top. For example, after binding 3, binding 4 uses
            // up_from_bottom and binding 2 uses down_from_top. The first bind of position 0
            // compares against -1 and so slides up.
            final Animation anim = AnimationUtils.loadAnimation(context, position > selectedPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(anim);
            selectedPosition = position;

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutId, parent, false);

            return new ItemView(view);

        }

        /**
         * Holder for one row. Its views come from ButterKnife, and txtDescription may be null when
         * the row layout lacks that id.
         */
        public class ItemView extends RecyclerView.ViewHolder {


            @BindView(R.id.gridIcon)
            ImageView gridIcon;
            @BindView(R.id.gridText)
            TextView gridText;
            @BindView(R.id.txtDescription)
            TextView txtDescription;

            public ItemView(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bind(InsuranceModel wiget, final int position) {
                gridIcon.setImageDrawable(wiget.getIconUrl());
                gridText.setText(wiget.title);
                // Skipped when the layout has no description view or the model has no description
                // text.
                if (txtDescription != null && wiget.description!=null)
                    txtDescription.setText(wiget.description);

                // The listener captures the position at bind time and passes it to onItemClick,
                // which uses it to choose the screen.
                itemView.setOnClickListener(v -> onItemClick(position, v));

            }

            private void onItemClick(final int position, View v) {
                try {

                    NetworkUtil util = new NetworkUtil(AppContext.getContext());
                    // If a ValidationFailure is thrown anywhere in this block, the catch shows the
                    // internet warning and finishes the activity.
                    util.checkInternetConnection();
                    Intent intent = null;
                    // Case numbers follow the insertion order in the adapter constructor: 0
                    // TravelInshuranceActivity, 1 CarInsuranceActivity, 2 FireInsuranceActivity, 3
                    // LifeInsuranceActivity, 4 StartHealthActivity.
                    switch (position) {
                        case 0:
                            intent = new Intent(context, TravelInshuranceActivity.class);
                            break;
                        case 1:
                            intent = new Intent(context, CarInsuranceActivity.class);
                            break;
                        case 2:
                            intent = new Intent(context, FireInsuranceActivity.class);
                            break;

                        case 3:
                            intent = new Intent(context, LifeInsuranceActivity.class);
                            break;
                        case 4:
                            intent = new Intent(context, StartHealthActivity.class);
                            break;

                    }


                    // requireNonNull throws NullPointerException when the position matched no
                    // case. The title extra is read using the holder's current adapter position.
                    Objects.requireNonNull(intent).putExtra("title", items.get(getBindingAdapterPosition()).getTitle());
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));

                    resultLauncher.launch(intent);
                } catch (ValidationFailure e) {
                    snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
                    finish();
                }

            }
        }

    }

}
