// Stand-in for react-native-screens' Screen.ActivityState (obfuscated q_2).
package F9;

public enum q_2 {
    INACTIVE, ON_TOP
}
