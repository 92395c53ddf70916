/*
 * Routes JavaScript console calls into a Logger2. install registers one Java callback as
 * VZP_LOGGER and replaces console with an object whose log, debug, info, warn and error methods
 * are that callback bound with the level name as first argument. invoke reads the level, joins the
 * remaining arguments into one comma-separated message and picks the matching logger method;
 * install passes a NullLogger, so those messages are dropped.
 */
package runtime;

import com.eclipsesource.v8.JavaVoidCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;

import io.raltato.internal.V8Helper;

public class ConsoleBridge implements JavaVoidCallback {
  private Logger2 logger;

  public ConsoleBridge(Logger2 logger) {
    this.logger = logger;
  }

  public static void install(V8 runtime, String name) {
    runtime.registerJavaMethod(new ConsoleBridge(new NullLogger(name)), "VZP_LOGGER");
    runtime.executeVoidScript("console = ['log','debug','info','warn','error'].reduce((acc,level)=> Object.assign(acc,{[level]:VZP_LOGGER.bind(null,level)}),{})");
  }

  @Override
  public void invoke(V8Object receiver, V8Array parameters) {
    try {
      String methodName = parameters.getString(0);
      if (methodName == null) {
        methodName = "";
      }
      StringBuilder builder = new StringBuilder();
      // Index 0 holds the level, so arguments start at 1; console.warn('a', 2) builds "a, 2" and
      // calls warn.
      for (int idx = 1; idx < parameters.length(); ++idx) {
        final Object param = parameters.get(idx);
        // Object handles are released after formatting, even when appending throws.
        if (param instanceof V8Object) {
          try {
            V8Helper.appendObject((V8Object) param, builder);
          } finally {
            ((V8Object) param).release();
          }
        } else {
          builder.append(param);
        }

        if (idx < parameters.length() - 1) {
          builder.append(", ");
        }
      }

      String msg = builder.toString();

      switch (methodName) {
        case "debug":
          logger.debug(msg);
          break;
        case "info":
          logger.info(msg);
          break;
        case "warn":
          logger.warn(msg);
          break;
        case "error":
          logger.error(msg);
          break;
        // "log" and any unknown level go to info.
        default:
          logger.info(msg);
          break;
      }
    } catch (Exception e) {
      logger.logException("Failed calling log", e);
    }
  }
}
