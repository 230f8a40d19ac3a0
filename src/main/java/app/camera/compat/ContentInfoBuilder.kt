/*
 * A single class that wraps one `target` object and exposes it through many unrelated interfaces,
 * with `type` recording which role the instance was built for. Each method casts `target` to the
 * class it needs and delegates to it, or reads from it, so calling a method that does not match
 * the construction ends in a ClassCastException at that cast. The roles cover RecyclerView item
 * animation and decorated bounds, screen transition progress events, crypto provider lookup,
 * ContentInfo accessors, message channels, WebView boundary objects, leak logging and pooled
 * analytics events. `type` and `target` are set once in a constructor and never change. Besides
 * the constructor, only perform and toString branch on `type`.
 */
package app.camera.compat

import accessibility.NodeInfo
import accessibility.NodeProvider
import accessibility.ViewCommand
import analytics.AnalyticsEvent
import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.recyclerview.widget.RecyclerView
import boundary.Reflection as BoundaryReflection
import bounds.BoundsCallback
import camera.ClosableResource
import com.facebook.react.uimanager.c0_2
import com.facebook.react.uimanager.events.EventDispatcher
import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.analytics.models.enums.EventType
import constructors.InstanceConstructor
import content.ContentCompat
import crypto.EngineStrategy
import crypto.EngineWrapper
import drawer.DrawerView
import embedding.MessageChannel
import emoji.TextViewHelper
import factory.ProviderFactory
import flow.ValueCollector
import flow.ValueFlow
import imagepipeline.Subscriber
import inject.ContextModule
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedHashSet
import java.util.LinkedList
import json.TypeException
import logging.Logger
import messaging.BinaryChannel
import messaging.MessageHandler
import messaging.QueueOptions
import messaging.ReplyCallback
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import pager.PagerView
import provider.ValueProvider
import devicequirks.DeviceQuirkRegistry as QuirkRegistry
import recycler.DecoratedLayout
import recycler.ItemAnimator
import recycler.LayoutManager
import recycler.LayoutParams
import recycler.ViewHolder
import recycler.ViewPosition
import references.LeakHandler
import references.SharedReference
import screens.ScreenView
import shared.StateHolder
import tasks.TaskQueue
import transform.TransformingCollector
import transition.TransitionProgressEvent
import uihelpers.ViewHelper
import web.BrowserView

