/*
 * Tests ModuleDispatcher, one class whose integer kind, given at construction, selects what each
 * of its interface methods does. Those methods map values through apply, filter codecs through
 * test, supply view managers through get, answer messages through onMessage, check frame ids
 * through evaluate, make extractors and decide on releases. Each test builds dispatchers of the
 * kinds it needs and checks the result directly.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.text.*;

import cameracore.*;
import cameraimpl.CameraInfo;
import camerainterop.CaptureRequestOptions;
import camerax.*;
import container.ContainerExtractor;
import cue.*;
import featureflags.RegistryFlags;
import media.TimedCues;
import metadata.NameValuePair;
import subtitle.*;

import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.scroll.*;
import com.facebook.react.views.text.*;
import com.facebook.react.views.textinput.ReactTextInputManager;
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager;
import com.facebook.react.views.view.ReactViewManager;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class ModuleDispatcherTest {
    /**
     * onMessage gets the arguments as a list and a reply callback; the one-slot array lets the
     * lambda hand the answer back, and null is returned if no reply came synchronously.
     */
    Object reply(int kind, Object... message) {
        Object[] answer = new Object[1];
        new ModuleDispatcher(kind).onMessage(Arrays.asList(message), value -> answer[0] = value);
        return answer[0];
    }

    /**
     * Builds a shadow codec description with only a name and the software-only flag, then asks the
     * dispatcher's test predicate whether that codec is allowed.
     */
    boolean allows(int kind, String codec, boolean software) {
        return new ModuleDispatcher(kind).test(MediaCodecInfoBuilder.newBuilder().setName(codec).setIsSoftwareOnly(software).build());
    }

    @Test public void makesTheExtractors() {
        // Kind 12 makes a subtitle extractor with flags 16 as its first extractor; kind 0 makes a
        // container extractor first.
        assertEquals(16, ((SubtitleExtractor) new ModuleDispatcher(12).createExtractors()[0]).flags);
        assertTrue(new ModuleDispatcher(0).createExtractors()[0] instanceof ContainerExtractor);
    }

    @Test public void cueRoundTripsThroughABundle() {
        SpannableString text = new SpannableString("hello");
        text.setSpan(new FontSpan("serif", 1), 0, 2, 0);
        text.setSpan(new ColorSpan(1, 2, 3), 1, 3, 0);
        text.setSpan(new Strikethrough(), 2, 4, 0);
        text.setSpan(new UrlSpan("https://a.test"), 3, 5, 0);
        Cue cue = new Cue(text, Layout.Alignment.ALIGN_CENTER, null, null, 0.5f, 1, 2, 0.3f, 1, 0, 0.8f,
                1f, 2f, true, 0xff00ff00, 3, 0.4f, 2);
        // Kind 19 packs a cue into a Bundle and kind 18 unpacks one, and the spans are checked
        // after the round trip.
        Bundle bundle = (Bundle) new ModuleDispatcher(19).apply(cue);
        bundle.putCharSequence(Cue.KEY_TEXT, "hello"); // a bundle that travelled keeps the text, not its spans
        Cue back = (Cue) new ModuleDispatcher(18).apply(bundle);
        Spanned spanned = (Spanned) back.getText();
        assertEquals("serif", spanned.getSpans(0, 5, FontSpan.class)[0].getFamily());
        // The color span was built from 1, 2 and 3, and it keeps 3 as its blue part.
        assertEquals(3, spanned.getSpans(0, 5, ColorSpan.class)[0].getBlue());
        assertEquals(1, spanned.getSpans(0, 5, Strikethrough.class).length);
        // The URL span was set from 3 to 5, so its start must still be 3.
        assertEquals(3, spanned.getSpanStart(spanned.getSpans(0, 5, UrlSpan.class)[0]));
        assertEquals(Layout.Alignment.ALIGN_CENTER, back.getTextAlignment());
        assertTrue(back.getMultiRow() && back.getSize() == 0.8f && back.getPosition() == 2);
        // Kind 16 maps the restored cue to 2.
        assertEquals(2, new ModuleDispatcher(16).apply(back));
    }

    @Test public void bitmapCueDropsItsText() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Cue cue = new Cue("x", null, null, bitmap, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0, 0, 0);
        // A bitmap cue comes back with its 2 px bitmap but without the text "x".
        Cue back = (Cue) new ModuleDispatcher(18).apply(new ModuleDispatcher(19).apply(cue));
        assertNull(back.getText());
        assertEquals(2, back.getBitmap().getWidth());
    }

    @Test public void mapsSamplesEntriesAndDurations() {
        SubtitleSample sample = new SubtitleSample();
        // Kind 11 returns the sample itself, kind 10 formats a name-value pair as "name: value",
        // and kind 0 turns a duration of one above Long.MIN_VALUE into 0 while 5 stays 5.
        assertSame(sample, new ModuleDispatcher(11).apply(sample));
        assertEquals("TIT2: Song", new ModuleDispatcher(10).apply(new NameValuePair("TIT2", "Song")));
        assertEquals(0L, new ModuleDispatcher(0).apply(new TimedCues(-9223372036854775807L)));
        assertEquals(5L, new ModuleDispatcher(0).apply(new TimedCues(5)));
    }

    @Test public void decodesOnlyCommentAndLocationFrames() {
        ModuleDispatcher filter = new ModuleDispatcher(0);
        // evaluate takes a version and four id characters; four-letter ids are checked under 3,
        // and three-letter ones, padded with 0, under 2.
        assertTrue(filter.evaluate(3, 'C', 'O', 'M', 'M') && filter.evaluate(3, 'M', 'L', 'L', 'T'));
        assertTrue(filter.evaluate(2, 'C', 'O', 'M', 0));
        assertFalse(filter.evaluate(3, 'T', 'I', 'T', '2'));
    }

    @Test public void answersCameraMessages() {
        CameraInfo info = new CameraInfo();
        info.state = "open";
        info.zoom = 2f;
        // Kind 25 answers with a list holding the camera's info, kind 26 wraps its state, and kind
        // 27 tags the zoom state.
        assertEquals(List.of(info), reply(25, new Camera(info)));
        assertEquals("open", ((ResultTypeWrapper) ((List<?>) reply(26, info)).get(0)).value);
        assertEquals(StateType.ZOOM_STATE, ((ResultTypeWrapper) ((List<?>) reply(27, info)).get(0)).type);
        CaptureRequestOptions options = new CaptureRequestOptions();
        options.config.put("camera2.captureRequest.option.android.control.aeMode", 1);
        // The stored option key is the prefix followed by the CaptureRequest key's name, so kind
        // 28 finds its value of 1.
        assertEquals(List.of(1), reply(28, options, CaptureRequest.CONTROL_AE_MODE));
        // Kind 0 answers with a list holding the image's plane values in order.
        assertEquals(List.of(List.of("y", "u")), reply(0, new ImageProxy("y", "u")));
    }

    @Test public void repliesWithTheErrorWhenAMessageFails() {
        Camera failing = new Camera(null) {
            @Override public CameraInfo cameraInfo() {
                throw new RuntimeException(new CameraException("closed", "Camera closed", null));
            }
        };
        // A throwing message is answered with an error list: the exception's simple class name
        // comes first, and index 2 holds the cause's text followed by its stack trace.
        List<?> error = (List<?>) reply(25, failing);
        assertEquals("RuntimeException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: camerax.CameraException: Camera closed, Stacktrace: "));
    }

    @Test public void suppliesTheViewManagers() {
        Class<?>[] managers = {ReactTextInputManager.class, ReactTextViewManager.class, SelectableTextViewManager.class,
            ReactViewManager.class, ReactUnimplementedViewManager.class, ReactHorizontalScrollViewManager.class,
            ReactHorizontalScrollContainerViewManager.class, ReactProgressBarViewManager.class};
        // Kinds 0 to 7 supply the managers in the order listed.
        for (int kind = 0; kind < managers.length; kind++) {
            assertEquals(managers[kind], new ModuleDispatcher(kind).get().getClass());
        }
        // The flag is static, so it is set back to false afterwards to leave other tests on the
        // default manager.
        RegistryFlags.preparedTextLayout = true;
        assertEquals(PreparedLayoutTextViewManager.class, new ModuleDispatcher(1).get().getClass());
        RegistryFlags.preparedTextLayout = false;
    }

    @Test public void keepsAReferencedEglThread() {
        // A new EglThread is not released.
        assertFalse(new ModuleDispatcher(0).onRelease(new org.webrtc.EglThread()));
    }

    @Test public void filtersDecoders() {
        // Kind 22 allows a hardware AV1 decoder and kind 21 rejects a software one; kind 21 allows
        // a hardware VP8 decoder, while kind 0 rejects it and allows a software VP8 decoder.
        assertTrue(allows(22, "c2.hw.av1.decoder", false));
        assertFalse(allows(21, "c2.google.av1.decoder", true));
        assertTrue(allows(21, "c2.hw.vp8.decoder", false));
        assertFalse(allows(0, "c2.hw.vp8.decoder", false));
        assertTrue(allows(0, "c2.android.vp8.decoder", true));
    }
}
