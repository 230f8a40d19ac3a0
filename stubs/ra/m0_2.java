// Stand-in for the Flutter CameraX plugin's call result (obfuscated m0_2): d tells a failure, c its error.
package ra;

public class m0_2 {
    public final boolean d;
    public final Throwable c;

    public m0_2(Throwable error) {
        d = error != null;
        c = error;
    }
}