open class ContentInfoBuilder : ContentCompat, DecoratedLayout, ValueProvider, EngineStrategy, ProviderFactory,
    InstanceConstructor, ValueFlow, ViewCommand, LeakHandler, BoundsCallback, BinaryChannel {

    // Selects which of the wrapped behaviors this instance provides.
    @JvmField
    val type: Int

    /**
     * Set once at construction and may be null, because the quirk lookups in the type-only
     * constructor are cast to nullable types.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Picks the target from the type. Type 1 looks up ExtraCroppingQuirk, 13 wraps this instance
     * in a NodeProvider, 24 creates the empty list that obtainEvent uses as a pool, and any other
     * value looks up ExtraSupportedSurfaceCombinationsQuirk.
     */
    constructor(type: Int) {
        this.type = type
        if (type != 1) {
            if (type == 13) {
                this.target = NodeProvider(this)
                return
            } else if (type == 24) {
                this.target = LinkedList<Any?>()
                return
            } else {
                this.target = QuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                        as ExtraSupportedSurfaceCombinationsQuirk?
                return
            }
        }
        this.target = QuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
    }

    companion object {
        @JvmField
        var sInstance: ContentInfoBuilder? = null
    }

    /**
     * Moves the left edge outward past the decoration inset and the margin. For example, left 100,
     * inset 8 and margin 4 give 88.
     */
    override fun getDecoratedLeft(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return view.left -
                layoutParams.decorInsets.left -
                layoutParams.leftMargin
    }

    /**
     * Mirrors getDecoratedLeft by adding to the right edge. For example, right 300, inset 8 and
     * margin 4 give 312.
     */
    override fun getDecoratedRight(view: View): Int {
        val layoutParams = view.layoutParams as LayoutParams
        return view.right +
                layoutParams.decorInsets.right +
                layoutParams.rightMargin
    }

    /**
     * Progress outside 0..1 is clamped first, so 1.3 becomes 1 and gets key 2, -0.2 becomes 0 and
     * gets key 1, and 0.5 gets key 3.
     */
    fun emitPageScroll(progress: Float, closing: Boolean, goingForward: Boolean) {
        val clamped = progress.coerceIn(0f, 1f)

        // Coalescing key: 1 at the start, 2 at the end, 3 in between.
        val coalescingKey: Short = (if (clamped == 0f) 1 else if (clamped == 1f) 2 else 3).toShort()

        val screen = target as ScreenView

        val dispatcher: EventDispatcher? = screen.getReactEventDispatcher()

        // When the screen has no dispatcher, the event is never built and this progress update is
        // dropped.
        if (dispatcher != null) {
            dispatcher.a(
                TransitionProgressEvent(
                    ViewHelper.getSurfaceId(screen),
                    screen.getId(),
                    clamped,
                    closing,
                    goingForward,
                    coalescingKey
                )
            )
        }
    }

    /**
     * Chooses between a fresh appearance and a move. With no preInfo, or an unchanged top-left
     * corner, the holder is queued as an addition. Otherwise it moves from pre to post
     * coordinates, for example (0,0) to (0,120).
     */
    fun animateChange(
        holder: ViewHolder, preInfo: ViewPosition?, postInfo: ViewPosition
    ) {
        val recyclerView = target as RecyclerView
        // The holder is made non-recyclable before either branch runs, including when animateMove
        // schedules nothing.
        holder.setIsRecyclable(false)

        val animator: ItemAnimator =
            recyclerView.l0 as ItemAnimator

        val scheduled: Boolean
        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            animator.resetAnimation(holder)
            // Alpha is set to 0 before queuing, so the view starts invisible while it waits in
            // pendingAdditions.
            holder.itemView.setAlpha(0F)
            animator.pendingAdditions.add(holder)
            scheduled = true
        } else {
            scheduled = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        }

        // The follow-up call on the RecyclerView happens only when an animation was actually
        // queued or scheduled.
        if (scheduled) {
            recyclerView.W()
        }
    }

    /**
     * Handles a holder that stays bound while leaving its old place. It is unscrapped and passed
     * to the RecyclerView before being made non-recyclable. A missing postInfo falls back to the
     * view's current left and top.
     */
    fun animatePersistence(
        holder: ViewHolder, preInfo: ViewPosition, postInfo: ViewPosition?
    ) {

        val recyclerView = target as RecyclerView
        recyclerView.y.unscrapView(holder)
        recyclerView.h(holder)
        holder.setIsRecyclable(false)
        val animator: ItemAnimator =
            recyclerView.l0 as ItemAnimator
        val oldLeft: Int = preInfo.left
        val oldTop = preInfo.top
        val itemView: View = holder.itemView
        val newLeft = if (postInfo == null) itemView.getLeft() else postInfo.left
        val newTop = if (postInfo == null) itemView.getTop() else postInfo.top
        val scheduled: Boolean
        // Removed holders, and holders whose position did not change, are queued as removals and
        // are not moved.
        if (holder.isRemoved() || (oldLeft == newLeft && oldTop == newTop)) {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            scheduled = true
        } else {
            // The view is laid out at its new place with its width and height unchanged before the
            // move starts. For example, postInfo (10,50) on a 100x40 view gives layout(10, 50,
            // 110, 90).
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop)
            scheduled = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)
        }
        if (scheduled) {
            recyclerView.W()
        }
    }

    override fun getParentStart(): Int {
        return (target as LayoutManager).getPaddingLeft()
    }

    /**
     * Parent end is the width minus the right padding. For example, a width of 400 with padding 16
     * gives 384.
     */
    override fun getParentEnd(): Int {
        val layoutManager = target as LayoutManager
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    /**
     * Tries providers in a fixed order and skips names that are not installed. The first provider
     * whose getInstance succeeds wins.
     */
    @Throws(GeneralSecurityException::class)
    override fun createProvider(algorithm: String): Any? {
        val providerNames = arrayOf(
            "GmsCore_OpenSSL",
            "AndroidOpenSSL",
            "Conscrypt",
        )
        val providers = ArrayList<Provider>()
        for (i in providerNames.indices) {
            val p = Security.getProvider(providerNames.get(i))
            if (p != null) {
                providers.add(p)
            }
        }
        var ex: Exception? = null
        for (p in providers) {
            try {
                return (target as EngineWrapper).getInstance(algorithm, p)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause. If no listed provider is installed,
                // the thrown exception has a null cause.
                if (ex == null)
                    ex = e
                continue
            }
        }
        throw GeneralSecurityException("No good Provider found.", ex)
    }

    /**
     * Builds a type-25 instance around a TextViewHelper for the given view.
     */
    constructor(v: TextView) : this(TextViewHelper(v), 25)

    /**
     * Builds a type-12 instance. toString formats only this type specially, and the ContentInfo
     * accessors below need this kind of target.
     */
    constructor(info: ContentInfo) : this(info, 12)

    /**
     * Locks on the holder itself, so other code synchronizing on the same holder cannot interleave
     * with these updates. Because the value is a set, adding a duplicate or removing an absent
     * subscriber has no effect.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSubscription(subscriber: Subscriber?, subscribe: Boolean) {
        val holder = target as StateHolder
        synchronized(holder) {
            if (subscribe) {
                (holder.value as LinkedHashSet<Subscriber?>).add(subscriber)
            } else {
                (holder.value as LinkedHashSet<Subscriber?>).remove(subscriber)
            }
        }
    }

    /**
     * Takes an event from the front of the pool built by the type-24 constructor and creates a new
     * one when the pool is empty. This method only takes from the pool and never adds to it.
     */
    @Suppress("UNCHECKED_CAST")
    fun obtainEvent(
        userId: String,
        loggedInUserId: String,
        payload: String?,
        referenceId: String?,
        eventType: EventType?,
        mediaId: String?,
        tag: String?,
        actionType: ActionType,
        layoutType: String?,
        position: Int,
    ): AnalyticsEvent {
        val pool = target as LinkedList<AnalyticsEvent?>
        var event = pool.pollFirst()
        if (event == null) {
            event = AnalyticsEvent()
        }
        // Every field listed here is overwritten, so values left on a reused event from its
        // earlier use do not survive in these fields.
        event.userId = userId
        event.loggedInUserId = loggedInUserId
        event.payload = payload
        event.referenceId = referenceId
        event.eventType = eventType
        event.mediaId = mediaId
        event.tag = tag
        event.actionType = actionType
        // The timestamp is taken at the moment of the call, not supplied by the caller.
        event.timestamp = System.currentTimeMillis()
        event.layoutType = layoutType
        event.position = position
        return event
    }


    /**
     * Reports every action as not handled, whatever the id, action or arguments.
     */
    fun onActionPerformed(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Type 19 pages back, and every other type closes a drawer.
     */
    override fun perform(view: View): Boolean {
        when (type) {
            19 -> {
                // The previous index comes from the view passed in, but the page change is applied
                // to the pager held in the StateHolder. For example, current item 3 gives
                // setCurrentItem(2, true).
                val previousItem = (view as PagerView).getCurrentItem() - 1
                val pager = (target as StateHolder).value as PagerView
                if (pager.userInputEnabled) {
                    pager.setCurrentItem(previousItem, true)
                }
                // Returns true even when user input is disabled and no page change happened.
                return true
            }

            else -> {
                val drawer = target as DrawerView
                val closed: Boolean
                // Lock mode 2 keeps the drawer from being closed.
                if (DrawerView.isDrawerView(view) && drawer.getDrawerLockMode(view) != 2) {
                    drawer.closeDrawer(view)
                    closed = true
                } else {
                    closed = false
                }
                // Returns true only when the view is a drawer view that is not locked with mode 2.
                return closed
            }
        }
    }

    /**
     * Only type 12 wraps the ContentInfo text; all other types fall back to the default object
     * string.
     */
    override fun toString(): String {
        return when(type) {
            12 -> {
                "ContentInfoCompat{${target as ContentInfo}}"
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * These accessors require the target to be a ContentInfo, as the ContentInfo constructor sets
     * it.
     */
    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Returns the package name from the context module and turns a null name into a
     * NullPointerException, so callers never receive null.
     */
    override fun get(): Any {
        val context = (target as ContextModule).context
        val packageName: String? = context.getPackageName()
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Same as sendMessageWithCallback with no task queue.
     */
    override fun sendMessage(channel: String, message: MessageHandler?) {
        (target as MessageChannel).sendMessageWithCallback(channel, message, null)
    }

    override fun createCall(options: QueueOptions?): TaskQueue? {
        return (target as MessageChannel).createCall(options)
    }

    /**
     * Needs a parameterized type whose first argument is a plain Class. For example,
     * EnumSet<Color> yields an empty set of Color, while a raw EnumSet or a wildcard argument
     * throws TypeException.
     */
    override fun createEmptyEnumSet(): EnumSet<*> {
        val paramType = target as Type
        val enumClass: Class<Nothing>
        if (paramType !is ParameterizedType) {
            throw TypeException("Invalid EnumSet type: $paramType")
        }
        val typeArgument = paramType.actualTypeArguments[0]
        if (typeArgument !is Class<*>) {
            throw TypeException("Invalid EnumSet type: $paramType")
        }
        @Suppress("UNCHECKED_CAST")
        enumClass = typeArgument as Class<Nothing>
        return EnumSet.noneOf(enumClass)
    }

    /**
     * Gets the statics object from the factory and casts it to the boundary interface through
     * BoundaryReflection. The two methods below follow the same pattern.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        val factory = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryReflection.castTo(
            StaticsBoundaryInterface::class.java,
            factory.statics)
    }


    /**
     * Logs the identity hashes of this handler and of the reference in hex. It uses the value's
     * class name, or a placeholder when the value is null, and a stack trace only when a throwable
     * is given, otherwise an empty string.
     */
    override fun reportLeak(reference: SharedReference, throwable: Throwable?) {
        val value: Any? = reference.get()
        val identityHashCode = System.identityHashCode(this)
        val identityHashCode2 = System.identityHashCode(reference)
        val className = if (value != null) value.javaClass.name else "<value is null>"

        var stackTrace: String? = ""
        if (throwable != null) {
            stackTrace = Log.getStackTraceString(throwable)
        }
        Logger.v(
            "Fresco",
            "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
            identityHashCode,
            identityHashCode2,
            className,
            stackTrace
        )
    }

    override fun prepareTracking() {
        // No preparation is needed.
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val factory = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            factory.webkitToCompatConverter)
    }

    override fun createWebView2(webView: BrowserView?): WebViewProviderBoundaryInterface {
        val factory = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryReflection.castTo(
            WebViewProviderBoundaryInterface::class.java, factory
                .createWebView(webView)
        )
    }

    override fun onSuccess(result: Void?) {
        // Nothing to do on success.
    }

    /**
     * Returns the factory's feature array directly, without copying it.
     */
    override fun getSupportedFeatures2(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun sendMessageWithCallback(channel: String, message: MessageHandler?, taskQueue: TaskQueue?) {
        (target as MessageChannel).sendMessageWithCallback(channel, message, taskQueue)
    }

    /**
     * Same as sendBufferWithCallback with no reply callback.
     */
    override fun sendBuffer(channel: String, message: ByteBuffer?) {
        (target as MessageChannel).sendBufferWithCallback(channel, message, null)
    }

    override fun sendBufferWithCallback(channel: String, message: ByteBuffer?, callback: ReplyCallback?) {
        (target as MessageChannel).sendBufferWithCallback(channel, message, callback)
    }

    /**
     * The collector is wrapped in a TransformingCollector built with 0 before it is handed to the
     * target.
     */
    override suspend fun emit(collector: ValueCollector) {
        val transform = TransformingCollector(collector, 0)
        (target as c0_2).f(transform)
    }

    override fun getChildAt(i: Int): View? {
        return (target as LayoutManager).getChildAt(i)
    }

    /**
     * The throwable is ignored, and the target is closed the same way whether or not an error
     * occurred.
     */
    override fun close2(e: Throwable?) {
        (target as ClosableResource).close()
    }

    /**
     * Returns null for every id. peekHolderAt below does the same.
     */
    fun peekHolder(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun peekHolderAt(virtualViewId: Int): NodeInfo? {
        return null
    }
}
