/*
 * Checks the factory's codecAllowedPredicate from both constructors. Codecs marked software-only
 * should pass and hardware ones fail, and a predicate from the caller can only remove codecs from
 * that allowed set, never add a hardware one.
 */
package org.webrtc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class JitsiPlatformVideoDecoderFactoryTest {
  /**
   * Only the name and the software-only flag are set, the two inputs these cases vary.
   */
  private static MediaCodecInfo codec(String name, boolean software) {
    return MediaCodecInfoBuilder.newBuilder().setName(name).setIsSoftwareOnly(software).build();
  }

  @Test
  public void admitsSoftwareDecodersOnly() {
    Predicate<MediaCodecInfo> p = new JitsiPlatformVideoDecoderFactory(null).codecAllowedPredicate;
    assertTrue(p.test(codec("c2.android.vp8.decoder", true)));
    assertFalse(p.test(codec("c2.hw.vp8.decoder", false)));
    // The two-argument constructor with a null predicate should behave like the one-argument one.
    assertTrue(new JitsiPlatformVideoDecoderFactory(null, null).codecAllowedPredicate.test(codec("sw", true)));
  }

  @Test
  public void callerPredicateNarrowsButNeverAdmitsHardware() {
    Predicate<MediaCodecInfo> p =
        new JitsiPlatformVideoDecoderFactory(null, c -> !c.getName().startsWith("c2.android.vp9")).codecAllowedPredicate;
    assertFalse(p.test(codec("c2.android.vp9.decoder", true)));
    assertTrue(p.test(codec("c2.android.vp8.decoder", true)));
    // The caller predicate accepts this name, yet the hardware codec stays rejected.
    assertFalse(p.test(codec("c2.hw.vp8.decoder", false)));
  }
}
