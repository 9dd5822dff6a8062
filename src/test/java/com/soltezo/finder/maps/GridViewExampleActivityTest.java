/*
 * Drives GridViewExampleActivity under Robolectric. start() launches it with the app's launch
 * intent and runs it through setup, and idle() drains the main looper so that posted work runs
 * before the assertions. The tests cover the grid's cells and the maps search a tap starts, the
 * GPS settings dialog, and finishing the activity on back.
 */
package com.soltezo.finder.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.route.finder.map.visionstudio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GridViewExampleActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private GridViewExampleActivity start() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(GridViewExampleActivity.class, launch).setup().get();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gridShowsSixteenCellsAndATapOpensItsMapsSearch() {
		GridViewExampleActivity activity = start();
		GridView grid = activity.findViewById(R.id.gridView1);
		assertEquals(16, grid.getAdapter().getCount());
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals(app.getString(R.string.querya), ((TextView) first.findViewById(R.id.textView1)).getText());
		assertNotNull(((ImageView) first.findViewById(R.id.imageView1)).getDrawable());

		// Position 5 is the sixth cell, so the expected query is queryf, the sixth in the a-to-f
		// run.
		grid.performItemClick(null, 5, 5);
		idle();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals(Uri.parse("geo:0,0?q=" + app.getString(R.string.queryf)), search.getData());
		assertEquals("com.google.android.apps.maps", search.getPackage());
	}

	@Test
	public void withoutGpsFixTheDialogOffersLocationSettingsAndWithOneItDoesNot() {
		LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// GPS is switched off before launch, so the activity sees no fix while it is created.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		GridViewExampleActivity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The expected title is the gps string followed directly by the dialogsetting string.
		assertEquals(app.getString(R.string.gps) + app.getString(R.string.dialogsetting), shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		// Without this reset, the dialog from the first launch would still be the latest one and
		// the assertNull below would fail.
		ShadowAlertDialog.reset();
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The enabled provider now has a last known fix, so AppLocationService.getLocation returns
		// it instead of null.
		shadowOf(gps).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backFinishesTheActivityThroughTheAd() {
		GridViewExampleActivity activity = start();
		activity.onBackPressed();
		// The ad stub's show() posts onAdClosed to the main looper, so the looper must be drained
		// before isFinishing is checked.
		idle();
		assertTrue(activity.isFinishing());
	}
}
