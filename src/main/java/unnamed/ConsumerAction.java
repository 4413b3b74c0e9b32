package unnamed;

/**
 * Passes stored event data to one of two listener methods. The target must be a
 * StreamEventListener.
 */
public final class ConsumerAction implements EventConsumer {

    public final int kind;

    public final ValuePair pair;

    public final EventHeaders headers;

    public final EventOptions options;

    public ConsumerAction(ValuePair pair, EventHeaders headers, EventOptions options, int kind) {
        this.kind = kind;
        this.pair = pair;
        this.headers = headers;

        this.options = options;
    }

    @Override
    public final void accept(Object target) {

        // Kind 0 selects the primary event; every other kind goes to the secondary one.
        switch (kind) {
            case 0: {
                StreamEventListener listener = ((StreamEventListener) target);
                ValuePair eventPair = (this.pair);
                listener.onPrimaryEvent(eventPair.first, eventPair.second, this.headers, this.options);
                break;
            }
            default: {
                StreamEventListener listener = ((StreamEventListener) target);
                ValuePair eventPair = (this.pair);
                listener.onSecondaryEvent(eventPair.first, eventPair.second, this.headers, this.options);
                break;
            }
        }
    }
}
