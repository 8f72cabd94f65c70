package fxc.dev.app.ui.onboard

import android.media.MediaPlayer
import android.widget.VideoView
import kotlinx.coroutines.flow.FlowCollector

/** The intro video plays silently. */
class OnPreparedListener : MediaPlayer.OnPreparedListener {
    /**
     * Volume 0 on both channels mutes the video once it is prepared.
     */
    override fun onPrepared(player: MediaPlayer) = player.setVolume(0f, 0f)
}

/** The intro video starts again when it ends, so it loops. */
class OnCompletionListener(private val videoView: VideoView) : MediaPlayer.OnCompletionListener {
    /**
     * Restarts on every completion, so the video loops until the view stops.
     */
    override fun onCompletion(player: MediaPlayer) = videoView.start()
}

/** Follows the intro's state; the page is driven by Next, so there is nothing to redraw. */
class StateCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) = Unit
}
