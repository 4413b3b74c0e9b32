/*
 * Keeps an on-disk outbox of analytics events under one directory: queue.json holds queued events,
 * batches.json holds send batches, and diagnostics.jsonl gets one line per failure.
 * selectEventsForUser chooses what to send, trimBatch shrinks a batch until its encoded request
 * fits and then freezes and persists it, buildRequest turns a frozen batch into the request, and
 * handleResponse applies the server's answer by deleting, splitting, failing or retrying.
 * claimBatch resumes a frozen batch left on disk. Each change reads a whole file, filters it and
 * rewrites it, and those sequences run while holding lock.
 */
package unnamed;

import com.drarovel.shortplay.api.v1.AnalyticsEvent;
import com.drarovel.shortplay.api.v1.AnalyticsRequest;
import com.drarovel.shortplay.api.v1.AnalyticsResponse;
import com.drarovel.shortplay.api.v1.ApiStatus;
import com.drarovel.shortplay.api.v1.EventType;
import com.drarovel.shortplay.api.v1.OsType;
import com.drarovel.shortplay.api.v1.PageName;
import com.drarovel.shortplay.api.v1.RequestContext;
import com.drarovel.shortplay.api.v1.ResponseContext;
import com.drarovel.shortplay.api.v1.SearchPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Persists queued analytics events and their send batches as JSON files under {@link #dir}.
 */
public final class EventOutbox {

    /**
     * Directory of queue.json, batches.json and diagnostics.jsonl; every read and write calls
     * mkdirs on it first, so it need not exist beforehand.
     */
    public final File dir;

    /**
     * Called for the current time in milliseconds; feeds the seven-day windows, diagnostic
     * timestamps and the client time frozen into a batch.
     */
    public final Clock clock;

    /**
     * Supplies two fresh ids for each batch made by createBatch; the constructor always installs a
     * RingBuffer(3) rather than taking one.
     */
    public final IdGenerator idGenerator;

    /**
     * Event types that may be sent; selectEventsForUser skips other types, but they stay in the
     * queue.
     */
    public final Set allowedTypes;
    /**
     * Monitor for file updates; Java monitors are reentrant, so claimBatch can call removeBatch
     * while already holding it.
     */
    public final Object lock;

    /**
     * The set is stored as given, so later changes to it change which types are selected.
     */
    public EventOutbox(File file, Clock clock, LinkedHashSet linkedHashSet) {
        RingBuffer ringBuffer = new RingBuffer(3);
        this.dir = file;
        this.clock = clock;
        this.idGenerator = ringBuffer;
        this.allowedTypes = linkedHashSet;
        this.lock = new Object();
    }

    /**
     * Returns at most 20 of a user's sendable events from one group only: urgent types sorted by
     * EventComparator(6); otherwise preferred types in queue order; and only when none is
     * preferred, the rest. Example: no urgent, 3 preferred and 30 other events gives just the 3
     * preferred.
     */
    public static List selectEventsForUser(EventOutbox eventOutbox, String str) {
        List list;
        synchronized (eventOutbox.lock) {
            // Only events from the last seven days are considered.
            long longValue = ((Number) eventOutbox.clock.invoke()).longValue() - 604800000;
            ArrayList<QueuedEvent> arrayList = new ArrayList();
            for (Object obj : eventOutbox.readQueue()) {
                QueuedEvent queuedEvent = (QueuedEvent) obj;
                // Held events are skipped here but not removed, so they remain visible to
                // eventsOf.
                if (queuedEvent.userId.equals(str) && !queuedEvent.hold && eventOutbox.allowedTypes.contains(queuedEvent.type) && queuedEvent.occurredAtMs >= longValue) {
                    arrayList.add(queuedEvent);
                }
            }
            // coerceIn(20, 1, 20) always yields 20, the same cap buildRequest enforces.
            int limit = StdUtils.coerceIn(20, 1, 20);
            ArrayList arrayList2 = new ArrayList();
            for (QueuedEvent queuedEvent2 : arrayList) {
                if (EventTypeSets.urgentTypes.contains(queuedEvent2.type)) {
                    arrayList2.add(queuedEvent2);
                }
            }
            if (!arrayList2.isEmpty()) {
                list = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(arrayList2, new EventComparator(6)), limit);
            } else {
                ArrayList arrayList3 = new ArrayList();
                for (QueuedEvent queuedEvent3 : arrayList) {
                    if (EventTypeSets.preferredTypes.contains(queuedEvent3.type)) {
                        arrayList3.add(queuedEvent3);
                    }
                }
                ArrayList arrayList4 = new ArrayList();
                for (QueuedEvent queuedEvent4 : arrayList) {
                    if (!EventTypeSets.preferredTypes.contains(queuedEvent4.type)) {
                        arrayList4.add(queuedEvent4);
                    }
                }
                // Non-preferred events are used only when the preferred group is empty; the two
                // are never mixed.
                if (arrayList3.isEmpty()) {
                    arrayList3 = arrayList4;
                }
                list = kotlin.collections.CollectionsKt.take(arrayList3, limit);
            }
        }
        return list;
    }

    /**
     * Writes one JSON object plus a newline per call, so the file holds one record per line with
     * the time, reason and ids.
     */
    public final void writeDiagnostic(String str, Collection collection) {
        try {
            File file = new File(this.dir, "diagnostics.jsonl");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            String str2 = new JSONObject().put("at_ms", ((Number) this.clock.invoke()).longValue()).put("reason", str).put("event_ids", new JSONArray(kotlin.collections.CollectionsKt.toList((Iterable) collection))).toString() + "\n";
            Charset charset = TextEncoding.charset;
            charset.getClass();
            // The true flag opens the file in append mode, so earlier records are kept.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                FileIo.write(fileOutputStream, str2, charset);
            } catch (Throwable th) {
                // closeFinally closes the stream while keeping the write error as the one rethrown
                // to the outer catch.
                StdUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
        } catch (Throwable unused) {
            // Diagnostics are best effort; failures are ignored.
        }
    }

    /**
     * Maps the server status to an outcome. Success with every event accepted deletes the events
     * and batch and returns HandledResult. Success with a different count, a missing context or
     * any unlisted status returns RetryResult with the same batch. INVALID_ARGUMENT fails a single
     * event or splits a larger batch, and CONFLICT fails the events and returns ConflictResult.
     */
    public final BatchResult handleResponse(EventBatch eventBatch, List list, AnalyticsResponse analyticsResponse) {
        ApiStatus status;
        eventBatch.getClass();
        list.getClass();
        ResponseContext context = analyticsResponse.getContext();
        // A missing context or status is treated as unspecified, which reaches the retry return at
        // the end.
        if (context == null || (status = context.getStatus()) == null) {
            status = ApiStatus.API_STATUS_UNSPECIFIED;
        }
        if (status == ApiStatus.API_STATUS_SUCCESS) {
            // A partial count deletes nothing and retries the whole batch under its existing
            // idempotency key.
            if (analyticsResponse.getAccepted_count() == list.size()) {
                Collection collection = eventBatch.ids;
                synchronized (this.lock) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : readQueue()) {
                        if (!collection.contains(((QueuedEvent) obj).eventId)) {
                            arrayList.add(obj);
                        }
                    }
                    writeQueue(arrayList);
                    // Any other persisted batch that names one of these sent events is dropped as
                    // well, including this batch itself if it is stored.
                    removeBatchesWithEvents(collection);
                }
                // Runs after the synchronized block; removeBatch takes lock itself and rewrites
                // the file unchanged if the batch was already dropped above.
                removeBatch(eventBatch.idempotencyKey);
                return HandledResult.INSTANCE;
            }
            return new RetryResult(eventBatch);
        }
        if (status == ApiStatus.API_STATUS_INVALID_ARGUMENT) {
            if (list.size() <= 1) {
                markEventsFailed("INVALID_ARGUMENT single event; status=" + status.name(), eventBatch.ids);
                return HandledResult.INSTANCE;
            }
            // Split the rejected batch in two halves and retry them separately.
            int size = list.size() / 2;
            // The old batch is removed here, and the two halves are returned without being
            // persisted.
            removeBatch(eventBatch.idempotencyKey);
            return new SplitResult(CollectionUtilsKt.listOf(new EventBatch[]{createBatch(eventBatch.userId, kotlin.collections.CollectionsKt.take(list, size)), createBatch(eventBatch.userId, kotlin.collections.CollectionsKt.drop(list, size))}));
        }
        if (status == ApiStatus.API_STATUS_CONFLICT) {
            // The kept idempotency key goes into the reason text, which markEventsFailed also
            // writes to the diagnostics file.
            markEventsFailed("CONFLICT; kept original idempotency_key=" + eventBatch.idempotencyKey, eventBatch.ids);
            return ConflictResult.INSTANCE;
        }
        return new RetryResult(eventBatch);
    }

    /**
     * Turns 1 to 20 queued events and a frozen batch into the request. An empty list, more than 20
     * events or a batch without context goes to Failures.invalidArgument instead.
     */
    public final AnalyticsRequest buildRequest(List list, EventBatch eventBatch) {
        eventBatch.getClass();
        if (list.isEmpty() || list.size() > 20) {
            Failures.invalidArgument("Failed requirement.");
            return null;
        }
        BatchContext batchContext = eventBatch.context;
        if (batchContext == null) {
            Failures.invalidArgument("flush batch context must be frozen before send");
            return null;
        }
        long j = eventBatch.clientTimeMs;
        // A client time of 0 or less counts as unset and the current clock is used; for example 0
        // becomes now, while 1500 stays 1500.
        Long lValueOf = j > 0 ? Long.valueOf(j) : null;
        long clientTime = lValueOf != null ? lValueOf.longValue() : ((Number) this.clock.invoke()).longValue();
        ArrayList arrayList = new ArrayList(CollectionUtilsKt.sizeOrDefault(list));
        for (QueuedEvent queuedEvent : (List<QueuedEvent>) list) {
            int stable = EventCodec.stable;
            // Codes unknown to the enum types map to their UNSPECIFIED value instead of failing
            // the whole request.
            EventType type = EventType.Companion.fromValue(queuedEvent.type);
            PageName pageName = PageName.Companion.fromValue(queuedEvent.pageName);
            SearchPosition searchPosition = SearchPosition.Companion.fromValue(queuedEvent.searchPosition);
            arrayList.add(new AnalyticsEvent(queuedEvent.eventId,
                    type == null ? EventType.EVENT_TYPE_UNSPECIFIED : type,
                    pageName == null ? PageName.PAGE_NAME_UNSPECIFIED : pageName,
                    queuedEvent.pageViewId, queuedEvent.occurredAtMs, queuedEvent.pageStayMs, "",
                    searchPosition == null ? SearchPosition.SEARCH_POSITION_UNSPECIFIED : searchPosition,
                    queuedEvent.searchContent, queuedEvent.dramaId, queuedEvent.episodeId, queuedEvent.playDurationMs,
                    queuedEvent.eventPath, queuedEvent.payload, okio.ByteString.EMPTY));
        }
        // The request id and idempotency key come from the batch, so resending the same frozen
        // batch reuses them; the user agent is cut to 512 characters.
        return new AnalyticsRequest(arrayList, new RequestContext(eventBatch.requestId, batchContext.appName, batchContext.appCode, batchContext.appVersion, batchContext.appBuild, OsType.OS_TYPE_ANDROID, batchContext.osVersion, StringOps.truncate(512, batchContext.ua), batchContext.sessionId, batchContext.locale, clientTime, okio.ByteString.EMPTY), eventBatch.idempotencyKey, okio.ByteString.EMPTY);
    }

    /**
     * Rewrites batches.json without every batch that names at least one id in the collection;
     * batches with no ids are always kept. It takes no lock itself, and its callers here already
     * hold lock.
     */
    public final void removeBatchesWithEvents(Collection collection) {
        ArrayList arrayList = new ArrayList();
        outer:
        for (Object obj : readBatches()) {
            List list = ((EventBatch) obj).ids;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (collection.contains((String) it.next())) {
                        continue outer;
                    }
                }
            }
            arrayList.add(obj);
        }
        writeBatches(arrayList);
    }

    /**
     * Returns the batch to send with its events. A frozen batch comes back as is, with its events
     * in the batch's id order and ids missing from the list skipped. Otherwise events are dropped
     * from the end until the encoded request fits. The result is frozen with the given context and
     * the current time, then persisted.
     */
    public final Pair trimBatch(List list, BatchContext batchContext, EventBatch eventBatch) {
        list.getClass();
        eventBatch.getClass();
        if (eventBatch.context != null) {
            // The batch is already frozen: return its events in the batch's id order.
            ArrayList arrayList = new ArrayList();
            for (String id : (Iterable<String>) eventBatch.ids) {
                QueuedEvent found = null;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    QueuedEvent candidate = (QueuedEvent) it.next();
                    if (candidate.eventId.equals(id)) {
                        found = candidate;
                        break;
                    }
                }
                if (found != null) {
                    arrayList.add(found);
                }
            }
            return new Pair(eventBatch, arrayList);
        }
        BatchContext batchContext2 = batchContext;
        EventBatch eventBatch2 = eventBatch;
        List list2 = list;
        // The size > 1 guard always keeps at least one event, even if it alone exceeds the limit;
        // an empty list skips the loop.
        while (list2.size() > 1) {
            ArrayList ids = new ArrayList(CollectionUtilsKt.sizeOrDefault(list2));
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                ids.add(((QueuedEvent) it.next()).eventId);
            }
            // Each pass builds and encodes a full request, so a list of n events can be encoded up
            // to n-1 times.
            EventBatch candidate = EventBatch.copy(eventBatch2, ids, batchContext2, ((Number) this.clock.invoke()).longValue(), 13);
            // Shrink the batch until the encoded request fits in 64 KiB.
            if (buildRequest(list2, candidate).encodeByteString().getSize$okio() <= 65536) {
                break;
            }
            list2 = kotlin.collections.CollectionsKt.dropLast(list2, 1);
            // Dropping an event also swaps in a batch from createBatch, so a trimmed batch carries
            // fresh ids rather than the input batch's.
            eventBatch2 = createBatch(eventBatch.userId, list2);
            batchContext2 = batchContext;
        }
        ArrayList finalIds = new ArrayList(CollectionUtilsKt.sizeOrDefault(list2));
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            finalIds.add(((QueuedEvent) it.next()).eventId);
        }
        EventBatch finalBatch = EventBatch.copy(eventBatch2, finalIds, null, 0L, 61);
        long now = ((Number) this.clock.invoke()).longValue();
        if (finalBatch.context == null || finalBatch.clientTimeMs <= 0) {
            // Freeze the context and client time, then persist the batch in place of any older copy.
            finalBatch = EventBatch.copy(finalBatch, null, batchContext, now, 15);
            synchronized (this.lock) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : readBatches()) {
                    if (!Equality.areEqual(((EventBatch) obj).idempotencyKey, finalBatch.idempotencyKey)) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(arrayList);
                arrayList2.add(finalBatch);
                writeBatches(arrayList2);
            }
        }
        return new Pair(finalBatch, list2);
    }

    /**
     * Each queued event whose id is in the collection gets a copy carrying the reason cut to 500
     * characters. Batches naming any of them are then dropped, and a diagnostic line is logged,
     * all while holding lock. An empty collection changes nothing and logs nothing.
     */
    public final void markEventsFailed(String str, Collection collection) {
        synchronized (this.lock) {
            if (collection.isEmpty()) {
                return;
            }
            List<QueuedEvent> list = readQueue();
            ArrayList arrayList = new ArrayList(CollectionUtilsKt.sizeOrDefault(list));
            for (QueuedEvent queuedEvent : list) {
                if (collection.contains(queuedEvent.eventId)) {
                    queuedEvent = QueuedEvent.copy(queuedEvent, null, null, true, null, 0, StringOps.truncate(500, str), 57343);
                }
                // Matching and other events are both added in their original positions, so queue
                // order is preserved.
                arrayList.add(queuedEvent);
            }
            writeQueue(arrayList);
            removeBatchesWithEvents(collection);
            writeDiagnostic(str, collection);
        }
    }

    /**
     * A missing or blank file gives an empty list, and a failed read of an existing file is
     * rethrown. An entry that cannot be decoded is skipped and the others are returned. This
     * method does not lock, so callers take the lock.
     */
    public final List readQueue() {
        Object result;
        File file = new File(this.dir, "queue.json");
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            result = FileIo.readText(file);
        } catch (Throwable th) {
            if (file.exists()) {
                // sneakyThrow rethrows the original throwable unwrapped, even a checked
                // IOException.
                throw sneakyThrow(th);
            }
            result = new Result.Failure(th);
        }
        // A Result.Failure becomes null and then the empty string, which the blank check turns
        // into an empty list.
        String str = (String) (result instanceof Result.Failure ? null : result);
        if (str == null) {
            str = "";
        }
        if (StringOps.isBlank(str)) {
            return EmptyList.INSTANCE;
        }
        // A malformed file reads as an empty queue.
        Object parsed;
        try {
            JSONArray jsonArray = new JSONArray(str);
            kotlin.ranges.IntRange range = StdUtils.until(0, jsonArray.length());
            ArrayList arrayList = new ArrayList(CollectionUtilsKt.sizeOrDefault(range));
            parsed = arrayList;
            Iterator it = range.iterator();
            while (it.hasNext()) {
                int index = ((kotlin.collections.IntIterator) it).nextInt();
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    jsonObject.getClass();
                    arrayList.add(EventCodec.decodeEvent(jsonObject));
                } catch (Throwable ignored) {
                    // An entry that cannot be decoded is skipped.
                }
            }
        } catch (Throwable th) {
            // Only a failure of the whole text, such as content that is not a JSON array, lands
            // here; per-entry errors were caught inside the loop.
            parsed = new Result.Failure(th);
        }
        return (List) (parsed instanceof Result.Failure ? EmptyList.INSTANCE : parsed);
    }

    /**
     * Unlike readQueue, any read failure, even of an existing file, yields an empty list. One
     * undecodable batch discards every batch, because the per-entry decode is not caught
     * separately.
     */
    public final List readBatches() {
        Object result;
        try {
            File file = new File(this.dir, "batches.json");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            result = FileIo.readText(file);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        String str = (String) (result instanceof Result.Failure ? null : result);
        if (str == null) {
            str = "";
        }
        if (StringOps.isBlank(str)) {
            return EmptyList.INSTANCE;
        }
        // A malformed file reads as no batches.
        Object parsed;
        try {
            JSONArray jsonArray = new JSONArray(str);
            kotlin.ranges.IntRange range = StdUtils.until(0, jsonArray.length());
            ArrayList arrayList = new ArrayList(CollectionUtilsKt.sizeOrDefault(range));
            parsed = arrayList;
            Iterator it = range.iterator();
            while (it.hasNext()) {
                JSONObject jsonObject = jsonArray.getJSONObject(((kotlin.collections.IntIterator) it).nextInt());
                jsonObject.getClass();
                arrayList.add(EventCodec.decodeBatch(jsonObject));
            }
        } catch (Throwable th) {
            parsed = new Result.Failure(th);
        }
        return (List) (parsed instanceof Result.Failure ? EmptyList.INSTANCE : parsed);
    }

    /**
     * Builds a batch that is neither persisted nor frozen: ids in list order, two fresh values
     * from idGenerator, no context and client time 0.
     */
    public final EventBatch createBatch(String str, List list) {
        list.getClass();
        ArrayList arrayList = new ArrayList(CollectionUtilsKt.sizeOrDefault(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((QueuedEvent) it.next()).eventId);
        }
        return new EventBatch(str, arrayList, (String) this.idGenerator.invoke(), (String) this.idGenerator.invoke(), null, 0L);
    }

    /**
     * Snapshot of every queued event of the user, held or old ones included, in queue order.
     */
    public final ArrayList eventsOf(String str) {
        ArrayList arrayList;
        str.getClass();
        synchronized (this.lock) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : readQueue()) {
                if (((QueuedEvent) obj).userId.equals(str)) {
                    arrayList2.add(obj);
                }
            }
            arrayList = arrayList2;
        }
        return arrayList;
    }

    /**
     * Rewrites the whole file. Failures propagate, unchecked, as a failed read of an existing file does. The file is read
     * back through EventCodec.decodeEvent, so key names here and there go together.
     */
    public final void writeQueue(ArrayList arrayList) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Object obj : arrayList) {
                QueuedEvent queuedEvent = (QueuedEvent) obj;
                int stable = EventCodec.stable;
                // priority and diagnostic are stored only locally; buildRequest does not read
                // them.
                jsonArray.put(new JSONObject().put("userId", queuedEvent.userId).put("eventId", queuedEvent.eventId).put("type", queuedEvent.type)
                        .put("pageName", queuedEvent.pageName).put("pageViewId", queuedEvent.pageViewId).put("occurredAtMs", queuedEvent.occurredAtMs).put("eventPath", queuedEvent.eventPath)
                        .put("pageStayMs", queuedEvent.pageStayMs).put("searchPosition", queuedEvent.searchPosition).put("searchContent", queuedEvent.searchContent)
                        .put("dramaId", queuedEvent.dramaId).put("episodeId", queuedEvent.episodeId).put("playDurationMs", queuedEvent.playDurationMs).put("hold", queuedEvent.hold)
                        .put("payload", queuedEvent.payload).put("priority", queuedEvent.priority).put("diagnostic", queuedEvent.diagnostic));
            }
            File file = new File(this.dir, "queue.json");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            String str = jsonArray.toString();
            str.getClass();
            FileIo.writeText(file, str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rewrites batches.json in full, writing the context key only for frozen batches; failures
     * propagate unchecked.
     */
    public final void writeBatches(ArrayList arrayList) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Object obj : arrayList) {
                EventBatch eventBatch = (EventBatch) obj;
                int stable = EventCodec.stable;
                JSONObject jsonObject = new JSONObject().put("userId", eventBatch.userId).put("ids", new JSONArray(eventBatch.ids))
                        .put("idempotencyKey", eventBatch.idempotencyKey).put("requestId", eventBatch.requestId).put("clientTimeMs", eventBatch.clientTimeMs);
                BatchContext batchContext = eventBatch.context;
                if (batchContext != null) {
                    jsonObject.put("context",
                            new JSONObject().put("appName", batchContext.appName).put("appCode", batchContext.appCode).put("appVersion", batchContext.appVersion)
                            .put("appBuild", batchContext.appBuild).put("osVersion", batchContext.osVersion).put("ua", batchContext.ua).put("sessionId", batchContext.sessionId)
                            .put("locale", batchContext.locale));
                }
                jsonArray.put(jsonObject);
            }
            File file = new File(this.dir, "batches.json");
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            String str = jsonArray.toString();
            str.getClass();
            FileIo.writeText(file, str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns a new list and leaves the input unchanged. It keeps events from the last seven days,
     * then, while more than 2000 remain, removes the event that the comparator ranks lowest.
     */
    public final ArrayList pruneEvents(ArrayList arrayList) {
        long cutoff = ((Number) this.clock.invoke()).longValue() - 604800000;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((QueuedEvent) next).occurredAtMs >= cutoff) {
                arrayList2.add(next);
            }
        }
        ArrayList capped = new ArrayList(arrayList2);
        // Above 2000 events, remove the one the comparator orders first until the cap holds.
        while (capped.size() > 2000) {
            // The comparator is rebuilt and the whole list scanned for each removal, so trimming k
            // excess events costs k full passes.
            SelectorComparator comparator = ComparatorBuilder.compareBy(new SelectorFactory(3), new SelectorFactory(4));
            Iterator iterator = capped.iterator();
            if (!iterator.hasNext()) {
                CollectionErrors.noSuchElement();
                return null;
            }
            int index = 1;
            IndexedItem first = new IndexedItem(0, iterator.next());
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                IndexedItem candidate = new IndexedItem(index, iterator.next());
                // Only a strictly greater comparison replaces first, so among equal events the
                // earliest position is removed.
                if (comparator.compare(first, candidate) > 0) {
                    first = candidate;
                }
                index = nextIndex;
            }
            // Removes by the position saved in the wrapper, not by value.
            capped.remove(first.index);
        }
        return capped;
    }

    /**
     * Rewrites batches.json without any batch whose key equals str; an unknown key still rewrites
     * the file, unchanged.
     */
    public final void removeBatch(String str) {
        synchronized (this.lock) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : readBatches()) {
                if (!Equality.areEqual(((EventBatch) obj).idempotencyKey, str)) {
                    arrayList.add(obj);
                }
            }
            writeBatches(arrayList);
        }
    }

    /**
     * Finds the user's first frozen batch in file order and returns it with its events, ordered by
     * BatchComparator against the batch. Unfrozen batches are never claimed, and null means there
     * is nothing to resume.
     */
    public final Pair claimBatch(String str) {
        str.getClass();
        synchronized (this.lock) {
            EventBatch eventBatch = null;
            Iterator it = readBatches().iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    EventBatch eventBatch2 = (EventBatch) next;
                    if (eventBatch2.userId.equals(str) && eventBatch2.context != null) {
                        eventBatch = eventBatch2;
                        break;
                    }
                } else {
                    break;
                }
            }
            EventBatch eventBatch3 = eventBatch;
            if (eventBatch3 == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : readQueue()) {
                QueuedEvent queuedEvent = (QueuedEvent) obj;
                if (eventBatch3.ids.contains(queuedEvent.eventId) && !queuedEvent.hold) {
                    arrayList.add(obj);
                }
            }
            // Usable only if every id still maps to a queued event that is not held. For example,
            // ids a, b and c with b held give 2 of 3, so the batch is removed and null returned.
            if (!arrayList.isEmpty() && arrayList.size() == eventBatch3.ids.size()) {
                return new Pair(eventBatch3, kotlin.collections.CollectionsKt.sortedWith(arrayList, new BatchComparator(eventBatch3, 0)));
            }
            // The batch no longer matches the queue; drop it.
            removeBatch(eventBatch3.idempotencyKey);
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the throwable leaves as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
