/*
 * Base type of the state classes that also offers a static helper: it loads a named class through
 * ClassLoaderHolder's loader and reflectively calls that class's static no-argument factory
 * method.
 */
package app.work2;

import app.bridge.ClassLoaderHolder;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public abstract class ProviderLoader {
    /** @throws ClassNotFoundException @throws IllegalAccessException @throws NoSuchMethodException @throws InvocationTargetException */
    public static InvocationHandler loadProviderFactory() throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Class<?> cls =
                Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                        false,
                        ClassLoaderHolder.getLoader());
        // invoke(null) fits a static method; a result that is not an InvocationHandler raises
        // ClassCastException.
        return (InvocationHandler) cls.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}
