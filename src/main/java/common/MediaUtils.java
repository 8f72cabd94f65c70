/*
 * Thin static wrappers, one per platform call, so callers pass a mode or flag without writing the
 * constant. The seek helpers differ only in the mode passed to MediaPlayer.seekTo.
 */
package common;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.os.StrictMode;

import android.content.BroadcastReceiver;

public abstract class MediaUtils {
    public static void seekClosestSync(MediaPlayer mediaPlayer, long msec) {
        // Mode 2 is MediaPlayer.SEEK_CLOSEST_SYNC: the nearest sync frame, before or after msec.
        mediaPlayer.seekTo(msec, 2);
    }

    public static void seekClosest(MediaPlayer mediaPlayer, long msec) {
        // Mode 3 is MediaPlayer.SEEK_CLOSEST, which may land on a frame that is not a sync frame.
        mediaPlayer.seekTo(msec, 3);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so other apps' broadcasts can reach this receiver.
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void seekPreviousSync(MediaPlayer mediaPlayer, long msec) {
        // Mode 0 is SEEK_PREVIOUS_SYNC, the sync frame at or before msec.
        mediaPlayer.seekTo(msec, 0);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void seekNextSync(MediaPlayer mediaPlayer, long msec) {
        // Mode 1 is SEEK_NEXT_SYNC, the sync frame at or after msec.
        mediaPlayer.seekTo(msec, 1);
    }
}
