/*
 * Supplies the status pages by position, creating ImageStatusFragment at 0 and VideoStatusFragment
 * at 1, with the page count given by the caller.
 */
package app.status.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public TabPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.pageCount = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ImageStatusFragment();
            case 1:
                return new VideoStatusFragment();
            // Any other position returns null, so a pageCount above 2 has no fragment for its
            // extra pages.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}
