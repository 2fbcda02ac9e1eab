/*
 * Drives a muted, looping video on a TextureView surface. When the surface becomes available, a
 * MediaPlayer is built, registered with VideoPlayback, pointed at the resource and prepared
 * asynchronously. Its listeners forward size changes, completed preparation and errors. A throw
 * anywhere in that setup, like a player error, marks playbackFailed and calls
 * onVideoPlaybackFailed. Preparation records a playback request and starts playback only if
 * shouldAutoPlay agrees, and destroying the surface releases the player through VideoPlayback.
 */
package app.onboarding2

import L.k0_2
import L.p1_2
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.LifecycleOwner

class VideoSurfaceListener(
    private val playback: VideoPlayback,
    private val context: Context,
    private val resId: Int,
    private val latestOnVideoSizeChanged: p1_2<(Int, Int) -> Unit>,
    private val lifecycleOwner: LifecycleOwner,
    private val latestVisible: p1_2<Boolean>,
    private val latestPlaybackFailedState: p1_2<Boolean>,
    private val onVideoPlaybackFailed: () -> Unit,
    private val playbackFailed: k0_2<Boolean>,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        // runCatching captures an exception from any configuration call, including setDataSource
        // and prepareAsync.
        val player = runCatching {
            MediaPlayer().apply {
                // Registered before any step that can throw, so a failed setup still leaves the
                // player where the release call in onSurfaceTextureDestroyed reaches it.
                playback.setPlayer(this)
                setSurface(Surface(surfaceTexture))
                setDataSource(context, resourceUri(context, resId))
                isLooping = true
                setVolume(0f, 0f)
                setOnVideoSizeChangedListener { mediaPlayer, videoWidth, videoHeight ->
                    handleVideoSizeChanged(
                        latestOnVideoSizeChanged = latestOnVideoSizeChanged,
                        player = mediaPlayer,
                        width = videoWidth,
                        height = videoHeight,
                    )
                }
                setOnPreparedListener { mediaPlayer ->
                    handlePrepared(
                        playback = playback,
                        lifecycleOwner = lifecycleOwner,
                        latestVisible = latestVisible,
                        latestPlaybackFailedState = latestPlaybackFailedState,
                        player = mediaPlayer,
                    )
                }
                setOnErrorListener { mediaPlayer, _, _ ->
                    handleError(
                        onVideoPlaybackFailed = onVideoPlaybackFailed,
                        playbackFailed = playbackFailed,
                        player = mediaPlayer,
                    )
                }
                prepareAsync()
            }
        }
        if (player.isFailure) {
            setVideoFailed(playbackFailed, failed = true)
            onVideoPlaybackFailed()
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        playback.release()
        // Returning true tells TextureView that the SurfaceTexture may be released, so nothing
        // further renders into it.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit

    private fun handleVideoSizeChanged(
        latestOnVideoSizeChanged: p1_2<(Int, Int) -> Unit>,
        player: MediaPlayer,
        width: Int,
        height: Int,
    ) {
        latestOnVideoSizeChanged.getPlaybackCallback().invoke(width, height)
    }

    private fun handleError(
        onVideoPlaybackFailed: () -> Unit,
        playbackFailed: k0_2<Boolean>,
        player: MediaPlayer,
    ): Boolean {
        setVideoFailed(playbackFailed, failed = true)
        onVideoPlaybackFailed()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true
    }

    private fun handlePrepared(
        playback: VideoPlayback,
        lifecycleOwner: LifecycleOwner,
        latestVisible: p1_2<Boolean>,
        latestPlaybackFailedState: p1_2<Boolean>,
        player: MediaPlayer,
    ) {
        // The request is recorded even when auto-play is refused, so a later VideoPlayback.start
        // call can begin playback. Visibility, lifecycle state and the failure flag are read at
        // the moment preparation completes.
        playback.requestPlayback()
        if (
            shouldAutoPlay(
                visible = latestVisible.isVisible(),
                lifecycleState = lifecycleOwner.lifecycle.currentState,
                playbackFailed = latestPlaybackFailedState.isPlaybackFailed(),
            )
        ) {
            playback.start()
        }
    }
}
