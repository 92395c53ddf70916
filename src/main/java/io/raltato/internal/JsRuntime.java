/*
 * Hosts one V8 JavaScript runtime per Android application context, loads the bundled script into
 * it, and lets Java code call into that script and receive results. Construction installs the
 * native bridges before the script runs, then calls vzp.core.init. Calls into JS that go through
 * runBlocking are posted to EventLoop and waited for. executeWithResult instead hands a
 * ResultCallback to a ScriptTask and completes a future when JS invokes that callback. Callback
 * arguments follow an (error, result) order. Errors that arrive as JS objects are mapped through
 * their data.kind to GenericApiException subclasses.
 */
package io.raltato.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8ArrayBuffer;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.utils.V8ObjectUtils;

import io.raltato.exceptions.AssetAccessNotFoundException;
import io.raltato.exceptions.AssetAccessRevokedException;
import io.raltato.exceptions.AssetDeviceNotFoundException;
import io.raltato.exceptions.AssetNotFoundException;
import io.raltato.exceptions.AuthenticationFailedException;
import io.raltato.exceptions.DuplicateUserPersonaOverAssetException;
import io.raltato.exceptions.ForbiddenException;
import io.raltato.exceptions.GenericApiException;
import io.raltato.exceptions.InvalidAssetDeviceSignatureException;
import io.raltato.exceptions.InvalidHeightException;
import io.raltato.exceptions.InvalidSignPubKeyException;
import io.raltato.exceptions.MissingInstalledParentKeyException;
import io.raltato.exceptions.MobileNumberNotVerifiedException;
import io.raltato.exceptions.NonAssetPersonaNotSupportedException;
import io.raltato.exceptions.OrganizationNotFoundException;
import io.raltato.exceptions.PersonaAlreadyRevokedException;
import io.raltato.exceptions.PersonaNotFoundException;
import io.raltato.exceptions.SelfRevocationNotSupportedException;
import io.raltato.exceptions.TaskNotFoundException;
import io.raltato.exceptions.UnsupportedDeviceTypeException;
import io.raltato.exceptions.UserNotFoundException;
import io.raltato.exceptions.UserPIINotFoundException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;

import mop.bridge.ThemeIds;
import runtime.ConsoleBridge;
import runtime.EventLoop;
import runtime.FeatureFlags;
import runtime.NullLogger;
import runtime.TimerBridge;

public class JsRuntime {

    /**
     * One runtime per application Context, created lazily under the JsRuntime class lock in
     * getInstance; no code in this class removes entries.
     */
    private static Map<Context, JsRuntime> instances;

    /**
     * Maps the data.kind value of a JS error object to the exception class that handleCallbackArgs
     * instantiates. Keys are Object because the kind comes straight out of a converted map.
     */
    private static final Map<Object, Class<? extends GenericApiException>> errorClasses = buildErrorClasses();
    private final V8 runtime;
    private final CryptoBridge cryptoBridge;

    /**
     * The order matters. Bridges are installed before the bundled script executes, so globals such
     * as VZP_CRYPTO_BRIDGE already exist while it loads. init runs only after the script has
     * defined vzp.core.
     */
    private JsRuntime(Context context) {
        runtime = V8.createV8Runtime();
        EventLoop.getInstance().start3();
        ConsoleBridge.install(runtime, "Cljs");
        L2capBridge.installL2capBridge(runtime, context);
        // Kept so that withSignature can reach the bridge's signature field.
        cryptoBridge = CryptoBridge.createBridge(runtime, context);
        TlsBleBridge.installTlsBleBridge(runtime, context);
        HttpBridge.installHttpBridge(runtime);
        StorageBridge.installStorageBridge(runtime, context);
        TimerBridge.register(runtime, new NullLogger("TimeoutBridge"));
        FeatureFlags.exposeFeatures(runtime, context);

        try {
            String scriptSource = readStream(
                    context.getResources().openRawResource(ThemeIds.main)
            );
            runtime.executeScript(scriptSource);
            // Gives up the constructing thread's V8 lock so that tasks posted to EventLoop,
            // starting with the init call below, can take the runtime.
            runtime.getLocker().release();

            //call init function after the javascript is loaded.
            invokeFunction("init", "vzp.core");
        } catch (IOException e) {
            // Only an IOException from reading the script is wrapped here. Failures in init arrive
            // as RuntimeExceptions from runBlocking and propagate unchanged.
            throw new RuntimeException("Could not initialize runtime", e);
        }
    }

