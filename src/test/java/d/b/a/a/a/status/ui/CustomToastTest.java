package d.b.a.a.a.status.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.taldaro.music.video.hdplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomToastTest {

    @Test
    public void showsItsMessage() {
        CustomToast toast = new CustomToast(RuntimeEnvironment.getApplication());
        toast.setMessage("Saved");
        toast.show();

        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txtMessage);
        assertEquals("Saved", text.getText().toString());
    }
}
