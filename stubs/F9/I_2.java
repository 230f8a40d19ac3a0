// Stand-in for an obfuscated react-native-screens callback (I_2): a gives its value.
package F9;

public interface I_2 {
    Object a();
}
