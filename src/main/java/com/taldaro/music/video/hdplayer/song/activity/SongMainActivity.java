/*
 * Hosts two list fragments in a ViewPager with TabLayout tabs. The adapter serves the fragments
 * from one array created with the activity, and each tab's text comes from that fragment's
 * getTitle.
 */
package com.taldaro.music.video.hdplayer.song.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldaro.music.video.hdplayer.R;

import app.list.AlbumListFragment;
import app.list.BaseListFragment;
import app.list.SongListFragment;

/**
 * The songs section: the song list and the album grid as two tabs.
 */
public class SongMainActivity extends AppCompatActivity {

    /**
     * The array order sets the tab order: songs first, then albums.
     */
    public BaseListFragment[] fragments = {new SongListFragment(), new AlbumListFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_main);
        ViewPager pager = (ViewPager) findViewById(R.id.song_pager);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
        // getItem only for a position that has none yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragments[position].getTitle(SongMainActivity.this);
            }
        });
        ((TabLayout) findViewById(R.id.song_tabs)).setupWithViewPager(pager);
    }
}
