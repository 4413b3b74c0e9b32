/*
 * Gathers static helpers for one app: reading an OAuth-style redirect URI into code, error and
 * state values, choosing and launching a Custom Tabs browser for https URLs, Compose node and
 * coordinator lookups, three composable hosts, overflow-checked and rounding arithmetic, binary
 * searches over paragraph lists, compact hash-table index arrays, and text shingle hashing. Most
 * methods stand alone; the shared mutable state is the cachedPackageName memo written by
 * getPackageNameForCustomTabs. findEntry works on tables made by newArrayForSize through
 * readArrayEntry, writeArrayEntry and mergeBits. openCustomTab validates with isValidHttpsUrl,
 * parseAuthResult relies on parseQueryParams, and shingles flow through buildShingle, hashShingle
 * and offerShingle.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.gson.ReflectionAccessFilter;
import com.squareup.wire.GrpcMethod;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Result;

/**
 * Apart from the abstract buildCall, every member is static, so a subclass only has to supply
 * buildCall.
 */
public abstract class CustomTabsHelper {
    /**
     * Memo for getPackageNameForCustomTabs; a non-null value is returned at once without querying
     * the package manager, while a null result lets the next call query again.
     */
    public static String cachedPackageName;

    public final static float[] floatBuffer = new float[91];
    /**
     * Shared zero-length arrays that can be handed out as empty results without allocating each
     * time.
     */
    public final static int[] emptyIntArray = new int[0];
    public final static long[] emptyLongArray = new long[0];
    public final static Object[] emptyObjectArray = new Object[0];
    public final static ObjectMap objectPool = new ObjectMap(0);
    public final static SharedState sharedState = new SharedState();
    public final static IntPool intPool = new IntPool(17);
    public final static LongPool longPool = new LongPool(16);
    public final static FloatPool floatPool = new FloatPool(5);

    /**
     * Returns an AuthResult only when uri matches the fixed callback URI in scheme, host, port and
     * path, has no user info or fragment, has query keys that are each used once, and carries a
     * non-blank code or error but not both; every other case yields null. Each step that may throw
     * is wrapped in Result.Failure, which becomes null instead of propagating.
     */
    public static final AuthResult parseAuthResult(final Uri uri) {
        AuthResult authResult = null;
        String uriString = uri != null ? uri.toString() : null;
        Object parsed;
        try {
            // A null uri becomes an empty string, which new URI accepts, so a null input does not
            // throw at this step.
            String trimmed = uriString != null ? StringUtils.trim(uriString).toString() : null;
            parsed = new URI(trimmed == null ? "" : trimmed);
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }
        // A syntax error leaves actualUri null, so the whole method falls through to return null.
        URI actualUri = (URI) (parsed instanceof Result.Failure ? null : parsed);
        if (actualUri != null) {
            Object expected;
            try {
                // Comparing the parsed parts rather than raw strings lets the incoming URI carry
                // any query and still match.
                expected = new URI("sampleapp://oauth/callback");
            } catch (Throwable e) {
                expected = new Result.Failure(e);
            }
            URI expectedUri = (URI) (expected instanceof Result.Failure ? null : expected);
            // Ports are compared by value, so two URIs without a port (both -1) match; any user
            // info or fragment on the incoming URI rejects it.
            if (expectedUri != null && ObjectUtilsKt.textEquals(actualUri.getScheme(), expectedUri.getScheme())
                    && ValueUtils.areEqual(actualUri.getHost(), expectedUri.getHost())
                    && actualUri.getPort() == expectedUri.getPort() && actualUri.getUserInfo() == null
                    && actualUri.getFragment() == null) {
                String path = actualUri.getPath();
                // A null path counts as empty on both sides, so the equals call never sees null.
                String actualPath = path == null ? "" : path;
                String expectedPath = expectedUri.getPath();
                if (actualPath.equals(expectedPath == null ? "" : expectedPath)) {
                    Object params;
                    try {
                        // The raw, still encoded query is passed so that parseQueryParams decodes
                        // each piece once; a repeated key ends in the catch and so in a null
                        // result.
                        params = parseQueryParams(actualUri.getRawQuery());
                    } catch (Throwable e) {
                        params = new Result.Failure(e);
                    }
                    Map queryParams = (Map) (params instanceof Result.Failure ? null : params);
                    if (queryParams != null) {
                        CharSequence codeParam = (CharSequence) queryParams.get("code");
                        if (codeParam != null && !StringUtils.isBlank(codeParam)) {
                            CharSequence errorParam = (CharSequence) queryParams.get("error");
                            // A callback carrying both a code and an error is rejected
                            if (errorParam != null && !StringUtils.isBlank(errorParam)) {
                                return authResult;
                            }
                        }
                        // Missing parameters become empty strings so AuthResult always gets
                        // non-null values; for example, code=abc&state=x gives code abc, an empty
                        // error and state x.
                        String code = (String) queryParams.get("code");
                        if (code == null) {
                            code = "";
                        }
                        String error = (String) queryParams.get("error");
                        if (error == null) {
                            error = "";
                        }
                        String state = (String) queryParams.get("state");
                        AuthResult result = new AuthResult(code, error, state != null ? state : "");
                        // A callback with neither a non-blank code nor a non-blank error, such as
                        // one with only state, is dropped and null is returned.
                        if (!StringUtils.isBlank(code) || !StringUtils.isBlank(error)) {
                            authResult = result;
                        }
                    }
                }
            }
        }
        return authResult;
    }

    /**
     * Returns the element at index size - 1, cast to ModifierNodeBase, or null when stack is null
     * or its size field is 0; this method itself writes nothing to size.
     */
    public final static ModifierNodeBase popNode(final NodeStack stack) {
        if (stack != null) {
            int size = stack.size;
            if (size != 0) {
                size--;
                return (ModifierNodeBase) stack.get(size);
            }
        }
        return null;
    }

