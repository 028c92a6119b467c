/*
 * Bundles several unrelated holders into one class: a numeric kind records which constructor
 * filled the six untyped slots and so how they must be read. Each secondary constructor passes its
 * own kind to the primary one and stores its values in a fixed slot order. Most instance methods
 * and properties then cast those slots back, so they fit only a holder built by the matching
 * constructor and may fail with a cast or null error on any other. The kind-7 holder wires an SDK
 * client: it exposes login helpers and an auth-state flow, then fetches an analytics id before
 * initializing the auth manager. The companion holds stateless helpers for key checks, color state
 * lists, progress layers and tinting.
 */
package app.session

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.appcompat.widget.ThemeUtils
import androidx.core.graphics.ColorUtils

import analytics.ClientAnalyticsIdRepository

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type

import app.auth.wallet.AuthManager
import app.auth.wallet.AuthSessionStateHolder
import app.auth.wallet.AuthState
import app.auth.wallet.AuthenticatedUser as AuthUser
import app.auth.wallet.Authenticated as AuthenticatedState
import app.auth.wallet.NotReady as InitialAuthState
import app.core.Logger
import com.google.android.gms.signin.SignInOptions
import com.google.crypto.tink.internal.Util
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString

import client.ClientComponent

import config.Environment

import core.SdkConfig
import core.StagingApps

import io.lanvira.di.DependencyContainer
import io.lanvira.di.ServiceProvider

import features.CustomAuthLogin
import features.EmailLogin
import features.SmsLogin

import imaging.YuvFrame

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.Http2Connection
import registry.ServiceRegistry
import repository.publicAuthState

import startup.StartupTask

import app.webview.WalletWebView as EmbeddedWebView

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet


/**
 * The kind is fixed at construction and is the only thing that tells the slot layouts apart. Only
 * toString branches on it, giving the request text for kind 1 and Object's default text otherwise.
 */
class MultiTypeHolder(@JvmField val kind: Int) {
  /**
   * Slots start null and are filled only by the secondary constructors, or for kind 2 replaced by
   * createAllocations. Their types differ per kind.
   */
  @JvmField var first: Any? = null
  @JvmField var second: Any? = null
  @JvmField var third: Any? = null
  @JvmField var fourth: Any? = null
  @JvmField var fifth: Any? = null
  @JvmField var sixth: Any? = null

  /**
   * Kind 4 puts the label in first, the scope set in second, a snapshot of the scopes in third,
   * detail in fourth and the SignInOptions.zaa default in fifth. The sixth slot stays null.
   */
  constructor(scopes: Set<*>?, label: String?, detail: String?) : this(4) {
    val defaultOptions = SignInOptions.zaa
    // A null scope set becomes the shared empty set. Otherwise second is an unmodifiable view, so
    // later changes to the caller's set still show through it.
    val scopeSet: Set<*> = if (scopes == null) {
      Collections.EMPTY_SET
    } else {
      Collections.unmodifiableSet(scopes)
    }
    this.second = scopeSet
    val extraEntries: Map<*, *> = Collections.EMPTY_MAP
    this.first = label
    this.fourth = detail
    this.fifth = defaultOptions
    // Because third is built from a fresh HashSet copy, it does not track later changes to the
    // passed scopes, unlike second.
    val allScopes = HashSet<Any?>(scopeSet)
    val iterator = extraEntries.values.iterator()
    if (iterator.hasNext()) {
      iterator.next()!!.javaClass
      throw ClassCastException()
    }
    this.third = Collections.unmodifiableSet(allScopes)
  }

  /**
   * Kind 2 keeps the RenderScript context in first and the YUV-to-RGB intrinsic with 4-byte output
   * in second. The fourth slot starts as an empty array, and fifth and sixth stay null until
   * createAllocations runs.
   */
  constructor(appContext: Context) : this(2) {
    val renderScript = RenderScript.create(appContext)
    this.first = renderScript
    this.second = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
    this.fourth = ByteArray(0)
  }

