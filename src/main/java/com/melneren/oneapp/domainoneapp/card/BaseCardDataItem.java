/*
 * Holds a card's type name and whether its more button shows, with value equality over both
 * fields, on top of BaseResponse.
 */
package com.melneren.oneapp.domainoneapp.card;

import android.os.Parcel;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

import java.util.Objects;

public class BaseCardDataItem extends BaseResponse {
    private boolean moreButtonVisible = true;
    private String typeName;

    public BaseCardDataItem(String typeName) {
        this.typeName = typeName;
    }

    public BaseCardDataItem(String typeName, boolean moreButtonVisible) {
        this.typeName = typeName;
        this.moreButtonVisible = moreButtonVisible;
    }

    /**
     * Reads only typeName from the parcel, so moreButtonVisible keeps its initializer value true
     * whatever was true before parceling.
     */
    protected BaseCardDataItem(Parcel in) {
        typeName = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance never equals a subclass instance even
        // when both fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseCardDataItem that = (BaseCardDataItem) obj;
        return moreButtonVisible == that.moreButtonVisible &&
               Objects.equals(typeName, that.typeName);
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal items always produce equal hash
        // codes.
        return Objects.hash(typeName, moreButtonVisible);
    }

    public boolean moreButtonVisible() {
        return moreButtonVisible;
    }
}
