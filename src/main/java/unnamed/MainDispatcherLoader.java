/*
 * Static initialization takes the first listed dispatcher factory. If one exists and the main
 * looper is available, it wraps a looper dispatcher for that looper in a MainDispatcher stored in
 * dispatcher. Otherwise it reports through Failures.invalidState, and if that returns, dispatcher
 * stays null. This runs once, when the class is first initialized, and anything thrown here fails
 * that initialization.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final MainDispatcher dispatcher;

    static {
        int debugLevel = DebugFlags.level;
        Object factory = null;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
            // The property is optional; without access it stays unset.
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // A failure building the factory list is rethrown as ServiceConfigurationError, the
            // same error type java.util.ServiceLoader uses.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        IteratorWrapper wrapper = new IteratorWrapper(iterator, 2);
        Iterator factories = SequenceUtil.toList(new IteratorSequence(wrapper)).iterator();
        if (factories.hasNext()) {
            // The first factory is the one used; any later ones are only reached by the getClass
            // null checks below.
            factory = factories.next();
            if (factories.hasNext()) {
                ((DispatcherFactory) factory).getClass();
                do {
                    ((DispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        MainDispatcher loaded = null;
        if ((DispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // Looper.getMainLooper can return null where no main looper exists, so the looper is
            // checked before the dispatcher is built.
            if (mainLooper != null) {
                loaded = new MainDispatcher(LooperDispatcher.forLooper(mainLooper));
            } else {
                Failures.invalidState("The main looper is not available");
            }
        } else {
            Failures.invalidState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        dispatcher = loaded;
    }
}
