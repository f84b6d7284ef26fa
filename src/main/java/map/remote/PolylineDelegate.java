/*
 * Adds polyline properties to OverlayDelegate: color as an int, width as a float, the list of
 * points, dotted style and the geodesic flag.
 */
package map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolylineDelegate extends OverlayDelegate {
	void setColor(int color) throws RemoteException;

	int getColor() throws RemoteException;

	void setWidth(float width) throws RemoteException;

	float getWidth() throws RemoteException;

	void setPoints(List<LatLng> points) throws RemoteException;

	List<LatLng> getPoints() throws RemoteException;

	void setDottedLine(boolean isDotted) throws RemoteException;

	/**
	 * isDottedLine, setGeodesic and isGeodesic declare no RemoteException, unlike the other
	 * members.
	 */
	boolean isDottedLine();

	void setGeodesic(boolean isGradient);

	boolean isGeodesic();
}
