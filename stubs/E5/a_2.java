// Stand-in for React Native's ReactModuleInfoProvider (obfuscated a_2): a package's module infos by name.
package E5;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

public interface a_2 {
    Map<String, ReactModuleInfo> a();
}
