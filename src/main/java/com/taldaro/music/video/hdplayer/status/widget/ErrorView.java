/*
 * A vertical, centred layout that inflates the error layout into itself and keeps its image,
 * title, subtitle and action views in fields. A click on the action view goes to an
 * ErrorRetryClickListener built with this view. The three setters only change the image's
 * visibility and the two texts.
 */
package com.taldaro.music.video.hdplayer.status.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;

import d.b.a.a.a.status.ui.ErrorRetryClickListener;

/**
 * The empty state of a status tab: an image, a title, a subtitle and an action that calls
 * retryListener.
 */
public class ErrorView extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public View actionView;
    public RetryListener retryListener;

    public interface RetryListener {
        void onRetry();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The layout's children are attached to this view, so the findViewById calls below find
        // them; those lookups must run after this line.
        inflate(context, R.layout.view_error, this);
        imageView = findViewById(R.id.error_image);
        titleView = findViewById(R.id.error_title);
        subtitleView = findViewById(R.id.error_subtitle);
        actionView = findViewById(R.id.error_action);
        actionView.setOnClickListener(new ErrorRetryClickListener(this));
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }
}
