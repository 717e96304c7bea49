/*
 * Typed holder for the fragment_home layout's tab layout and view pager. Unlike the activity
 * bindings, its inflate methods take an existing view and bind it through ViewDataBinding.bind
 * instead of inflating a new one.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.elletec.rtlnieuws.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The view pager comes before the tab layout in this constructor.
     */
    protected FragmentHomeBinding(Object obj, View view, int i, ViewPager viewPager, TabLayout tabLayout) {
        super(obj, view, i);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public static FragmentHomeBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(View view, Object obj) {
        return (FragmentHomeBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_home);
    }
}
