/*
 * Declares the operations common to map overlays, namely visibility, z-index, id, order and
 * removal, which PolylineDelegate extends; every method except destroy declares RemoteException.
 */
package map.remote;

import android.os.RemoteException;

public interface OverlayDelegate {
    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void destroy();

    String getId() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean equalsOverlay(OverlayDelegate other) throws RemoteException;

    int getOrder()
            throws RemoteException;

}
