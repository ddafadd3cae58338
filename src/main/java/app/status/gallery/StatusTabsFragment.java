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

import java.util.ArrayList;

public class StatusTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout tabContainer;
    /**
     * Static so the tab fragments can hide the loading text. It is assigned only inside the
     * delayed runnable below.
     */
    public static TextView loadingText;
    public Handler handler = new Handler();


    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        // enables the options menu and asks the host to refresh it
        if (!this.D) {
            this.D = true;
            if (B() && !z) {
                ((c.m.a.e_2.a) t_2).this$0.x();
            }
        }
    }

    @Override
    public void I() {
        this.F = true;
    }

    @Override
    public void L(Menu menu) {
    }

    @Override
    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_status, container, false);

        // All view lookup and tab setup wait 1000 ms after the view is inflated. Until then the
        // fields above stay null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
                viewPager = (ViewPager) view.findViewById(R.id.pager);
                tabContainer = (LinearLayout) view.findViewById(R.id.h_add);
                loadingText = (TextView) view.findViewById(R.id.txtLoading);

                // Tab order must match TabPagerAdapter.h(): Images at 0, Videos at 1.
                TabLayout.g_2 imagesTab = tabLayout.h();
                imagesTab.a("Images");
                tabLayout.a(imagesTab, tabLayout.b.isEmpty());
                TabLayout.g_2 videosTab = tabLayout.h();
                videosTab.a("Videos");
                tabLayout.a(videosTab, tabLayout.b.isEmpty());
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                // The page count comes from the tab count, so adding a tab here needs a matching
                // case in TabPagerAdapter.h().
                final TabPagerAdapter adapter = new TabPagerAdapter(s, tabLayout.getTabCount());
                viewPager.setAdapter(adapter);
                TabLayout.h_2 pageChangeListener = new TabLayout.h_2(tabLayout);
                // The list is created first when null, since add() on null would throw
                // NullPointerException.
                if (viewPager.S == null) {
                    viewPager.S = new ArrayList<>();
                }
                viewPager.S.add(pageChangeListener);

                tabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
                    @Override
                    public void c(final TabLayout.g_2 tab) {
                        viewPager.setCurrentItem(tab.d);
                    }

                    @Override
                    public void a(TabLayout.g_2 tab) {

                    }

                    @Override
                    public void b(TabLayout.g_2 tab) {

                    }
                });
            }
        }, 1000);

        return view;
    }
}
