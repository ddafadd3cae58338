/*
 * Hosts the status screen: a TabLayout with Images and Videos tabs above a ViewPager whose pages
 * are ImageStatusFragment and VideoStatusFragment. View lookup and tab setup run in a runnable
 * posted one second after onCreateView, so these fields stay null until then.
 */
package app.status.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldaro.music.video.hdplayer.R;
import com.google.android.material.tabs.TabLayout;

public class StatusTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout tabContainer;
    /**
     * Static so that the child page fragments can hide the loading text once they find items or
     * show their empty state; it holds the view from the most recent setup.
     */
    public static TextView loadingText;
    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructed
     * the fragment.
     */
    public Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enables the options menu and asks the host to refresh it
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Left empty, so the menu is not changed when it is prepared.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_status, container, false);

        // The delay is fixed at 1000 ms; the runnable captures view, so it works on this
        // inflation's layout whenever it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                viewPager = (ViewPager) view.findViewById(R.id.pager);
                tabContainer = (LinearLayout) view.findViewById(R.id.h_add);
                loadingText = (TextView) view.findViewById(R.id.txtLoading);

                // Tab order must match TabPagerAdapter.getItem(): Images at 0, Videos at 1.
                TabLayout.Tab imagesTab = tabLayout.newTab();
                imagesTab.setText("Images");
                tabLayout.addTab(imagesTab);
                TabLayout.Tab videosTab = tabLayout.newTab();
                videosTab.setText("Videos");
                tabLayout.addTab(videosTab);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                // The page count comes from the tab count, so adding a tab here needs a matching
                // case in TabPagerAdapter.getItem().
                final TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
                viewPager.setAdapter(adapter);
                // Page swipes update the selected tab, and the tab listener below moves the pager
                // when a tab is tapped, which keeps the two in step.
                TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
                viewPager.addOnPageChangeListener(pageChangeListener);

                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(final TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }, 1000);

        return view;
    }
}
