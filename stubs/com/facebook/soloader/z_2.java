// Stand-in for SoLoader's SoSource (obfuscated z_2), a place native libraries load from.
package com.facebook.soloader;

public class z_2 {
}
