/*
 * Declares the state of one map marker: position, title, snippet, a single icon or an icon list
 * with a period, anchor, rotation, z-index, visibility, dragging, the info window and an attached
 * caller object. Most methods declare no RemoteException; the period, icon-list, info-window
 * offset, rotation and removal methods do.
 */
package map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public interface MarkerDelegate {
    void setPosition(LatLng position)
            ;

    LatLng getPosition()
            ;

    void destroy()
            ;

    void hideInfoWindow()
            ;

    /**
     * Pairs with getObject for attaching caller data to the marker.
     */
    void setObject(Object object);

    Object getObject();

    int getIndex()
            ;

    String getId()
            ;

    int getHeight()
            ;

    int getWidth()
            ;

    void setZIndex(float zIndex)
            ;

    float getZIndex()
            ;

    void setSnippet(String snippet)
            ;

    String getSnippet()
            ;

    void setTitle(String title)
            ;

    String getTitle()
            ;

    void setDraggable(boolean draggable)
            ;

    boolean isDraggable()
            ;

    void setVisible(boolean visible)
            ;

    boolean isVisible()
            ;

    boolean isInfoWindowShown()
            ;

    /**
     * Takes another MarkerDelegate; it is a separate method, not an override of Object.equals.
     */
    boolean equalsMarker(MarkerDelegate other)
            ;

    void setIcon(BitmapDescriptor icon)
            ;

    void showInfoWindow()
            ;

    void setAnchor(float anchorU, float anchorV);

    void setPeriod(int period) throws RemoteException;

    void setInfoWindowOffset(int offsetX, int offsetY) throws RemoteException;

    /**
     * setIcons, getIcons, setPeriod and getPeriod handle a list of icons, while setIcon takes just
     * one.
     */
    void setIcons(ArrayList<BitmapDescriptor> icons) throws RemoteException;

    LatLng getRenderPosition()
            ;

    int getPeriod() throws RemoteException;

    void setRotateAngle(float angle) throws RemoteException;

    /**
     * Returns a boolean, unlike destroy which returns nothing; isRemoved reports the removed state
     * as a boolean.
     */
    boolean remove() throws RemoteException;

    boolean isRemoved() throws RemoteException;

    ArrayList<BitmapDescriptor> getIcons() throws RemoteException;
}
