/*
 * Funnels many unrelated callback interfaces through one class whose integer kind, fixed at
 * construction, picks the branch each method takes. Each method switches on kind by itself and
 * sends unlisted kinds to its else branch, so kind 24 yields a scroll view manager from get() but
 * DefaultPackage from createPackages(). Apart from kind no state is kept, so the order of calls
 * does not matter.
 */
package app.modules

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxAccessor

import P1.ModulePackage
import P1.ReactPackageProvider

import U1.CoreModules

import X3.ModuleProvider

import android.content.Context

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeMap
import com.facebook.react.devsupport.inspector.TracingState
import com.facebook.react.devsupport.inspector.TracingStateListener
import com.facebook.react.runtime.ReactHostInspectorTarget
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.UIConstantsProviderBinding
import com.facebook.react.uimanager.UIManagerModuleConstants
import com.facebook.react.uimanager.c0_2
import com.facebook.react.views.drawer.ReactDrawerLayoutManager
import com.facebook.react.views.image.ReactImageManager
import com.facebook.react.views.modal.ReactModalHostManager
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager
import com.facebook.react.views.scroll.ReactNestedScrollViewManager
import com.facebook.react.views.scroll.ReactScrollViewManager
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager
import com.facebook.react.views.switchview.ReactSwitchManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.horcrux.svg.d_2

import javax.inject.Provider

import Z.EmptyResult

import c0.ViewManagerAdapter

import g9.DefaultLayoutHelper
import g9.FallbackViewManager

import S3.TextOptions

import parsing.FrameFilter

import transforms.Mapper

import u7.EventConsumer

import V1.DefaultPackage

// One shared implementation of many callbacks; kind selects the behaviour of each instance.
class ModuleDispatcher(
   val kind: Int,
) : ReactPackageProvider,
   ModuleProvider,
   Mapper,
   LibraryVersionComponent.VersionExtractor<Any>,
   Continuation<Any?, Any?>,
   EventConsumer,
   d_2,
   FrameFilter,
   TracingStateListener,
   UIConstantsProviderBinding.DefaultEventTypesProvider,
   Provider<Any> {
   /**
    * Secondary constructor that drops its first argument and keeps only kind.
    */
   constructor(unused: Any?, kind: Int) : this(kind)

   /**
    * Returns a one-element array; kinds 0 and 2 choose their own package and every other kind,
    * including negative ones, gets DefaultPackage.
    */
   override fun createPackages(): Array<ModulePackage> =
      when (kind) {
         0 -> arrayOf<ModulePackage>(CorePackage())
         2 -> arrayOf<ModulePackage>(CoreModules())
         else -> arrayOf<ModulePackage>(DefaultPackage())
      }

   override fun evaluate(value0: Int, value1: Int, value2: Int, value3: Int, value4: Int): Boolean = false

   /**
    * Kind 21 builds the base ViewManagerAdapter; every other kind builds FallbackViewManager from
    * the same arguments.
    */
   @Throws(Exception::class)
   fun createAdapter(
      context: Context,
      helper: c0_2,
   ): ViewManagerAdapter =
      when (kind) {
         21 -> ViewManagerAdapter(context, helper)
         else -> FallbackViewManager(context, helper)
      }

   /**
    * Kind 19 builds the base helper type directly and all other kinds build DefaultLayoutHelper;
    * both receive the same 11 argument.
    */
   fun createHelper(context: Context): c0_2 =
      when (kind) {
         19 -> c0_2(context, 11)
         else -> DefaultLayoutHelper(context, 11)
      }

   /**
    * Kinds 23 to 28 each map to one view manager and any other kind to ReactDrawerLayoutManager;
    * every call creates a new instance.
    */
   override fun get(): Any =
      when (kind) {
         23 -> ReactSafeAreaViewManager()
         24 -> {
            // The flag is read at each call, so a change in its value switches later calls between
            // the nested and plain scroll managers.
            if ((ReactNativeFeatureFlags.accessor as ReactNativeFeatureFlagsCxxAccessor).useNestedScrollViewAndroid()) {
               ReactNestedScrollViewManager(null, 1, null)
            } else {
               ReactScrollViewManager(null, 1, null)
            }
         }

         25 -> ReactSwitchManager()
         26 -> SwipeRefreshLayoutManager()
         27 -> ReactImageManager(null, null, null, 7, null)
         28 -> ReactModalHostManager()
         else -> ReactDrawerLayoutManager()
      }

   /**
    * The cast to Context runs before any branch, so a non-Context argument throws
    * ClassCastException; kinds 8, 9 and 10 pick three helpers and all others the fourth.
    */
   override fun extract(o: Any): String {
      val context = o as Context
      return when (kind) {
         8 -> FirebaseCommonRegistrar.c(context)
         9 -> FirebaseCommonRegistrar.b(context)
         10 -> FirebaseCommonRegistrar.d(context)
         else -> FirebaseCommonRegistrar.a(context)
      }
   }

   /**
    * Kind 12 hands the finished task to one static helper and every other kind to another; the
    * helper's result is returned as is.
    */
   override fun then(task: Task<Any?>): Any? =
      when (kind) {
         12 -> FcmBroadcastProcessor.d(task)
         else -> FcmBroadcastProcessor.c(task)
      }

   /**
    * Kind 4 accepts only a Void, which can only be null, and answers with the shared EmptyResult
    * instance; other kinds require a MessagingClientEventExtension and return its serialized
    * bytes.
    */
   override fun apply(input: Any?): Any? =
      when (kind) {
         4 -> {
            input as Void?
            EmptyResult.INSTANCE
         }

         else -> (input as MessagingClientEventExtension).toByteArray()
      }

   /**
    * Accepts every TextOptions item; null or any other type fails the cast and throws.
    */
   override fun test(item: Any?): Boolean {
      item as TextOptions
      return true
   }

   override fun onStateChanged(
      state: TracingState,
      enabled: Boolean,
   ) {
      ReactHostInspectorTarget.a(null, state, enabled)
   }

   /**
    * Builds a two-key map, bubblingEventTypes and directEventTypes, from the
    * UIManagerModuleConstants tables and converts it to a NativeMap for the bridge.
    */
   override fun getDefaultEventTypes(): NativeMap {
      val extra =
         ReactInstance.h
      val eventTypes =
         arrayOf(
            Pair("bubblingEventTypes", UIManagerModuleConstants.bubblingEventTypeConstants),
            Pair("directEventTypes", UIManagerModuleConstants.directEventTypeConstants),
         )
      val eventTypeMap =
         mapOf(*eventTypes)
      return Arguments.makeNativeMap(eventTypeMap)
   }
}
