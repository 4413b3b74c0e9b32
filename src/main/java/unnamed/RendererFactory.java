/*
 * Builds the renderer array for a media player, in order: a video renderer, an audio renderer with
 * its audio sink, a text renderer, four metadata renderers, a camera-motion renderer and a
 * context-based renderer. The video and audio renderers share the factory's BandwidthMeter. The
 * text and metadata renderers run on the supplied handler's looper. Each builder checks and then
 * sets its built flag, so a builder is consumed once.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class RendererFactory {
    public final Context context;
    public final BandwidthMeter bandwidthMeter;

    public RendererFactory(Context context) {
        this.context = context;
        // One meter is created per factory and reused by every buildRenderers call.
        this.bandwidthMeter = new BandwidthMeter(context);
    }

    public final BaseRenderer[] buildRenderers(Handler handler, VideoEventListener videoEventListener, AudioEventListener audioListener, TextOutput textOutput, MetadataOutput buffersListener) {
        ArrayList renderers = new ArrayList();
        Context context = this.context;
        VideoRendererBuilder audioRendererBuilder = new VideoRendererBuilder(context);
        audioRendererBuilder.bandwidthMeter = this.bandwidthMeter;
        // The video renderer gets a 5000 ms joining time and a limit of 50 for dropped frames.
        audioRendererBuilder.joiningTimeMs = 5000L;
        audioRendererBuilder.eventHandler = handler;
        audioRendererBuilder.eventListener = videoEventListener;
        audioRendererBuilder.maxDroppedFrames = 50;
        Checks.checkState(!audioRendererBuilder.built);
        Handler handler2 = audioRendererBuilder.eventHandler;
        // The event handler and video listener must be both set or both null; e.g. a handler with
        // a null video listener fails the check below.
        boolean z = (handler2 == null && audioRendererBuilder.eventListener == null) || (handler2 != null && audioRendererBuilder.eventListener != null);
        Checks.checkState(z);
        audioRendererBuilder.built = true;
        renderers.add(new VideoRenderer(audioRendererBuilder));
        AudioSinkBuilder builder = new AudioSinkBuilder(context);
        AudioProcessor[] defaultAudioSinks = new AudioProcessor[0];
        Checks.checkState(!builder.built);
        builder.built = true;
        // The empty processor array is used only when the builder has no processor chain yet.
        if (((AudioProcessorChain) builder.processorChain) == null) {
            builder.processorChain = new AudioProcessorChain(defaultAudioSinks);
        }
        CapabilitiesProvider loadControl = (CapabilitiesProvider) builder.capabilitiesProvider;
        RoutingInfo dataSourceFactory = (RoutingInfo) builder.routingInfo;
        // With no capabilities provider, one is assembled from routing info and the app helper,
        // each defaulted if unset. With a provider already present, routing info and the app
        // helper must both be unset.
        if (loadControl == null) {
            if (((RoutingInfo) builder.routingInfo) == null) {
                builder.routingInfo = new RoutingInfo(context);
            }
            if (((AppHelper) builder.appHelper) == null) {
                builder.appHelper = AppHelper.defaultInstance;
            }
            CapabilitiesProviderBuilder playerFactoryBuilder = new CapabilitiesProviderBuilder(context);
            AudioCapabilities audioSettings = (AudioCapabilities) builder.capabilities;
            audioSettings = context != null ? null : audioSettings;
            if (((Context) playerFactoryBuilder.context) == null) {
                playerFactoryBuilder.capabilities = audioSettings;
            }
            playerFactoryBuilder.routingInfo = (RoutingInfo) builder.routingInfo;
            playerFactoryBuilder.appHelper = (AppHelper) builder.appHelper;
            if (((RoutingInfo) playerFactoryBuilder.routingInfo) == null) {
                playerFactoryBuilder.routingInfo = new RoutingInfo((Context) playerFactoryBuilder.context);
            }
            builder.capabilitiesProvider = new CapabilitiesProvider(playerFactoryBuilder);
        } else {
            Checks.checkState(dataSourceFactory == null);
            Checks.checkState(((AppHelper) builder.appHelper) == null);
        }
        AudioSink wfConfig = new AudioSink(builder);
        renderers.add(new AudioRenderer(this.context, this.bandwidthMeter, handler, audioListener, wfConfig));
        // handler must be non-null here, because getLooper on null throws NullPointerException.
        renderers.add(new TextRenderer(textOutput, handler.getLooper()));
        Looper looper = handler.getLooper();
        // All four metadata renderers share the same output and looper.
        for(int i = 0; i < 4; i++) {
            renderers.add(new MetadataRenderer(buffersListener, looper));
        }
        renderers.add(new CameraMotionRenderer());
        RendererConfig sb = new RendererConfig();
        sb.context = context;
        renderers.add(new ContextRenderer(sb));
        // The order in which renderers were added is the order of the returned array.
        return (BaseRenderer[]) renderers.toArray(new BaseRenderer[0]);
    }
}
