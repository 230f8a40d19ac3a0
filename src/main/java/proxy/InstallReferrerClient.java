/*
 * Serves as the InvocationHandler for dynamic proxies in two modes, chosen by kind. Mode 0
 * forwards each call to a CompositeAdapter by resolving the method's declaring class again through
 * that adapter's class loader. The other mode turns the two install referrer callbacks into tasks
 * posted on a ReferrerConnection's handler, and returns null for every call.
 */
package proxy;

import app.async.TaskRunnable;

import webview.compat.CompositeAdapter;

import referrer.ReferrerConnection;

import tasks.ResultTask;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstallReferrerClient implements InvocationHandler {

    public final int kind;

    public final Object delegate;

    public InstallReferrerClient(final Object instance, final int type) {
        kind = type;
        delegate = instance;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        switch (kind) {
            case 0: {
                // Forwards the call to the same method resolved through the adapter's class loader.
                final CompositeAdapter adapter = (CompositeAdapter) delegate;
                final ClassLoader classLoader = CompositeAdapter.class.getClassLoader();
                try {
                    // The declaring class is looked up by name in CompositeAdapter's loader, so
                    // the method invoked is the one visible to that loader rather than the proxy's
                    // own Method object. getDeclaredMethod matches name and parameter types and
                    // ignores inherited methods.
                    final Class<?> methodClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    final Method invokeOnActual = methodClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
                    return invokeOnActual.invoke(adapter, args);
                } catch (final InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the caller sees the exception thrown by
                    // the adapter method itself.
                    throw e.getTargetException();
                } catch (final ReflectiveOperationException e) {
                    // Lookup or access failures become a RuntimeException that names the method
                    // and keeps the original exception as its cause.
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
            }
            default: {
                // Relays the install referrer callbacks to the connection's handler.
                final String methodName = method.getName();
                final ReferrerConnection adapter = (ReferrerConnection) delegate;
                try {
                    // Setup-finished is handled only when args is non-null and its first element
                    // is an Integer. The int response code travels in a ResultTask posted to the
                    // handler.
                    if (methodName.equals("onInstallReferrerSetupFinished") && args != null && args[0] instanceof Integer) {
                        final int result = ((Integer) args[0]).intValue();
                        adapter.handler.post(new ResultTask(this, result, 5));
                        return null;
                    } else if (methodName.equals("onInstallReferrerServiceDisconnected")) {
                        // Disconnection carries no value, so only a TaskRunnable bound to this
                        // handler is posted.
                        adapter.handler.post(new TaskRunnable(this, 19));
                        return null;
                    } else {
                        // Every other method returns null without posting anything.
                        return null;
                    }
                } catch (final Exception e) {
                    throw new RuntimeException("unexpected invocation exception: " + e.getMessage());
                }
            }
        }
    }

}
