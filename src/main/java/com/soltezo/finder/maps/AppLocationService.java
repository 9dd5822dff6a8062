package com.soltezo.finder.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the last known fix of a location provider.
 */
public class AppLocationService {

	private LocationManager locationManager;

	public AppLocationService(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * The provider's last known fix, or null when the provider is off or has no fix yet.
	 */
	public Location getLocation(String provider) {
		if (locationManager.isProviderEnabled(provider)) {
			return locationManager.getLastKnownLocation(provider);
		}
		return null;
	}
}
