/*
 * Captures the controller's root view into a bitmap and saves it as a PNG on external storage. The
 * view is drawn onto a canvas at its current width and height. The image is then written, under a
 * timestamped file name, to a folder named after the app_name string, and a toast reports success.
 */
package d.b.a.a.a.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.taldaro.music.video.hdplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenshotClickListener implements View.OnClickListener {
    public final PlayerController host;

    public ScreenshotClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        View view = host.getRootView();
        // Bitmap.createBitmap throws for a zero width or height, as for a view not yet laid out,
        // and this call sits outside the try.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config
                .ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Saved under a folder named after the app on external storage
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String appName = host.getResources().getString(R.string.app_name);
        File directory = new File(absolutePath + "/" + appName + "/");
        // The result of mkdirs() is ignored; an existing folder is fine, and a failure to create
        // it shows up as the stream's exception below.
        directory.mkdirs();
        // The pattern goes down to milliseconds, so two taps in the same second still get
        // different file names.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSS").format(new Date());
        String fileName = "background" + timestamp + ".png";
        // Write failures are only printed; the toast appears only after the stream is closed, and
        // only when the image was written.
        try {
            FileOutputStream stream = new FileOutputStream(new File(directory, fileName));
            // Quality 100 is ignored for lossless PNG; the returned flag decides the toast.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            if (saved) Toast.makeText(host.activity, "saved successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
