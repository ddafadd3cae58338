/*
 * Runs the lock settings screen, where a switch stores the lock state under "Check" in the "ONOFF"
 * preferences and a change button leads to ChangePassword. When the first ad config names admob or
 * fb, onCreateView creates and loads that network's interstitial and attaches
 * SettingsAdMobListener or SettingsInterstitialAdListener. A click shows the ad if it has loaded,
 * and the listener opens ChangePassword once the ad closes. Otherwise ChangePassword opens at
 * once. The host must implement FragmentInteractionListener or onAttach throws.
 */
package app.ads.lock;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.lock.ChangePassword;
import com.taldaro.music.video.hdplayer.lock.FirstActivity;
import com.facebook.ads.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

@SuppressLint("WrongConstant")
public class SettingsFragment extends Fragment {
    public LinearLayout lockAddLayout;
    /**
     * Created in onCreateView only when the first config's network is "admob"; otherwise it stays
     * null.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Created only when the network is "fb"; the fb listener reloads this same field after each
     * dismissal.
     */
    public InterstitialAd interstitialAd;
    public SwitchCompat lockSwitch;
    public TextView changeButton;

    /**
     * Builds a request with the placeholder id and hands it to admobInterstitial; this throws if
     * admobInterstitial was never created, as when the network is not admob.
     */
    public void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // adds the placeholder test device id to the request
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        admobInterstitial.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lock_setting, container, false);

        changeButton = (TextView) view.findViewById(R.id.change);
        lockSwitch = (SwitchCompat) view.findViewById(R.id.onoff);

        final SharedPreferences preferences = getActivity().getSharedPreferences("ONOFF", Context.MODE_PRIVATE);
        boolean lockCheck = preferences.getBoolean("Check", false);
        // Set before the change listener is attached below, so restoring the saved state neither
        // rewrites preferences nor opens FirstActivity.
        lockSwitch.setChecked(lockCheck);
        // Only entry 0 of the config list is consulted; a null or empty list leaves both
        // interstitials unset.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            if (Player_MyApp.adConfigs.get(0).checkAdLockSetAct.equals("admob")) {

                // Any exception while creating or loading is swallowed, so the screen still opens
                // without an ad.
                try {
                    this.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
                    admobInterstitial.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
                    this.admobInterstitial.setAdListener(new SettingsAdMobListener(this));
                    loadAd();
                } catch (Exception e) {

                }

            }
            // A separate if rather than else-if, but the two strings differ, so at most one
            // network is set up.
            if (Player_MyApp.adConfigs.get(0).checkAdLockSetAct.equals("fb")) {

                interstitialAd = new InterstitialAd(getActivity(), Player_MyApp.adConfigs.get(0).fbInter);
                try {
                    interstitialAd.setAdListener(new SettingsInterstitialAdListener(this));
                    interstitialAd.loadAd();
                } catch (Exception e) {

                }

            }

        }
        lockAddLayout = (LinearLayout) view.findViewById(R.id.l_add);

        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the same file and key read above. commit is synchronous, so the flag is
                // stored before FirstActivity starts.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("ONOFF", Context.MODE_PRIVATE).edit();
                editor.putBoolean("Check", isChecked);
                editor.commit();
                // Turning the lock on opens FirstActivity with an empty "screen" extra; turning it
                // off only stores false.
                if (isChecked) {
                    Intent intent = new Intent(getActivity(), FirstActivity.class);
                    intent.putExtra("screen","");
                    startActivity(intent);
                }
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored flag at click time, which the switch listener keeps in step
                // with the switch.
                if (preferences.getBoolean("Check", false)) {

                    if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
                        if (Player_MyApp.adConfigs.get(0).checkAdLockSetAct.equals("admob")) {
                            // If isLoaded() is false the user goes straight to ChangePassword.
                            // Otherwise show() runs, and ChangePassword opens from
                            // SettingsAdMobListener.onAdClosed().
                            if (admobInterstitial.isLoaded()) {

                                admobInterstitial.show();
                            } else {
                                startActivity(new Intent(getActivity(), ChangePassword.class));
                            }

                        } else if (Player_MyApp.adConfigs.get(0).checkAdLockSetAct.equals("fb")) {
                            // The null check covers an fb interstitial that was never created. An
                            // unloaded ad also opens ChangePassword directly, while a shown one
                            // opens it from SettingsInterstitialAdListener on dismissal.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                                interstitialAd.show();

                            } else {
                                startActivity(new Intent(getActivity(), ChangePassword.class));
                            }

                        } else if (Player_MyApp.adConfigs.get(0).checkAdLockSetAct.equals("off")) {
                            // "off" and any unrecognised network value both open ChangePassword
                            // with no ad.
                            startActivity(new Intent(getActivity(), ChangePassword.class));
                        } else {
                            startActivity(new Intent(getActivity(), ChangePassword.class));

                        }

                    } else
                        startActivity(new Intent(getActivity(), ChangePassword.class));

                } else {
                    // With the lock switched off, the change button only shows this toast.
                    Toast.makeText(getActivity(), "Please Switch On", Toast.LENGTH_SHORT).show();
                }

            }
        });
        return view;
    }


    /**
     * Marker interface with no methods; onAttach only checks that the host context implements it.
     */
    public interface FragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener mListener = (FragmentInteractionListener) context;
        } else {
            // Any host context that does not implement the interface makes attachment fail here.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