    /**
     * Splits the query on '&', keeps each part that has '=' at a positive index, URL-decodes key
     * and value as UTF-8 and builds a map from the pairs; a null or blank query skips all parsing.
     */
    public final static Map parseQueryParams(final String query) throws UnsupportedEncodingException {
        if (query != null && !StringUtils.isBlank(query)) {
            char[] separators = new char[1];
            int i = 0;
            separators[0] = '&';
            Iterable parts = StringUtils.split(query, separators);
            ArrayList list = new ArrayList<>();
            Iterator iterator = parts.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                Pair entry = null;
                if (!hasNext) {
                    break;
                }
                String part = (String) iterator.next();
                int idx = StringUtils.indexOf(part, '=', 0, 6);
                // idx > 0 drops parts such as "flag" or "=x", so an empty key never reaches the
                // map.
                if (idx > 0) {
                    // URLDecoder turns '+' into a space and %XX escapes into UTF-8 bytes; a
                    // malformed escape throws IllegalArgumentException to the caller.
                    String key = URLDecoder.decode(part.substring(0, idx), "UTF-8");
                    idx++;
                    // The value is everything after that '=' index, so further '=' characters stay
                    // in the value.
                    String value = URLDecoder.decode(part.substring(idx), "UTF-8");
                    entry = new Pair<>(key, value);
                }
                if (entry != null) {
                    list.add(entry);
                }
            }
            // Keys are gathered in input order, duplicates included, for the uniqueness
            // requirement below.
            ArrayList keys = new ArrayList<>(CollectionUtils.sizeOrDefault(list));
            int size = list.size();
            while (i < size) {
                Object item = list.get(i);
                i++;
                keys.add((String) ((Pair) item).getFirst());
            }
            // Every key may occur only once
            if (kotlin.collections.a.Y(keys).size() == list.size()) {
                return kotlin.collections.b.f0(list);
            }
            // A query with a repeated key, such as a=1&a=2, reaches this requirement failure
            // instead of producing a map.
            ContinuationErrors.throwIllegalArgument("Failed requirement.");
            return null;
        }
        return kotlin.collections.b.W();
    }

    /**
     * Finds and unlinks the entry whose key matches, and whose value matches too when values is
     * non-null, returning its 0-based array index or -1. hash acts as the bucket mask: the bits of
     * a hashes word under the mask hold the 1-based successor in the chain, the bits above hold
     * the rest of the entry's hash, and keys is the bucket table read through readArrayEntry.
     * Links are 1-based so that 0 can mean an empty bucket or the chain's end.
     */
    public final static int findEntry(Object key, Object value, int hash, Object keys, int[] hashes, Object[] nextIndices, Object[] values) {
        int hashCode = HashSupport.smearedHash(key);
        int tableIndex = hashCode & hash;
        // A 0 here means the bucket is empty; otherwise it is the 1-based index of the chain head.
        int nextIndex = readArrayEntry(tableIndex, keys);
        if (nextIndex != 0) {
            int prefixMask = ~hash;
            // Only bits above the mask are compared because the low bits hold the link; with hash
            // 0x0F and smeared hash 0x1234, the bucket is 4 and partialHash is 0x1230.
            int partialHash = hashCode & prefixMask;
            int prevIndex = -1;

            while (true) {
                // Turns the 1-based link into a 0-based array index.
                nextIndex--;
                int entry = hashes[nextIndex];
                if ((entry & prefixMask) == partialHash && MathChecks.objectsEqual(key, nextIndices[nextIndex])
                        && (values == null || MathChecks.objectsEqual(value, values[nextIndex]))) {
                    int successor = entry & hash;
                    if (prevIndex == -1) {
                        // Removing the chain head points the bucket slot at the successor, or at 0
                        // when the head was the last entry.
                        writeArrayEntry(tableIndex, successor, keys);
                        return nextIndex;
                    }
                    // Removing a later entry rewrites only the link bits of the predecessor,
                    // keeping its stored hash bits.
                    hashes[prevIndex] = mergeBits(hashes[prevIndex], successor, hash);
                    return nextIndex;
                }

                int successor = entry & hash;
                // A zero successor ends the chain without a match.
                if (successor == 0) {
                    return -1;
                }

                // prevIndex keeps the 0-based index, while nextIndex takes the 1-based successor
                // and is decremented at the top of the loop.
                prevIndex = nextIndex;
                nextIndex = successor;
            }
        }
        return -1;
    }

    /**
     * Sends the node's current bounds to the platform autofill manager: two packed longs are read
     * from the tree's rect cache, unpacked into the autofill manager's Rect and reported under the
     * layout node's d as id. Nothing is sent when the K flag is set, the static check fails, there
     * is no autofill manager, or the tree has no entry for that id or its w is -4.
     */
    public static final void updateAutofillBounds(final ModifierNode modifierNode) {
        final androidx.compose.ui.node.b layoutNode = getNodeCoordinator(modifierNode);
        if (!layoutNode.K) {
            AndroidComposeView view = (AndroidComposeView) ViewLookup.ownerOf(layoutNode);
            if (AndroidComposeView.f()) {
                AutofillManagerCompat autofillManager = view.getAutofillManager_2();
                if (autofillManager != null) {
                    Rect bounds = autofillManager.bounds;
                    NodeTree tree = autofillManager.tree;
                    int nodeId = layoutNode.d;
                    androidx.compose.ui.node.b nodeCoords = (androidx.compose.ui.node.b) tree.nodes.get(nodeId);
                    if (nodeCoords != null && nodeCoords.w != -4) {
                        RectList rects = tree.rects;
                        // The cache holds two consecutive longs for this node, starting at the
                        // returned index.
                        int coordsIndex = tree.indexOf(nodeCoords);
                        long[] rectCache = (long[]) rects.values;
                        long topLeft = rectCache[coordsIndex];
                        long bottomRight = rectCache[coordsIndex + 1];
                        // Each long packs two ints with the high 32 bits first, so topLeft gives
                        // left and top and bottomRight gives right and bottom; 0x0000000A00000014
                        // unpacks to 10 and 20.
                        bounds.set((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                        autofillManager.platformManager.notifyBounds(autofillManager.view, layoutNode.d, bounds);
                    }
                }
            }
        }
    }

    /**
     * Returns the chain's outer coordinator, except when that coordinator belongs to modifierNode
     * itself and matchesKind(type) holds, when the wrapped coordinator is returned instead. Each
     * getClass call throws NullPointerException at once if its coordinator is null.
     */
    public static final CoordinatorBase getCoordinatorOrParent(ModifierNode modifierNode, int type) {
        CoordinatorBase coordinatorBase = ((ModifierNodeBase) modifierNode).nodeChain.outerCoordinator;
        coordinatorBase.getClass();
        if (coordinatorBase.getNode() != modifierNode || !NodeKinds.matchesKind(type)) {
            return coordinatorBase;
        }
        CoordinatorBase wrapped = coordinatorBase.wrapped;
        wrapped.getClass();
        return wrapped;
    }

    /**
     * Runs NodeChecks.check when the node's chain is not attached, looks up the coordinator for
     * type 2, then checks again that this coordinator's node is attached before returning it.
     */
    public static final CoordinatorBase getLayoutCoordinates(final ModifierNode modifierNode) {
        if (!((ModifierNodeBase) modifierNode).nodeChain.attached) {
            NodeChecks.check("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }

        CoordinatorBase coordinator = getCoordinatorOrParent(modifierNode, 2);
        if (!coordinator.getNode().attached) {
            NodeChecks.check("LayoutCoordinates is not attached.");
        }

        return coordinator;
    }

    /**
     * A detached node has no outer coordinator, and that case raises the illegal-state exception
     * rather than returning null.
     */
    public static final androidx.compose.ui.node.b getNodeCoordinator(final ModifierNode modifierNode) {
        CoordinatorBase coordinator = ((ModifierNodeBase) modifierNode).nodeChain.outerCoordinator;
        if (coordinator == null) {
            throw WireStringFields.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.layoutNode;
    }

    /**
     * Goes through getNodeCoordinator, so a detached node fails there first; a null E then fails
     * with its own message.
     */
    public static final NodeOwner getOwner(final ModifierNode modifierNode) {
        NodeOwner owner = getNodeCoordinator(modifierNode).E;
        if (owner == null) {
            throw WireStringFields.illegalState("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * Multiplies two longs and clamps to Long.MAX_VALUE or Long.MIN_VALUE on overflow. The sum of
     * leading zeros of a, ~a, b and ~b measures how few significant bits the operands have; above
     * 65 the product always fits and is returned directly.
     */
    public static long saturatedMultiply(long a, long b) {
        int leadingZeroes = Long.numberOfLeadingZeros(a)
                + Long.numberOfLeadingZeros(~a)
                + Long.numberOfLeadingZeros(b)
                + Long.numberOfLeadingZeros(~b);
        if (leadingZeroes > Long.SIZE + 1) {
            return a * b;
        }
        // (a ^ b) >>> 63 is 1 only when the signs differ, so limit is MAX_VALUE for same signs
        // and, by wrapping MAX_VALUE + 1, MIN_VALUE for mixed signs.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        // A sum below 64, or MIN_VALUE times a negative a, always overflows; otherwise the product
        // is checked by dividing back, e.g. a = 2^32 and b = 2^30 give a sum of 64, and 2^62 is
        // kept because 2^62 / 2^32 equals b.
        if (!(leadingZeroes < Long.SIZE | (b == Long.MIN_VALUE & a < 0L))) {
            long result = a * b;
            if (a == 0 || result / a == b) {
                return result;
            }
        }
        return limit;
    }

    /**
     * Reads entries as unsigned: bytes are masked with 255 and shorts with 0xFFFF, so 200 stored
     * in a byte[] reads back as 200 rather than -56; int[] entries are read unchanged.
     */
    public static int readArrayEntry(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        } else {
            return table instanceof short[] ? ((short[]) table)[index] & '\uffff' : ((int[]) table)[index];
        }
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, so callers must keep values within the
     * width that newArrayForSize chose for the table.
     */
    public static void writeArrayEntry(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }

    }

    public static int computeTableSize(int bitCount) {
        // The table never has fewer than 4 slots; closedTableSize decides when it asks for more.
        return Math.max(4, HashSupport.closedTableSize(bitCount + 1, 1.0));
    }

    public static final Pair pairOf(final Object left, final Object right) {
        return new Pair<>(left, right);
    }

    /**
     * Computes base^n modulo 1073807359 by repeated squaring, halving n at each level; n must be
     * at least 1. For n = 5 and base 3: squared is 9, modPow(2, 9) squares to 81 and returns
     * modPow(1, 81) = 81, and the odd step gives 81 * 3 = 243. Each product stays below 2^63 while
     * base is below the modulus.
     */
    public static long modPow(int n, long base) {
        long MOD = 1073807359L;
        if (n == 1) {
            return base;
        }
        int half = n >> 1;
        long squared = base * base % MOD;
        if ((n & 1) == 0) {
            return modPow(half, squared) % MOD;
        }
        return modPow(half, squared) % MOD * base % MOD;
    }

    /**
     * Stores the byte arrays returned by a() on the two arguments in a new Bundle under
     * REQUEST_METADATA and REQUEST_PARAMS.
     */
    public static Bundle buildRequestBundle(final com.google.android.gms.internal.play_billing.j metadata,
            final com.google.android.gms.internal.play_billing.t buildParams) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("REQUEST_METADATA", metadata.a());
        bundle.putByteArray("REQUEST_PARAMS", buildParams.a());
        return bundle;
    }

    /**
     * Picks the browser package for Custom Tabs: it lists the activities that can VIEW a generic
     * https URL, keeps those whose package also resolves a service for the Custom Tabs service
     * action, then returns null, the single candidate, or a choice among several. Every result,
     * null included, is written to cachedPackageName.
     */
    public static String getPackageNameForCustomTabs(Context context) {
        if (cachedPackageName != null) {
            return cachedPackageName;
        }
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.example.com"));
        // packageNameToUse stays null when no default activity resolves.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String packageNameToUse = null;
        if (defaultViewHandlerInfo != null) {
            packageNameToUse = defaultViewHandlerInfo.activityInfo.packageName;
        }

        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Only packages that also resolve the service action count as candidates.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackageName = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            cachedPackageName = packagesSupportingCustomTabs.get(0);
        } else {
            if (!TextUtils.isEmpty(packageNameToUse)) {
                // The default handler is only preferred when no app registers specialized handlers
                boolean hasSpecializedHandler = false;
                try {
                    // GET_RESOLVED_FILTER fills info.filter; a handler whose filter has both data
                    // authorities and data paths counts as specialized. A RuntimeException from
                    // the query is logged and leaves the flag false, so the default can still win.
                    List<ResolveInfo> handlers = context.getPackageManager()
                            .queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER);
                    if (handlers != null && handlers.size() != 0) {
                        for (ResolveInfo info : handlers) {
                            IntentFilter filter = info.filter;
                            if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0
                                    && info.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }
                if (!hasSpecializedHandler && packagesSupportingCustomTabs.contains(packageNameToUse)) {
                    cachedPackageName = packageNameToUse;
                    return cachedPackageName;
                }
            }

            // Otherwise the fixed package names are tried in order; if none is present the memo
            // stays null, since a non-null memo would have returned at the top.
            if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                cachedPackageName = "com.android.chrome";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                cachedPackageName = "com.chrome.beta";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                cachedPackageName = "com.chrome.dev";
            }
        }
        return cachedPackageName;
    }

    /**
     * Zero passes and only negatives throw; checkNonNegative(-3, "count") reports "count cannot be
     * negative but was: -3".
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" cannot be negative but was: ")
                    .append(value).toString());
        }
    }

    /**
     * Each write to builder.instance comes right after ensureMutable; the package name, apiName
     * and, when found, the version code as a decimal string are passed to those writes before
     * build() returns the message.
     */
    public static com.google.android.gms.internal.play_billing.j buildRequestMetadata(Context context, String apiName) {
        MessageBuilder builder = com.google.android.gms.internal.play_billing.j.q();
        builder.ensureMutable();
        com.google.android.gms.internal.play_billing.j.u((com.google.android.gms.internal.play_billing.j) builder.instance);
        builder.ensureMutable();
        com.google.android.gms.internal.play_billing.j.v((com.google.android.gms.internal.play_billing.j) builder.instance);
        String packageName = context.getPackageName();
        builder.ensureMutable();
        com.google.android.gms.internal.play_billing.j.s((com.google.android.gms.internal.play_billing.j) builder.instance,
                packageName);
        builder.ensureMutable();
        com.google.android.gms.internal.play_billing.j.t((com.google.android.gms.internal.play_billing.j) builder.instance,
                apiName);
        String versionCode;
        try {
            versionCode = String.valueOf(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only logs; the version write is skipped instead of failing the
            // whole build.
            com.google.android.gms.internal.play_billing.a.i("DelegationApiParamsBuilder", "No version code is found!");
            versionCode = null;
        }
        if (versionCode != null) {
            builder.ensureMutable();
            com.google.android.gms.internal.play_billing.j.r((com.google.android.gms.internal.play_billing.j) builder.instance,
                    versionCode);
        }
        return (com.google.android.gms.internal.play_billing.j) builder.build();
    }

    /**
     * Joins tokens[start] through tokens[start + length - 1] with single spaces, with length at
     * least 1; a range past the end reports an error and returns an empty string. For tokens {a,
     * b, c, d}, start 1 and length 2, last is 2, "b " is appended, then tokens[2] gives "b c".
     */
    public static String buildShingle(String[] tokens, int start, int length) {
        int tokenCount = tokens.length;
        int end = length + start;
        if (tokenCount < end) {
            HashSupport.reportError("Unable to construct shingle");
            return "";
        }
        StringBuilder builder = new StringBuilder();
        while (true) {
            int last = end - 1;
            if (start >= last) {
                return builder.append(tokens[last]).toString();
            }
            builder.append(tokens[start]);
            builder.append(' ');
            start++;
        }
    }

    /**
     * A null key is reported first, with the value in the message; otherwise a null value is
     * reported with the key, and a pair with both non-null returns silently.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key != null) {
            if (value != null) {
                return;
            }
            NullErrors.report(WireStringFields.join("null value in entry: ", key.toString(), "=null"));
            return;
        }
        NullErrors.report("null key in entry: null=".concat(String.valueOf(value)));
    }

    /**
     * Keeps queue bounded at maxSize: a candidate enters while the queue has room, or when its
     * rank and hash are both at least those of the peeked head, and only if an equal RankedShingle
     * is not already present. When that add pushes the size past maxSize, the head is polled;
     * which element is the head depends on the queue's ordering.
     */
    public static void offerShingle(int maxSize, long hash, String shingle, int rank, PriorityQueue queue) {
        RankedShingle candidate = new RankedShingle(shingle, rank, hash);
        if ((queue.size() != maxSize || ((RankedShingle) queue.peek()).rank <= rank
                && ((RankedShingle) queue.peek()).hash <= hash) && !queue.contains(candidate)) {
            queue.add(candidate);
            if (queue.size() > maxSize) {
                queue.poll();
            }
        }
    }

    /**
     * count must be between 1 and tokens.length; every token hash is offset by 2147483647 and
     * reduced modulo 1073807359 before it joins the running value.
     */
    public static long hashShingle(int count, String[] tokens) {
        // Polynomial rolling hash over the first count tokens
        long hash = (ValueUtils.stringHash(tokens[0]) + 2147483647L) % 1073807359L;
        for (int i = 1; i < count; i++) {
            // For two tokens with reduced hashes x and y, the result is (x * 16785407 + y) mod
            // 1073807359.
            long shifted = hash * 16785407L % 1073807359L;
            hash = ((ValueUtils.stringHash(tokens[i]) + 2147483647L) % 1073807359L + shifted) % 1073807359L;
        }
        return hash;
    }

    /**
     * Hosts an Android view in composition: it remembers a UUID, builds a ComposeViewHolder whose
     * hostView gets the parent composition and wrapped content, registers a disposable effect on
     * the holder, and applies factory, update and layoutDirection in a side effect on each run.
     * When nothing changed and skipping is allowed the group is skipped, and the restart scope
     * gets a ViewComposer to rerun with the same arguments.
     */
    public static final void composeWithView(IdGenerator factory, ViewContent update,
            androidx.compose.runtime.internal.a content, ComposerApi composer, int changed) {
        RuntimeComposer runtime = (RuntimeComposer) composer;
        runtime.startRestartGroup(826668973);
        // dirty adds 4 or 2 for factory (changed or not) and 32 or 16 for update; execution is
        // skipped only when the bits under 0x93 equal exactly 0x92, meaning bit 0 clear and the
        // 0x02, 0x10 and 0x80 bits set.
        int dirty = changed | (runtime.changed(factory) ? 4 : 2) | (runtime.changedInstance(update) ? 32 : 16);
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            View localView = (View) runtime.consume(AndroidLocals.localView);
            FrameConfig currentFrame = (FrameConfig) runtime.consume(ComposeLocals.localFrameConfig);
            LayoutDirection layoutDirection = (LayoutDirection) runtime.consume(ComposeLocals.localLayoutDirection);
            ParentComposition parentContext = CompositionHelpers.rememberCompositionContext(runtime);
            ValueHolder contentState = StateHelpers.rememberUpdated(content, runtime);
            Object[] inputs = new Object[0];
            Object remembered = runtime.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (remembered == empty) {
                // On first composition a UuidGenerator is stored, so rememberSaveable can create
                // the UUID and restore it from saved state afterward.
                remembered = new UuidGenerator(10);
                runtime.updateRememberedValue(remembered);
            }
            UUID viewUuid = (UUID) SaveableHelpers.rememberSaveable(inputs, (IdGenerator) remembered, runtime, 48);
            // Each changed call reads and updates a remembered slot, so these calls must run in
            // the same order on every composition.
            boolean viewParamsReset = runtime.changedInstance(localView) | runtime.changedInstance(currentFrame);
            boolean invalid = runtime.changedInt(2) | viewParamsReset | runtime.changedInstance(null);
            Object viewHolder = runtime.rememberedValue();
            // The holder is rebuilt when the view or frame config instance changed or when nothing
            // has been remembered yet.
            if (invalid || viewHolder == empty) {
                ComposeViewHolder newHolder = new ComposeViewHolder(factory, update, localView, layoutDirection,
                        currentFrame, viewUuid);
                ContentWrapper wrapper = new ContentWrapper(contentState, 0);
                androidx.compose.runtime.internal.a newContent = new androidx.compose.runtime.internal.a(-1338939603,
                        wrapper, true);
                ComposeHostView hostView = newHolder.hostView;
                hostView.setParentCompositionContext(parentContext);
                hostView.contentState.setValue(newContent);
                hostView.compositionRequested = true;
                // The host view composes right after the parent context and content are set, so it
                // has content before the holder is remembered.
                hostView.ensureComposition();
                runtime.updateRememberedValue(newHolder);
                viewHolder = newHolder;
            }
            ComposeViewHolder holder = (ComposeViewHolder) viewHolder;
            boolean holderChanged = runtime.changed(holder);
            Object disposer = runtime.rememberedValue();
            if (holderChanged || disposer == empty) {
                disposer = new ViewProvider(holder, 0);
                runtime.updateRememberedValue(disposer);
            }
            Effects.disposableEffect(holder, (Callback) disposer, runtime);
            // The 0xe == 4 and 0x70 == 32 tests pick out the changed flags set for factory and
            // update above, so the binder is rebuilt when either changed, as well as for a new
            // holder or layoutDirection ordinal.
            boolean bindingChanged = runtime.changed(holder) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | runtime.changedInt(layoutDirection.ordinal());
            Object binder = runtime.rememberedValue();
            if (bindingChanged || binder == empty) {
                binder = new ViewBinder(holder, factory, update, layoutDirection, 0);
                runtime.updateRememberedValue(binder);
            }
            Effects.sideEffect((IdGenerator) binder, runtime);
        } else {
            runtime.skipToGroupEnd();
        }

        RestartScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original changed value, not dirty.
            scope.updateBlock = new ViewComposer(factory, update, content, changed, 1);
        }
    }

    /**
     * Emits one layout node with a remembered primary measure policy, the current composition
     * locals, the compound key hash and the resolved modifier, then invokes content inside that
     * node before end(true) closes it.
     */
    public static final void composeWithModifier(ComposeModifier modifier, ComposableFunction2 content,
            ComposerApi composer, int changed) {
        RuntimeComposer runtime = (RuntimeComposer) composer;
        runtime.startRestartGroup(1090521195);
        // Under 0x13 the bits are bit 0 plus the 0x02 and 0x10 unchanged flags for modifier and
        // content, so 18 means both unchanged.
        int dirty = (runtime.changedInstance(modifier) ? 4 : 2) | changed | (runtime.changed(content) ? 32 : 16);
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = runtime.rememberedValue();
            if (remembered == ComposerConstants.empty) {
                remembered = Factories.primaryPolicy;
                runtime.updateRememberedValue(remembered);
            }

            MultiFunction measurePolicy = (MultiFunction) remembered;
            int hashCode = Long.hashCode(runtime.compoundKeyHash);
            LazyScope currentValues = runtime.currentCompositionLocalMap();
            ComposeModifier resolvedModifier = ModifierResolver.resolve(runtime, modifier);
            ComposeDefaults.companion.getClass();
            // With dirty 0x12 the parts give 0x10 | 0x182 = 0x192, shifting and masking give 0x80
            // | 6 = 0x86, and content receives 0x86 >> 6 & 0xe = 2.
            int contentChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            runtime.startReusableNode();
            if (runtime.inserting) {
                // A node is created only while the composer is inserting new slots; on
                // recomposition the existing node is reused.
                runtime.createNode(androidx.compose.ui.node.b.j0);
            } else {
                runtime.useNode();
            }
            NodeUpdater.set(runtime, AppHelper.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(runtime, AppHelper.setLocals, currentValues);
            Integer keyHash = hashCode;
            NodeUpdater.set(runtime, AppHelper.setCompositeKeyHash, keyHash);
            NodeUpdater.updateKeyHash(runtime);
            NodeUpdater.set(runtime, AppHelper.setModifier, resolvedModifier);
            content.invoke(runtime, contentChanged >> 6 & 0xe);
            runtime.end(true);
        } else {
            runtime.skipToGroupEnd();
        }

        RestartScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRunner(modifier, content, changed, 2);
        }
    }

    /**
     * Emits the same kind of node as composeWithModifier but with the secondary measure policy,
     * and always invokes content with 6.
     */
    public static final void composeWithTheme(ComposeModifier modifier, androidx.compose.runtime.internal.a content,
            ComposerApi composer, int changed) {
        RuntimeComposer runtime = (RuntimeComposer) composer;
        runtime.startRestartGroup(-1854833411);
        // Only modifier adds change bits here, so the 0x10 bit needed for 18 can come only from
        // the changed argument.
        int dirty = (runtime.changedInstance(modifier) ? 4 : 2) | changed;
        if (runtime.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = runtime.rememberedValue();
            if (remembered == ComposerConstants.empty) {
                remembered = Factories.secondaryPolicy;
                runtime.updateRememberedValue(remembered);
            }

            MultiFunction measurePolicy = (MultiFunction) remembered;
            int hashCode = Long.hashCode(runtime.compoundKeyHash);
            LazyScope currentValues = runtime.currentCompositionLocalMap();
            ComposeModifier resolvedModifier = ModifierResolver.resolve(runtime, modifier);
            ComposeDefaults.companion.getClass();
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(androidx.compose.ui.node.b.j0);
            } else {
                runtime.useNode();
            }
            NodeUpdater.set(runtime, AppHelper.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(runtime, AppHelper.setLocals, currentValues);
            Integer keyHash = hashCode;
            NodeUpdater.set(runtime, AppHelper.setCompositeKeyHash, keyHash);
            NodeUpdater.updateKeyHash(runtime);
            NodeUpdater.set(runtime, AppHelper.setModifier, resolvedModifier);
            content.invoke(runtime, Integer.valueOf(6));
            runtime.end(true);
        } else {
            runtime.skipToGroupEnd();
        }

        RestartScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRunner(modifier, content, changed, 24);
        }
    }

    /**
     * Pushes a node from each child in the A() list onto stack, from the last index down to 0, so
     * the child at index 0 is pushed last. Nothing is pushed when size - 1 is not below the
     * backing array's length.
     */
    public static final void collectChildren(final NodeStack stack, final ModifierNodeBase node) {
        NodeStack children = getNodeCoordinator(node).A();
        int index = children.size - 1;
        Object[] elements = children.elements;
        if (index < elements.length) {
            for (; index >= 0; index--) {
                androidx.compose.ui.node.b child = (androidx.compose.ui.node.b) elements[index];
                stack.push((ModifierNodeBase) child.W.g);
            }
        }
    }

    /**
     * Looks for the first androidx.compose.ui.node.a among node and, for a delegating node, its
     * delegate chain, guided by bit 2 of aggregateMask; a node without that bit returns null at
     * once. A delegating delegate with the bit is descended into, any other delegate moves on to
     * next, and after a descent the skipped siblings are not revisited.
     */
    public final static androidx.compose.ui.node.a findLayoutNode(final ModifierNodeBase node) {
        if ((node.aggregateMask & 2) != 0) {
            if (node instanceof androidx.compose.ui.node.a) {
                return (androidx.compose.ui.node.a) node;
            }

            if (node instanceof DelegatingModifierNode) {
                ModifierNodeBase delegate = ((DelegatingModifierNode) node).delegate;

                while (delegate != null) {
                    if (delegate instanceof androidx.compose.ui.node.a) {
                        return (androidx.compose.ui.node.a) delegate;
                    }

                    if (delegate instanceof DelegatingModifierNode && (delegate.aggregateMask & 2) != 0) {
                        delegate = ((DelegatingModifierNode) delegate).delegate;
                        continue;
                    }

                    delegate = delegate.next;
                }
            }
        }

        return null;
    }

    /**
     * Searches the first toIndex elements, which must be ascending, and returns a matching index
     * or -(insertion point + 1); for {1, 3, 5} and key 4, low ends at 2 and the result is -3. The
     * >>> 1 keeps the midpoint right even if low + high overflows int.
     */
    public static final int binarySearchInts(final int[] array, final int toIndex, int key) {
        int low = 0;
        int high = toIndex - 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            int midVal = array[mid];
            if (midVal < key) {
                low = mid + 1;
            } else {
                if (midVal <= key) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * Same search as binarySearchInts for long keys, with the same -(insertion point + 1) result
     * on a miss.
     */
    public static final int binarySearchLongs(final long[] array, final int toIndex, long key) {
        int low = 0;
        int high = toIndex - 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            long midVal = array[mid];
            if (midVal < key) {
                low = mid + 1;
            } else {
                if (midVal <= key) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * Overflow is impossible when the signs of a and b differ, and otherwise shows as result
     * having a different sign from a; Long.MAX_VALUE + 1 wraps negative, both tests fail, and
     * checkNoOverflow reports it.
     */
    public static long checkedAdd(long a, long b) {
        long result = a + b;
        MathChecks.checkNoOverflow((a ^ b) < 0L | (a ^ result) >= 0L, "checkedAdd", a, b);
        return result;
    }

    /**
     * checkedMultiply with b fixed at 64, whose constant terms add 57 leading zeros. self = 1000
     * gives 54 + 0 + 57 = 111, taking the fast path; self = 2^60 gives 3 + 0 + 57 = 60, which
     * fails the first check because 2^66 does not fit.
     */
    public static long checkedTimes64(long self) {
        int leadingZeroes = Long.numberOfLeadingZeros(self)
                + Long.numberOfLeadingZeros(~self) + Long.numberOfLeadingZeros(64L)
                + Long.numberOfLeadingZeros(-65L);
        if (leadingZeroes > Long.SIZE + 1) {
            return self * 64;
        } else {
            MathChecks.checkNoOverflow(leadingZeroes >= Long.SIZE, "checkedMultiply", self, 64L);
            long result = self * 64;
            MathChecks.checkNoOverflow(self == 0L || result / self == 64L, "checkedMultiply", self, 64L);
            return result;
        }
    }

    /**
     * Only IOException is swallowed; a RuntimeException from close still propagates.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and returns the byte count; when
     * closeStreams is set, the finally block closes both streams even if copying throws, ignoring
     * close failures. out is not flushed here.
     */
    public static long copyStream(InputStream in, OutputStream out, boolean closeStreams) throws IOException {
        byte[] buffer = new byte[1024];
        long copyTotal = 0L;

        try {
            int numread;
            while ((numread = in.read(buffer, 0, 1024)) != -1) {
                copyTotal += numread;
                out.write(buffer, 0, numread);
            }
        } finally {
            if (closeStreams) {
                closeQuietly(in);
                closeQuietly(out);
            }

        }

        return copyTotal;
    }

    /**
     * Picks the narrowest element type that holds indices up to size, byte up to 256, short up to
     * 65536 and int beyond, matching the unsigned reads in readArrayEntry; 512 gives a short[512],
     * while 1 and 3 fail the power-of-two check.
     */
    public final static Object newArrayForSize(int size) {
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            if (size <= 256) {
                return new byte[size];
            }
            if (size <= 65536) {
                return new short[size];
            }
            return new int[size];
        }

        ContinuationErrors.throwIllegalArgument(
                IntFieldHelper.appendInt(size, "must be power of 2 between 2^1 and 2^30: "));
        return null;
    }

    /**
     * Divides with a RoundingMode, starting from Java's truncating quotient and moving one step
     * toward the sign of the exact result when the mode rounds away from zero. A zero remainder
     * returns the quotient for every mode, and a zero denominator throws ArithmeticException at
     * the division.
     */
    public static long divideRounded(long numerator, long denominator, RoundingMode mode) {
        mode.getClass();
        long quotient = numerator / denominator;
        long remainder = numerator - denominator * quotient;
        if (remainder == 0L) {
            return quotient;
        } else {
            // (numerator ^ denominator) >> 63 is -1 for differing signs and 0 otherwise, and | 1
            // turns 0 into 1, so sign is always 1 or -1.
            int sign = (int) ((numerator ^ denominator) >> 63) | 1;
            if (mode == RoundingMode.UNNECESSARY) {
                MathChecks.checkRoundingUnnecessary(remainder == 0L);
            } else {
                // UP always moves away from zero, CEILING only for positive results and FLOOR only
                // for negative ones; -7 / 2 truncates to -3 and FLOOR gives -4.
                boolean isUp = mode == RoundingMode.UP || mode == RoundingMode.CEILING && sign > 0 || mode == RoundingMode.FLOOR && sign < 0;
                if (isUp) {
                    return quotient + sign;
                }

                if (mode != RoundingMode.DOWN && mode != RoundingMode.CEILING && mode != RoundingMode.FLOOR) {
                    if (mode == RoundingMode.HALF_DOWN || mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN) {
                        long absRemainder = Math.abs(remainder);
                        // This compares |remainder| with the rest of |denominator|, where zero
                        // means exactly half; for 7 / 2 it is 1 - (2 - 1) = 0, so HALF_EVEN moves
                        // the odd quotient 3 to 4 and HALF_DOWN keeps 3.
                        long cmpRemainderToHalfDivisor = absRemainder - (Math.abs(denominator) - absRemainder);
                        if (cmpRemainderToHalfDivisor == 0L) {
                            isUp = mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (quotient & 1L) != 0L;
                        } else {
                            isUp = cmpRemainderToHalfDivisor > 0L;
                        }

                        if (isUp) {
                            return quotient + sign;
                        }

                        return quotient;
                    }

                    Errors.unreachable();
                    return 0L;
                }
            }

            return quotient;
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity turns up; a context that is
     * neither returns null, and a wrapper with a null base context throws from getClass.
     */
    public final static Activity findActivity(final Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                baseContext.getClass();
                return findActivity(baseContext);
            } else {
                return null;
            }
        }
    }

    /**
     * Binary search for the paragraph whose [startIndex, endIndex) range contains index, over
     * sorted, non-overlapping entries. An index past the endIndex checked at the top only logs and
     * the search still runs. For [0, 5) and [5, 9), index 6 yields 1, while index 9 yields -3,
     * which is logged with every paragraph and still returned.
     */
    public static final int findParagraphIndex(int index, List paragraphs) {
        int rangeEndExclusive = ((ParagraphEntry) kotlin.collections.a.h0(paragraphs)).endIndex;
        if (index > ((ParagraphEntry) kotlin.collections.a.h0(paragraphs)).endIndex) {
            DebugLog.log("Index " + index + " should be less or equal than last line's end " + rangeEndExclusive);
        }

        int low = 0;
        int high = paragraphs.size() - 1;
        int found;
        while (true) {
            if (low > high) {
                found = -(low + 1);
                break;
            }
            found = low + high >>> 1;
            ParagraphEntry paragraph = (ParagraphEntry) paragraphs.get(found);
            int cmp = paragraph.startIndex > index ? 1 : (paragraph.endIndex <= index ? -1 : 0);
            if (cmp < 0) {
                low = found + 1;
                continue;
            }
            if (cmp <= 0) {
                break;
            }
            high = found - 1;
        }

        if (found >= 0 && found < paragraphs.size()) {
            return found;
        }
        int size = paragraphs.size();
        String joined = CollectionJoiner.join(paragraphs, null, new FormatFunction(2), 31);
        DebugLog.log(IntFieldHelper.builderOf("Found paragraph index ", found, " should be in range [0, ", size,
                ").\nDebug info: index=").append(index).append(", paragraphs=[").append(joined).append("]").toString());
        return found;
    }

    /**
     * The same search over line ranges [startLineIndex, endLineIndex), returning mid or -(low + 1)
     * without logging; for [0, 2) and [2, 4), offset 4 gives -3.
     */
    public final static int binarySearchParagraph(int offset, List paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            ParagraphEntry paragraph = (ParagraphEntry) paragraphs.get(mid);
            int cmp = paragraph.startLineIndex > offset ? 1 : (paragraph.endLineIndex <= offset ? -1 : 0);
            if (cmp < 0) {
                low = mid + 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    /**
     * y at or below 0 maps to 0 and y at or beyond the bottom checked in the second branch maps to
     * size - 1; between those, a search over [top, bottom) returns the matching index, or a
     * negative value when y falls in a gap.
     */
    public final static int findLineForY(final ArrayList paragraphs, float y) {
        if (y <= 0.0F) {
            return 0;
        } else if (y >= ((ParagraphEntry) kotlin.collections.a.h0(paragraphs)).bottom) {
            return paragraphs.size() - 1;
        } else {
            int low = 0;
            int high = paragraphs.size() - 1;

            while (low <= high) {
                int mid = low + high >>> 1;
                ParagraphEntry paragraph = (ParagraphEntry) paragraphs.get(mid);
                int cmp = paragraph.top > y ? 1 : (paragraph.bottom <= y ? -1 : 0);
                if (cmp < 0) {
                    low = mid + 1;
                } else {
                    if (cmp <= 0) {
                        return mid;
                    }

                    high = mid - 1;
                }
            }

            return -(low + 1);
        }
    }

    /**
     * Starts at the paragraph found for the range start and calls block for each following
     * paragraph until one starts at or after the range end; paragraphs with startIndex equal to
     * endIndex are skipped without a call.
     */
    public static final void forEachCharRange(final ArrayList paragraphs, long range, final Callback block) {
        int start = findParagraphIndex(RangeUtils.startOf(range), paragraphs);
        int end = paragraphs.size();

        for (int i = start; i < end; ++i) {
            ParagraphEntry paragraph = (ParagraphEntry) paragraphs.get(i);
            if (paragraph.startIndex >= RangeUtils.endOf(range)) {
                return;
            }

            if (paragraph.startIndex != paragraph.endIndex) {
                block.invoke(paragraph);
            }
        }

    }

    /**
     * Binary GCD on non-negative inputs: common factors of two are removed, the larger odd value
     * is replaced by the difference stripped of twos until both are equal, and the smaller power
     * of two is restored. gcd(12, 18) reduces to 3 and 9 with twos 2 and 1; delta -6 gives a = 3
     * and b = 3, so the result is 3 << 1 = 6.
     */
    public static long gcd(long a, long b) {
        MathChecks.checkNonNegative("a", a);
        MathChecks.checkNonNegative("b", b);
        if (a == 0L) {
            return b;
        } else if (b == 0L) {
            return a;
        } else {
            int aTwos = Long.numberOfTrailingZeros(a);
            a >>= aTwos;
            int bTwos = Long.numberOfTrailingZeros(b);
            b >>= bTwos;

            while (a != b) {
                long delta = a - b;
                // minDeltaOrZero is delta when negative and 0 otherwise, so without branching a
                // becomes |delta| and b becomes the smaller of the two.
                long minDeltaOrZero = delta >> 63 & delta;
                a = delta - minDeltaOrZero - minDeltaOrZero;
                b += minDeltaOrZero;
                a >>= Long.numberOfTrailingZeros(a);
            }

            return a << Math.min(aTwos, bTwos);
        }
    }

    /**
     * Returns the view from the holder found on the node's coordinator; a missing holder or a null
     * view goes to throwIllegalState with a fixed message.
     */
    public static final View getInteropView(final ModifierNodeBase node) {
        androidx.compose.ui.viewinterop.a holder = getNodeCoordinator(node.nodeChain).F;
        View interopView = holder != null ? holder.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        } else {
            ContinuationErrors.throwIllegalState("Could not fetch interop view");
            return null;
        }
    }

    /**
     * The list checked is always empty, so ALLOW is the value returned.
     */
    public static ReflectionAccessFilter.FilterResult allowAll() {
        Iterator iterator = Collections.EMPTY_LIST.iterator();

        if (iterator.hasNext()) {
            throw IntFieldHelper.unexpectedElement(iterator);
        } else {
            return ReflectionAccessFilter.FilterResult.ALLOW;
        }
    }

    /**
     * Maps a single-bit type 1, 2, 4 and so on up to 512 to its bit position 0 to 9, so 64 gives
     * 6; any other value, including a combination such as 3, goes to throwIllegalArgument.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                ContinuationErrors.throwIllegalArgument(IntFieldHelper.appendInt(type, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * Accepts a trimmed URL whose scheme passes textEquals with "https" and that has a non-blank
     * host, no user info and no fragment; a parse failure returns false, and a query string is
     * allowed.
     */
    public static final boolean isValidHttpsUrl(final String url) {
        Object parsed;
        try {
            parsed = new URI(StringUtils.trim(url).toString());
        } catch (Throwable e) {
            parsed = new Result.Failure(e);
        }

        URI uri = (URI) (parsed instanceof Result.Failure ? null : parsed);
        boolean valid = false;
        if (uri == null) {
            return false;
        }
        if (ObjectUtilsKt.textEquals(uri.getScheme(), "https")) {
            String host = uri.getHost();
            if (host != null && !StringUtils.isBlank(host) && uri.getUserInfo() == null && uri.getFragment() == null) {
                valid = true;
            }
        }
        return valid;
    }

    public static int mergeBits(int value, int bits, int bitMask) {
        // Takes the bits under bitMask from bits and the rest from value; value 0xF0, bits 0x05
        // and mask 0x0F give 0xF5.
        return value & ~bitMask | bits & bitMask;
    }

    public static int growCapacity(int old) {
        // Adds one, then multiplies by 4 below 32 and by 2 from 32 on; 0 gives 4, 31 gives 128 and
        // 32 gives 66.
        return (old + 1) * (old < 32 ? 4 : 2);
    }

    /**
     * Launches a Custom Tabs intent for a URL that passes isValidHttpsUrl, with the title shown
     * and URL bar hiding on, passing the builder's options bundle. When no activity handles it, a
     * plain VIEW intent is started instead; a URL that fails the check goes to
     * throwIllegalArgument with a fixed message.
     */
    public static final void openCustomTab(Context context, String url) {
        // getClass makes a null context or url throw NullPointerException before any work starts.
        context.getClass();
        url.getClass();
        if (isValidHttpsUrl(url)) {
            Uri uri = Uri.parse(url);
            try {
                CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder(1);
                Intent builderIntent = (Intent) builder.intent;
                builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                builderIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                IntentBundle bundle = builder.build();
                Intent intent = (Intent) bundle.intent;
                intent.setData(uri);
                context.startActivity(intent, (Bundle) bundle.options);
            } catch (ActivityNotFoundException e) {
                // FLAG_ACTIVITY_NEW_TASK lets the fallback start from a context that is not an
                // Activity; this second start is not wrapped in a catch.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            ContinuationErrors.throwIllegalArgument("授权地址必须是 https");
        }
    }

    /**
     * The only abstract member: a subclass returns a CustomTabsHelper for the given endpoint and
     * gRPC method.
     */
    public abstract CustomTabsHelper buildCall(ServiceEndpoint endpoint, GrpcMethod grpcMethod);
}
