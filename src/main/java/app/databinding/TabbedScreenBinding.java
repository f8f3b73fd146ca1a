/*
 * Keeps the views of a tabbed screen: a nested toolbarBinding, a container, a TabLayout, a
 * SwipeRefreshLayout and a ViewPager. It also keeps a TitleViewModel that subclasses receive
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.binding.TitleViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedScreenBinding extends ViewDataBinding {
    /**
     * This is a binding object for an included part of the layout, not a plain view.
     */
    public final ArcMenuBinding3 toolbarBinding;
    public final RelativeLayout container;
    public final TabLayout tabLayout;
    public final SwipeRefreshLayout swipeContainer;
    public final ViewPager viewPager;

    /**
     * Argument order differs from field order: swipeContainer comes before tabLayout and
     * container, so callers must follow this signature.
     */
    protected TabbedScreenBinding(Object bindingComponent, View root, int sAnnotationClass, ArcMenuBinding3 toolbarBinding, SwipeRefreshLayout swipeContainer, TabLayout tabLayout, RelativeLayout container, ViewPager viewPager) {
        super(bindingComponent, root, sAnnotationClass);
        this.toolbarBinding = toolbarBinding;
        this.swipeContainer = swipeContainer;
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
    }

    /**
     * Not assigned in this class, so it stays null until a subclass's setViewModel sets it.
     */
    protected TitleViewModel viewModel;

    public abstract void setViewModel(TitleViewModel viewModel);
}
