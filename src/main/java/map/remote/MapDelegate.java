/*
 * Declares the map-control surface the package works through: adding shapes, markers, text and
 * ground or tile overlays from option objects, registering listeners for clicks, camera moves,
 * markers, info windows, location and map status, reading camera, zoom, bounds and pixel size, and
 * the lifecycle calls onResume, onPause, recycle and destroy. Many methods declare RemoteException
 * and others do not, so callers need to catch it only where it is declared.
 */
package map.remote;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.OnCameraMoveListener;
import com.amap.api.maps2d.OnInfoWindowListener;
import com.amap.api.maps2d.OnMapStatusChangeListener;
import com.amap.api.maps2d.OnPOIClickListener;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.model.TileOverlay;
import com.amap.api.maps2d.model.TileOverlayOptions;

import java.util.List;

public interface MapDelegate {

	float getScalePerPixel();

	/**
	 * Takes a Marker and an AMap.CancelableCallback, the same callback type that animateMarker
	 * takes.
	 */
	void setMarkerInfoRenderer(Marker markerDelegate, AMap.CancelableCallback callback) throws RemoteException;

	void setMyLocationStyle(final MyLocationStyle myLocationStyle) throws RemoteException;

	void setInfoWindowListener(final OnInfoWindowListener listener) throws RemoteException;

	void setOnCameraChangeListener(final AMap.OnCameraChangeListener listener) throws RemoteException;

	boolean isMyLocationEnabled() throws RemoteException;

	void setIndoorEnabled(final boolean enabled);

	/**
	 * Returns AMap's Projection, not the Projection interface of this package.
	 */
	com.amap.api.maps2d.Projection getProjectionDelegate() throws RemoteException;

	void setRenderFps(final int fps);

	/**
	 * Checks a style string and returns a boolean; loadCustomStyle takes the same kind of string
	 * and may throw RemoteException, while setCustomMapStylePath takes a path instead.
	 */
	boolean hasCustomStyle(final String style);

	void setInfoWindowAdapter(final AMap.InfoWindowAdapter adapter) throws RemoteException;

	/**
	 * The map type is an int code, read back through getMapType.
	 */
	void setMapType(final int mapType) throws RemoteException;

	void reset();

	/**
	 * Only the maximum zoom has a setter here; getMinZoomLevel and getMaxZoomLevel read values
	 * without RemoteException.
	 */
	void setMaxZoomLevel(final float zoomLevel) throws RemoteException;

	View getView() throws RemoteException;

	void stopAnimation() throws RemoteException;

	/**
	 * Logo and zoom control placement are int codes and declare no RemoteException.
	 */
	void setLogoPosition(final int position);

	void setZoomGesturesEnabled(final boolean enabled);

	void setTrafficEnabled(final boolean enabled) throws RemoteException;

	/**
	 * onResume, onPause, destroy and recycle are the map-level lifecycle calls and, unlike those
	 * in MapFragmentDelegate, declare no RemoteException.
	 */
	void onResume();

	void setMyLocationEnabled(final boolean enabled) throws RemoteException;

	void setZoomPosition(final int position);

	void setOnPOIClickListener(final OnPOIClickListener listener) throws RemoteException;

	void destroy();

	/**
	 * Takes an Android Location; getMyLocation returns the same type.
	 */
	void setMyLocation(final Location location);

	void animateMarker(Marker marker, long animationDuration, AMap.CancelableCallback callBack) throws RemoteException;

	int getCameraMode();

	/**
	 * Returns an Android Handler, on which callers can post Runnables.
	 */
	Handler getMapHandler();

	void setIndoorSwitchEnabled(final boolean indoorSwitchEnabled);

	int getMapType() throws RemoteException;

	boolean loadCustomStyle(final String style) throws RemoteException;

	void setBuildingsEnabled(final boolean buildingsEnabled) throws RemoteException;

	void setOnMarkerDragListener(final AMap.OnMarkerDragListener listener) throws RemoteException;

	float getMaxZoomLevel();

	float getMinZoomLevel();

	/**
	 * Each add method takes an options object and returns the matching AMap model object; markers
	 * alone have a dedicated remove method here, while clear takes no argument.
	 */
	Marker addMarker(final MarkerOptions markerOptions) throws RemoteException;

	void setOnMapStatusChangeListener(final OnMapStatusChangeListener listener) throws RemoteException;

	Circle addCircle(final CircleOptions circleOptions) throws RemoteException;

	Text addText(final TextOptions textOptions) throws RemoteException;

	void setScaleControlsEnabled(final boolean enabled);

	/**
	 * Returns the same listener type that setOnMapLoadedListener accepts.
	 */
	AMap.OnMapLoadedListener getCameraListener() throws RemoteException;

	/**
	 * Bounds, zoom level and the map's pixel width and height are read without RemoteException.
	 */
	LatLngBounds getMapBounds();

	float getZoomLevel();

	UiSettings getUiSettings() throws RemoteException;

	void removeMarker(final Marker marker) throws RemoteException;

	Polyline addPolyline(final PolylineOptions polylineOptions) throws RemoteException;

	Polygon addPolygon(final PolygonOptions polygonOptions) throws RemoteException;

	void onPause();

	List<Marker> getMapScreenMarkers() throws RemoteException;

	void recycle();

	void setOnMarkerClickListener(final AMap.OnMarkerClickListener listener) throws RemoteException;

	boolean isTrafficEnabled() throws RemoteException;

	int getMapHeight();

	TileOverlay addTileOverlay(final TileOverlayOptions tileOverlayOptions) throws RemoteException;

	void setCustomMapStylePath(final String customMapStylePath) throws RemoteException;

	void setOnMapScreenShotListener(final AMap.OnMapScreenShotListener listener) throws RemoteException;

	void setOnMapLongClickListener(final AMap.OnMapLongClickListener listener) throws RemoteException;

	/**
	 * Separate from clear, which is declared further down; both take no arguments.
	 */
	void clearCache() throws RemoteException;

	void setOnMapLoadedListener(final AMap.OnMapLoadedListener listener) throws RemoteException;

	CameraPosition getCameraPosition() throws RemoteException;

	/**
	 * Unlike every other listener setter here, this one declares no RemoteException.
	 */
	void setOnMapClickListener(final AMap.OnMapClickListener listener);

	GroundOverlay addGroundOverlay(final GroundOverlayOptions groundOverlayOptions) throws RemoteException;

	void setOnCameraMoveListener(final OnCameraMoveListener listener) throws RemoteException;

	void clear() throws RemoteException;

	int getMapWidth();

	Location getMyLocation() throws RemoteException;

	void setOnInfoWindowClickListener(final AMap.OnInfoWindowClickListener listener) throws RemoteException;

	void setOnMyLocationChangeListener(final AMap.OnMyLocationChangeListener listener) throws RemoteException;

}
