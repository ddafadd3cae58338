package c.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelFieldsTest {

    @Test
    public void writesTwoFieldsAndFindsEachAgainByKey() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.l(1);
        parcel.writeString("one");
        writer.l(2);
        parcel.writeInt(42);
        writer.a();

        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        assertTrue(reader.h(1));
        assertEquals("one", parcel.readString());
        assertTrue(reader.h(2));
        assertEquals(42, parcel.readInt());

        parcel.setDataPosition(0);
        assertFalse(new b_2(parcel).h(3));
        parcel.recycle();
    }
}
