/*
 * Client-side Binder proxy that writes DESCRIPTOR and the string array into a pooled Parcel and
 * sends it through mRemote.
 */
package app.room.multiinstance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceCallback {
    public IBinder mRemote;

    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final void onInvalidated(String[] strArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStringArray(strArr);
            // Code 1 selects the call, and flag 1 is FLAG_ONEWAY, so no reply Parcel is passed and
            // the caller does not wait; finally recycles the Parcel even if transact throws.
            this.mRemote.transact(1, obtain, (Parcel) null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
