/*
 * Reads boolean feature switches from the app manifest meta-data and publishes the enabled ones to
 * JavaScript. enabledFeatures checks one key per known feature name and records only those set
 * true, so disabled features are absent rather than false. exposeFeatures creates a global
 * VZP_FEATURES object in the runtime and copies each enabled name onto it with the value true.
 */
package runtime;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;

import java.util.HashMap;
import java.util.Map;

public class FeatureFlags {

  public static String profilesFeature = "profiles";
  public static String syncFeature = "sync2";

  static String[] featureNames() {
    return new String[]{profilesFeature, syncFeature};
  }

  public static HashMap<String, Boolean> enabledFeatures(Application app) {
    HashMap<String, Boolean> features = new HashMap<>();
    String[] names = featureNames();
    BaseBundle metadata = AppUtils.getMetaData(app);

    for (String name : names) {
      // Gives a key such as "io.raltato.feature.sync2".
      String featureKey = "io.raltato.feature." + name;
      // getBoolean yields false for a missing key.
      if (metadata.getBoolean(featureKey)) {
        features.put(name, true);
      }
    }

    return features;
  }

  public static void exposeFeatures(V8 runtime, Context context) {
    Application app = (Application) context.getApplicationContext();
    HashMap<String, Boolean> features = enabledFeatures(app);
    V8Object obj = runtime.executeObjectScript("VZP_FEATURES = { }");
    for (Map.Entry<String, Boolean> entry : features.entrySet()) {
      obj.add(entry.getKey(), entry.getValue());
    }
    obj.release();
  }
}
