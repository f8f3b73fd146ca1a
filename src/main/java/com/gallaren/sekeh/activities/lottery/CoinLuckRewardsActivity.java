/*
 * Lists the gifts of one coin level. The level name from the type extra picks the title string,
 * main image and stroke colour. The gift list from the data extra is shown in a vertical
 * RecyclerView through CoinGuideAdapter, which gets a Picasso instance. The back button and the
 * system back key both close the screen with the fade transition.
 */
package com.gallaren.sekeh.activities.lottery;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.gameAdapter.CoinGuideAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CoinLuckRewardsActivity extends AppCompatActivity {
    @BindView(R.id.recycler_rewards)
    RecyclerView recyclerRewards;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_stroke)
    ImageView imageStroke;
    @BindView(R.id.image_main)
    ImageView imageMain;
    String rewardType = "";

    @Override
    public void onBackPressed() {
        closeWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_luck_rewards);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        ButterKnife.bind(this);
        // Runs after binding, because loadRewards writes to the bound views.
        loadRewards();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        closeWithAnimation();
    }

    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out);
    }

    private void loadRewards() {

        rewardType = getIntent().getStringExtra("type");

        // Only BRONZE, GOLD and SILVER change the styling; any other value leaves the layout's
        // defaults.
        switch (rewardType) {
            case "BRONZE":
                applyRewardStyle(R.string.bronze_rewards, R.drawable.coin_bronze_gradiant, R.color.colorBronzeDark90, R.color.colorBronze);
                break;
            case "GOLD":
                applyRewardStyle(R.string.gold_rewards, R.drawable.coin_gold_gradiant, R.color.colorOrange90, R.color.colorYellow);
                break;
            case "SILVER":
                applyRewardStyle(R.string.silver_rewards, R.drawable.coin_silver_gradiant, R.color.colorSilverDark90, R.color.colorSilver);
                break;
        }

        // This is the list CoinLuckGuidActivity filtered by level and sent as a Serializable
        // extra.
        ArrayList data = (ArrayList) getIntent().getSerializableExtra("data");

        recyclerRewards.setLayoutManager(new LinearLayoutManager(this));
        recyclerRewards.setAdapter(new CoinGuideAdapter(data, Picasso.with(this)));

    }

    /**
     * Sets the title text, the main image background and the stroke view's background colour from
     * the given resource ids.
     */
    private void applyRewardStyle(int title, int image, int color90, int stroke) {
        mainTitle.setText(getString(title));
        imageMain.setBackground(ContextCompat.getDrawable(this, image));
        imageStroke.setBackgroundColor(ContextCompat.getColor(this, stroke));
    }
}