  /**
   * Kind 1 uses the slot layout that toBuilder and toString read back: method, URL, headers,
   * optional body, tag map.
   */
  constructor(url: HttpUrl, method: String, headers: Headers, body: RequestBody?, tags: Map<*, *>) : this(1) {
    this.second = url
    this.first = method
    this.third = headers
    this.fourth = body
    this.fifth = tags
  }

  /**
   * Kind 7 fills first with the client component and second with the auth manager. The third slot
   * gets the public auth-state flow, and fourth to sixth get the email, SMS and custom-token
   * logins.
   */
  constructor(context: Context, config: SdkConfig) : this(7) {
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val stagingAppIds = StagingApps.appIds
    val appId = config.appId
    // The environment is Staging only when the configured app id is one of the staging ids,
    // otherwise Production. The same value goes to the web view, the container and the client
    // component.
    val environment = if (stagingAppIds.contains(appId)) Environment.Staging else Environment.Production
    val logLevel = config.logLevel
    val logger = Logger(context, logLevel)
    val appClientId = config.appClientId
    val webView = EmbeddedWebView(context, environment, appId, appClientId, config.logLevel, logger)
    StartupTask(11)
    val runtimeConfig = V1.M6_2.a
    val packageName = context.packageName
    val container = DependencyContainer()
    container.context = context
    container.appId = appId
    container.appClientId = appClientId
    container.logLevel = logLevel
    container.packageName = packageName
    container.webView = webView
    container.environment = environment
    container.runtimeConfig = runtimeConfig
    container.logger = logger
    container.registry = ServiceRegistry()
    this.first = ClientComponent(container, environment)
    this.second = container.authManager()
    val authStateRepository = container.registry.resolve(
      "io.lanvira.auth.RealAuthStateRepository",
      ServiceProvider(container, 9)
    ) as AuthSessionStateHolder
    // With SharingStarted.Eagerly the flow starts collecting at once in the main scope and begins
    // at InitialAuthState. Because of this, authStateFlow and getCurrentState have a value before
    // any auth event arrives.
    this.third = publicAuthState(authStateRepository.state, 8, this)
      .stateIn(coroutineScope, SharingStarted.Eagerly, InitialAuthState)
    this.fourth = EmailLogin(container.authManager())
    this.fifth = SmsLogin(container.authManager())
    val authManager = container.authManager()
    val customAuthLogin = CustomAuthLogin(authManager)
    this.sixth = customAuthLogin
    container.authManager()
    container.authManager()
    container.analyticsIdRepositoryImpl()
    CoroutineScope(SupervisorJob() + Dispatchers.IO)
    LinkedHashMap<Any?, Any?>()
    // The same callback goes to both the custom-token login and the auth manager so either path
    // reports to it.
    val callback = config.authConfig.callback
    customAuthLogin.callback = callback
    authManager.tokenProvider = callback
    // fetchAnalyticsId runs as a coroutine in the main-thread scope, so construction does not wait
    // for it. The auth manager is initialized only after the analytics id step in that coroutine
    // returns.
    coroutineScope.launch { fetchAnalyticsId() }
  }

  /**
   * Kind 0 keeps the type URL both as text in first and as bytes in second, with the key value,
   * material type, prefix type and optional id requirement after them. It does not check the
   * prefix rule; createChecked applies that first.
   */
  constructor(
    typeUrl: String,
    value: ByteString,
    keyMaterialType: KeyData.KeyMaterialType,
    outputPrefixType: OutputPrefixType,
    idRequirement: Int?
  ) : this(0) {
    this.first = typeUrl
    this.second = Util.toBytesFromPrintableAscii(typeUrl)
    this.third = value
    this.fourth = keyMaterialType
    this.fifth = outputPrefixType
    this.sixth = idRequirement
  }

