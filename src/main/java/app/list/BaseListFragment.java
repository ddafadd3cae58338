/*
 * Base for list screens. It inflates a shared layout holding a RecyclerView and may add a banner
 * ad, chosen by the first entry of the app's ad configuration. It then wires the RecyclerView with
 * a layout manager supplied by the subclass and a default item adapter. Subclasses call
 * super.onViewCreated before touching recyclerView, because that is where the field is assigned,
 * and may swap in their own adapter afterwards.
 */
package app.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AdConfig;
import lib.adapter.ItemAdapter;

import java.util.ArrayList;

public abstract class BaseListFragment extends Fragment {

    public ItemAdapter adapter;
    public ViewGroup rootView;
    public RecyclerView recyclerView;
    public LinearLayout addContainer;

    public abstract CharSequence getTitle(Context context, Object... params);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
         // Inflated without a parent, so layout params on the root of fragment_rv are not applied;
         // the fragment manager attaches the returned view itself.
         rootView = (ViewGroup) inflater.inflate(R.layout.fragment_rv, null);

        final ArrayList<AdConfig> adConfigs = Player_MyApp.adConfigs;
        // Only the first configuration entry decides the banner: its checkAdBanner value selects
        // the AdMob path or the Facebook path, and any other value adds no banner.
        if (adConfigs != null && adConfigs.size() > 0)
        {
            if (Player_MyApp.adConfigs.get(0).checkAdBanner.equals("admob"))
            {
                // Any exception while building or loading the banner is swallowed, which leaves
                // the ad slot empty while the list keeps working.
                try {
                    AdView adView = new AdView(getContext());


                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdUnitId(Player_MyApp.adConfigs.get(0).admobBannerId);
                    adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    adView.loadAd(adRequest);
                    // The AdMob banner goes into the l_adview container, while the Facebook banner
                    // uses adViewContainer.
                    LinearLayout parent = (LinearLayout) rootView.findViewById(R.id.l_adview);
                    parent.addView(adView);
                }catch (Exception e){
                    // ad failures are ignored
                }
            }

            if (Player_MyApp.adConfigs.get(0).checkAdBanner.equals("fb"))
            {
                try {
                    RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);

                    // Create a banner's ad view with the configured placement ID.
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(getContext(), Player_MyApp.adConfigs.get(0).fbBanner, AdSize.BANNER_320_50);

                    // Add the ad view to the container
                    adContainer.addView(adView);

                    // Request an ad
                    adView.loadAd();
                }catch (Exception e){
                    // ad failures are ignored
                }
            }
        }
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        addContainer = (LinearLayout) view.findViewById(R.id.ss_add);
        // The layout manager comes from the subclass, so each screen picks grid or linear layout,
        // and it is set before the adapter.
        final RecyclerView.LayoutManager manager = createLayoutManager();
        recyclerView.setLayoutManager(manager);
        adapter = new ItemAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from onViewCreated before this class creates its adapter, so an implementation must
     * not read adapter fields at call time.
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();
}
