/*
 * Round-trips two keyed fields through VersionedParcelParcel over one Parcel. The writer opens a
 * field for each id and the raw values are written to the parcel between those calls, with
 * closeField ending the last one. A reader on the rewound parcel seeks each field by id before the
 * raw reads.
 */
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
        VersionedParcelParcel writer = new VersionedParcelParcel(parcel);
        writer.setOutputField(1);
        parcel.writeString("one");
        writer.setOutputField(2);
        parcel.writeInt(42);
        // The last open field must be closed before the parcel is read back.
        writer.closeField();

        parcel.setDataPosition(0);
        VersionedParcelParcel reader = new VersionedParcelParcel(parcel);
        assertTrue(reader.readField(1));
        assertEquals("one", parcel.readString());
        assertTrue(reader.readField(2));
        assertEquals(42, parcel.readInt());

        parcel.setDataPosition(0);
        // A fresh reader on the rewound parcel reports false for an id that was never written.
        assertFalse(new VersionedParcelParcel(parcel).readField(3));
        parcel.recycle();
    }
}
