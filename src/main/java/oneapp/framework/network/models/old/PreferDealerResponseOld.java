/*
 * Wraps a BaseResponse with a list of dealer records and a dealer code taken from the JSON key
 * dlrCode, and makes the whole response Parcelable. The Parcel constructor reads the base part
 * first, then the list, then the code, mirroring writeToParcel.
 */
package oneapp.framework.network.models.old;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;

import java.util.List;

@Deprecated
public class PreferDealerResponseOld extends BaseResponse {
    private List<DealerItemResponseOld> payload;
    @SerializedName("dlrCode")
    private String selriVex;

    protected PreferDealerResponseOld(Parcel in) {
        // The base class consumes its own part of the parcel first, matching the
        // super.writeToParcel call that starts writeToParcel.
        super(in);
        // written with writeList, so it is read back as a list
        payload = in.readArrayList(DealerItemResponseOld.class.getClassLoader());
        selriVex = in.readString();
    }

    public PreferDealerResponseOld() {
    }

    public static final Parcelable.Creator<PreferDealerResponseOld> CREATOR = new Parcelable.Creator<PreferDealerResponseOld>() {
        @Override
        public PreferDealerResponseOld createFromParcel(Parcel in) {
            return new PreferDealerResponseOld(in);
        }

        @Override
        public PreferDealerResponseOld[] newArray(int size) {
            return new PreferDealerResponseOld[size];
        }
    };

    public List<DealerItemResponseOld> getPayload() {
        return payload;
    }

    public String getSelriVex() {
        return selriVex;
    }

    public void setPayload(List<DealerItemResponseOld> payload) {
        this.payload = payload;
    }

    public void setSelriVex(String selriVex) {
        this.selriVex = selriVex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null payload is written as a null list and reads back as null; each element goes in as
        // a Parcelable, which is why the reader passes DealerItemResponseOld's class loader.
        dest.writeList(payload);
        dest.writeString(selriVex);
    }
}
