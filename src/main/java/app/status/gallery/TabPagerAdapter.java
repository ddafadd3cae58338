package app.status.gallery;

import androidx.fragment.app.Fragment;

public class TabPagerAdapter extends c.m.a.r {
    public int pageCount;

    public TabPagerAdapter(c.m.a.j fm, int numOfTabs) {
        super(fm);
        this.pageCount = numOfTabs;
    }

    /**
     * Only positions 0 and 1 have fragments. With a pageCount above 2, later pages get null.
     */
    @Override
    public Fragment h(int position) {
        switch (position) {
            case 0:
                return new ImageStatusFragment();
            case 1:
                return new VideoStatusFragment();
            default:
                return null;
        }
    }

    @Override
    public int c() {
        return this.pageCount;
    }
}
