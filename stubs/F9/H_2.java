// Stand-in for react-native-screens' screen fragment (obfuscated H_2): o gives its screen.
package F9;

import com.swmansion.rnscreens.Screen;

public interface H_2 {
    Screen o();
}
