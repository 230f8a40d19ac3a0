/*
 * Groups unrelated callbacks behind several interfaces in one class: surface supply, resource
 * release, list and cursor mappings, MAC key parsing, transition forwarding, reflective extractor
 * lookup and view manager creation. The int variant is fixed at construction and each switch reads
 * it. A variant missing from a switch takes that switch's default branch, so a mismatched variant
 * runs another callback or fails on a cast instead of being rejected. Variant 12 builds a second
 * instance with variant 14 to map each track group, which is how instances compose.
 */
package app.camera.compat;

import media.loader.HandlerHolder;

import capture.SurfaceRequestInfo;
import capture.SurfaceRequestListener;

import media.GroupArray;
import media.MediaPeriodSource;
import media.ReleasableEntry;

import transition.TransitionCallbacks;
import transition.TransitionItem;
import transition.TransitionNotifier;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.util.Base64;
import android.util.Size;
import android.view.Surface;

import pipeline.StageHook;

import callbacks.ValueSink;

import events.EventHook;

import com.facebook.react.modules.debug.DevSettingsModule;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import executors.ExecutorProvider;

import extractor.StreamExtractor;

import keyparse.KeyDecoder;
import keyparse.KeyRecord;

import keys.ParsedKey;

import mac.CmacSettings;
import mac.CmacVariants;
import mac.HmacFormats;
import mac.HmacSettings;
import mac.MacVariant;

import macbuild.HmacSettingsBuilder;

import models.PairEntry;

import playback.ItemArray;

import mapping.PriorityMapping;

import render.SurfaceCleanup;

import secrets.SecretBytesFactory;

import text.Messages;

import tracks.TrackGroupEntry;

import transport.ContextFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import collect.ImmutableList;
import collect.ListTransforms;

import lambdas.Function;

import shared.ContextRecordBuilder;

// Every method picks its behaviour from the variant given at construction.
public final class VariantDispatcher implements Function, KeyDecoder, Provider, ValueSink, EventHook, StageHook, TransitionNotifier, SurfaceRequestListener {
    public final int variant;

    public VariantDispatcher(int variant) {
        this.variant = variant;
    }

    /**
     * This constructor always yields variant 26, whatever is passed in.
     */
    public VariantDispatcher(DevSettingsModule module, String value) {
        this.variant = 26;
    }

