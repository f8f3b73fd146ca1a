/*
 * Shows a fixed list of four operator entries in a RecyclerView and opens InternetPackagesActivity
 * for the tapped one. onCreate binds the views, colors the status bar, sets the title, hides the
 * guide button and builds the adapter. The adapter constructor reads the activity's context and
 * emptyLayout fields, so it can only run after onCreate has assigned them. A tap sends the
 * INTERNET charge type, an id and an operator label picked by row position, the incoming "code"
 * extra and the row title. The child is started through resultLauncher, and a RESULT_OK reply
 * closes this list too.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.internettopup.InternetPackagesActivity;
import com.gallaren.sekeh.model.generals.InsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.google.gson.Gson;

import charge.ChargeTypeCode;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class SharjGroupActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; the adapter and view holder use it for drawables, animations and
     * intents, so it is null until onCreate runs.
     */
    Context context;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.lstItems)
    RecyclerView recyclerView;
    LoadingDialog popupHelper;
    Gson gson;
    RelativeLayout emptyLayout;
    private boolean loaded = false;
    BpSnackBar snackBar;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    /**
     * Last adapter position that was bound, not a user selection; starting at -1 makes the first
     * bind count as moving down the list.
     */
    private int selectedPosition = -1;

    public SharjGroupActivity() {
        this.snackBar = new BpSnackBar(this);
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, which meets the Activity Result API rule that launchers are registered before
     * the activity starts.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any other result code, such as the one from a back press, keeps this list open so
            // another operator can be picked.
            if (result.getResultCode() == RESULT_OK) finish();
        }
    });


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_group);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // Looked up by hand rather than bound, and it must be set before the adapter is built
        // below, because the adapter constructor changes its visibility.
        emptyLayout = findViewById(R.id.l1_charity);
        Window window = this.getWindow();
        // Drawing system bar backgrounds and clearing the translucent flag are both needed for the
        // status bar color set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        gson = new Gson();
        popupHelper = new LoadingDialog(this);
        // Assigned before the adapter is created, since the adapter constructor loads drawables
        // through this field.
        context = this;
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textViewTitle.setText(getText(R.string.main_internet_package));
        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog messageDialog = new MessageDialog(SharjGroupActivity.this);
                // The dialog title is a fixed prefix joined to the screen title as it reads when
                // the button is tapped.
                messageDialog.setDialogTitle("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc " + textViewTitle.getText());
                String message = getString(R.string.guide_inshuranc);
                messageDialog.setMessage(message);
                messageDialog.showSnackBar();

            }
        });
        // Hidden right after its listener is attached, so the guide dialog cannot be opened while
        // the button stays gone.
        buttonFaq.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        InsuranceAdapter adapter = new InsuranceAdapter(R.layout.row_charge_new);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class InsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * List index matches the switch cases in onItemClick, so entries must stay in this order
         * for each row to open the right operator.
         */
        private List<InsuranceModel> items = new ArrayList<>();
        private int layoutId;

        /**
         * Builds four entries with order 1 to 4 at indexes 0 to 3; order drives the subtitle in
         * bind, while the index drives the id sent on click.
         */
        public InsuranceAdapter(int layoutId) {
            InsuranceModel model1 = new InsuranceModel();
            model1.setOrder(1);
            model1.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_irancell_charge));
            model1.setTitle("\u0627\u06cc\u0631\u0627\u0646\u0633\u0644 " + "MTN");
            items.add(0, model1);
            InsuranceModel model2 = new InsuranceModel();
            model2.setOrder(2);
            model2.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_hamrahaval_logo));
            model2.setTitle("\u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644");
            items.add(1, model2);
            InsuranceModel model3 = new InsuranceModel();
            model3.setOrder(3);
            model3.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_raightel_logo));
            model3.setTitle("\u0631\u0627\u06cc\u062a\u0644");
            items.add(2, model3);
            InsuranceModel model4 = new InsuranceModel();
            model4.setOrder(4);
            model4.setIconUrl(ContextCompat.getDrawable(context, R.drawable.skh_shatel_logo));
            model4.setTitle("\u0634\u0627\u062a\u0644 \u0645\u0648\u0628\u0627\u06cc\u0644");
            items.add(3, model4);

            this.layoutId = layoutId;

            View l1Layout = emptyLayout;

            // The list is filled just above, so this always takes the else branch; INVISIBLE hides
            // the empty view but keeps its space in the layout.
            if (items.size() == 0) {
                l1Layout.setVisibility(View.VISIBLE);
            } else {
                l1Layout.setVisibility(View.INVISIBLE);
            }


        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any slide still running so a recycled view is not reused in mid-animation.
            holder.itemView.clearAnimation();

        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((InsuranceViewHolder) holder).bind(items.get(position), position);

            // Rows bound at a higher position than the last one slide up from the bottom, others
            // drop from the top. For example, the first layout binds 0, 1, 2, 3 and each one
            // slides up; binding 1 after 3 later makes it drop from the top.
            Animation animation = AnimationUtils.loadAnimation(context, (position > selectedPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            selectedPosition = position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = getLayoutInflater().inflate(layoutId, parent, false);
            return new InsuranceViewHolder(view);
        }

        public class InsuranceViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            ImageView iconView;
            TextView titleView;
            TextView subtitleView;
            /**
             * Written by bind and read by onItemClick to choose the id and operator label.
             */
            int position;

            public InsuranceViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.gridIcon);
                titleView = itemView.findViewById(R.id.gridText);
                subtitleView = itemView.findViewById(R.id.content);
                // Attached once per holder; the handler reads fields at click time, so it follows
                // whatever row the holder was last bound to.
                itemView.setOnClickListener(this::onItemClick);
                rootView = itemView;
            }

            private void onItemClick(View view) {
                Intent intent = new Intent(context, InternetPackagesActivity.class);
                intent.putExtra(RequestParams.ParamKey.CHARGE_TYPE.name(), ChargeTypeCode.INTERNET);
                // Position maps to id as 0 to 1, 1 to 2, 2 to 6 and 3 to 7; with no default case,
                // any other position sends only the charge type, code and title.
                switch (position) {
                    case 0: {
                        intent.putExtra("id", 1);
                        intent.putExtra(RequestParams.ParamKey.OPERATORDATA.name(), "\u0627\u06cc\u0631\u0627\u0646\u0633\u0644");
                        break;
                    }
                    case 1: {
                        intent.putExtra("id", 2);
                        intent.putExtra(RequestParams.ParamKey.OPERATORDATA.name(), "\u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644");
                        break;
                    }
                    case 2: {
                        intent.putExtra("id", 6);
                        intent.putExtra(RequestParams.ParamKey.OPERATORDATA.name(), "\u0631\u0627\u06cc\u062a\u0644");
                        break;
                    }
                    case 3: {
                        intent.putExtra("id", 7);
                        intent.putExtra(RequestParams.ParamKey.OPERATORDATA.name(), "\u0634\u0627\u062a\u0644 \u0645\u0648\u0628\u0627\u06cc\u0644");
                        break;
                    }
                }

                // Forwards the serializable "code" extra this activity was started with; it is
                // null when the caller sent none.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                // The title comes from the holder's current binding adapter position, while the id
                // above comes from the stored position field.
                intent.putExtra("title", items.get(getBindingAdapterPosition()).getTitle());
                resultLauncher.launch(intent);

            }

            public void bind(InsuranceModel item, int position) {
                iconView.setImageDrawable(item.getIconUrl());
                titleView.setText(item.title);
                // The subtitle is picked by the item's order; an order outside 1 to 4 leaves
                // whatever subtitle the recycled view last showed.
                if (item.order == 1) {
                    subtitleView.setText("\u062e\u0631\u06cc\u062f \u0648 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0633\u062a\u0647 \u0647\u0627\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u06cc\u0631\u0627\u0646\u0633\u0644");
                } else if (item.order == 2) {
                    subtitleView.setText("\u062e\u0631\u06cc\u062f \u0648 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0633\u062a\u0647 \u0647\u0627\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644");
                } else if (item.order == 3) {
                    subtitleView.setText("\u062e\u0631\u06cc\u062f \u0648 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0633\u062a\u0647 \u0647\u0627\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627\u06cc\u062a\u0644");
                }

                if (item.order == 4) {
                    subtitleView.setText("\u062e\u0631\u06cc\u062f \u0648 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0633\u062a\u0647 \u0647\u0627\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0627\u062a\u0644 \u0645\u0648\u0628\u0627\u06cc\u0644");
                }

                // Stored so a later click knows which row this holder shows.
                this.position = position;
            }
        }
    }

}