  /**
   * Kind 9 holds the delegate executor in first and a lock object in second, which getItems holds
   * while copying. The sets go in third to fifth, and sixth is taken from u.E_2 with this holder.
   */
  constructor(delegate: java.util.concurrent.Executor) : this(9) {
    this.second = Any()
    this.third = LinkedHashSet<Any?>()
    this.fourth = LinkedHashSet<Any?>()
    this.fifth = LinkedHashSet<Any?>()
    this.sixth = u.E_2(this)
    this.first = delegate
  }

  /**
   * Kind 8 stores six tables of resource ids, which getColorStateList scans with containsId.
   */
  constructor() : this(8) {
    this.first = intArrayOf(2131165260, 2131165258, 2131165184)
    this.second = intArrayOf(2131165208, 2131165243, 2131165215, 2131165210, 2131165211, 2131165214, 2131165213)
    this.third = intArrayOf(2131165257, 2131165259, 2131165201, 2131165253, 2131165254, 2131165255, 2131165256)
    this.fourth = intArrayOf(2131165233, 2131165199, 2131165232)
    this.fifth = intArrayOf(2131165251, 2131165261)
    this.sixth = intArrayOf(2131165187, 2131165193, 2131165188, 2131165194)
  }

  /**
   * Kind 3 stores the task runner in second. In sixth it stores OkHttp's listener that refuses
   * incoming streams.
   */
  constructor(taskRunner: TaskRunner) : this(3) {
    this.second = taskRunner
    this.sixth = Http2Connection.Listener.REFUSE_INCOMING_STREAMS
  }

  /**
   * Sizes the kind-2 buffers for one Image. The fifth slot becomes a U8 YUV input allocation of
   * the image's width, height and format, and sixth an RGBA_8888 output of the same size. Call it
   * whenever needsReallocation returns true.
   */
  fun createAllocations(image: Image, yuvFormat: YuvFrame) {
    val rs = this.first as RenderScript

    val yuvType = Type.Builder(rs, Element.U8(rs))
      .setX(image.width)
      .setY(image.height)
      .setYuvFormat(yuvFormat.format)
      .create()

    this.fifth = Allocation.createTyped(rs, yuvType, Allocation.USAGE_SCRIPT)

    // The array follows the buffer's capacity, not its remaining bytes, so a buffer larger than
    // the frame gives a larger array.
    this.fourth = ByteArray((yuvFormat.buffer as ByteBuffer).capacity())

    val rgbaType = Type.Builder(rs, Element.RGBA_8888(rs))
      .setX(image.width)
      .setY(image.height)
      .create()

    this.sixth = Allocation.createTyped(rs, rgbaType, Allocation.USAGE_SCRIPT)
  }

  /**
   * For kind 9, returns a new list holding the contents of third followed by fifth, each in
   * insertion order. All copying happens under the lock in second; the nested blocks on that same
   * object are allowed because JVM monitors are reentrant. For example, third {a, b} and fifth {c}
   * give [a, b, c], and a value present in both sets appears twice.
   */
  fun getItems(): ArrayList<Any?> {
    synchronized(this.second!!) {
      val items = ArrayList<Any?>()
      val firstItems = synchronized(this.second!!) {
        ArrayList<Any?>(this.third as LinkedHashSet<*>)
      }
      items.addAll(firstItems)
      val secondItems = synchronized(this.second!!) {
        ArrayList<Any?>(this.fifth as LinkedHashSet<*>)
      }
      items.addAll(secondItems)
      return items
    }
  }

