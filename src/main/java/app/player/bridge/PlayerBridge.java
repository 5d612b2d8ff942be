/*
 * Static helpers that take plain Object arguments, cast each one to a concrete Android, player or
 * app type, and forward a single call. A caller can therefore drive a surface, a player, an
 * activity, a permission check or a settings object without naming those types itself. The class
 * also mirrors many R.id view identifiers as named int constants and carries a shorts-to-text XOR
 * decoder. It holds no instance state: all fields and methods are static, and seed is the only
 * field not marked final.
 */
package app.player.bridge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.common.ReadyChecker;

import com.anymediacloud.iptv.standard.ForceTV;
import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;
import com.qianx15.R;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 协助
 */
public final class PlayerBridge {

    public static int seed = -6934;
    /**
     * Each constant holds the same int as the R.id field it is assigned from, so code can look
     * views up through these names instead of the generated identifiers.
     */
    public final static int action_bar = R.id.id002c;
    public final static int action_bar_activity_content = R.id.id002d;
    public final static int action_bar_container = R.id.id002e;
    public final static int action_bar_root = R.id.id002f;
    public final static int action_bar_spinner = R.id.id0030;
    public final static int action_bar_subtitle = R.id.id0031;
    public final static int action_bar_title = R.id.id0032;
    public final static int action_container = R.id.id0033;
    public final static int action_context_bar = R.id.id0034;
    public final static int action_divider = R.id.id0035;
    public final static int action_image = R.id.id0036;
    public final static int action_menu_divider = R.id.id0037;
    public final static int action_menu_presenter = R.id.id0038;
    public final static int action_mode_bar = R.id.id0039;
    public final static int action_mode_bar_stub = R.id.id003a;
    public final static int action_mode_close_button = R.id.id003b;
    public final static int action_text = R.id.id003c;
    public final static int actions = R.id.id003d;
    public final static int activity_chooser_view_content = R.id.id003e;
    public final static int add = R.id.id003f;
    public final static int alertTitle = R.id.id0040;
    public final static int async = R.id.id0047;
    public final static int blocking = R.id.id0050;
    public final static int bottom = R.id.id0051;
    public final static int buttonPanel = R.id.id0055;
    public final static int checkbox = R.id.id005c;
    public final static int chronometer = R.id.id005e;
    public final static int circular_bubble = R.id.id005f;
    public final static int content = R.id.id0063;
    public final static int contentPanel = R.id.id0064;
    public final static int custom = R.id.id0066;
    public final static int customPanel = R.id.id0067;
    public final static int decor_content_parent = R.id.id006a;
    public final static int default_activity_button = R.id.id006b;
    public final static int divider = R.id.id0074;
    public final static int edit_query = R.id.id007e;
    public final static int end = R.id.id007f;
    public final static int expand_activities_button = R.id.id0080;
    public final static int expanded_menu = R.id.id0081;
    public final static int forever = R.id.id0088;
    public final static int group_divider = R.id.id008c;
    public final static int home = R.id.id0090;
    public final static int icon = R.id.id0093;
    public final static int icon_group = R.id.id0094;
    public final static int image = R.id.id0099;
    public final static int indicator_arrow = R.id.id009a;
    public final static int indicator_container = R.id.id009b;
    public final static int info = R.id.id009c;
    public final static int isb_progress = R.id.id009e;
    public final static int italic = R.id.id00a0;
    public final static int left = R.id.id00af;
    public final static int line1 = R.id.id00b1;
    public final static int line3 = R.id.id00b2;
    public final static int listMode = R.id.id00b4;
    public final static int list_item = R.id.id00b5;
    public final static int message = R.id.id00cf;
    public final static int monospace = R.id.id00d1;
    public final static int multiply = R.id.id00d3;
    public final static int none = R.id.id00d6;
    public final static int normal = R.id.id00d7;
    public final static int notification_background = R.id.id00d8;
    public final static int notification_main_column = R.id.id00d9;
    public final static int notification_main_column_container = R.id.id00da;
    public final static int oval = R.id.id00dd;
    public final static int parentPanel = R.id.id00e0;
    public final static int progress_circular = R.id.id00e7;
    public final static int progress_horizontal = R.id.id00e8;
    public final static int radio = R.id.id00e9;
    public final static int rectangle = R.id.id00eb;
    public final static int right = R.id.id00f1;
    public final static int right_icon = R.id.id00f2;
    public final static int right_side = R.id.id00f3;
    public final static int rounded_rectangle = R.id.id00f6;
    public final static int sans = R.id.id00f7;
    public final static int screen = R.id.id00f9;
    public final static int scrollIndicatorDown = R.id.id00fa;
    public final static int scrollIndicatorUp = R.id.id00fb;
    public final static int scrollView = R.id.id00fc;
    public final static int search_badge = R.id.id00fd;
    public final static int search_bar = R.id.id00fe;
    public final static int search_button = R.id.id00ff;
    public final static int search_close_btn = R.id.id0100;
    public final static int search_edit_frame = R.id.id0101;
    public final static int search_go_btn = R.id.id0102;
    public final static int search_mag_icon = R.id.id0103;
    public final static int search_plate = R.id.id0104;
    public final static int search_src_text = R.id.id0105;
    public final static int search_voice_btn = R.id.id0106;
    public final static int select_dialog_listview = R.id.id0108;
    public final static int serif = R.id.id0109;
    public final static int shortcut = R.id.id010a;
    public final static int spacer = R.id.id0111;
    public final static int split_action_bar = R.id.id0113;
    public final static int square = R.id.id0116;
    public final static int src_atop = R.id.id0117;
    public final static int src_in = R.id.id0118;
    public final static int src_over = R.id.id0119;
    public final static int start = R.id.id011b;
    public final static int submenuarrow = R.id.id0121;
    public final static int submit_area = R.id.id0122;
    public final static int tabMode = R.id.id0123;
    public final static int tag_transition_group = R.id.id012a;
    public final static int tag_unhandled_key_event_manager = R.id.id012b;
    public final static int tag_unhandled_key_listeners = R.id.id012c;
    public final static int text = R.id.id012d;
    public final static int text2 = R.id.id012e;
    public final static int textSpacerNoButtons = R.id.id012f;
    public final static int textSpacerNoTitle = R.id.id0130;
    public final static int time = R.id.id0131;
    public final static int title = R.id.id0132;
    public final static int titleDividerNoCustom = R.id.id0133;
    public final static int title_template = R.id.id0134;
    public final static int top = R.id.id0136;
    public final static int topPanel = R.id.id0137;
    public final static int uniform = R.id.id015e;
    public final static int up = R.id.id015f;
    public final static int wrap_content = R.id.id0165;