    //region Script initialization
    private String readStream(InputStream inputStream) throws IOException {
        // Reads the whole resource with the default charset and appends "\n" after every line.
        // Line endings therefore become "\n", and non-empty text always ends with one.
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append("\n");
            }
        }
        return out.toString();
    }
    //endregion

    //region Instance operations

    /**
     * Gets the instance of the class for the provided context
     *
     * @param context a context whose application context identifies the instance
     * @return the instance for the provided context
     */
    public static JsRuntime getInstance(Context context) {
        // Normalizing to the application context makes every component of one app share a single
        // runtime, and keeps shorter-lived contexts out of the map.
        context = context.getApplicationContext();
        // Construction happens while holding the lock, so a concurrent caller waits until the
        // first runtime has loaded its script and finished init.
        synchronized (JsRuntime.class) {
            if (instances == null) {
                instances = new HashMap<>();
            }

            JsRuntime instance = instances.get(context);
            if (instance == null) {
                instance = new JsRuntime(context);
                instances.put(context, instance);
            }

            return instance;
        }
    }
    //endregion

    public JsRuntime withSignature(Signature signature) {
        // Affects the next sign call made by any user of this shared instance, not only the
        // caller's own; returns this for chaining.
        cryptoBridge.setSignature(signature);
        return this;
    }

    /**
     * Executes a task asynchronously.
     *
     * @param task to be executed
     */
    public CompletableFuture<Void> execute(ScriptTask task) {
        // With no converter, handleCallbackArgs never converts, so the future completes with null
        // on success.
        return executeWithResult(task, null);
    }

    /**
     * Executes a task asynchronously. The returned future is completed with the (converted)
     * result that is passed to the task's callback, or exceptionally with the error passed to it.
     *
     * @param task            to be executed
     * @param resultConverter transforms the result of the JS into another structure, may be null
     * @param <T> the type of the resulting object
     * @return a {@link CompletableFuture} that will eventually contain the resulting object of type T
     */
    public <T> CompletableFuture<T> executeWithResult(ScriptTask task, @Nullable ResultConverter<Object, T> resultConverter) {
        CompletableFuture<T> result = new CompletableFuture<>();
        CompletableFuture<Object> tmpResult = new CompletableFuture<>();
        // JS completes tmpResult from whichever thread runs the callback. whenCompleteAsync moves
        // completion of the returned future, and whatever the caller chained on it, to the default
        // async executor, and completeFromResult strips a CompletionException wrapper.
        tmpResult.whenCompleteAsync((obj, e) -> completeFromResult(result, obj, e));

        ResultCallback callback = resultArgs -> handleCallbackArgs(tmpResult, resultConverter, resultArgs);
        try {
            // runWith runs on the calling thread. If it throws, the future fails with that
            // exception, and a later callback has no effect because tmpResult is already complete.
            task.runWith(callback);
        } catch (Exception e) {
            tmpResult.completeExceptionally(e);
        }

        return result;
    }

    /**
     * Invoke a void function on the js side. The function is executed on the runtime's event loop
     * and this call waits for it; the return value is ignored. Callback arguments are passed to JS
     * as functions. If the call fails and the last argument is a callback, that callback is invoked
     * with the error instead of throwing it. All the method arguments are converted to JS before
     * calling the function.
     *
     * @param function   name of the Javascript function to call
     * @param objectPath the JSON object path that holds the functions
     * @param args       arguments that will be passed to the function
     */
    public void callFunction(String function, String objectPath, Object... args) {
        // Unlike invokeFunction, this path wraps ResultCallback arguments as JS functions.
        runBlocking(() -> executeWithCallback(args, objectPath, function));
    }


    /**
     * Invoke a void function on the js side. The function is executed on the runtime's event loop
     * and this call waits for it; the return value is ignored. All the function arguments
     * are converted to JS before calling the function.
     *
     * @param function   name of the Javascript function to invoke
     * @param objectPath the JSON object path that holds the function
     * @param args       arguments that will be passed to the function
     */
    public void invokeFunction(String function, String objectPath, Object... args) {
        runBlocking(
                () -> callVoidFunction(objectPath, function, args)
        );
    }

    /**
     * Registers callable as a global JS function under name; the registration runs on the event
     * loop, and this call waits for it.
     */
    public void registerFunction(Callable callable, String name) {
        runBlocking(
                () -> registerCallable(callable, name)
        );
    }

    /**
     * Resolves the dotted path, converts args and calls the function, discarding its return value.
     * Any failure is rethrown with the path and function name, and both handles are released
     * either way.
     */
    private Object callVoidFunction(String objectPath, String function, Object[] args) {
        V8Object functionHolder = null;
        V8Array functionArgs = null;
        try {
            functionHolder = getV8Object(objectPath);
            functionArgs = toV8Array(args);
            functionHolder.executeVoidFunction(escapeName(function), functionArgs);
        } catch (Exception e) {
            throw new RuntimeException(String.format("Error while executing function %s.%s", objectPath, function), e);
        } finally {
            if (functionArgs != null) {
                functionArgs.release();
            }
            if (functionHolder != null) {
                functionHolder.release();
            }
        }
        return null;
    }

    /**
     * Copies the JS arguments into a Java array in order, hands them to the callback, and returns
     * null to JS.
     */
    private static Object invokeCallback(ResultCallback callback, V8Object object, V8Array parameters) {
        int length = parameters.length();
        Object[] args = new Object[length];
        for (int i = 0; i < length; i++) {
            args[i] = parameters.get(i);
        }
        callback.invoke(args);
        return null;
    }

    private Object registerCallable(Callable callable, String name) {
        JavaCallback function = (receiver, parameters) ->
                invokeCallable(callable, receiver, parameters);
        runtime.registerJavaMethod(
                function,
                name
        );

        return null;
    }

    /**
     * Exceptions from the callable are swallowed, so JS cannot tell a failure from a null result.
     */
    private static Object invokeCallable(Callable callable, V8Object receiver, V8Array parameters) {
        try {
            return callable.call();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts names to the identifier form the script uses. For example, "valid?" becomes
     * "valid_QMARK_", and "multikey-hex->x509-hex" becomes "multikey_hex__GT_x509_hex", because
     * hyphens are replaced before '>'.
     */
    static String escapeName(String name) {
        return name.replaceAll("-", "_")
                .replaceAll(">", "_GT_")
                .replaceAll("\\?", "_QMARK_")
                .replaceAll("!", "_BANG_");
    }

    /**
     * A HashMap is returned as is, without visiting its values. Any other map is copied into a new
     * HashMap, and each nested map or collection goes through toPlainMap or toPlainList again.
     */
    public static Map<String, ? super Object> toPlainMap(Map<String, ? super Object> data) {
        if (data instanceof HashMap) {
            return data;
        }

        Map<String, Object> resultMap = new HashMap<>();
        for (Map.Entry<String, ? super Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Map) {
                value = toPlainMap((Map) value);
            } else if (value instanceof Collection) {
                value = toPlainList((Collection<Object>) value);
            }
            resultMap.put(entry.getKey(), value);
        }

        return resultMap;
    }

    /**
     * Copies a collection into an ArrayList in iteration order, converting nested maps and
     * collections the same way.
     */
    private static List<Object> toPlainList(Collection<Object> data) {
        List<Object> resultList = new ArrayList<>();
        for (Object entry : data) {
            Object value = entry;
            if (value instanceof Map) {
                value = toPlainMap((Map) value);
            } else if (value instanceof Collection) {
                value = toPlainList((Collection<Object>) value);
            }
            resultList.add(value);
        }

        return resultList;
    }

    //region Object operations
    private <T> T runBlocking(Supplier<T> task) {
        // Waits for the posted task. A RuntimeException from the task is rethrown unchanged, other
        // failures are wrapped with their message, and interruption becomes a RuntimeException.
        try {
            return runAsync(task).get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }

            throw new RuntimeException(cause.getMessage(), cause);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private <T> CompletableFuture<T> runAsync(Supplier<T> task) {
        CompletableFuture<T> result = new CompletableFuture<>();
        // The supplier runs in EventLoop's task for this runtime, and completeFromSupplier turns
        // its return value or exception into the future's outcome.
        EventLoop.getInstance().post(runtime, () -> completeFromSupplier(result, task));
        return result;
    }

    private static <T> void completeFromSupplier(CompletableFuture<T> future, Supplier<T> task) {
        try {
            future.complete(task.get());
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
    }

    /**
     * Converts Java values to a JS argument array: maps to objects, collections recursively to
     * arrays, byte[] to an ArrayBuffer, other Java arrays to arrays of their elements, and
     * anything else pushed as is. The JS array keeps its own reference, so each intermediate Java
     * handle is released right after pushing.
     */
    private V8Array toV8Array(Object[] objects) {
        V8Array array = new V8Array(runtime);
        for (Object item : objects) {
            if (item instanceof Map) {
                V8Object object = V8ObjectUtils.toV8Object(runtime, (Map) item);
                array.push(object);
                object.release();
            } else if (item instanceof Collection) {
                V8Array list = toV8Array(((Collection<?>) item).toArray());
                array.push(list);
                list.release();
            } else if (isByteArray(item)) {
                int length = Array.getLength(item);
                V8ArrayBuffer buffer = new V8ArrayBuffer(runtime, length);
                buffer.put((byte[]) item, 0, length);
                array.push(buffer);
                buffer.release();
            } else if (isJavaArray(item)) {
                V8Array array2 = new V8Array(runtime);
                int length = Array.getLength(item);
                for (int i = 0; i < length; i++) {
                    array2.push(Array.get(item, i));
                }
                array.push(array2);
                array2.release();
            } else {
                array.push(item);
            }
        }
        return array;
    }

    /**
     * Wraps a ResultCallback as a JS function; the caller owns the returned handle and must
     * release it.
     */
    private static V8Function toV8Function(ResultCallback resultCallback, V8 runtime) {
        return new V8Function(runtime, (receiver, parameters) -> invokeCallback(resultCallback,
                receiver, parameters));
    }

    /**
     * Keys are the kind strings that the JS side places in an error's data map.
     */
    private static Map<Object, Class<? extends GenericApiException>> buildErrorClasses() {
        Map<Object, Class<? extends GenericApiException>> classes = new HashMap<>();

        classes.put("unauthorized", AuthenticationFailedException.class);
        classes.put("forbidden", ForbiddenException.class);
        classes.put("asset-device-not-found", AssetDeviceNotFoundException.class);
        classes.put("invalid-asset-device-signature", InvalidAssetDeviceSignatureException.class);
        classes.put("persona-not-found", PersonaNotFoundException.class);
        classes.put("task-not-found", TaskNotFoundException.class);
        classes.put("asset-not-found", AssetNotFoundException.class);
        classes.put("user-not-found", UserNotFoundException.class);
        classes.put("organization-not-found", OrganizationNotFoundException.class);
        classes.put("duplicate-user-persona-over-asset", DuplicateUserPersonaOverAssetException.class);
        classes.put("invalid-sign-pub-key", InvalidSignPubKeyException.class);
        classes.put("mobile-number-not-verified", MobileNumberNotVerifiedException.class);
        classes.put("non-asset-persona-not-supported", NonAssetPersonaNotSupportedException.class);
        classes.put("persona-already-revoked", PersonaAlreadyRevokedException.class);
        classes.put("self-revocation-not-supported", SelfRevocationNotSupportedException.class);
        classes.put("user-pii-not-found", UserPIINotFoundException.class);
        classes.put("asset-access-not-found", AssetAccessNotFoundException.class);
        classes.put("asset-access-revoked", AssetAccessRevokedException.class);
        classes.put("invalid-height", InvalidHeightException.class);
        classes.put("missing-installed-parent-key", MissingInstalledParentKeyException.class);
        classes.put("unsupported-device-type", UnsupportedDeviceTypeException.class);

        return classes;
    }

    /**
     * Walks a dotted path from the global object, escaping each segment. For "vzp.core" it fetches
     * vzp, then its core, releasing the vzp handle along the way. The caller must release the
     * returned handle.
     */
    private V8Object getV8Object(String objectHierarchy) {
        String[] split = objectHierarchy.split("\\.");
        V8Object v8Object = null;
        for (String s : split) {
            if (v8Object == null) {
                v8Object = runtime.getObject(escapeName(s));
            } else {
                V8Object parent = v8Object;
                v8Object = v8Object.getObject(escapeName(s));
                parent.release();
            }
        }

        return v8Object;
    }

    /**
     * True for any Java array, including byte[]; toV8Array checks isByteArray first.
     */
    private static boolean isJavaArray(Object value) {
        if (value == null) {
            return false;
        }

        Class<?> aClass = value.getClass();
        return aClass.isArray();
    }

    /**
     * True only for primitive byte[]. Byte[] has a component type other than byte.class, so it
     * takes the generic array path.
     */
    private static boolean isByteArray(Object value) {
        if (value == null) {
            return false;
        }

        Class<?> aClass = value.getClass();
        Class<?> componentType = aClass.getComponentType();
        boolean isArray = aClass.isArray();
        return isArray && componentType != null && byte.class.isAssignableFrom(componentType);
    }
    //endregion

    private static void completeFromResult(CompletableFuture result, Object resultObj, Throwable e) {
        // A CompletionException is unwrapped to its cause, falling back to the exception itself
        // when the cause is null.
        if (e == null) {
            result.complete(resultObj);
        } else {

            Throwable errorThrowable = e instanceof CompletionException ? e.getCause() : e;
            if (errorThrowable == null) {
                errorThrowable = e;
            }
            result.completeExceptionally(errorThrowable);
        }
    }

    /**
     * Applies the (error, result) order to callback arguments. A JS object error becomes a plain
     * map; when data is present but not a map, GenericApiException is used directly. A missing
     * data entry gives a null kind and therefore GenericApiException. A non-object error is used
     * as is when it is an Exception, otherwise wrapped in a RuntimeException with its text.
     */
    @SuppressWarnings("unchecked")
    private static void handleCallbackArgs(CompletableFuture<Object> tmpResult, ResultConverter<Object, ?> resultConverter, Object[] resultArgs) {
        if (resultArgs.length > 0) {
            Object errorObj = resultArgs[0];
            if (errorObj != null) {
                if (errorObj instanceof V8Object) {
                    V8Object errorV8 = (V8Object) errorObj;
                    Map<String, ? super Object> errorAsMap = V8ObjectUtils.toMap(errorV8);
                    Map<String, ? super Object> plainMap = JsRuntime.toPlainMap(errorAsMap);
                    Object errorData = plainMap.getOrDefault("data", Collections.emptyMap());
                    if (!(errorData instanceof Map)) {
                        tmpResult.completeExceptionally(new GenericApiException(plainMap));
                        return;
                    }

                    // For data {kind: "forbidden"} the class is ForbiddenException, and an unknown
                    // kind gives GenericApiException. Only the first public constructor is tried
                    // and getConstructors has no defined order, so each mapped class needs a
                    // single public constructor taking the map. A reflection failure becomes the
                    // future's failure instead.
                    Object kind = ((Map<String, ? super Object>) errorData).get("kind");
                    try {
                        Class<? extends GenericApiException> throwableClass = errorClasses.getOrDefault(kind, GenericApiException.class);
                        Constructor<?> throwableConstructor = throwableClass.getConstructors()[0];
                        Throwable throwable = (Throwable) throwableConstructor.newInstance(plainMap);
                        tmpResult.completeExceptionally(throwable);
                    } catch (Exception e) {
                        tmpResult.completeExceptionally(e);
                    }

                    return;
                }

                Exception exception = errorObj instanceof Exception ? (Exception) errorObj : new RuntimeException(errorObj.toString());
                tmpResult.completeExceptionally(exception);
                return;
            }
        }

        try {
            Object resultObject = null;
            // Argument 1 is converted only when it and the converter are both non-null; otherwise
            // the result stays null.
            if (resultArgs.length > 1) {
                Object result = resultArgs[1];
                if (result != null && resultConverter != null) {
                    resultObject = resultConverter.convert(result);
                }
            }

            // Also reached when resultArgs is empty or holds only a null error, which counts as
            // success with a null result.
            tmpResult.complete(resultObject);
        } catch (Exception e) {
            tmpResult.completeExceptionally(new RuntimeException("Failed to convert function call result to native data structure", e));
        }
    }

    /**
     * Only ResultCallback values are wrapped; the new V8Function is released in
     * executeWithCallback's finally.
     */
    private Object wrapCallback(Object arg) {
        if (arg instanceof ResultCallback) {
            arg = toV8Function((ResultCallback) arg, runtime);
        }

        return arg;
    }

    /**
     * Calls the function with callbacks wrapped as JS functions. If the call throws and the last
     * argument is a ResultCallback, the error goes to that callback and nothing is thrown. A
     * callback created by executeWithResult thus fails its future instead of raising.
     */
    private Void executeWithCallback(Object[] args, String objectPath, String function) {
        Object[] wrappedArgs = Arrays.stream(args).map(this::wrapCallback).toArray();
        V8Array v8Args = toV8Array(wrappedArgs);
        // This local shadows the runtime field and holds the resolved function holder, not the V8
        // runtime.
        V8Object runtime = null;
        try {
            runtime = getV8Object(objectPath);
            runtime.executeVoidFunction(escapeName(function), v8Args);
        } catch (RuntimeException e) {
            RuntimeException error = new RuntimeException(String.format("Error while executing function %s.%s", objectPath, function), e);
            // the original arguments still hold the Java callback, not its JS wrapper
            if (args.length > 0) {
                Object last = args[args.length - 1];
                if (last instanceof ResultCallback) {
                    ((ResultCallback) last).invoke(error);
                    return null;
                }
            }

            throw error;
        } finally {
            // All handles are released even when the error went to the callback. The wrappers are
            // found by checking which original arguments were callbacks, since wrappedArgs holds
            // the V8Function at the same index.
            if (runtime != null) {
                runtime.release();
            }
            v8Args.release();
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof ResultCallback) {
                    ((V8Function) wrappedArgs[i]).release();
                }
            }
        }
        return null;
    }

    /**
     * Starts JS work and must eventually invoke the given callback with (error, result) arguments
     * to settle the future from executeWithResult.
     */
    public interface ScriptTask {
        void runWith(ResultCallback callback);
    }

    /**
     * Receives JS callback arguments as Java objects, in their original order.
     */
    public interface ResultCallback {
        void invoke(Object... args);
    }

    /**
     * Converts the raw JS result (callback argument 1) into the caller's type; it is called only
     * for non-null results.
     */
    public interface ResultConverter<T, U> {
        U convert(T t);
    }
}
