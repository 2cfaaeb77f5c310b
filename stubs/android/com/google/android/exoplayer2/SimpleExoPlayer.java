// Stand-in for ExoPlayer 2.10's SimpleExoPlayer (library not available here): fetches the media over HTTP
// on a background thread and reports player states on its creator's looper; no sound is played.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.MediaSource;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private boolean released;
    private int state = STATE_IDLE;
    private int loadId;

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        // Goes from READY straight to ENDED once play is wanted, because nothing is played. The
        // library's player stays READY while media plays and reports ENDED only when the media
        // finishes.
        setState(playWhenReady && state == STATE_READY ? STATE_ENDED : state);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) return;
        int id = ++loadId;
        setState(STATE_BUFFERING);
        Thread loader = new Thread(() -> {
            IOException failure = null;
            try {
                mediaSource.load();
            } catch (IOException e) {
                failure = e;
            }
            IOException error = failure;
            handler.post(() -> loaded(id, error));
        }, "SimpleExoPlayer-load");
        loader.setDaemon(true);
        loader.start();
    }

    private void loaded(int id, IOException error) {
        if (released || id != loadId) return;
        if (error != null) {
            ExoPlaybackException e = new ExoPlaybackException(error);
            for (Player.EventListener l : listeners) l.onPlayerError(e);
            setState(STATE_IDLE);
            return;
        }
        setState(STATE_READY);
        if (playWhenReady && state == STATE_READY) setState(STATE_ENDED);
    }

    public void stop() {
        loadId++;
        setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        loadId++;
        listeners.clear();
    }

    private void setState(int newState) {
        state = newState;
        if (released) return;
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
    }
}
