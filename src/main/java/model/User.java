/*
 * A user account that can travel between screens in an Intent or Bundle through Parcelable.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user account, a row of the users table keyed by email. The password is held as a hash.
 */
public class User implements Parcelable {
    public String username;
    public String email;
    public String password;

    public User(String username, String email, String password) {
        this.username = username;
        this.email = email;
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of username, email and password must match the read order in
        // createFromParcel, or the fields swap.
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(password);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads come back in the order
            // they were written.
            return new User(in.readString(), in.readString(), in.readString());
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
