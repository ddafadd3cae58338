package d.b.a.a.a.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import c.h.e.l;

import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

import java.util.ArrayList;

/**
 * Shares VideoPlayerActivity.videoUri through a chooser titled "Share video...".
 */
public class ShareVideoClickListener implements View.OnClickListener {

    public final PlayerController host;

    public ShareVideoClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Activity activity = host.activity;
        ComponentName componentName = activity.getComponentName();
        l builder = new l(activity, componentName);
        Uri uri = VideoPlayerActivity.videoUri;

        if (!Intent.ACTION_SEND.equals(builder.b.getAction())) {
            builder.b.setAction(Intent.ACTION_SEND);
        }

        builder.g = null;
        builder.b.putExtra(Intent.EXTRA_STREAM, uri);

        // The MIME type is always video/mp4, whatever the file is.
        builder.b.setType("video/mp4");
        builder.c = "Share video...";
        Context context = builder.a;
        // Email, CC and BCC lists are copied into the intent once, then cleared.
        ArrayList<String> strings = builder.d;
        if (strings != null) {
            builder.a(Intent.EXTRA_EMAIL, strings);
            builder.d = null;
        }
        strings = builder.e;
        if (strings != null) {
            builder.a(Intent.EXTRA_CC, strings);
            builder.e = null;
        }
        strings = builder.f;
        if (strings != null) {
            builder.a(Intent.EXTRA_BCC, strings);
            builder.f = null;
        }
        // With more than one entry in builder.g the intent becomes ACTION_SEND_MULTIPLE. With one
        // or none it stays ACTION_SEND and keeps at most one EXTRA_STREAM.
        boolean needsSendMultiple = builder.g != null && builder.g.size() > 1;
        boolean isSendMultiple = Intent.ACTION_SEND_MULTIPLE.equals(builder.b.getAction());
        if (!needsSendMultiple && isSendMultiple) {
            builder.b.setAction(Intent.ACTION_SEND);
            if (builder.g != null && !builder.g.isEmpty()) {
                builder.b.putExtra(Intent.EXTRA_STREAM, builder.g.get(0));
            } else {
                builder.b.removeExtra(Intent.EXTRA_STREAM);
            }
            builder.g = null;
        }
        if (needsSendMultiple && !isSendMultiple) {
            builder.b.setAction(Intent.ACTION_SEND_MULTIPLE);
            if (builder.g != null && !builder.g.isEmpty()) {
                builder.b.putParcelableArrayListExtra(Intent.EXTRA_STREAM, builder.g);
            } else {
                builder.b.removeExtra(Intent.EXTRA_STREAM);
            }
        }
        context.startActivity(Intent.createChooser(builder.b, builder.c));

    }
}
