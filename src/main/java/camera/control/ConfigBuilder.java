/*
 * Builds mutable use-case configurations in three setups, chosen by constructor. Wrapping an
 * existing MutableConfig forces the stream-sharing capture type and target class. The int
 * constructor either seeds a fresh config that targets CaptureUseCase (marker 1) or leaves it
 * empty, and create fills an empty builder from another Config. build and getUseCaseConfigFactory
 * each wrap FrozenConfig.copyOf(config): one as a ConfigProvider, the other as a
 * StreamSharingConfig.
 */
package camera.control;

import usecase.CaptureUseCase;
import usecase.MutableConfigSource;

import config.Config;
import impl.ConfigOption;
import config.FrozenConfig;
import config.MutableConfig;
import config.StreamType;
import config.TargetConfigBuilder;
import config.UseCaseSettings;

import options.TargetOptions;

import sharing.StreamSharing;
import sharing.StreamSharingConfig;

import app.refresh.CallbackAdapter;

import java.util.UUID;

/**
 * Builds a mutable configuration for a use case.
 */
public final class ConfigBuilder
        implements MutableConfigSource, TargetConfigBuilder {

    /**
     * Records the setup: 2 for the wrapping constructor, the marker for the int constructor, and 0
     * for create. getMutableConfig returns config whatever this value is.
     */
    public final int kind;

    public final MutableConfig config;

    public ConfigBuilder(final MutableConfig mutableConfig) {
        kind = 2;
        config = mutableConfig;
        // Sets the target class in the builder
        final ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
        final Class<?> targetClass = (Class<?>) mutableConfig.get(targetClassOption, null);
        // A target class already set to anything other than StreamSharing is rejected before any
        // option is written, so the given config is left unchanged on failure.
        if ((targetClass != null) && (!targetClass.equals(StreamSharing.class))) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for "
                            + this
                            + ": "
                            + targetClass);
        }
        // Default to stream sharing.
        mutableConfig.put(UseCaseSettings.CAPTURE_TYPE_OPTION, StreamType.STREAM_SHARING);
        // The capture type and target class are written unconditionally, so a config that had no
        // target class also ends up marked as stream sharing.
        mutableConfig.put(targetClassOption, StreamSharing.class);

        final ConfigOption idOption = TargetOptions.TARGET_NAME;
        // A caller-supplied name is kept. Otherwise a unique name is built from the canonical
        // class name, a hyphen and a random UUID.
        if (mutableConfig.get(idOption, null) == null) {
            mutableConfig.put(
                    idOption,
                    StreamSharing.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    public ConfigBuilder(final int marker) {
        kind = marker;
        switch (marker) {
            case 1: {
                final MutableConfig mutableConfig = MutableConfig.create();
                config = mutableConfig;
                // Sets the target class in the builder
                final ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
                final Class<?> targetClass = (Class<?>) mutableConfig.get(targetClassOption, null);
                // Same check as the wrapping constructor, applied to CaptureUseCase on the freshly
                // created config.
                if ((targetClass != null) && (!targetClass.equals(CaptureUseCase.class))) {
                    throw new IllegalArgumentException(
                            "Invalid target class configuration for "
                                    + this
                                    + ": "
                                    + targetClass);
                }
                mutableConfig.put(targetClassOption, CaptureUseCase.class);

                final ConfigOption idOption = TargetOptions.TARGET_NAME;
                if (mutableConfig.get(idOption, null) == null) {
                    mutableConfig.put(
                            idOption,
                            CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
            }
            // Any marker other than 1, including the 0 used by create, gets an empty config with
            // no target class and no name.
            default: {
                config = MutableConfig.create();
            }
        }
    }

    @Override
    public MutableConfig getMutableConfig() {
        switch (kind) {
            case 0: {
                return config;
            }
            default: {
                return config;
            }
        }
    }

    public static ConfigBuilder create(final Config configProvider) {
        final ConfigBuilder arrayListAdapter = new ConfigBuilder(0);
        // The CallbackAdapter receives the new builder and the source, and visitOptions runs it
        // over the source's options. The builder is returned after the visit.
        configProvider.visitOptions(new CallbackAdapter(1, arrayListAdapter, configProvider));
        return arrayListAdapter;
    }

    public ConfigProvider build() {
        return new ConfigProvider(FrozenConfig.copyOf(config));
    }

    @Override
    public UseCaseSettings getUseCaseConfigFactory() {
        return new StreamSharingConfig(FrozenConfig.copyOf(config));
    }

}
