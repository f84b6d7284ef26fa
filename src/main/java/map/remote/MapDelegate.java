package map.remote;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.model.TileOverlayOptions;
import com.amap.api.maps2d.model.o;

import java.util.List;

/**
 * Map instance contract. Most methods declare RemoteException, but some plain getters do not, such
 * as getZoomLevel, getMapWidth, getMapHeight and getScalePerPixel.
 */
public interface MapDelegate {

	float getScalePerPixel();

	/**
	 * Takes the same marker and callback types as animateMarker.
	 */
	void setMarkerInfoRenderer(com.amap.api.maps2d.e_2 markerDelegate, com.amap.api.maps2d.a_2.a_3 callback) throws RemoteException;

	void setMyLocationStyle(final MyLocationStyle myLocationStyle) throws RemoteException;

	void setInfoWindowListener(final com.amap.api.maps2d.a_2.h_2 listener) throws RemoteException;

	void setOnCameraChangeListener(final com.amap.api.maps2d.a_2.c_2 listener) throws RemoteException;

	boolean isMyLocationEnabled() throws RemoteException;

	void setIndoorEnabled(final boolean b);

	/**
	 * Returns com.amap.api.maps2d.k, not the Projection interface of this package.
	 */
	com.amap.api.maps2d.k getProjectionDelegate() throws RemoteException;

	void setRenderFps(final int i);

	/**
	 * Unlike loadCustomStyle, this check does not declare RemoteException.
	 */
	boolean hasCustomStyle(final String s);

	void setInfoWindowAdapter(final com.amap.api.maps2d.e_2 adapter) throws RemoteException;

	void setMapType(final int n) throws RemoteException;

	void reset();

	void setMaxZoomLevel(final float n) throws RemoteException;

	View getView() throws RemoteException;

	void stopAnimation() throws RemoteException;

	void setLogoPosition(final int n);

	void setZoomGesturesEnabled(final boolean b);

	void setTrafficEnabled(final boolean b) throws RemoteException;

	void onResume();

	void setMyLocationEnabled(final boolean b) throws RemoteException;

	void setZoomPosition(final int n);

	void setOnPOIClickListener(final com.amap.api.maps2d.h_2 listener) throws RemoteException;

	void destroy();

	void setMyLocation(final Location location);

	void animateMarker(com.amap.api.maps2d.e_2 marker, long animationDuration, com.amap.api.maps2d.a_2.a_3 callBack) throws RemoteException;

	int getCameraMode();

	Handler getMapHandler();

	void setIndoorSwitchEnabled(final boolean indoorSwitchEnabled);

	int getMapType() throws RemoteException;

	boolean loadCustomStyle(final String s) throws RemoteException;

	void setBuildingsEnabled(final boolean buildingsEnabled) throws RemoteException;

	void setOnMarkerDragListener(final com.amap.api.maps2d.a_2.m listener) throws RemoteException;

	/**
	 * The zoom getters do not declare RemoteException, though setMaxZoomLevel does.
	 */
	float getMaxZoomLevel();

	float getMinZoomLevel();

	/**
	 * The returned type is the same as the elements of getMapScreenMarkers.
	 */
	com.amap.api.maps2d.model.d_2 addMarker(final MarkerOptions markerOptions) throws RemoteException;

	void setOnMapStatusChangeListener(final com.amap.api.maps2d.a_2.k listener) throws RemoteException;

	com.amap.api.maps2d.model.b_2 addCircle(final CircleOptions circleOptions) throws RemoteException;

	com.amap.api.maps2d.model.m addText(final TextOptions textOptions) throws RemoteException;

	void setScaleControlsEnabled(final boolean b);

	/**
	 * Returns the same a_2.d_2 type that setOnMapLoadedListener accepts.
	 */
	com.amap.api.maps2d.a_2.d_2 getCameraListener() throws RemoteException;

	LatLngBounds getMapBounds();

	float getZoomLevel();

	com.amap.api.maps2d.m getUiSettings() throws RemoteException;

	void removeMarker(final com.amap.api.maps2d.e_2 marker) throws RemoteException;

	com.amap.api.maps2d.model.Polyline addPolyline(final PolylineOptions polylineOptions) throws RemoteException;

	com.amap.api.maps2d.model.Polygon addPolygon(final PolygonOptions polygonOptions) throws RemoteException;

	void onPause();

	List<com.amap.api.maps2d.model.d_2> getMapScreenMarkers() throws RemoteException;

	void recycle();

	void setOnMarkerClickListener(final com.amap.api.maps2d.a_2.e_2 listener) throws RemoteException;

	boolean isTrafficEnabled() throws RemoteException;

	int getMapHeight();

	o addTileOverlay(final TileOverlayOptions tileOverlayOptions) throws RemoteException;

	void setCustomMapStylePath(final String customMapStylePath) throws RemoteException;

	void setOnMapScreenShotListener(final com.amap.api.maps2d.a_2.b_2 listener) throws RemoteException;

	void setOnMapLongClickListener(final com.amap.api.maps2d.a_2.l listener) throws RemoteException;

	void clearCache() throws RemoteException;

	void setOnMapLoadedListener(final com.amap.api.maps2d.a_2.d_2 listener) throws RemoteException;

	CameraPosition getCameraPosition() throws RemoteException;

	/**
	 * The only listener setter here that does not declare RemoteException.
	 */
	void setOnMapClickListener(final com.amap.api.maps2d.a_2.i listener);

	com.amap.api.maps2d.model.c_2 addGroundOverlay(final GroundOverlayOptions groundOverlayOptions) throws RemoteException;

	void setOnCameraMoveListener(final com.amap.api.maps2d.a_2.f_2 listener) throws RemoteException;

	void clear() throws RemoteException;

	int getMapWidth();

	Location getMyLocation() throws RemoteException;

	void setOnInfoWindowClickListener(final com.amap.api.maps2d.a_2.j listener) throws RemoteException;

	void setOnMyLocationChangeListener(final com.amap.api.maps2d.a_2.g_2 listener) throws RemoteException;

}
