/*
 * Declares the operations on one ground overlay: an image placed on the map by position or bounds,
 * with bearing, size, transparency and anchor, each read or written through calls that may throw
 * RemoteException.
 */
package map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public interface GroundOverlayDelegate {
	float getBearing() throws RemoteException;

	LatLngBounds getBounds() throws RemoteException;

	float getHeight() throws RemoteException;

	LatLng getPosition() throws RemoteException;

	float getTransparency() throws RemoteException;

	float getWidth() throws RemoteException;

	void setBearing(float bearing) throws RemoteException;

	/**
	 * Overload that takes only a width; the two-argument form below sets width and height
	 * together.
	 */
	void setDimensions(float width) throws RemoteException;

	void setDimensions(float width, float height) throws RemoteException;

	void setPosition(LatLng position) throws RemoteException;

	void setTransparency(float transparency) throws RemoteException;

	void setBounds(LatLngBounds bounds) throws RemoteException;

	void setImage(BitmapDescriptor bitmapDescriptor) throws RemoteException;

	void setAnchor(float u, float v) throws RemoteException;
}
