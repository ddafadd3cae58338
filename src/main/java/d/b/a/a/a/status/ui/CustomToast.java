/*
 * Toast whose view is inflated from custom_toast, with the given message placed in its
 * toast_txtMessage text view. The constructor sets no view. setMessage() inflates a new view on
 * each call and installs it, so it has to run before the toast is shown.
 */
package d.b.a.a.a.status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taldaro.music.video.hdplayer.R;

public class CustomToast extends Toast {
    public Context context;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
    }

    public void setMessage(String message) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.custom_toast, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.toast_txtMessage);
        textView.setText(message);
        super.setView(view);
    }
}
