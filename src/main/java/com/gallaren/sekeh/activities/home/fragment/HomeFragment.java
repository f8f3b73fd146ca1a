/*
 * Shows a home screen fragment with a three-column grid of menus and, for one menu type, a
 * horizontal pager of news messages. newInstance stores the MainMenuType in the fragment
 * arguments, and init reads it back and builds the menu grid. When that type equals
 * AppConstants.mode, init also asks the presenter created in onActivityCreated to load messages,
 * which arrive in showMessages. Views are bound through ButterKnife in onCreateView, so every view
 * field is set only after that call.
 */
package com.gallaren.sekeh.activities.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.adapter.MenuAdapter;
import com.gallaren.sekeh.adapter.NewsAdapter;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.utils.AppStorage;

import app.attrs.AppConstants;
import app.main.MainMenuType;
import app.menu2.MenuActions;
import app.messages.MessageListPresenter;
import app.messages.MessageListPresenterImpl;
import app.messages.MessageListView;

import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment implements MessageListView {

    @BindView(R.id.rclMenus)
    RecyclerView rclMenus;
    @BindView(R.id.layout_news)
    RelativeLayout layoutNews;
    @BindView(R.id.rcl_news)
    RecyclerView rclNews;
    /**
     * Built only in setupMenus; onResume pushes fresh menus into it for the customized type.
     */
    private MenuAdapter menuAdapter;
    private MessageListPresenter presenter;

    private MainMenuType menuType;

    /**
     * Needs menuType to be set first, since the menu list is chosen by it; the host activity is
     * cast to HomeActivity, so any other host throws ClassCastException.
     */
    private void setupMenus() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rclMenus.setLayoutManager(gridLayoutManager);
        menuAdapter = new MenuAdapter(R.layout.gridview_items, MenuActions.getMenusByType
                (new AppStorage(getContext()), menuType), (HomeActivity) getActivity());
        rclMenus.setAdapter(menuAdapter);
    }

    /**
     * The "menuType" key must match the one init reads back.
     */
    public static HomeFragment newInstance(MainMenuType menuType) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("menuType", menuType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        Bundle args = getArguments();
        // Without arguments nothing is set up, while onResume relies on the menuType and
        // menuAdapter set in this branch.
        if (args != null) {
            menuType = (MainMenuType) args.get("menuType");
            setupMenus();
            // presenter must already exist here, so init has to run after onActivityCreated when
            // this branch is taken.
            if (AppConstants.mode.equals(menuType)) {
                presenter.loadMessages();
            }
        }
    }

    @Override
    public void showMessages(List<Message> messages) {
        // A null or empty list hides the whole news block instead of showing an empty pager.
        if (messages != null && messages.size() != 0) {
            layoutNews.setVisibility(View.VISIBLE);
            NewsAdapter adapter = new NewsAdapter(messages, ((AppCompatActivity) getActivity()));
            rclNews.setLayoutManager(new LinearLayoutManager(rclNews.getContext(),
                    RecyclerView.HORIZONTAL,
                    false));
            // PagerSnapHelper throws IllegalStateException on a RecyclerView that already has an
            // OnFlingListener, so on repeat calls the helper from the first call is kept and only
            // the layout manager and adapter are replaced.
            if (rclNews.getOnFlingListener() == null)
                new PagerSnapHelper().attachToRecyclerView(rclNews);
            rclNews.setAdapter(adapter);
        } else
            layoutNews.setVisibility(View.GONE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new MessageListPresenterImpl(this);
        presenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the customized menu type re-reads its menus on each resume; other types keep the
        // list built in setupMenus.
        if (menuType.equals(MainMenuType.CUSTOMIZED)) {
            menuAdapter.setMenus(MenuActions.getMenusByType(new AppStorage(getContext()), menuType));
        }

    }

    @OnClick(R.id.button_next_news)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_next_news:
                // The next-news button hands control to the presenter through onStop.
                presenter.onStop();
                break;
        }
    }


    // Scrolls to the next news item, or back to the first one after the last
    @Override
    public void hideProgress() {
        // Example: with 5 news items, position 2 scrolls to 3, while position 4, the last, fails
        // pos < 4 and scrolls back to 0; a missing adapter also sends it to 0.
        int pos = ((LinearLayoutManager) Objects.requireNonNull(rclNews.getLayoutManager())).findFirstVisibleItemPosition();
        boolean has_next = rclNews.getAdapter() != null && pos < rclNews.getAdapter().getItemCount() - 1;
        if (has_next)
            rclNews.smoothScrollToPosition(pos + 1);
        else
            rclNews.smoothScrollToPosition(0);

    }
}
