/*
 * Tests ConfigBuilder. Wrapping an existing config marks it as a StreamSharing target, and a
 * config that already names another target class is rejected. The int constructor targets
 * CaptureUseCase for kind 1 and leaves the config empty for kind 0. create copies a source config,
 * and build returns a snapshot that later edits do not reach.
 */
package camera.control;

import static options.TargetOptions.TARGET_CLASS;
import static options.TargetOptions.TARGET_NAME;
import static org.junit.Assert.*;

import config.MutableConfig;
import config.StreamType;
import config.UseCaseSettings;
import impl.ConfigOption;
import org.junit.Test;
import sharing.StreamSharing;
import sharing.StreamSharingConfig;
import usecase.CaptureUseCase;

public class ConfigBuilderTest {
  @Test
  public void streamSharingBuilderTargetsStreamSharingOnly() {
    MutableConfig config = MutableConfig.create();
    // The constructor writes the target class, capture type and target name into the passed config
    // itself, so its return value can be dropped.
    new ConfigBuilder(config);
    assertEquals(StreamSharing.class, config.get(TARGET_CLASS, null));
    assertEquals(StreamType.STREAM_SHARING, config.get(UseCaseSettings.CAPTURE_TYPE_OPTION, null));
    // The target name is the class name plus a hyphen; the rest of the name is not checked.
    assertTrue(((String) config.get(TARGET_NAME, null)).startsWith("sharing.StreamSharing-"));
    MutableConfig other = MutableConfig.create();
    other.put(TARGET_CLASS, String.class);
    // The constructor throws IllegalArgumentException when TARGET_CLASS already holds a class
    // other than StreamSharing.
    assertThrows(IllegalArgumentException.class, () -> new ConfigBuilder(other));
  }

  @Test
  public void kindOneTargetsCaptureUseCaseAndOthersStartEmpty() {
    MutableConfig config = new ConfigBuilder(1).getMutableConfig();
    assertEquals(CaptureUseCase.class, config.get(TARGET_CLASS, null));
    assertTrue(((String) config.get(TARGET_NAME, null)).startsWith("usecase.CaptureUseCase-"));
    assertTrue(new ConfigBuilder(0).getMutableConfig().listOptions().isEmpty());
  }

  @Test
  public void createCopiesEveryOptionAndBuildKeepsASnapshot() {
    ConfigOption option = new ConfigOption("a");
    MutableConfig source = MutableConfig.create();
    source.put(option, 7);
    ConfigBuilder builder = ConfigBuilder.create(source);
    ConfigProvider built = builder.build();
    // After build, the builder's live config changes from 7 to 8. The built provider still returns
    // 7, while the StreamSharingConfig from getUseCaseConfigFactory sees 8.
    builder.getMutableConfig().put(option, 8);
    assertEquals(7, built.retrieveOption(option));
    assertEquals(8, ((StreamSharingConfig) builder.getUseCaseConfigFactory()).config.retrieveOption(option));
  }
}
