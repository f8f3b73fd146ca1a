/*
 * Shows drawer menu entries in a RecyclerView, sorted by their order position. Each row has an
 * icon, a title, an optional loading indicator and an optional live badge count. Binding a row
 * sends its click to the entry's own listener and then closes the right-hand drawer half a second
 * later. The lifecycle owner passed in at construction scopes every badge observer this adapter
 * registers.
 */
package com.gallaren.sekeh.adapter;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.DrawerMenuModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.List;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.ViewHolder> {
    private List<DrawerMenuModel> models;
    private DrawerLayout drawerLayout;
    private LifecycleOwner lifecycleOwner;

    public DrawerMenuAdapter(List<DrawerMenuModel> models, DrawerLayout drawerLayout, LifecycleOwner lifecycleOwner) {
            // Sorts the caller's list in place, ascending by getOrderPos, so the list passed in is
            // itself reordered. For example, order positions 3, 1, 2 become 1, 2, 3, and adapter
            // position 0 then shows the entry with order position 1.
            Collections.sort(models,(t,t1)->Integer.compare(t.getOrderPos(),t1.getOrderPos())) ;
            this.models = models;
        this.drawerLayout = drawerLayout;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public DrawerMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_drawer, parent, false);
        DrawerMenuAdapter.ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(DrawerMenuAdapter.ViewHolder holder, int position) {
        DrawerMenuModel drawerMenuModel = this.models.get(position);
        if (drawerMenuModel.isAnimate()) {
            holder.circleAnime.setVisibility(View.VISIBLE);
        } else {
            holder.circleAnime.setVisibility(View.GONE);
        }

        // A null badge source hides the badge. Otherwise the badge starts visible and the observer
        // then hides it for a count of 0 or shows the count as text, so a count of 4 shows "4".
        if (drawerMenuModel.getLiveBadge() != null) {
            holder.rowBadge.setVisibility(View.VISIBLE);
            drawerMenuModel.getLiveBadge().observe(this.lifecycleOwner, (count) -> {
                if (count == 0) {
                    holder.rowBadge.setVisibility(View.GONE);
                } else {
                    holder.rowBadge.setVisibility(View.VISIBLE);
                    holder.rowBadge.setText(String.valueOf(count));
                }
            });
        } else holder.rowBadge.setVisibility(View.GONE);

        holder.rowTitle.setText(drawerMenuModel.getTitle());
        // getIcon is used as a drawable resource id, not as a URL.
        holder.rowImage.setImageResource(drawerMenuModel.getIcon());

        // click on item of drawer
        holder.itemView.setOnClickListener(v -> {
            drawerMenuModel.getDrawerMenuListener().onClick();

            // The drawer closes 500 ms after the entry's listener has run, on a Handler created on
            // the thread that handles the click.
            new Handler().postDelayed(this::closeDrawer, 500);
        });
    }

    private void closeDrawer() {
        // Closes the drawer panel attached at the right edge of the DrawerLayout.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_image)
        ImageView rowImage;
        @BindView(R.id.circleAnime)
        AVLoadingIndicatorView circleAnime;
        @BindView(R.id.row_title)
        TextView rowTitle;
        @BindView(R.id.row_badge)
        TextView rowBadge;

        ViewHolder(View v) {
            super(v);
            // The fields are filled here in the constructor, so they are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, v);
        }
    }
}
