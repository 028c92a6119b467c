/*
 * Thin static wrappers, each making at most one Android platform call with fixed arguments and
 * sharing no state. The ImageReader.Builder helpers only configure a builder made by
 * newImageReaderBuilder, so they must run before that builder is built.
 */
package app.lanvira.internal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Messenger;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Static wrappers around Android platform calls. */
public abstract class AndroidCompat {

  public static void doNothing() {}

  /**
   * Only casts; an argument that is not an OnBackInvokedCallback throws ClassCastException here.
   */
  public static OnBackInvokedCallback asBackCallback(Object callback) {
    return (OnBackInvokedCallback) callback;
  }

  /**
   * The typed lookup yields null when the extra is absent or is not a ComponentName.
   */
  public static Object getChosenComponent(Intent intent) {
    return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
  }

  /**
   * Blocks the calling thread with no timeout until the fence signals.
   */
  public static void awaitFence(SyncFence fence) {
    fence.awaitForever();
  }

  public static void disableAutoHandwriting(View view) {
    view.setAutoHandwritingEnabled(false);
  }

  public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
  }

  /**
   * PRIORITY_OVERLAY ranks above PRIORITY_DEFAULT, so a callback registered here gets the back
   * event before one registered through registerDefaultBackCallback.
   */
  public static void registerPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener) {
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, listener);
  }

  public static void configureUsage(ImageReader.Builder builder) {
    builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
  }

  /**
   * Six images may be acquired at once, against four in configureMaxImages.
   */
  public static void configureMaxImagesSix(ImageReader.Builder builder) {
    builder.setMaxImages(6);
  }

  public static void makeSurfaceVisible(SurfaceControl.Builder builder) {
    builder.setHidden(false);
  }

  public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
    return new ImageReader.Builder(width, height);
  }

  public static void configureMaxImages(ImageReader.Builder builder) {
    builder.setMaxImages(4);
  }

  /**
   * PRIVATE keeps the buffer layout opaque, so pixels are meant for GPU sampling rather than CPU
   * reads.
   */
  public static void configureImageFormat(ImageReader.Builder builder) {
    builder.setImageFormat(ImageFormat.PRIVATE);
  }

  public static PackageManager.ComponentInfoFlags componentInfoFlags() {
    return PackageManager.ComponentInfoFlags.of(640L);
  }

  public static PackageManager.PackageInfoFlags packageInfoFlags() {
    return PackageManager.PackageInfoFlags.of(4096L);
  }

  public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
    // Zero requests no extra resolve behaviour.
    return PackageManager.ResolveInfoFlags.of(0L);
  }

  public static Object getClientCallbackMessenger(Intent intent) {
    // Yields null when the extra is missing or is not a Messenger.
    return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
  }
}
