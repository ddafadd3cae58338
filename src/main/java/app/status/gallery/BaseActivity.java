/*
 * Gives the status screens their file actions on a path: copying a status into
 * StoragePaths.statusFolderPath, and handing a file to WhatsApp as a FileProvider content Uri. It
 * also shares the app's own store link, and shows results in the app's CustomToast, which
 * saveStatus uses to report success or failure.
 */
package app.status.gallery;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.taldaro.music.video.hdplayer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.lock.StoragePaths;
import d.b.a.a.a.status.ui.CustomToast;

/**
 * The activity the status tabs run in; their rows save and share through it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Copies the file under its own name into StoragePaths.statusFolderPath and tells the user.
     */
    public void saveStatus(String path) {
        File source = new File(path);
        File folder = new File(StoragePaths.statusFolderPath);
        // The result of mkdirs is not checked. If the folder cannot be made, opening the output
        // below throws FileNotFoundException and the user sees the not-saved message.
        folder.mkdirs();
        // Try-with-resources closes both streams on every path. A missing source also lands in the
        // catch, and an existing file of the same name is truncated and overwritten.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            // Copies in 8 KB chunks. read returns -1 only at end of file, and write takes just the
            // bytes read, so a short last chunk is not padded.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            showMessage(getString(R.string.status_saved));
        } catch (IOException e) {
            showMessage(getString(R.string.status_not_saved));
        }
    }

    /**
     * Sends the file to the com.whatsapp package; the callers check that it is installed.
     */
    public void shareOnWhatsApp(String path) {
        // The authority must match a FileProvider declared for this package, and getUriForFile
        // throws IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.setType(path.endsWith(".mp4") ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content Uri without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * The rows hand over no item: this recommends the app, its store link through a chooser.
     */
    public void shareStatus() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser offers every app that accepts plain text.
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    public void showMessage(String text) {
        CustomToast toast = new CustomToast(this);
        toast.setMessage(text);
        toast.show();
    }
}
