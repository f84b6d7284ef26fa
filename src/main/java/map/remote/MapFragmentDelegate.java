/*
 * Declares the fragment-side lifecycle that a map host forwards: attach, inflate with AMapOptions,
 * create, create view, start, resume, pause, save state, low memory and destroy, plus getMap and
 * isReady for reaching the MapDelegate.
 */
package map.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public interface MapFragmentDelegate {
	/**
	 * Returns this package's MapDelegate, not AMap itself; isReady reports readiness as a boolean.
	 */
	MapDelegate getMap() throws RemoteException;

	boolean isReady() throws RemoteException;

	void onDestroy() throws RemoteException;

	void onLowMemory() throws RemoteException;

	void onPause() throws RemoteException;

	void onResume() throws RemoteException;

	void onSaveInstanceState(Bundle outState) throws RemoteException;

	void onStart() throws RemoteException;

	public void onCreate(Bundle savedInstanceState) throws RemoteException;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) throws RemoteException;

	void onInflate(Activity activity, AMapOptions options, Bundle savedInstanceState)
			throws RemoteException;

	public void setOptions(AMapOptions aMapOptions);

	void onAttach(Context context);
}
