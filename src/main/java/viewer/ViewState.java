/*
 * Holds one view's page range, current page, page count, mode, label, rotation and visibility
 * flags, and lets Android pass it between components as a Parcelable. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them. Mode is stored as an index into
 * g.c(6), with 0 written as -1.
 */
package viewer;

import android.os.Parcel;
import android.os.Parcelable;

import v.g;

public final class ViewState implements Parcelable {
    public static final Creator<ViewState> CREATOR = new Creator() {
        public ViewState createFromParcel(Parcel parcel) {
            return new ViewState(parcel);
        }

        public ViewState[] newArray(int i) {
            return new ViewState[i];
        }
    };
    public boolean enabled;
    public final int endPage;
    public boolean hidden;
    public String label;
    public int mode;
    public int pageCount;
    public int pageNumber;
    public int rotation;
    public final int startPage;

    public final int describeContents() {
        return 0;
    }

    public ViewState(int i, int i2, int i3) {
        this(i, i2, i3, "");
    }

    /**
     * pageNumber and startPage both come from i, so a new state sits on its first page. enabled is
     * defaulted to true and then set to false. pageCount comes from i2 and does not depend on
     * endPage.
     */
    public ViewState(int i, int i2, int i3, String str) {
        this.hidden = false;
        this.enabled = true;
        this.pageNumber = 1;
        this.pageCount = 1;
        this.mode = g.c(6)[0];
        this.rotation = 1;
        this.pageNumber = i;
        this.pageCount = i2;
        this.startPage = i;
        this.endPage = i3;
        this.label = str;
        this.enabled = false;
        this.hidden = false;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.startPage);
        parcel.writeInt(this.endPage);
        parcel.writeByte(this.hidden ? (byte) 1 : 0);
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
        parcel.writeInt(this.pageNumber);
        parcel.writeInt(this.pageCount);
        // an unset mode (0) is written as -1
        int i2 = this.mode;
        parcel.writeInt(i2 == 0 ? -1 : g.b(i2));
        parcel.writeString(this.label);
        parcel.writeInt(this.rotation);
    }

    public ViewState(Parcel parcel) {
        this.hidden = false;
        this.enabled = true;
        this.pageNumber = 1;
        this.pageCount = 1;
        this.mode = g.c(6)[0];
        this.label = "";
        this.rotation = 1;
        // Reads follow writeToParcel's order exactly; adding or moving a field on only one side
        // would shift every later value.
        this.startPage = parcel.readInt();
        this.endPage = parcel.readInt();
        this.hidden = parcel.readByte() != 0;
        this.enabled = parcel.readByte() != 0;
        this.pageNumber = parcel.readInt();
        this.pageCount = parcel.readInt();
        int readInt = parcel.readInt();
        // This undoes the write mapping: -1 restores 0, and any other value indexes g.c(6). For
        // example, a stored 2 yields g.c(6)[2].
        this.mode = readInt == -1 ? 0 : g.c(6)[readInt];
        // If a null label was written, readString returns null here and replaces the "" default.
        this.label = parcel.readString();
        this.rotation = parcel.readInt();
    }
}