    /**
     * The casts throw ClassCastException unless the arguments are a SurfaceView and a
     * View.OnTouchListener. A null listener passes the cast, and on Android it clears the view's
     * touch listener.
     */
    public static void setTouchListener(Object surfaceView, Object touchListener) {
        ((SurfaceView) surfaceView).setOnTouchListener((View.OnTouchListener) touchListener);
    }

    public static boolean isReady(Object checker) {
        // Casting null succeeds, so a null checker fails here with NullPointerException rather
        // than at the cast.
        return ((ReadyChecker) checker).isReady();
    }


    /**
     * Forwards to IjkMediaPlayer.setOption(category, name, value). Here what is the option
     * category, value must be a String naming the option, and longValue is the number stored for
     * it.
     */
    public static void setPlayerOption(Object player, int what, Object value, long longValue) {
        ((IjkMediaPlayer) player).setOption(what, (String) value, longValue);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission name in
     * str. Activity.checkSelfPermission only exists from API level 23.
     */
    public static int checkPermission(Object activity, Object str) {
        return ((Activity) activity).checkSelfPermission((String) str);
    }

    /**
     * The argument must be the imported ForceTV type, or the cast throws ClassCastException. The
     * port is passed through unchanged.
     */
    public static void startForceTv(Object tv, int port) {
        ((ForceTV) tv).start(port);
    }

    /**
     * View.setBackground needs API level 16, and passing null removes the layout's current
     * background.
     */
    public static void setBackgroundDrawable(Object layout, Object drawable) {
        ((RelativeLayout) layout).setBackground((Drawable) drawable);
    }


    /**
     * Returns the fixed value 9939 and reads no state.
     */
    public static int getCode() {
        return 9939;
    }

    /**
     * Both this method and showControls need an instance of com.player.activity.PlayerActivity or
     * a subclass of it. Any other Activity throws ClassCastException.
     */
    public static void restartPlayer(Object activity) {
        ((PlayerActivity) activity).restartPlayer();
    }

    /**
     * The listener is typed as IMediaPlayer.OnErrorListener, whose onError returns true when it
     * has handled the error.
     */
    public static void setErrorListener(Object player, Object listener) {
        ((GVideoPlayer) player).setOnErrorListener((IMediaPlayer.OnErrorListener) listener);
    }

    /**
     * Works on any object implementing IMediaPlayer, not only IjkMediaPlayer.
     */
    public static void startPlayback(Object player) {
        ((IMediaPlayer) player).start();
    }

    public static void showControls(Object activity) {
        ((PlayerActivity) activity).showControls();
    }

    public static boolean isReverseSwitch(Object settings) {
        return ((MySettings)settings).isReverseSwitchStyle();
    }

    /**
     * Each output char is buf[start + i] XORed with key and then cut to 16 bits. For example, buf
     * {69} with key 4 gives 69 ^ 4 = 65, the letter A. A short is sign-extended before the XOR, so
     * -1 with key 0 becomes char 0xFFFF. Needs start + len <= buf.length, otherwise
     * ArrayIndexOutOfBoundsException is thrown; len 0 yields a string of length zero.
     */
    public static String decodeShorts(short[] buf, int start, int len, int key) {
        char[] ca = new char[len];
        for (int i = 0; i < len; ++i) {
            ca[i] = (char) (buf[start + i] ^ key);
        }
        return new String(ca);
    }

}
