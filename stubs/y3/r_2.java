// Stand-in for react-native-video's player view (obfuscated r_2): whether it plays in picture-in-picture.
package y3;

public class r_2 {
    public boolean pictureInPicture;
}
