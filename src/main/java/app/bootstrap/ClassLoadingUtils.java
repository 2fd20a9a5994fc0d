/*
 * Loads classes by name through a fallback chain of three ClassLoaderSupplier instances and builds
 * objects from the loaded classes. loadClass tries the thread context loader, then this class's
 * own loader, then the system loader, and turns a miss in all three into UnknownClassException.
 * isClassAvailable, instantiateClass and instantiateWithArgs all start with loadClass. Reflection
 * failures become InstantiationException while constructing, or IllegalStateException when no
 * public constructor matches. The logger and the three suppliers are created once in the static
 * initializer.
 */
package app.bootstrap;

import com.okta.commons.lang.InstantiationException;
import com.okta.commons.lang.UnknownClassException;

import java.lang.reflect.Constructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClassLoadingUtils {
    public static final Logger LOG;
    public static final ClassLoaderSupplier THREAD_CONTEXT_LOADER;
    public static final ClassLoaderSupplier CURRENT_LOADER;
    public static final ClassLoaderSupplier SYSTEM_LOADER;

    // Tries the thread context loader first, then this class's loader, then the system loader.
    public static Class loadClass(String className) {
        Class loaded = ClassLoadingUtils.THREAD_CONTEXT_LOADER.loadClass(className);
        // A null result means this loader did not yield the class, so the next one in the chain is
        // tried.
        if(loaded == null) {
            // The trace check skips building the message string when trace logging is off.
            if(ClassLoadingUtils.LOG.isTraceEnabled()) {
                ClassLoadingUtils.LOG.trace("Unable to load class named [" + className + "] from the thread context ClassLoader.  Trying the current ClassLoader...");
            }

            loaded = ClassLoadingUtils.CURRENT_LOADER.loadClass(className);
        }

        if(loaded == null) {
            if(ClassLoadingUtils.LOG.isTraceEnabled()) {
                ClassLoadingUtils.LOG.trace("Unable to load class named [" + className + "] from the current ClassLoader.  Trying the system/application ClassLoader...");
            }

            loaded = ClassLoadingUtils.SYSTEM_LOADER.loadClass(className);
        }

        if(loaded == null) {
            String message = "Unable to load class named [" + className + "] from the thread context, current, or system/application ClassLoaders.  All heuristics have been exhausted.  Class could not be found.";
            // The null guard is needed because className is not checked earlier; the classpath
            // hint is added only for names under com.okta.sdk.impl.
            if((className != null) && (className.startsWith("com.okta.sdk.impl"))) {
                message = message + "  Have you remembered to include the okta-sdk-impl .jar in your runtime classpath?";
            }

            throw new UnknownClassException(message);
        }
        return loaded;
    }

    public static Constructor getConstructor(Class type, Class... parameterTypes) {
        try {
            // Class.getConstructor finds only public constructors whose declared parameter types
            // match the given classes exactly.
            return type.getConstructor(parameterTypes);
        }
        catch(NoSuchMethodException e) {
            // The checked NoSuchMethodException is kept as the cause of an unchecked exception, so
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static Object construct(Constructor constructor, Object... arguments) {
        Object instance;
        try {
            instance = constructor.newInstance(arguments);
        }
        catch(Exception e) {
            // Any failure from newInstance, including the InvocationTargetException that wraps an
            // exception thrown by the constructor itself, is rethrown with the constructor named
            // in the message.
            throw new InstantiationException("Unable to instantiate instance with constructor [" + constructor + "]", e);
        }

        return instance;
    }

    /**
     * Only UnknownClassException counts as unavailable; any other error from loading propagates.
     */
    public static boolean isClassAvailable(String className) {
        try {
            ClassLoadingUtils.loadClass(className);
        }
        catch(UnknownClassException e) {
            return false;
        }

        return true;
    }

    public static Object instantiateClass(String className) {
        Class type = ClassLoadingUtils.loadClass(className);
        try {
            // Requires an accessible no-argument constructor; any failure is wrapped as
            // InstantiationException below.
            return type.newInstance();
        }
        catch(Exception e) {
            throw new InstantiationException("Unable to instantiate class [" + type + "]", e);
        }
    }

    public static Object instantiateWithArgs(String className, Object... arguments) {
        Class type = ClassLoadingUtils.loadClass(className);
        // Parameter types come from the arguments' runtime classes, so only an exact match is
        // found: an Integer argument looks for an Integer parameter, not int or Number, and
        // otherwise getConstructor throws IllegalStateException. A null argument fails with
        // NullPointerException in this loop.
        Class[] parameterTypes = new Class[arguments.length];
        int i;
        for(i = 0; i < arguments.length; ++i) {
            parameterTypes[i] = arguments[i].getClass();
        }

        return ClassLoadingUtils.construct(ClassLoadingUtils.getConstructor(type, parameterTypes), arguments);
    }

    static {
        LOG = LoggerFactory.getLogger(ClassLoadingUtils.class);
        // These kind numbers select the loader in ClassLoaderSupplier.doGetClassLoader: 0 is the
        // context loader, 1 is this class's loader, and 2 falls to the system loader.
        THREAD_CONTEXT_LOADER = new ClassLoaderSupplier(0);
        CURRENT_LOADER = new ClassLoaderSupplier(1);
        SYSTEM_LOADER = new ClassLoaderSupplier(2);
    }
}
