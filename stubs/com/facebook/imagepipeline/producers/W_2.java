// Stand-in for a Fresco producer (obfuscated): c is the context whose queue its pairs wait in.
package com.facebook.imagepipeline.producers;

public class W_2 {
    public Object c;
}
