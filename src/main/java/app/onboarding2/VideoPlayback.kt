/*
 * Holds one MediaPlayer and gates start and pause behind a request flag, so both do nothing until
 * requestPlayback runs.
 */
package app.onboarding2

import android.media.MediaPlayer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class VideoPlayback {
    private val player = AtomicReference<MediaPlayer?>(null)
    private val playRequested = AtomicBoolean(false)

    fun setPlayer(mediaPlayer: MediaPlayer) {
        player.set(mediaPlayer)
    }

    fun requestPlayback() {
        playRequested.set(true)
    }

    fun start() {
        if (!playRequested.get()) return
        player.get()?.takeIf { !it.isPlaying }?.start()
    }

    fun pause() {
        if (!playRequested.get()) return
        player.get()?.takeIf { it.isPlaying }?.pause()
    }

    fun release() {
        playRequested.set(false)
        // release clears the flag and the player, and getAndSet(null) ensures each player is
        // released at most once.
        player.getAndSet(null)?.release()
    }
}
