/*
 * Builds one kind of object per instance, chosen by the selector fixed at construction. The kinds
 * are new ObjectRegistry or Aggregator instances, a Handler on a newly started worker thread,
 * arrays of name/spec or code/key-name pairs passed to PairMaps.ofEntries, a compiled pattern,
 * fixed RNScreens messages, values taken from static helpers, and DefaultMessageCodec variants.
 * get() does its work again on every call and caches nothing, so a caller that needs one shared
 * instance must keep it.
 */
package provider.registry;

import aggregation.Aggregator;

import app.camera.compat.VariantDispatcher;

import pairs.NamedModuleInfo;

import maps.PairMaps;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.UiThreadUtil;
import com.pravera.flutter_foreground_task.service.ForegroundTask;
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;

import java.util.regex.Pattern;

import codecs.DefaultMessageCodec;

import audio.AudioHost;

import functions.Supplier;

import numbers.Bits;

public final class ObjectProvider implements Supplier {

  /**
   * Picks the branch of get(). It is final, so an instance always yields the same kind of object;
   * ints 0 to 18 have their own cases, and every other value, negatives included, falls to the
   * default.
   */
  public final int selector;

  public ObjectProvider(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object get() {
    // Each case returns directly, so nothing falls through; the braces only scope locals, which
    // lets several cases reuse names such as helperCompanion and keyNames.
    switch (this.selector) {
      case 0: {
        // Each call gives a separate new registry, so two calls never share state.
        return new ObjectRegistry();
      }
      case 1: {
        // Each call starts its own HandlerThread named FrescoAnimationWorker; this method only
        // starts it, and the returned Handler is the caller's link to that thread.
        HandlerThread handlerThread = new HandlerThread("FrescoAnimationWorker");
        // start() must come before getLooper(), which returns null for a thread that is not alive
        // and, once the thread is started, waits until its looper exists.
        handlerThread.start();

        Looper looper = handlerThread.getLooper();

        // Work posted to this Handler runs on the worker thread, not on the thread that called
        // get().
        Handler handler = new Handler(looper);
        return handler;
      }
      case 2: {
        {
          // Two entries, each pairing a view name with a view-manager spec; the array size must
          // match the number of slots filled, since an unset slot would stay null.
          NamedModuleInfo[] namedModuleInfoArray = new NamedModuleInfo[2];
          ModuleSpec moduleSpec1 = ModuleSpec.Companion.viewManagerSpec(new VariantDispatcher(6));
          NamedModuleInfo namedModuleInfo1 = new NamedModuleInfo("RNGestureHandlerRootView", moduleSpec1);
          namedModuleInfoArray[0] = namedModuleInfo1;
          ModuleSpec moduleSpec2 = ModuleSpec.Companion.viewManagerSpec(new VariantDispatcher(7));
          NamedModuleInfo namedModuleInfo2 = new NamedModuleInfo("RNGestureHandlerButton", moduleSpec2);
          namedModuleInfoArray[1] = namedModuleInfo2;
          // The filled array goes to PairMaps.ofEntries, and that result is returned as is.
          return PairMaps.ofEntries(namedModuleInfoArray);
        }
      }
      case 3: {
        return new Aggregator();
      }
      case 4: {
        // Compiled again on every call. The class matches one hyphen, slash or space, and the
        // leading hyphen is literal, so splitting "a-b/c d" gives a, b, c, d, and "a--b" gives a,
        // an empty string, and b.
        return Pattern.compile("[-/ ]");
      }
      case 5: {
        // Reading the companion makes sure the helper class is initialized.
        Object helperCompanion = ScreenDummyLayoutHelper.F;
        return "[RNScreens] Context was null-ed before dummy layout was initialized";
      }
      case 6: {
        // Reads the companion in the same way as case 5; the returned message is a string literal,
        // so every call returns the same String instance.
        Object helperCompanion = ScreenDummyLayoutHelper.F;
        return "[RNScreens] ReactContext missing in onHostResume! This should not happen.";
      }
      case 7: {
        Object helperCompanion = ScreenDummyLayoutHelper.F;
        return "[RNScreens] Attempt to require missing react context";
      }
      case 8: {
        // Returns whatever UiThreadUtil.a() yields; this branch creates nothing itself.
        return UiThreadUtil.a();
      }
      case 9: {
        return ForegroundTask.e();
      }
      case 10: {
        // Returns a new pools.Pool built with the argument 12 on every call, after reading
        // BitmapUtil.INSTANCE.
        BitmapUtil util = BitmapUtil.INSTANCE;
        return new pools.Pool(12);
      }
      case 11: {
        // Recomputed on each call: the value from Bits.instance.encode is offset by 65536 before
        // it is returned.
        return Bits.instance.encode(2147418112) + 65536;
      }
      case 12: {
        // The 54 entries pair an integer code with a key name, and no code appears twice: letters
        // run from 29 upward, so KeyH, the eighth letter, gets 29 + 7 = 36, and KeyZ ends at 54.
        NamedModuleInfo[] keyNames = new NamedModuleInfo[54];
        Integer keyCodeA = 29;
        NamedModuleInfo namedModuleInfo1 = new NamedModuleInfo(keyCodeA, "KeyA");
        Integer keyCodeB = 30;
        NamedModuleInfo namedModuleInfo2 = new NamedModuleInfo(keyCodeB, "KeyB");
        Integer keyCodeC = 31;
        NamedModuleInfo namedModuleInfo3 = new NamedModuleInfo(keyCodeC, "KeyC");
        Integer keyCodeD = 32;
        NamedModuleInfo namedModuleInfo4 = new NamedModuleInfo(keyCodeD, "KeyD");
        Integer keyCodeE = 33;
        NamedModuleInfo namedModuleInfo5 = new NamedModuleInfo(keyCodeE, "KeyE");
        Integer keyCodeF = 34;
        NamedModuleInfo namedModuleInfo6 = new NamedModuleInfo(keyCodeF, "KeyF");
        Integer keyCodeG = 35;
        NamedModuleInfo namedModuleInfo7 = new NamedModuleInfo(keyCodeG, "KeyG");
        Integer keyCodeH = 36;
        NamedModuleInfo namedModuleInfo8 = new NamedModuleInfo(keyCodeH, "KeyH");
        Integer keyCodeI = 37;
        NamedModuleInfo namedModuleInfo9 = new NamedModuleInfo(keyCodeI, "KeyI");
        Integer keyCodeJ = 38;
        NamedModuleInfo namedModuleInfo10 = new NamedModuleInfo(keyCodeJ, "KeyJ");
        Integer keyCodeK = 39;
        NamedModuleInfo namedModuleInfo11 = new NamedModuleInfo(keyCodeK, "KeyK");
        Integer keyCodeL = 40;
        NamedModuleInfo namedModuleInfo12 = new NamedModuleInfo(keyCodeL, "KeyL");
        Integer keyCodeM = 41;
        NamedModuleInfo namedModuleInfo13 = new NamedModuleInfo(keyCodeM, "KeyM");
        Integer keyCodeN = 42;
        NamedModuleInfo namedModuleInfo14 = new NamedModuleInfo(keyCodeN, "KeyN");
        Integer keyCodeO = 43;
        NamedModuleInfo namedModuleInfo15 = new NamedModuleInfo(keyCodeO, "KeyO");
        Integer keyCodeP = 44;
        NamedModuleInfo namedModuleInfo16 = new NamedModuleInfo(keyCodeP, "KeyP");
        Integer keyCodeQ = 45;
        NamedModuleInfo namedModuleInfo17 = new NamedModuleInfo(keyCodeQ, "KeyQ");
        Integer keyCodeR = 46;
        NamedModuleInfo namedModuleInfo18 = new NamedModuleInfo(keyCodeR, "KeyR");
        Integer keyCodeS = 47;
        NamedModuleInfo namedModuleInfo19 = new NamedModuleInfo(keyCodeS, "KeyS");
        Integer keyCodeT = 48;
        NamedModuleInfo namedModuleInfo20 = new NamedModuleInfo(keyCodeT, "KeyT");
        Integer keyCodeU = 49;
        NamedModuleInfo namedModuleInfo21 = new NamedModuleInfo(keyCodeU, "KeyU");
        Integer keyCodeV = 50;
        NamedModuleInfo namedModuleInfo22 = new NamedModuleInfo(keyCodeV, "KeyV");
        Integer keyCodeW = 51;
        NamedModuleInfo namedModuleInfo23 = new NamedModuleInfo(keyCodeW, "KeyW");
        Integer keyCodeX = 52;
        NamedModuleInfo namedModuleInfo24 = new NamedModuleInfo(keyCodeX, "KeyX");
        Integer keyCodeY = 53;
        NamedModuleInfo namedModuleInfo25 = new NamedModuleInfo(keyCodeY, "KeyY");
        Integer keyCodeZ = 54;
        NamedModuleInfo namedModuleInfo26 = new NamedModuleInfo(keyCodeZ, "KeyZ");
        // Digits count up from 7, so Digit5 gets 7 + 5 = 12.
        Integer keyCodeDigit0 = 7;
        NamedModuleInfo namedModuleInfo27 = new NamedModuleInfo(keyCodeDigit0, "Digit0");
        Integer keyCodeDigit1 = 8;
        NamedModuleInfo namedModuleInfo28 = new NamedModuleInfo(keyCodeDigit1, "Digit1");
        Integer keyCodeDigit2 = 9;
        NamedModuleInfo namedModuleInfo29 = new NamedModuleInfo(keyCodeDigit2, "Digit2");
        Integer keyCodeDigit3 = 10;
        NamedModuleInfo namedModuleInfo30 = new NamedModuleInfo(keyCodeDigit3, "Digit3");
        Integer keyCodeDigit4 = 11;
        NamedModuleInfo namedModuleInfo31 = new NamedModuleInfo(keyCodeDigit4, "Digit4");
        Integer keyCodeDigit5 = 12;
        NamedModuleInfo namedModuleInfo32 = new NamedModuleInfo(keyCodeDigit5, "Digit5");
        Integer keyCodeDigit6 = 13;
        NamedModuleInfo namedModuleInfo33 = new NamedModuleInfo(keyCodeDigit6, "Digit6");
        Integer keyCodeDigit7 = 14;
        NamedModuleInfo namedModuleInfo34 = new NamedModuleInfo(keyCodeDigit7, "Digit7");
        Integer keyCodeDigit8 = 15;
        NamedModuleInfo namedModuleInfo35 = new NamedModuleInfo(keyCodeDigit8, "Digit8");
        Integer keyCodeDigit9 = 16;
        NamedModuleInfo namedModuleInfo36 = new NamedModuleInfo(keyCodeDigit9, "Digit9");
        Integer keyCodeEnter = 66;
        NamedModuleInfo namedModuleInfo37 = new NamedModuleInfo(keyCodeEnter, "Enter");
        Integer keyCodeSpace = 62;
        NamedModuleInfo namedModuleInfo38 = new NamedModuleInfo(keyCodeSpace, "Space");
        Integer keyCodeTab = 61;
        NamedModuleInfo namedModuleInfo39 = new NamedModuleInfo(keyCodeTab, "Tab");
        Integer keyCodeBackspace = 67;
        NamedModuleInfo namedModuleInfo40 = new NamedModuleInfo(keyCodeBackspace, "Backspace");
        Integer keyCodeEscape = 111;
        NamedModuleInfo namedModuleInfo41 = new NamedModuleInfo(keyCodeEscape, "Escape");
        // Left and right modifiers keep separate names here, ShiftLeft for 59 and ShiftRight for
        // 60, unlike the shorter table in case 13.
        Integer keyCodeShiftLeft = 59;
        NamedModuleInfo namedModuleInfo42 = new NamedModuleInfo(keyCodeShiftLeft, "ShiftLeft");
        Integer keyCodeShiftRight = 60;
        NamedModuleInfo namedModuleInfo43 = new NamedModuleInfo(keyCodeShiftRight, "ShiftRight");
        Integer keyCodeControlLeft = 113;
        NamedModuleInfo namedModuleInfo44 = new NamedModuleInfo(keyCodeControlLeft, "ControlLeft");
        Integer keyCodeControlRight = 114;
        NamedModuleInfo namedModuleInfo45 = new NamedModuleInfo(keyCodeControlRight, "ControlRight");
        Integer keyCodeAltLeft = 57;
        NamedModuleInfo namedModuleInfo46 = new NamedModuleInfo(keyCodeAltLeft, "AltLeft");
        Integer keyCodeAltRight = 58;
        NamedModuleInfo namedModuleInfo47 = new NamedModuleInfo(keyCodeAltRight, "AltRight");
        Integer keyCodeMetaLeft = 117;
        NamedModuleInfo namedModuleInfo48 = new NamedModuleInfo(keyCodeMetaLeft, "MetaLeft");
        Integer keyCodeMetaRight = 118;
        NamedModuleInfo namedModuleInfo49 = new NamedModuleInfo(keyCodeMetaRight, "MetaRight");
        Integer keyCodeArrowUp = 19;
        NamedModuleInfo namedModuleInfo50 = new NamedModuleInfo(keyCodeArrowUp, "ArrowUp");
        Integer keyCodeArrowDown = 20;
        NamedModuleInfo namedModuleInfo51 = new NamedModuleInfo(keyCodeArrowDown, "ArrowDown");
        Integer keyCodeArrowLeft = 21;
        NamedModuleInfo namedModuleInfo52 = new NamedModuleInfo(keyCodeArrowLeft, "ArrowLeft");
        Integer keyCodeArrowRight = 22;
        NamedModuleInfo namedModuleInfo53 = new NamedModuleInfo(keyCodeArrowRight, "ArrowRight");
        // Codes 66 and 23 both map to the name Enter, so looking up a code from the name is
        // ambiguous, although the codes themselves stay unique.
        Integer keyCodeDpadCenter = 23;
        NamedModuleInfo namedModuleInfo54 = new NamedModuleInfo(keyCodeDpadCenter, "Enter");
        // Slots are filled in the order the entries were created, and all 54 are set, so none is
        // left null.
        keyNames[0] = namedModuleInfo1;
        keyNames[1] = namedModuleInfo2;
        keyNames[2] = namedModuleInfo3;
        keyNames[3] = namedModuleInfo4;
        keyNames[4] = namedModuleInfo5;
        keyNames[5] = namedModuleInfo6;
        keyNames[6] = namedModuleInfo7;
        keyNames[7] = namedModuleInfo8;
        keyNames[8] = namedModuleInfo9;
        keyNames[9] = namedModuleInfo10;
        keyNames[10] = namedModuleInfo11;
        keyNames[11] = namedModuleInfo12;
        keyNames[12] = namedModuleInfo13;
        keyNames[13] = namedModuleInfo14;
        keyNames[14] = namedModuleInfo15;
        keyNames[15] = namedModuleInfo16;
        keyNames[16] = namedModuleInfo17;
        keyNames[17] = namedModuleInfo18;
        keyNames[18] = namedModuleInfo19;
        keyNames[19] = namedModuleInfo20;
        keyNames[20] = namedModuleInfo21;
        keyNames[21] = namedModuleInfo22;
        keyNames[22] = namedModuleInfo23;
        keyNames[23] = namedModuleInfo24;
        keyNames[24] = namedModuleInfo25;
        keyNames[25] = namedModuleInfo26;
        keyNames[26] = namedModuleInfo27;
        keyNames[27] = namedModuleInfo28;
        keyNames[28] = namedModuleInfo29;
        keyNames[29] = namedModuleInfo30;
        keyNames[30] = namedModuleInfo31;
        keyNames[31] = namedModuleInfo32;
        keyNames[32] = namedModuleInfo33;
        keyNames[33] = namedModuleInfo34;
        keyNames[34] = namedModuleInfo35;
        keyNames[35] = namedModuleInfo36;
        keyNames[36] = namedModuleInfo37;
        keyNames[37] = namedModuleInfo38;
        keyNames[38] = namedModuleInfo39;
        keyNames[39] = namedModuleInfo40;
        keyNames[40] = namedModuleInfo41;
        keyNames[41] = namedModuleInfo42;
        keyNames[42] = namedModuleInfo43;
        keyNames[43] = namedModuleInfo44;
        keyNames[44] = namedModuleInfo45;
        keyNames[45] = namedModuleInfo46;
        keyNames[46] = namedModuleInfo47;
        keyNames[47] = namedModuleInfo48;
        keyNames[48] = namedModuleInfo49;
        keyNames[49] = namedModuleInfo50;
        keyNames[50] = namedModuleInfo51;
        keyNames[51] = namedModuleInfo52;
        keyNames[52] = namedModuleInfo53;
        keyNames[53] = namedModuleInfo54;
        return PairMaps.ofEntries(keyNames);
      }
      case 13: {
        // A shorter table of 18 entries with no letters or digits, in which paired keys share one
        // name: 59 and 60 both give Shift, where case 12 gives ShiftLeft and ShiftRight.
        NamedModuleInfo[] keyNames = new NamedModuleInfo[18];
        NamedModuleInfo namedModuleInfo1 = new NamedModuleInfo(66, "Enter");
        NamedModuleInfo namedModuleInfo2 = new NamedModuleInfo(23, "Enter");
        // Code 62 maps to a single space character here, while case 12 names it Space.
        NamedModuleInfo namedModuleInfo3 = new NamedModuleInfo(62, " ");
        NamedModuleInfo namedModuleInfo4 = new NamedModuleInfo(61, "Tab");
        NamedModuleInfo namedModuleInfo5 = new NamedModuleInfo(67, "Backspace");
        NamedModuleInfo namedModuleInfo6 = new NamedModuleInfo(111, "Escape");
        NamedModuleInfo namedModuleInfo7 = new NamedModuleInfo(59, "Shift");
        NamedModuleInfo namedModuleInfo8 = new NamedModuleInfo(60, "Shift");
        NamedModuleInfo namedModuleInfo9 = new NamedModuleInfo(113, "Control");
        NamedModuleInfo namedModuleInfo10 = new NamedModuleInfo(114, "Control");
        NamedModuleInfo namedModuleInfo11 = new NamedModuleInfo(57, "Alt");
        NamedModuleInfo namedModuleInfo12 = new NamedModuleInfo(58, "Alt");
        NamedModuleInfo namedModuleInfo13 = new NamedModuleInfo(117, "Meta");
        NamedModuleInfo namedModuleInfo14 = new NamedModuleInfo(118, "Meta");
        NamedModuleInfo namedModuleInfo15 = new NamedModuleInfo(19, "ArrowUp");
        NamedModuleInfo namedModuleInfo16 = new NamedModuleInfo(20, "ArrowDown");
        NamedModuleInfo namedModuleInfo17 = new NamedModuleInfo(21, "ArrowLeft");
        NamedModuleInfo namedModuleInfo18 = new NamedModuleInfo(22, "ArrowRight");
        // All 18 slots are filled in creation order before the array is passed to
        // PairMaps.ofEntries.
        keyNames[0] = namedModuleInfo1;
        keyNames[1] = namedModuleInfo2;
        keyNames[2] = namedModuleInfo3;
        keyNames[3] = namedModuleInfo4;
        keyNames[4] = namedModuleInfo5;
        keyNames[5] = namedModuleInfo6;
        keyNames[6] = namedModuleInfo7;
        keyNames[7] = namedModuleInfo8;
        keyNames[8] = namedModuleInfo9;
        keyNames[9] = namedModuleInfo10;
        keyNames[10] = namedModuleInfo11;
        keyNames[11] = namedModuleInfo12;
        keyNames[12] = namedModuleInfo13;
        keyNames[13] = namedModuleInfo14;
        keyNames[14] = namedModuleInfo15;
        keyNames[15] = namedModuleInfo16;
        keyNames[16] = namedModuleInfo17;
        keyNames[17] = namedModuleInfo18;
        return PairMaps.ofEntries(keyNames);
      }
      case 14: {
        return new AudioHost();
      }
      case 15: {
        // Cases 15 to 18 and the default differ only in the codec argument, and that argument does
        // not follow the selector order: 17 passes 3 while 18 passes 2.
        return new DefaultMessageCodec(0);
      }
      case 16: {
        return new DefaultMessageCodec(1);
      }
      case 17: {
        return new DefaultMessageCodec(3);
      }
      case 18: {
        return new DefaultMessageCodec(2);
      }
      default: {
        // Reached for every selector outside 0 to 18, including negative values, and always passes
        // 4.
        return new DefaultMessageCodec(4);
      }
    }
  }
}
