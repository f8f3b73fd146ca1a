/*
 * Shows insurance company offers as selectable rows. One adapter serves six item classes and
 * chooses how to fill a row from the item's runtime type. A row shows the logo through Picasso,
 * the name, and for some types a price passed through formatWithCommas with a fixed suffix. The
 * shared selectedPosition marks one row at a time. A selected row gets a highlighted background
 * with a white tint and, for five of the types, makes a static layout on a matching activity fully
 * opaque. A tap moves the selection, rebinds the old and new rows, and for health items also lists
 * their plans in a bottom sheet.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.InshuranceInqueryActivity;
import com.gallaren.sekeh.activities.insurance.CancerInsurance2;
import com.gallaren.sekeh.activities.insurance.InqueryLifeInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.ListCarInshuranceActivity;
import com.gallaren.sekeh.activities.insurance.ListFireInsuranceActivity;
import com.gallaren.sekeh.dialogs.MessageBottomSheetDialog;
import com.gallaren.sekeh.model.insurance.CancerInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.CarCompanyService;
import com.gallaren.sekeh.model.insurance.CompanyServiceResponseModel;
import com.gallaren.sekeh.model.insurance.FireInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.LifeInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.health.HealthGetServiceResponse;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import listener.ItemPayload;

public class InsuranceServiceAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    int layoutId;
    List<T> items;
    /**
     * -1 means no row is selected, so no row is highlighted and no activity layout is touched
     * until the first tap.
     */
    int selectedPosition = -1;
    androidx.appcompat.app.AppCompatActivity activity;


    /**
     * The activity is the context for Picasso and color lookups, and it supplies the fragment
     * manager for the health plans bottom sheet.
     */
    public InsuranceServiceAdapter(androidx.appcompat.app.AppCompatActivity activity, int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // Only bindPosition is called here. The holder's bindItem and bindListener are not used by
        // this adapter.
        holder.bindPosition(items.get(position), position);
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        // Every row uses the same holder class and the same layout, whatever the item type.
        return new InsuranceViewHolder<T>(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class InsuranceViewHolder<T> extends BaseViewHolder<T> implements View.OnClickListener {

        @BindView(R.id.img)
        ImageView imgBackground;
        @BindView(R.id.title_insurance)
        TextView txtTitle;
        @BindView(R.id.amount_inshurance)
        TextView txtAmount;
        @BindView(R.id.text)
        TextView txtDesc;
        /**
         * The position recorded at bind time. onClick uses it both as the new selection and as the
         * index into items.
         */
        int position;

        public InsuranceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindItem(T item) {

        }

        @Override
        public void bindPosition(T item, int position) {
            // An item matching none of these classes keeps whatever text, image and visibility the
            // recycled row had before.
            if (item instanceof CancerInsuranceGetServiceResponse.CompanyService) {
                CancerInsuranceGetServiceResponse.CompanyService companyService = (CancerInsuranceGetServiceResponse.CompanyService) item;
                txtTitle.setText(companyService.getName());
                Picasso.with(activity)
                        .load(companyService.getLogo())
                        .into(imgBackground);
                // The cancer price is turned into a string, passed through formatWithCommas, and
                // followed by a space and a fixed suffix. Obligations go into the description.
                txtAmount.setText(String.format("%s \u0631\u06cc\u0627\u0644", SekehUtils.formatWithCommas(String.valueOf(companyService.getPrice()))));
                txtDesc.setText(companyService.getObligations());
            } else if (item instanceof LifeInsuranceGetServiceResponse.CompanyService) {
                LifeInsuranceGetServiceResponse.CompanyService companyService = ((LifeInsuranceGetServiceResponse.CompanyService) item);
                txtTitle.setText(companyService.getName());
                Picasso.with(activity)
                        .load(companyService.getLogo())
                        .into(imgBackground);
                // Life items show only the logo and name, with both the amount and the description
                // hidden.
                txtAmount.setVisibility(View.GONE);
                txtDesc.setVisibility(View.GONE);
            } else if (item instanceof FireInsuranceGetServiceResponse.CompanyService) {
                FireInsuranceGetServiceResponse.CompanyService companyService = ((FireInsuranceGetServiceResponse.CompanyService) item);
                txtTitle.setText(companyService.getName());
                Picasso.with(activity)
                        .load(companyService.getLogo())
                        .into(imgBackground);
                // A null fire price hides the amount. Otherwise the amount is made visible again,
                // which undoes a hide left over from an earlier bind of the recycled row.
                if (companyService.getPrice() == null) txtAmount.setVisibility(View.GONE);
                else {
                    txtAmount.setVisibility(View.VISIBLE);
                    txtAmount.setText(SekehUtils.formatWithCommas(String.valueOf(companyService.getPrice())) + " \u0631\u06cc\u0627\u0644");
                }
                txtDesc.setVisibility(View.GONE);
            } else if (item instanceof CarCompanyService) {
                CarCompanyService companyService = (CarCompanyService) item;
                txtTitle.setText(companyService.getName());
                Picasso.with(activity)
                        .load(companyService.getLogo())
                        .into(imgBackground);
                txtAmount.setText(SekehUtils.formatWithCommas(String.valueOf(companyService.getPrice())) + " \u0631\u06cc\u0627\u0644");
                txtDesc.setVisibility(View.GONE);
            } else if (item instanceof CompanyServiceResponseModel) {
                // This class exposes its logo and price as getLogoUrl and getAmount, unlike the
                // other types.
                CompanyServiceResponseModel companyServiceResponseModel = (CompanyServiceResponseModel) item;
                txtTitle.setText(companyServiceResponseModel.getName());
                Picasso.with(activity)
                        .load(companyServiceResponseModel.getLogoUrl())
                        .into(imgBackground);
                txtAmount.setText(SekehUtils.formatWithCommas(String.valueOf(companyServiceResponseModel.getAmount())) + " \u0631\u06cc\u0627\u0644");
                txtDesc.setVisibility(View.GONE);
            } else if (item instanceof HealthGetServiceResponse.HealthCompanyServiceList) {
                // Health items show the price. Their plans are used only when the row is tapped.
                HealthGetServiceResponse.HealthCompanyServiceList healthServiceItem = (HealthGetServiceResponse.HealthCompanyServiceList) item;
                txtTitle.setText(healthServiceItem.getName());
                Picasso.with(activity)
                        .load(healthServiceItem.getLogo())
                        .into(imgBackground);
                txtAmount.setText(SekehUtils.formatWithCommas(String.valueOf(healthServiceItem.getPrice())) + " \u0631\u06cc\u0627\u0644");
                txtDesc.setVisibility(View.GONE);
            }


            this.position = position;

            // For the selected row, the matching activity's static layout becomes fully opaque. A
            // health item matches no branch, so it gets only the highlight.
            if (selectedPosition == position) {
                if (item instanceof CancerInsuranceGetServiceResponse.CompanyService) {
                    CancerInsurance2.nextLayout.setAlpha(1f);
                } else if (item instanceof LifeInsuranceGetServiceResponse.CompanyService) {
                    InqueryLifeInsuranceActivity.nextButtonLayout.setAlpha(1f);
                } else if (item instanceof FireInsuranceGetServiceResponse.CompanyService) {
                    ListFireInsuranceActivity.buttonNextLayout.setAlpha(1f);
                } else if (item instanceof CarCompanyService) {
                    ListCarInshuranceActivity.buttonNextLayout.setAlpha(1f);
                } else if (item instanceof CompanyServiceResponseModel) {
                    InshuranceInqueryActivity.payLayout.setAlpha(1f);
                }
                imgBackground.setBackgroundResource(R.drawable.select_raja);
                imgBackground.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            } else {
                // Unselected rows go back to the ellipse background and lose the tint, so a
                // recycled row that was once selected is no longer highlighted.
                imgBackground.setBackgroundResource(R.drawable.skh_ellipse);
                imgBackground.setColorFilter(null);
            }

            // The holder acts as its own click listener and is reattached on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindListener(T item, ItemPayload payload) {

        }

        @Override
        public void onClick(View view) {
            // For example, with row 2 selected, tapping row 5 stores 2 in temp, sets
            // selectedPosition to 5, and has rows 2 and 5 rebound. Row 2 returns to the ellipse,
            // and row 5 is highlighted and makes its activity layout opaque.
            int temp = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(temp);
            notifyItemChanged(selectedPosition);

            // The check uses the bound-time position field, not a fresh adapter position.
            if (items.get(position) instanceof HealthGetServiceResponse.HealthCompanyServiceList) {
                String item = "";
                for (HealthGetServiceResponse.Plans p : ((HealthGetServiceResponse.HealthCompanyServiceList) items.get(position)).plans) {
                    // Each plan adds "key:value" and a newline to the text built so far. For
                    // example, plans (a, 1) and (b, 2) give a:1 and b:2 on separate lines, each
                    // ending in a newline.
                    item = String.format("%s%s:%s\n", item, p.getKey(), p.getValue());
                }
                // The bottom sheet is shown with an empty tag on the activity's support fragment
                // manager.
                new MessageBottomSheetDialog(item).show(activity.getSupportFragmentManager(), "");
            }

        }
    }
}
