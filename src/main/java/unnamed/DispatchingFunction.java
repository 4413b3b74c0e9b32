/*
 * A single Function1Lambda whose invoke runs one of twenty behaviours, picked by the index fixed
 * at construction, against the captured object and the call argument. Each branch casts both
 * captured and the argument to its own types, so an instance works only when both match the branch
 * its index selects. Branches include invalidating subscribers, copying graphics-layer properties,
 * choosing a sign-in message, tracking watched objects, recording reads under a lock, substituting
 * regex groups, painting a drawable, clamping slider moves and styling links. Branch 14 wraps a
 * second DispatchingFunction and calls it with menu data. Both fields are final, so an instance's
 * behaviour never changes after it is built.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.melvivo.play.feature.auth.SocialProvider;
import com.melvivo.play.i18n.AppLanguage;

import java.util.List;

public final class DispatchingFunction implements Function1Lambda {

    /**
     * Selects the branch of invoke; 0 to 18 each have a case, and any other value runs the default
     * branch, which builds an IndexedAction with 14.
     */
    public final int index;

    /**
     * Receiver for the selected branch; its runtime type must match that branch's cast, for
     * example a SliderRange for index 16.
     */
    public final Object captured;

    /**
     * Binds the instance to branch 14 with inner as captured, so invoke forwards the menu data of
     * a MenuDataNode argument to inner.
     */
    public DispatchingFunction(DispatchingFunction inner, Function1Lambda function) {
        this.index = 14;
        this.captured = inner;
    }

    /**
     * General constructor: captured must have the type that the branch selected by index expects.
     */
    public DispatchingFunction(Object captured, int index) {
        this.index = index;
        this.captured = captured;
    }

    /**
     * A wrong pairing of index, captured type and argument type fails with ClassCastException at
     * the branch's casts; branches with no value to give return EmitResult.value.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.index) {
            case 0:
                Predicate predicate = (Predicate) this.captured;
                Subscriber subscriber = (Subscriber) arg;
                // Only subscribers whose key passes the captured predicate are invalidated; the
                // rest are left as they are.
                if (predicate.test(subscriber.key)) {
                    subscriber.invalidate();
                }
                return EmitResult.value;
            case 1:
                Listener listener = (Listener) this.captured;
                // The argument is the callback, and the captured listener supplies the value
                // passed to it.
                Callbacks.apply((ResultCallback) arg, listener.value);
                return EmitResult.value;
            case 2:
                // Appends the supplier's current float to the list argument and returns true.
                FloatSupplier floatSupplier = (FloatSupplier) this.captured;
                ((List) arg).add((Float) floatSupplier.invoke());
                return true;
            case 3:
                RingBuffer ringBuffer = (RingBuffer) this.captured;
                // The getClass call only forces a NullPointerException on a null argument; the
                // result comes from the ring buffer alone.
                arg.getClass();
                return ringBuffer.invoke();
            case 4:
                GraphicsParams params = (GraphicsParams) this.captured;
                GraphicsLayerBuilder layer = (GraphicsLayerBuilder) ((sd1) arg);
                // Elevation is 3 scaled by the layer's density, so a density of 2.5 gives 7.5.
                layer.setShadowElevation(3.0f * layer.density.getDensity());
                // Shape, clip and both shadow colours are copied unchanged from the captured
                // params.
                layer.setShape(params.shape);
                layer.setClip(params.clip);
                layer.setAmbientShadowColor(params.ambientShadowColor);
                layer.setSpotShadowColor(params.spotShadowColor);
                return EmitResult.value;
            case 5:
                SocialAuth socialAuth = (SocialAuth) this.captured;
                AuthEvent prev = (AuthEvent) arg;
                prev.getClass();
                // The message depends on the provider and then on the language: the Chinese text
                // replaces the English one only when AppLanguageHolder.current is Chinese.
                SocialProvider provider = ((ProviderSignIn) socialAuth).provider;
                provider.getClass();
                String msg;
                switch (provider) {
                    case Google:
                        msg = "Google sign-in isn't set up yet. Ask the backend for an authorization URL.";
                        String zh = "Google \u767b\u5f55\u5c1a\u672a\u914d\u7f6e\uff0c\u5148\u8ba9\u540e\u7aef\u63d0\u4f9b\u6388\u6743\u5730\u5740\u3002";
                        AppLanguage current = AppLanguageHolder.current;
                        if (current == AppLanguage.Chinese) {
                            msg = zh;
                            break;
                        }
                        break;
                    case Facebook:
                        msg = "Facebook sign-in isn't set up yet. Ask the backend for an authorization URL.";
                        String zh2 = "Facebook \u767b\u5f55\u5c1a\u672a\u914d\u7f6e\uff0c\u5148\u8ba9\u540e\u7aef\u63d0\u4f9b\u6388\u6743\u5730\u5740\u3002";
                        AppLanguage current2 = AppLanguageHolder.current;
                        if (current2 == AppLanguage.Chinese) {
                            msg = zh2;
                            break;
                        }
                        break;
                    // Any other provider ends in Unreachable.fail; the null return after it is
                    // reached only if that call returns.
                    default:
                        Unreachable.fail();
                        return null;
                }
                // AuthEvent.copy builds the result from prev and the chosen message, with the
                // remaining arguments fixed here whatever the provider.
                return AuthEvent.copy(prev, null, null, null, null, null, false, msg, false, 191);
            case 6:
                GraphicsLayerSpec spec = (GraphicsLayerSpec) this.captured;
                sd1 layerScope = (sd1) arg;
                // Scale, alpha, translation and elevation go through setters, while the rotation
                // and camera fields below are written directly.
                float scaleX = spec.scaleX;
                GraphicsLayerBuilder builder = (GraphicsLayerBuilder) layerScope;
                builder.setScaleX(scaleX);
                builder.setScaleY(spec.scaleY);
                builder.setAlpha(spec.alpha);
                builder.setTranslationX(spec.translationX);
                builder.setTranslationY(spec.translationY);
                builder.setShadowElevation(spec.shadowElevation);
                // Each changed property marks its bit in mutatedFields.
                float rotationX = spec.rotationX;
                // Comparing first leaves the bit clear when the spec repeats the current value, so
                // a rotationX of 0 over 0 adds nothing to mutatedFields.
                if (builder.rotationX != rotationX) {
                    builder.mutatedFields |= 0x100;
                    builder.rotationX = rotationX;
                }
                float rotationY = spec.rotationY;
                if (builder.rotationY != rotationY) {
                    builder.mutatedFields |= 0x200;
                    builder.rotationY = rotationY;
                }
                float rotationZ = spec.rotationZ;
                if (builder.rotationZ != rotationZ) {
                    builder.mutatedFields |= 0x400;
                    builder.rotationZ = rotationZ;
                }
                float cameraDistance = spec.cameraDistance;
                if (builder.cameraDistance != cameraDistance) {
                    builder.mutatedFields |= 0x800;
                    builder.cameraDistance = cameraDistance;
                }
                builder.setTransformOrigin(spec.transformOrigin);
                builder.setShape(spec.shape);
                builder.setClip(spec.clip);
                builder.setAmbientShadowColor(spec.ambientShadowColor);
                builder.setSpotShadowColor(spec.spotShadowColor);
                // The two int properties are compared with !=, while the filter and render effect
                // below are objects checked through mq1.h; each has its own bit.
                int compositingStrategy = spec.compositingStrategy;
                if (builder.compositingStrategy != compositingStrategy) {
                    builder.mutatedFields |= 0x8000;
                    builder.compositingStrategy = compositingStrategy;
                }
                int blendMode = spec.blendMode;
                if (builder.blendMode != blendMode) {
                    builder.mutatedFields |= 0x80000;
                    builder.blendMode = blendMode;
                }
                LayerColorFilter colorFilter = spec.colorFilter;
                if (!mq1.h(builder.colorFilter, colorFilter)) {
                    builder.mutatedFields |= 0x40000;
                    builder.colorFilter = colorFilter;
                }
                LayerRenderEffect renderEffect = spec.renderEffect;
                if (!mq1.h(builder.renderEffect, renderEffect)) {
                    builder.mutatedFields |= 0x100000;
                    builder.renderEffect = renderEffect;
                }
                return EmitResult.value;
            case 7:
                SubscriptionHolder subscriptionHolder = (SubscriptionHolder) this.captured;
                SubscriptionOwner owner = subscriptionHolder.subscription;
                owner.getClass();
                if (!mq1.h(subscriptionHolder.subscription, owner)) {
                    Logger.report("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // Watched objects grow in stages: the first is kept alone in
                // workingSoleWatchedObject, a second moves both into a new ObserverSet, and later
                // ones go straight into the set. For example, A then B then C ends with the sole
                // slot null and the set holding A, B and C.
                ObserverSet set = subscriptionHolder.workingWatchSet;
                Object sole = subscriptionHolder.workingSoleWatchedObject;
                if (set == null) {
                    if (sole == null) {
                        subscriptionHolder.workingSoleWatchedObject = arg;
                    } else {
                        ObserverSet ds = EmptySets.empty;
                        ObserverSet ds2 = new ObserverSet();
                        ds2.add(sole);
                        ds2.add(arg);
                        subscriptionHolder.workingWatchSet = ds2;
                        // Clearing the sole slot keeps the rule that it is null whenever the set
                        // exists, which the else branch checks.
                        subscriptionHolder.workingSoleWatchedObject = null;
                    }
                } else {
                    if (sole != null) {
                        Logger.report("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    set.add(arg);
                }
                return EmitResult.value;
            case 8:
                StateObserver observer = (StateObserver) this.captured;
                // The current map, scope and token are all read, and the read recorded, while
                // holding observer.lock, so this does not interleave with other code holding the
                // same lock.
                synchronized (observer.lock) {
                    ScopeMap scopeMap = observer.currentMap;
                    scopeMap.getClass();
                    Object observedScope = scopeMap.currentScope;
                    // These getClass calls act as null checks: a missing map or scope throws
                    // before any state changes.
                    observedScope.getClass();
                    int token = scopeMap.currentToken;
                    ReadCounts reads = scopeMap.currentScopeReads;
                    // The per-scope read record is created on the first read in a scope and
                    // registered in scopeToValues under that scope; later reads in the same scope
                    // reuse it.
                    if (reads == null) {
                        reads = new ReadCounts();
                        scopeMap.currentScopeReads = reads;
                        scopeMap.scopeToValues.put(observedScope, reads);
                    }
                    scopeMap.recordRead(arg, token, observedScope, reads);
                }
                return EmitResult.value;
            case 9:
                UpdateSource updateSource = (UpdateSource) this.captured;
                UpdateResult updateResult = (UpdateResult) arg;
                updateResult.getClass();
                int resultCode = updateResult.resultCode;
                updateSource.getClass();
                // Only the result code is used; the update source is merely null-checked.
                Log.d("PlayAppUpdate", "Play update result=" + resultCode);
                return EmitResult.value;
            case 10:
                List groups = (List) this.captured;
                q82 match = (q82) arg;
                match.getClass();
                RegexMatchImpl matchImpl = (RegexMatchImpl) match;
                GroupValueList groupValues = matchImpl.groupValues;
                // Group values are built once per match and cached on it.
                if (groupValues == null) {
                    groupValues = new GroupValueList(matchImpl);
                    matchImpl.groupValues = groupValues;
                }
                // Group 1 holds a 1-based index into groups, so the text 2 selects groups.get(1);
                // a non-numeric group throws NumberFormatException, and 0 or a value past the list
                // size throws IndexOutOfBoundsException.
                return (CharSequence) groups.get(Integer.parseInt((String) groupValues.get(1)) - 1);
            case 11:
                androidx.compose.foundation.layout.a layoutFunction = (androidx.compose.foundation.layout.a) this.captured;
                ContentScope contentScope = (ContentScope) arg;
                layoutFunction.invoke(contentScope.state.getValue(), ((KeyHolder) contentScope.key).value);
                throw null;
            case 12:
                Drawable drawable = (Drawable) this.captured;
                dr0 drawScope = (dr0) arg;
                // The drawable is stretched over the whole draw area from the origin, with float
                // sizes truncated toward zero (99.7 becomes 99), then painted on the native canvas
                // behind the draw context.
                DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
                // Width and height are packed as float bits in the upper and lower 32 bits of the size.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
                drawable.draw(CanvasInterop.nativeCanvas(canvas));
                return EmitResult.value;
            case 13:
                // The roles are reversed here: the argument is the function and the captured
                // target is what it receives.
                CallbackTarget callbackTarget = (CallbackTarget) this.captured;
                ((Function1Lambda) arg).invoke(callbackTarget);
                return EmitResult.value;
            case 14:
                DispatchingFunction inner = (DispatchingFunction) this.captured;
                nb4 node = (nb4) arg;
                // Only MenuDataNode arguments are accepted: their menu data goes to inner and TRUE
                // is returned, while any other node type raises an error with the message below.
                if (node instanceof MenuDataNode) {
                    inner.invoke(((MenuDataNode) node).menuData);
                    return Boolean.TRUE;
                } else {
                    ContinuationErrors.raise("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return null;
            case 15:
                ew3 floatState = (ew3) this.captured;
                sd1 graphicsLayerScope = (sd1) arg;
                // Alpha is read from the state on every call, so each invocation applies the
                // latest value.
                float alpha = ((Number) floatState.getValue()).floatValue();
                ((GraphicsLayerBuilder) graphicsLayerScope).setAlpha(alpha);
                return EmitResult.value;
            case 16:
                SliderRange sliderRange = (SliderRange) this.captured;
                float delta = (Float) arg;
                MutableFloatValue position = sliderRange.current;
                // Worked example: position 8, limit 10 and delta 5 give proposed 13, so delta
                // becomes 2 and the position ends at 10; a delta of -12 from 8 becomes -8 and the
                // position ends at 0.
                float proposed = position.getFloat() + delta;
                MutableFloatValue limit = sliderRange.limit;
                // Clamp the delta so the position stays within [0, limit].
                if (proposed > limit.getFloat()) {
                    delta = limit.getFloat() - position.getFloat();
                } else if (proposed < 0.0f) {
                    delta = -position.getFloat();
                }
                position.setFloat(position.getFloat() + delta);
                // The returned delta is the amount actually applied, smaller in size than the
                // request whenever clamping happened.
                return delta;
            case 17:
                LinkStyles linkStyles = (LinkStyles) this.captured;
                TextRangeState range = (TextRangeState) arg;
                RangeItem item = (RangeItem) range.item;
                // Only links without styles receive the captured styles; a link that already has
                // styles is returned unchanged.
                if (item instanceof UrlLink) {
                    UrlLink urlLink = (UrlLink) item;
                    if (urlLink.styles == null) {
                        String url = urlLink.url;
                        LinkListener linkListener = urlLink.listener;
                        // A UrlLink match returns at once, while a ClickableLink match reassigns
                        // range instead; both keep their URL or tag and their listener.
                        return TextRangeState.copy(range, new UrlLink(url, linkStyles, linkListener), 0, 14);
                    }
                }
                if (item instanceof ClickableLink) {
                    ClickableLink clickableLink = (ClickableLink) item;
                    if (clickableLink.styles == null) {
                        String tag = clickableLink.tag;
                        LinkListener clickListener = clickableLink.listener;
                        range = TextRangeState.copy(range, new ClickableLink(tag, linkStyles, clickListener), 0, 14);
                    }
                }
                return range;
            case 18:
                ActionSource actionSource = (ActionSource) this.captured;
                ao0 launchScope = (ao0) arg;
                // Returns an IndexedAction of the captured source with 13, where the default
                // branch below uses 14.
                return new IndexedAction(actionSource, 13);
            default:
                AlternateActionSource alternateSource = (AlternateActionSource) this.captured;
                ao0 defaultScope = (ao0) arg;
                return new IndexedAction(alternateSource, 14);
        }
    }
}
