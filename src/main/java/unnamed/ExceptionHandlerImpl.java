/*
 * Exception handler for a composition context. It passes the exception and a ComposeCallbacks
 * built from owner and recomposer to Throwables.attach. It then forwards the exception to the
 * first handler it finds.
 */
package unnamed;

public final class ExceptionHandlerImpl extends ContextElementBase implements ExceptionHandler {
    public final CompositionHost owner;
    public final androidx.compose.runtime.g recomposer;

    public ExceptionHandlerImpl(CompositionHost owner, androidx.compose.runtime.g recomposer) {
        super(ContextKey.EXCEPTION_HANDLER);
        this.owner = owner;
        this.recomposer = recomposer;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        Throwables.attach(exception, new ComposeCallbacks(this.owner, 11, this.recomposer));
        // The handler in the recomposer's d context wins; next comes the one in c; with neither,
        // the exception is rethrown unchanged.
        ExceptionHandler handler = (ExceptionHandler) this.recomposer.d.get(ContextKey.EXCEPTION_HANDLER);
        if (handler != null) {
            handler.handleException(context, exception);
            return;
        }
        ExceptionHandler parentHandler = (ExceptionHandler) this.recomposer.c.get(ContextKey.EXCEPTION_HANDLER);
        if (parentHandler == null) {
            throw rethrow(exception);
        }
        parentHandler.handleException(context, exception);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