    /**
     * Does not consult the variant; every instance answers surface requests the same way.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequestInfo request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        Size size = request.resolution;
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        // Detaching leaves the texture free of any GL context, so it can be created here without
        // an active context on this thread.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface is handed back on the direct executor, with a cleanup object that holds both
        // the surface and its texture.
        request.supplySurface(surface, ExecutorProvider.directExecutor(), new SurfaceCleanup(0, surface, surfaceTexture));
    }

    /**
     * Only variant 13 releases an entry; every other variant treats the argument as an
     * ExecutorService, so passing anything else fails with ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        switch (variant) {
            case 13:
                ((ReleasableEntry) obj).handle.release();
                break;
            default:
                ((ExecutorService) obj).shutdown();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (variant) {
            case 0:
                List list = (List) obj;
                return null;
            case 8:
                List list2 = (List) obj;
                return null;
            case 9:
                // DISTINCT over the join returns each context that has at least one event once,
                // however many events it has; contexts with no events are left out.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    // Columns are read by position (1 name, 2 priority, 3 extras), so the select
                    // list order must not change.
                    while (rawQuery.moveToNext()) {
                        ContextRecordBuilder builder = ContextFactory.newBuilder();
                        builder.setBackendName(rawQuery.getString(1));
                        builder.priority = PriorityMapping.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // A NULL extras column stays null rather than being decoded; non-null text
                        // is decoded as default Base64.
                        builder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                        arrayList.add(builder.build());
                    }
                    rawQuery.close();
                    return arrayList;
                } catch (Throwable error) {
                    rawQuery.close();
                    throw error;
                }
            case 10:
                return ImmutableList.of(((ItemArray) obj).items);
            case 11:
                StreamExtractor extractor = (StreamExtractor) obj;
                return extractor.getClass().getSimpleName();
            case 12:
                GroupArray groupArray = ((MediaPeriodSource) obj).getGroupArray();
                // Each group is mapped through a variant-14 instance, which returns its content,
                // and the result is copied into an immutable list.
                return ImmutableList.copyOf(ListTransforms.transform(groupArray.groups, new VariantDispatcher(14)));
            case 14:
                return ((TrackGroupEntry) obj).content;
            case 17:
                return ((PairEntry) obj).first;
            case 18:
                return ((PairEntry) obj).second;
            default:
                return obj;
        }
    }

    /**
     * Variant 3 parses AES-CMAC keys; every other variant parses HMAC keys. A wrong type URL
     * throws IllegalArgumentException before the try block, so it is not converted to
     * GeneralSecurityException.
     */
    @Override
    public ParsedKey parseKey(KeyRecord record) throws GeneralSecurityException {
        switch (variant) {
            case 3:
                if (!((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKey keyProto = AesCmacKey.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                    // Only version 0 is accepted; for example, a version 1 key throws here.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HandlerHolder handlerHolder = new HandlerHolder(2, false);
                    MacVariant defaultVariant = MacVariant.DEFAULT_CMAC;
                    // The builder fields are cleared first, then set from the proto below.
                    handlerHolder.first = null;
                    handlerHolder.second = null;
                    handlerHolder.third = defaultVariant;
                    handlerHolder.setKeySize(keyProto.getKeyValue().size());
                    int tagSize = keyProto.getParams().getTagSize();
                    // Accepts tag sizes 10 through 16 inclusive; 9 or 17 throws with the size
                    // appended to the message.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(Messages.append(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    handlerHolder.second = tagSize;
                    // The output prefix of the record overrides the default CMAC variant set
                    // above.
                    handlerHolder.third = CmacVariants.fromOutputPrefix((OutputPrefixType) record.outputPrefix);
                    CmacSettings parameters = handlerHolder.buildParameters();
                    HandlerHolder keyBuilder = new HandlerHolder(1, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    keyBuilder.second = new SecretHolder(SecretBytesFactory.copyOf(keyProto.getKeyValue().toByteArray()), 10);
                    // The record's id requirement is carried into the key unchanged.
                    keyBuilder.third = (Integer) record.idRequirement;
                    return keyBuilder.buildCmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                if (!((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKey keyProto = HmacKey.parseFrom((ByteString) record.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacSettingsBuilder builder = new HmacSettingsBuilder();
                    MacVariant defaultVariant = MacVariant.DEFAULT_HMAC;
                    builder.keySize = null;
                    builder.tagSize = null;
                    builder.hashType = null;
                    builder.variant = defaultVariant;
                    builder.keySize = keyProto.getKeyValue().size();
                    // Unlike the CMAC path, this method applies no tag size range check of its
                    // own.
                    builder.tagSize = keyProto.getParams().getTagSize();
                    // The hash type and variant come from the proto hash value and the record's
                    // output prefix, replacing the null and default values set just above.
                    builder.hashType = HmacFormats.hashFromProto(keyProto.getParams().getHashValue());
                    builder.variant = HmacFormats.variantFromOutputPrefix((OutputPrefixType) record.outputPrefix);
                    HmacSettings parameters = builder.build();
                    HandlerHolder keyBuilder = new HandlerHolder(3, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    keyBuilder.second = new SecretHolder(SecretBytesFactory.copyOf(keyProto.getKeyValue().toByteArray()), 10);
                    keyBuilder.third = (Integer) record.idRequirement;
                    return keyBuilder.buildHmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException unused2) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    /**
     * Variants 21 to 24 map to start, end, cancel and pause; any other variant resumes. Only
     * start, end and cancel receive the item.
     */
    @Override
    public void dispatch(TransitionCallbacks callbacks, TransitionItem item, boolean reversed) {
        switch (variant) {
            case 21:
                callbacks.onStart(item);
                break;
            case 22:
                callbacks.onEnd(item);
                break;
            case 23:
                callbacks.onCancel(item);
                break;
            case 24:
                callbacks.onPause();
                break;
            default:
                callbacks.onResume();
                break;
        }
    }

    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (variant) {
            case 28:
                // Throws ClassNotFoundException when the FLAC module is not on the classpath.
                Class<?> cls = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                // Boolean.TRUE.equals makes a null or false result from isAvailable() give a null
                // constructor rather than an exception. When available, the FLAC constructor takes
                // one int argument.
                return Boolean.TRUE.equals(cls.getMethod("isAvailable").invoke(null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class).getConstructor(Integer.TYPE) : null;
            default:
                // The MIDI branch has no availability check and asks for the no-argument
                // constructor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class).getConstructor();
        }
    }

    @Override
    public Object get() {
        // Each call builds a new view manager: the root manager for variant 6, the button manager
        // otherwise.
        switch (variant) {
            case 6:
                return new RNGestureHandlerRootViewManager();
            default:
                return new RNGestureHandlerButtonViewManager();
        }
    }
}
