/*
 * Converts between map coordinates and screen pixels in both directions and reports the visible
 * region; toScreenLocationF returns a fractional PointF where toScreenLocation returns an integer
 * Point.
 */
package map.remote;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

public interface Projection {
	LatLng fromScreenLocation(Point point) throws RemoteException;

	VisibleRegion getVisibleRegion() throws RemoteException;

	Point toScreenLocation(LatLng latLng) throws RemoteException;

	PointF toScreenLocationF(LatLng latLng) throws RemoteException;

}