  /**
   * For kind 8, maps an id to a tint list, first by fixed ids and then by membership in the
   * second, fifth and sixth tables. It returns null when nothing matches. An id caught by an
   * earlier branch never reaches the table lookups.
   */
  fun getColorStateList(context: Context, id: Int): ColorStateList? {
    if (id == 2131165204) {
      return AppCompatResources.getColorStateList(context, 2131034133)
    }
    if (id == 2131165250) {
      return AppCompatResources.getColorStateList(context, 2131034136)
    }
    if (id == 2131165249) {
      // Three states are listed here: disabled, then checked, then the empty default.
      // ColorStateList uses the first one that matches the view.
      val states = arrayOfNulls<IntArray>(3)
      val colors = IntArray(3)
      val themeColors = ThemeUtils.getThemeAttrColorStateList(context, 2130903143)
      // A missing or non-stateful theme list gives just one color, so the disabled color is
      // derived from the theme attribute. Otherwise the list's own disabled and default colors are
      // reused, while checked always comes from a separate attribute.
      if (themeColors == null || !themeColors.isStateful) {
        states[0] = ThemeUtils.DISABLED_STATE_SET
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903143)
        states[1] = ThemeUtils.CHECKED_STATE_SET
        colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903136)
        states[2] = ThemeUtils.EMPTY_STATE_SET
        colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903143)
      } else {
        states[0] = ThemeUtils.DISABLED_STATE_SET
        colors[0] = themeColors.getColorForState(states[0], 0)
        states[1] = ThemeUtils.CHECKED_STATE_SET
        colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903136)
        states[2] = ThemeUtils.EMPTY_STATE_SET
        colors[2] = themeColors.getDefaultColor()
      }
      return ColorStateList(states, colors)
    }
    if (id == 2131165192) {
      return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903135))
    }
    if (id == 2131165186) {
      return buildColorStateList(context, 0)
    }
    if (id == 2131165191) {
      return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903133))
    }
    // Both excluded ids skip the table lookups and fall through to the shared list at the end.
    if (id != 2131165245 && id != 2131165246) {
      if (containsId(this.second as IntArray, id)) {
        return ThemeUtils.getThemeAttrColorStateList(context, 2130903138)
      }
      if (containsId(this.fifth as IntArray, id)) {
        return AppCompatResources.getColorStateList(context, 2131034132)
      }
      if (containsId(this.sixth as IntArray, id)) {
        return AppCompatResources.getColorStateList(context, 2131034131)
      }
      if (id == 2131165242) {
        return AppCompatResources.getColorStateList(context, 2131034134)
      }
      return null
    }
    return AppCompatResources.getColorStateList(context, 2131034135)
  }

  /** The public auth state of the SDK client. */
  val authStateFlow: StateFlow<AuthState>
    get() = this.third as StateFlow<AuthState>

  /**
   * Valid only on a kind-7 holder; logout goes through this same instance.
   */
  val authManager: AuthManager
    get() = this.second as AuthManager

  /** Email sign-in. */
  val email: EmailLogin
    get() = this.fourth as EmailLogin

  /** SMS sign-in. */
  val sms: SmsLogin
    get() = this.fifth as SmsLogin

  /** Custom-token sign-in. */
  val customAuth: CustomAuthLogin
    get() = this.sixth as CustomAuthLogin

  suspend fun logout() = authManager.logout()

  /**
   * Reads the kind-7 flow's current value without suspending. It returns the user only in the
   * authenticated state, and null for InitialAuthState or any other state.
   */
  fun getCurrentState(): AuthUser? {
    val state = (this.third as StateFlow<*>).value as AuthState?
    if (state is AuthenticatedState) {
      return state.user
    }
    return null
  }

  /**
   * Resolves the analytics-id repository from the client component's registry and ensures an id on
   * the store's own dispatcher. It then initializes the auth manager back in the caller's context.
   * If ensureAnalyticsId throws, initialize is never reached.
   */
  suspend fun fetchAnalyticsId() {
    val dependencyContainer = (this.first as ClientComponent).container
    val repository = dependencyContainer.registry.resolve(
      "io.lanvira.analytics.ClientAnalyticsIdRepository",
      ServiceProvider(dependencyContainer, 3)
    ) as ClientAnalyticsIdRepository
    val store = repository.store
    withContext(store.dispatcher) {
      store.ensureAnalyticsId()
    }
    (this.first as ClientComponent).container.authManager().initialize()
  }

  /**
   * For kind 2, returns true when the YUV allocation is missing or when its width, height or YUV
   * format differ from the new frame. With no allocation yet, each safe call yields null, which
   * never equals the int width, so the result is true. A 640x480 allocation checked against a
   * 1280x720 image also gives true.
   */
  fun needsReallocation(image: Image, yuvFormat: YuvFrame): Boolean {
    return (fifth as Allocation?)?.type?.x != image.width
        || (fifth as Allocation?)?.type?.y != image.height
        || (fifth as Allocation?)?.type?.yuv != yuvFormat.format
  }

  /**
   * Rebuilds an OkHttp builder from a kind-1 holder. The headers call comes last and replaces the
   * builder's whole header set.
   */
  fun toBuilder(): Request.Builder {
    val builder = Request.Builder()
    // The tags are copied so edits on the builder leave this holder's map unchanged.
    builder.url(this.second as HttpUrl)
    builder.method(this.first as String, this.fourth as RequestBody?)
    @Suppress("UNCHECKED_CAST")
    for ((type, tag) in this.fifth as Map<*, *>) builder.tag(type as Class<Any>, tag)
    builder.headers(this.third as Headers)
    return builder
  }

  override fun toString(): String {
    when (this.kind) {
      // Example: GET with one header Accept: text/html and no tags gives "Request{method=GET,
      // url=…, headers=[Accept:text/html]}". The headers and tags parts are left out when empty.
      1 -> {
        val sb = StringBuilder("Request{method=")
        sb.append(this.first as String)
        sb.append(", url=")
        sb.append(this.second as HttpUrl)
        val headers = this.third as Headers
        if (headers.size != 0) {
          sb.append(", headers=[")
          headers.forEachIndexed { index, (name, value) ->
            if (index > 0) {
              sb.append(", ")
            }
            sb.append(name)
            sb.append(':')
            sb.append(value)
          }
          sb.append(']')
        }
        val tags = this.fifth as Map<*, *>
        if (!tags.isEmpty()) {
          sb.append(", tags=")
          sb.append(tags)
        }
        return sb.append('}').toString()
      }
      else -> {
        return super.toString()
      }
    }
  }

  companion object {
    @JvmStatic
    fun containsId(ids: IntArray, id: Int): Boolean {
      for (candidate in ids) {
        if (candidate != id) {
          continue
        }
        return true
      }
      return false
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun createChecked(
      typeUrl: String,
      value: ByteString,
      keyMaterialType: KeyData.KeyMaterialType,
      outputPrefixType: OutputPrefixType,
      idRequirement: Int?
    ): MultiTypeHolder {
      // RAW keys must have no id requirement, and every other prefix type must have one. RAW with
      // null and TINK with 42 pass, while RAW with 42 or TINK with null throw before any holder is
      // built.
      if (outputPrefixType == OutputPrefixType.RAW) {
        if (idRequirement != null) {
          throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
        }
      } else if (idRequirement == null) {
        throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
      }

      return MultiTypeHolder(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement)
    }

    /**
     * Pressed and focused both get the highlight composited over baseColor, disabled comes from
     * the theme, and the default state keeps baseColor. With baseColor 0, compositing over full
     * transparency makes pressed and focused equal to the highlight itself.
     */
    @JvmStatic
    fun buildColorStateList(context: Context, baseColor: Int): ColorStateList {
      // ColorStateList picks the first matching state, so these four states are tried in this
      // order with the passed color last. Here baseColor is a color value, not a resource id.
      val colors = IntArray(4)
      val highlightColor = ThemeUtils.getThemeAttrColor(context, 2130903137)
      colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903135)
      val states = arrayOfNulls<IntArray>(4)
      states[0] = ThemeUtils.DISABLED_STATE_SET
      states[1] = ThemeUtils.PRESSED_STATE_SET
      val pressedColor = ColorUtils.compositeColors(highlightColor, baseColor)
      states[2] = ThemeUtils.FOCUSED_STATE_SET
      val focusedColor = ColorUtils.compositeColors(highlightColor, baseColor)
      states[3] = ThemeUtils.EMPTY_STATE_SET
      colors[1] = pressedColor
      colors[2] = focusedColor
      colors[3] = baseColor
      return ColorStateList(states, colors)
    }

    @JvmStatic
    fun createProgressDrawable(resourceManager: ResourceManagerInternal, context: Context, sizeResId: Int): LayerDrawable {
      // The size is in pixels, so layers are matched or redrawn at the device density.
      val size = context.getResources().getDimensionPixelSize(sizeResId)

      val trackDrawable = resourceManager.getDrawable(context, 2131165247)
      val secondaryDrawable = resourceManager.getDrawable(context, 2131165248)

      val backgroundLayer: BitmapDrawable
      val progressLayer: BitmapDrawable

      // A bitmap drawable that already has exactly this size is reused as the background. Any
      // other drawable, including a bitmap of another size, is drawn into a new ARGB_8888 bitmap
      // of that size.
      if (trackDrawable is BitmapDrawable && trackDrawable.intrinsicWidth == size && trackDrawable.intrinsicHeight == size) {
        backgroundLayer = trackDrawable
        // separate drawable over the same bitmap for the horizontally tiled progress layer
        progressLayer = BitmapDrawable(backgroundLayer.bitmap)
      } else {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        trackDrawable.setBounds(0, 0, size, size)
        trackDrawable.draw(canvas)
        backgroundLayer = BitmapDrawable(bitmap)
        // Two BitmapDrawables over one bitmap let the progress layer take its own tile mode while
        // the background stays untiled.
        progressLayer = BitmapDrawable(bitmap)
      }

      // Repeating along x makes the progress layer show whole copies of the image as its width
      // grows.
      progressLayer.setTileModeX(Shader.TileMode.REPEAT)

      val secondaryLayer: BitmapDrawable
      // The secondary layer follows the same reuse-or-redraw rule but is not tiled.
      if (secondaryDrawable is BitmapDrawable && secondaryDrawable.intrinsicWidth == size && secondaryDrawable.intrinsicHeight == size) {
        secondaryLayer = secondaryDrawable
      } else {
        val tmpBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val tmpCanvas = Canvas(tmpBitmap)
        secondaryDrawable.setBounds(0, 0, size, size)
        secondaryDrawable.draw(tmpCanvas)
        secondaryLayer = BitmapDrawable(tmpBitmap)
      }

      val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundLayer, secondaryLayer, progressLayer))
      // These ids let a ProgressBar find the background, secondary-progress and progress layers by
      // id rather than by position.
      layerDrawable.setId(0, android.R.id.background)
      layerDrawable.setId(1, android.R.id.secondaryProgress)
      layerDrawable.setId(2, android.R.id.progress)
      return layerDrawable
    }

    @JvmStatic
    fun setTint(drawable: Drawable, tintColor: Int, tintMode: PorterDuff.Mode?) {
      // mutate() gives this drawable its own state, so the filter does not change other drawables
      // loaded from the same resource.
      val mutated = drawable.mutate()
      // A null mode falls back to AppCompatDrawableManager.DEFAULT_MODE.
      val mode: PorterDuff.Mode = tintMode ?: AppCompatDrawableManager.DEFAULT_MODE
      // The lookup runs under the lock on the AppCompatDrawableManager class, so concurrent tint
      // calls pass through it one at a time.
      val filter = synchronized(AppCompatDrawableManager::class.java) {
        ResourceManagerInternal.getPorterDuffColorFilter(tintColor, mode)
      }
      mutated.setColorFilter(filter)
    }
  }
}
