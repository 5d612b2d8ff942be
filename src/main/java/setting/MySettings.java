/*
 * Reads app settings from the default shared preferences.
 */
package setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qianx15.R;

public class MySettings {

	public Context context;
	public SharedPreferences prefs;

	public MySettings(Context ctx) {
		// Keeps the application context rather than the one passed in, so the object never holds
		// on to an activity.
		context = ctx.getApplicationContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * The flag that PreferenceStore.setFlag writes; false while it is unset.
	 */
	public boolean isReverseSwitchStyle() {
		// The key's text comes from a string resource.
		return prefs.getBoolean(context.getString(R.string.str0056), false);
	}
}
