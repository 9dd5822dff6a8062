/*
 * Shows a grid of sixteen place categories, each a label from the string resources paired with an
 * icon, and opens a map search for the category the user taps. onCreate first asks for a GPS
 * location and offers a dialog to open location settings when none comes back. It then starts
 * loading an interstitial ad and fills the paired label and icon lists before binding them to the
 * grid through the adapter. Tapping a cell or pressing back shows the ad if one has loaded, and
 * the ad's close handler loads a new ad and then carries out the original action.
 */
package com.soltezo.finder.maps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dratara.route.finder.map.visionstudio.R;

import java.util.ArrayList;

public class GridViewExampleActivity extends Activity {

	/**
	 * Labels and icon ids are paired lists: index i of each feeds grid cell i, so both need the
	 * same length and order.
	 */
	private ArrayList<String> listCategory;
	private ArrayList<Integer> listIcon;
	private GridviewAdapter mAdapter;
	private GridView gridView;
	private SharedPreferences sharedPref;
	private SharedPreferences.Editor prefEditor;
	AppLocationService appLocationService;
	InterstitialAd mInterstitialAd;
	public static final String ARG_ITEM_ID = "product_list";
	/**
	 * Static, so it is rebuilt on every onCreate; item clicks read from it by grid position.
	 */
	private static String[] QUERY_TITLE;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		appLocationService = new AppLocationService(
				GridViewExampleActivity.this);

		Location gpsLocation = appLocationService
				.getLocation(LocationManager.GPS_PROVIDER);

		// Null means the GPS provider gave no location, and the user is then offered the settings
		// dialog.
		if (gpsLocation != null) {

			gpsLocation.getLatitude();
			gpsLocation.getLongitude();

		} else {
			showSettingsAlert(getResources().getString(R.string.gps));
		}


		// Loading starts here, and isLoaded in the click and back handlers stays false until it
		// finishes; until then those actions run without an ad.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		requestNewInterstitial();
		// Grid position indexes this array, so it must keep the same order and length (16) as
		// listCategory in prepareList.
		QUERY_TITLE = new String[]{
				getResources().getString(R.string.querya),
				getResources().getString(R.string.queryb),
				getResources().getString(R.string.queryc),
				getResources().getString(R.string.queryd),
				getResources().getString(R.string.querye),
				getResources().getString(R.string.queryf),
				getResources().getString(R.string.queryg),
				getResources().getString(R.string.queryh),
				getResources().getString(R.string.queryi),
				getResources().getString(R.string.queryj),
				getResources().getString(R.string.queryk),
				getResources().getString(R.string.queryl),
				getResources().getString(R.string.querym),
				getResources().getString(R.string.queryn),
				getResources().getString(R.string.queryo),
				getResources().getString(R.string.queryp)};
		prepareList();
		mAdapter = new GridviewAdapter(GridViewExampleActivity.this, listCategory, listIcon);
		gridView = findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, final int position, long Id) {
				// When an ad has loaded, the query waits for onAdClosed below; otherwise it runs
				// at once. The listener is replaced on every tap, so the position captured by the
				// latest tap is the one queried when the ad closes.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					StartMapsQuery(QUERY_TITLE[position]);
				}
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						requestNewInterstitial();
						StartMapsQuery(QUERY_TITLE[position]);
					}
				});
			}
		});

	}

	/**
	 * Called at startup and from each onAdClosed, so a new ad starts loading after every close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * The query is appended to a geo URI with 0,0 coordinates; for example, "atm" gives
	 * geo:0,0?q=atm. setPackage limits the intent to the maps app package named here.
	 */
	public void StartMapsQuery(String query) {
		Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + query);
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		mapIntent.setPackage("com.google.android.apps.maps");
		startActivity(mapIntent);
	}

	/**
	 * Rebuilds both lists from scratch: label i and icon i together make cell i. The icon ids
	 * follow their own order here, not the numbers in the drawable names.
	 */
	public void prepareList() {
		listCategory = new ArrayList<>();
		listCategory.add(getResources().getString(R.string.querya));
		listCategory.add(getResources().getString(R.string.queryb));
		listCategory.add(getResources().getString(R.string.queryc));
		listCategory.add(getResources().getString(R.string.queryd));
		listCategory.add(getResources().getString(R.string.querye));
		listCategory.add(getResources().getString(R.string.queryf));
		listCategory.add(getResources().getString(R.string.queryg));
		listCategory.add(getResources().getString(R.string.queryh));
		listCategory.add(getResources().getString(R.string.queryi));
		listCategory.add(getResources().getString(R.string.queryj));
		listCategory.add(getResources().getString(R.string.queryk));
		listCategory.add(getResources().getString(R.string.queryl));
		listCategory.add(getResources().getString(R.string.querym));
		listCategory.add(getResources().getString(R.string.queryn));
		listCategory.add(getResources().getString(R.string.queryo));
		listCategory.add(getResources().getString(R.string.queryp));


		listIcon = new ArrayList<>();
		listIcon.add(R.drawable.image05);
		listIcon.add(R.drawable.image06);
		listIcon.add(R.drawable.image07);
		listIcon.add(R.drawable.image11);
		listIcon.add(R.drawable.image01);
		listIcon.add(R.drawable.image02);
		listIcon.add(R.drawable.image03);
		listIcon.add(R.drawable.image04);
		listIcon.add(R.drawable.image08);
		listIcon.add(R.drawable.image09);
		listIcon.add(R.drawable.image10);
		listIcon.add(R.drawable.image12);
		listIcon.add(R.drawable.image13);
		listIcon.add(R.drawable.image14);
		listIcon.add(R.drawable.image15);
		listIcon.add(R.drawable.image16);


	}

	/**
	 * The provider text is put in front of both the title and the message strings. The positive
	 * button opens the system location source settings, and the negative button only dismisses the
	 * dialog.
	 */
	public void showSettingsAlert(String provider) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				GridViewExampleActivity.this);

		alertDialog.setTitle(provider + (getResources().getString(R.string.dialogsetting)));

		alertDialog
				.setMessage(provider + (getResources().getString(R.string.dialogmassage)));

		alertDialog.setPositiveButton(getResources().getString(R.string.settingbtn),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						GridViewExampleActivity.this.startActivity(intent);
					}
				});


		alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Works the same way as item clicks: with an ad loaded, finishing waits until the ad
		// closes; otherwise the activity finishes at once.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else{
			finish();
		}
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
				finish();
			}
		});
	}
}
