/*
 * Turns playback positions for one key into numbered events on an unbounded channel, and the
 * constructor launches a coroutine in the owner's scope that is handed this writer. All writers
 * for the same key share one AtomicLong from the owner's entries map, so their sequence numbers
 * continue one count.
 */
package com.melvivo.play.feature.backend;

import com.melvivo.play.feature.backend.model.ProgressReason;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import unnamed.CoroutineLaunch;
import unnamed.ProgressEvent;
import unnamed.TextChecks;

/**
 * Queues progress events for one key. Events are numbered by a per-key
 * counter shared through the owning store, and the position is clamped to
 * the reported duration.
 */
public final class ProgressWriter {
    public final AtomicLong counter;

    public final Channel channel;

    public final String key;

    public final RemoteFavoriteStore owner;

    public ProgressWriter(RemoteFavoriteStore owner, String key) {
        super();
        this.owner = owner;
        this.key = key;
        ConcurrentHashMap counters = owner.getEntries();
        Object existing = counters.get(key);
        if (existing == null) {
            existing = new AtomicLong();
            // If another writer inserted a counter first, putIfAbsent returns it and this writer
            // adopts that one instead.
            Object previous = counters.putIfAbsent(key, existing);
            if (previous != null) {
                existing = previous;
            }
        }

        this.counter = (AtomicLong) existing;
        // Capacity Integer.MAX_VALUE makes the channel unbounded, so offer is not refused for lack
        // of space.
        this.channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        CoroutineLaunch.launch(owner.getScope(), null, null, new ProgressWriter$1(this, null), 3);
    }

    public final void reportProgress(long position, long duration, ProgressReason reason) {
        // Events are dropped for a blank key, a disabled session or a non-positive duration.
        // Example: position 120 with duration 100 is sent as 100, and -5 as 0.
        if (!TextChecks.isBlank(this.key) && (Boolean) this.owner.getSession().getEnabled().invoke() && duration > 0L) {
            ProgressEvent event = new ProgressEvent(this.counter.incrementAndGet(), RangesKt.coerceIn(position, 0L, duration), duration, reason);
            this.channel.offer(event);
        }
    }
}
