/*
 * A Parcelable item that reports how many grid columns and rows it spans.
 */
package garbedor.applock.security.app.locker.interfacepkg;

import android.os.Parcelable;

public interface AsymmetricItem extends Parcelable {
    int getColumnSpan();

    int getRowSpan();
}
