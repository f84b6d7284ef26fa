package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * Detaches the fragment, so the base class's cached instance stays in the manager and
     * instantiateItem can attach it again. Allowing state loss lets this run after
     * onSaveInstanceState.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = fragments.get(position);
        fragmentManager.beginTransaction().detach(f).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * POSITION_NONE makes each notifyDataSetChanged drop and rebuild every page, so list changes
     * appear.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment from the base class is attached explicitly. Allowing state loss keeps the
        // commit from throwing once state is saved.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().attach(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
