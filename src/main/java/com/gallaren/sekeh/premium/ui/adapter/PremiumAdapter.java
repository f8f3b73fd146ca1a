/*
 * Shows premium menu entries as grid cells and opens the screen each one points to.
 * onCreateViewHolder inflates the given layout into a MenuViewHolder, and bindPosition fills in
 * its icon, title and badges. A click on a cell goes through onItemClicked to openMenuTarget,
 * which maps the item's target string to one of seven activities or falls back to a
 * FeatureBottomSheetDialogFragment. The activity passed to the constructor is the context for
 * every launch and supplies the fragment manager for the dialog.
 */
package com.gallaren.sekeh.premium.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.dialogs.FeatureBottomSheetDialogFragment;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.premium.ui.view.PremiumCancelMerchantServiceActivity;
import com.gallaren.sekeh.premium.ui.view.PremiumChangeAccountActivity;
import com.gallaren.sekeh.premium.ui.view.PremiumMaintenanceActivity;
import com.gallaren.sekeh.premium.ui.view.PremiumMissingDeclarationActivity;
import com.gallaren.sekeh.premium.ui.view.PremiumRateActivity;
import com.gallaren.sekeh.premium.ui.view.PremiumRelocateActivity;
import com.gallaren.sekeh.premium.ui.view.PremiumSpecialRequestActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import listener.ItemPayload;

import app.premium.PremiumModel;

public class PremiumAdapter extends BaseListAdapter<PremiumModel> {

    private AppCompatActivity activity;
    private Picasso picasso;

    public PremiumAdapter(int layout, List<PremiumModel> dataset, AppCompatActivity activity) {
        super(layout, dataset);
        this.activity = activity;
        // One Picasso instance, bound to the activity, is shared by all holders for loading icons.
        picasso = Picasso.with(activity);
    }

    @Override
    public BaseViewHolder<PremiumModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View adapterLayout = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new MenuViewHolder<>(adapterLayout);
    }

    public class MenuViewHolder<T extends PremiumModel> extends BaseViewHolder<T> {
        @BindView(R.id.icBackGround)
        ImageView icBackGround;
        @BindView(R.id.gridIcon)
        ImageView gridIcon;
        @BindView(R.id.gridText)
        TextView gridText;
        @BindView(R.id.newIcon)
        ImageView newIcon;
        @BindView(R.id.comingSoonIcon)
        ImageView comingSoonIcon;

        MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the position only at click time, so a
            // recycled holder still opens the item it currently shows.
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        @Override
        public void bindItem(T data) {
        }

        @Override
        public void bindPosition(T data, int position) {
            // The tag holds the target string, but clicks find the item by position, not by this
            // tag.
            itemView.setTag(data.target);
            // Badges are set to GONE rather than INVISIBLE, so they take no space when hidden.
            newIcon.setVisibility(data.getNewMenu() ? View.VISIBLE : View.GONE);
            comingSoonIcon.setVisibility(data.getComingSoon() ? View.VISIBLE : View.GONE);
            picasso.load(((PremiumModel) data).getIcon()).into(gridIcon);
            gridText.setText(data.title);
        }

        @Override
        public void bindListener(T data, ItemPayload payload) {
        }

        private void onItemClicked(View v) {
            // getBindingAdapterPosition returns -1 (NO_POSITION) when the item was removed or a
            // layout is pending. In that case the click does nothing instead of indexing the list
            // with -1.
            if (getBindingAdapterPosition() < 0) return;
            openMenuTarget(getBindingAdapterPosition());
        }
    }

    private void openMenuTarget(int pos) {
        // Every item must be a GetMenusModel.Menu with a non-null target, or the cast or the
        // string switch will throw.
        GetMenusModel.Menu item = (GetMenusModel.Menu) items.get(pos);
        Class<?> target;
        Context context;

        switch (item.target) {
             case "MERCHANT_MAINTENANCE_RATING":
                context = activity;
                target = PremiumRateActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            case "MERCHANT_MISSING_DECLARATION":
                context = activity;
                target = PremiumMissingDeclarationActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            case "MERCHANT_CHANGE_ACCOUNT":
                context = activity;
                target = PremiumChangeAccountActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            case "MERCHANT_RELOCATION_REQUEST":
                context = activity;
                target = PremiumRelocateActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            case "MERCHANT_CANCEL_MERCHANT":
                context = activity;
                target = PremiumCancelMerchantServiceActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            case "MERCHANT_SPECIAL_REQUEST":
                context = activity;
                target = PremiumSpecialRequestActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            case "MERCHANT_REQUEST_MAINTENANCE":
                context = activity;
                target = PremiumMaintenanceActivity.class;
                startActivityWithExtra(context , target, "title", item.title);
                break;
            // Any target not listed above, including an unknown one, opens a bottom sheet built
            // from the item instead of an activity.
            default:
                FeatureBottomSheetDialogFragment featureBottomSheetDialogFragment = new FeatureBottomSheetDialogFragment(item);
                featureBottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Puts one string extra on an explicit intent; every caller passes the "title" key with the
     * item's title.
     */
    private void startActivityWithExtra(Context context, Class<?> target, String extraKey, String extraValue) {
        Intent intent = new Intent(context, target).putExtra(extraKey, extraValue);
        context.startActivity(intent);
    }

}
