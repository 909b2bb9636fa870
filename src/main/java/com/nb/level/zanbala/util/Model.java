package com.nb.level.zanbala.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A model handed between screens in an intent: the parcel carries only its key in ModelStorage,
 * and the receiving screen gets the same object back.
 */
public class Model implements Parcelable {

    public static final Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel in) {
            return ModelStorage.getInstance().getModel(in.readInt());
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ModelStorage.getInstance().putModel(this));
    }
}
