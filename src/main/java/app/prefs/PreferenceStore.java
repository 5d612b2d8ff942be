/*
 * Wraps the app's default SharedPreferences, opened once from the application context, and stores
 * one boolean under a key taken from string resources.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qianx15.R;

public class PreferenceStore {

	public Context context;
	public SharedPreferences prefs;
	
	public PreferenceStore(Context ctx) {
		context = ctx.getApplicationContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public void setFlag(boolean f) {
		String key = context.getString(R.string.str0056);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, f);
		// commit writes synchronously before returning, unlike apply.
		editor.commit();
	}
	
	
}
