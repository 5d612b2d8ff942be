package mutil;

import android.app.AlertDialog;
import android.content.Context;

import com.player.diyp2020.OkDiyp;

public class OnlineDialog {

    /**
     * Fetches the text at the address and shows it in a dialog; shows nothing when the fetch
     * fails or the text is empty.
     */
    public static void show(Context context, String address) {
        OkDiyp.getDiyp().fetch(address, text -> new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }
}
