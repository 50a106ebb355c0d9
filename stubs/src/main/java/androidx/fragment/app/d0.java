/* Stand-in for an AndroidX fragment pager adapter (FragmentPagerAdapter or FragmentStatePagerAdapter):
   getItem(position) makes a page fragment, which is added to the fragment manager into the pager's container
   when the page is instantiated. */
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class d0 {
    private final FragmentManager manager;

    public d0(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment f = manager.findFragmentByTag(name);
        if (f == null) {
            f = getItem(position);
            f.container = container;
            manager.beginTransaction().add(container.getId(), f, name).commitNow();
        }
        return f;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.beginTransaction().remove((Fragment) object).commitNow();
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }
}
