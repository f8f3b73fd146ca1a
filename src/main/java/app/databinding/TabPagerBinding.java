/*
 * Abstract binding base for a tabbed pager screen: a TabLayout and a ViewPager with a bottom bar,
 * an included back toolbar and a nested arc menu binding. It is bound to one TitleViewModel
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.TitleViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final RelativeLayout container;


    /**
     * A nested binding rather than a view. TabPagerFragmentBinding passes null here when its arc
     * menu slot is empty.
     */
    public final ArcMenuBinding3 arcMenu;


    public final LinearLayout bottomBar;


    public final TabLayout tabLayout;


    /**
     * Public included binding, so a subclass can forward its view model and lifecycle owner to it.
     */
    public final ToolbarBackBinding toolbarBack;


    public final ViewPager viewPager;

    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, ArcMenuBinding3 arcMenu, LinearLayout bottomBar, TabLayout tabLayout, ToolbarBackBinding toolbarBack, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.arcMenu = arcMenu;
        this.bottomBar = bottomBar;
        this.tabLayout = tabLayout;
        this.toolbarBack = toolbarBack;
        this.viewPager = viewPager;

    }

    protected TitleViewModel viewModel;

    public abstract void setViewModel(TitleViewModel viewModel);
}
