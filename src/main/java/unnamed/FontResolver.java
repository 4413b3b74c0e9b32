/*
 * Gathers several small, independent implementations behind one class. These cover protocol-list
 * encoding, typeface resolution, stub media callbacks, pointer hit-testing hooks, lazy creation of
 * two process-wide singletons and a display-size lookup. The typeface methods share createTypeface
 * as the one place that turns a family name, weight and style into a Typeface. The class declares
 * no fields; the only shared state is the static singleton fields, which the two getters fill
 * under a lock on this instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

import com.melvivo.play.feature.backend.GatewayRuntime;
import com.melvivo.play.feature.billing.GoogleMembershipBilling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import okhttp3.Protocol;

public class FontResolver implements OffsetTranslator, HitTestPolicy, ChunkIterator, TypefaceFactory, ExtractorSink, PointerHitSource, SampleSource, MessageTarget {
    /**
     * Drops every HTTP_1_0 entry and maps the rest to their OkHttp protocol strings, keeping list
     * order, so [HTTP_1_0, HTTP_1_1, HTTP_2] becomes ["http/1.1", "h2"]. An empty list gives an
     * empty result, and a null list throws at getClass.
     */
    public static ArrayList toProtocolStrings(List protocols) {
        protocols.getClass();
        ArrayList filtered = new ArrayList();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object protocol = iterator.next();
            if (((Protocol) protocol) != Protocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList(CollectionUtilsKt.sizeOrDefault(filtered));
        int n = filtered.size();
        for (int i = 0; i < n; i++) {
            Object item = filtered.get(i);
            names.add(((Protocol) item).toString());
        }
        return names;
    }

    // Each protocol name is written with a one-byte length prefix
    public static byte[] encodeProtocols(List array) {
        array.getClass();
        BytePacker packer = new BytePacker();
        ArrayList names = FontResolver.toProtocolStrings(array);
        int count = names.size();
        for(int i = 0; i < count; i++){
            String str = (String)names.get(i);
            // Worked through, [HTTP_1_1, HTTP_2] becomes 8, the eight bytes of http/1.1, then 2
            // and h2, for 13 bytes in all. The prefix counts chars, which equals bytes for these
            // ASCII names.
            packer.writeByte(str.length());
            packer.writeUtf8(str);
        }
        return packer.readByteArray(packer.size);
    }

    public static Typeface createTypeface(String familyName, FontWeights weight, int fontStyle) {
        // Only the plain case, style 0 with NORMAL weight and no family name, short-circuits to
        // Typeface.DEFAULT. Any other weight or style goes through styleFor even without a family.
        if (fontStyle == 0 && ObjectChecks.areEqual(weight, FontWeights.NORMAL)) {
            if (familyName == null || familyName.length() == 0) {
                return Typeface.DEFAULT;
            }
        }

        int style = ComparatorBuilder.styleFor(weight, fontStyle);
        // An empty family name is treated like null and falls through to
        // Typeface.defaultFromStyle.
        if (familyName != null && familyName.length() != 0) {
            return Typeface.create(familyName, style);
        }
        return Typeface.defaultFromStyle(style);
    }

    @Override
    public TrackSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekInfo seekInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean interceptOutOfBounds(LayoutElement element) {
        return false;
    }

    @Override
    public Typeface createDefault(FontWeights weight, int fontStyle) {
        return createTypeface(null, weight, fontStyle);
    }

    @Override
    public int entityType() {
        return 8;
    }

    @Override
    public boolean accepts(LayoutElement element) {
        return ModifierUtils.hasValue(NodeQueries.find(CustomTabsHelper.resolve(element), false));
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void handleMessage(int index, Object someData) {
    }

    @Override
    public void release() {
    }

    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void childHitTest(androidx.compose.ui.node.b node, long position, HitResults hitResults, int pointerType, boolean isInLayer) {
        NodeChainRef chain = node.W;
        Coordinator outer = (Coordinator) chain.outer;
        GraphicsDefaults defaults = Coordinator.defaults;
        // Converts the position into the outer coordinator's local space with fromParentPosition,
        // then hit-tests there with semanticsSource, adding any hits to the hitResults passed in.
        long localPosition = outer.fromParentPosition(position);
        ((Coordinator) chain.outer).hitTest(Coordinator.semanticsSource, localPosition, hitResults, 1, isInLayer);
    }

    @Override
    public int mapOffset(int offset) {
        return offset;
    }

    @Override
    public Typeface createNamed(NamedValue fontGenericFamily, FontWeights weight, int fontStyle) {
        String str = fontGenericFamily.key;
        // The bucket is weight / 100 with integer division. Weights 0-199 add -thin, 200-399
        // -light, 500-599 -medium and 800-1099 -black, while the 400s, 600s and 700s keep the bare
        // key. For key sans-serif at weight 300 the candidate is sans-serif-light.
        switch(weight.weight / 100){
            case 0:
            case 1:
                str = str.concat("-thin");
                break;
            case 2:
            case 3:
                str = str.concat("-light");
                break;
            case 5:
                str = str.concat("-medium");
                break;
            case 8:
            case 9:
            case 10:
                str = str.concat("-black");
                break;
        }
        // A weight-specific family is used only if it resolves to something other than a default typeface
        Typeface typeface = null;
        // If the key is empty and the weight is in the 400s, str stays empty. The candidate check
        // is then skipped, and createTypeface with the empty key returns a default typeface.
        if(str.length() != 0) {
            Typeface candidate = createTypeface(str, weight, fontStyle);
            Typeface plain = Typeface.create(Typeface.DEFAULT, ComparatorBuilder.styleFor(weight, fontStyle));
            if(!ObjectChecks.areEqual(candidate, plain) && !ObjectChecks.areEqual(candidate, createTypeface(null, weight, fontStyle))){
                typeface = candidate;
            }
        }
        return typeface == null ? createTypeface(fontGenericFamily.key, weight, fontStyle) : typeface;
    }

    @Override
    public boolean interceptHit(HitResults hitResults, androidx.compose.ui.node.b node) {
        return false;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public int readData(FormatHolder formatHolder, SampleBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public boolean shouldHitTestChildren(androidx.compose.ui.node.b node) {
        SemanticsConfig config = node.w();
        // Children are hit-tested unless the node has a semantics config with clearingSemantics
        // set; a node with no config lets them through.
        return !(config != null && config.clearingSemantics);
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    public GatewayRuntime getBackendInstance(Context context){
        context.getClass();

        GatewayRuntime backendInstance = GatewayRuntime.instance;
        // Double-checked creation: the unlocked read serves the common case. The second read
        // inside the lock keeps two threads that both saw null from each building an instance.
        if(backendInstance == null) {
            GatewayRuntime created;
            synchronized (this) {
                created = GatewayRuntime.instance;
                if (created == null) {
                    // Uses the application context rather than the one passed in, so the
                    // process-wide instance does not hold a shorter-lived context. requireNonNull
                    // throws if getApplicationContext returns null.
                    created = new GatewayRuntime(Objects.requireNonNull(context.getApplicationContext()));
                    GatewayRuntime.instance = created;
                }
            }
            return created;
        }
        return backendInstance;
    }

    public GoogleMembershipBilling getBillingInstance(Context context) {
        context.getClass();
        GoogleMembershipBilling billingInstance = GoogleMembershipBilling.instance;
        // Same double-checked pattern as getBackendInstance, here filling the billing singleton
        // field.
        if (billingInstance == null) {
            GoogleMembershipBilling created;
            synchronized (this) {
                created = GoogleMembershipBilling.instance;
                if (created == null) {
                    created = new GoogleMembershipBilling(Objects.requireNonNull(context.getApplicationContext()));
                    GoogleMembershipBilling.instance = created;
                }
            }
            return created;
        }
        return billingInstance;
    }

    public void getDisplayRect(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // Covers the whole display in pixels, read from the view's resources with the origin at
        // 0,0, not the view's own bounds.
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public int mapIndex(int i) {
        return i;
    }

    public void applyLayout(LayoutTarget target, int i, int i1){}
}
