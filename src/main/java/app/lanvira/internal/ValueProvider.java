/*
 * Computes one value per kind from the payload given at construction: a package-derived provider
 * authority, converted text, a report that the activity is fully drawn, a byte channel for a
 * stream body, a finished job, a resolved deferred value, a polymorphic descriptor, a hash, or an
 * array iterator. invoke casts the payload to the type its kind expects and delegates to that
 * type's method. Both fields are final, so repeated calls redo the same work on the same payload.
 */
package app.lanvira.internal;

import androidx.fragment.app.FragmentActivity;

import async.JobHandle;

import config.SharedStrings;

import content.StreamBody;

import conversion.TextConverter;

import deferred.DeferredValue;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.RawSourceChannel;
import io.ktor.utils.io.pool.ByteArrayPoolKt;
import io.ktor.utils.io.pool.ObjectPool;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.Dispatchers;
import kotlinx.io.JvmCoreKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import lambdas.ElementsBuilder;

import share.AppContextHolder;

import values.ValueSource;

/** Provider whose result is chosen by {@code kind} and built from {@code payload}. */
public final class ValueProvider implements Function0 {
  /**
   * Selects the branch in invoke(); any value other than 0 to 8 falls to the default branch,
   * which needs payload to be an Object[].
   */
  public final int kind;
  /**
   * Its runtime type must match the cast for the chosen kind, or invoke() throws
   * ClassCastException.
   */
  public final Object payload;

  public ValueProvider(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    Object p = this.payload;
    switch (kind) {
      case 0:
        AppContextHolder holder = (AppContextHolder) p;
        // Uses the activity when it is set and otherwise the context. A package "a.b" gives
        // "a.b.flutter.share_provider".
        return (holder.activity != null ? holder.activity : holder.context).getPackageName()
                .concat(".flutter.share_provider");
      case 1:
        {
          String defaultValue = SharedStrings.DEFAULT;
          // Takes the source's current value as a String and converts it with the flag false.
          return TextConverter.convert((String) ((ValueSource) p).value(), false);
        }
      case 2:
        {
          // Identical to kind 1.
          String defaultValue = SharedStrings.DEFAULT;
          return TextConverter.convert((String) ((ValueSource) p).value(), false);
        }
      case 3:
        ((FragmentActivity) p).reportFullyDrawn();
        // Called only for the side effect, so the result is null.
        return null;
      case 4:
        StreamBody source = (StreamBody) p;
        // Type 0 means data is already a ByteReadChannel and is passed through unchanged. Any
        // other type treats data as an InputStream.
        switch (source.type) {
          case 0:
            return (ByteReadChannel) source.data;
          default:
            InputStream inputStream = (InputStream) source.data;
            CoroutineContext coroutineContext = Dispatchers.getIO();
            EmptyCoroutineContext parentJob = EmptyCoroutineContext.INSTANCE;
            ObjectPool pool = ByteArrayPoolKt.getByteArrayPool();
            // Each check throws NullPointerException when its argument is null.
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            Intrinsics.checkNotNullParameter(parentJob, "context");
            Intrinsics.checkNotNullParameter(pool, "pool");
            // Wraps the stream as a kotlinx-io source, and the channel reads it with an empty
            // coroutine context.
            return new RawSourceChannel(JvmCoreKt.asSource(inputStream), parentJob);
        }
      case 5:
        ((JobHandle) p).finish();
        // The Unit singleton is the marker for a finished job.
        return Unit.INSTANCE;
      case 6:
        return ((DeferredValue) p).resolve();
      case 7:
        PolymorphicSerializer serializer = (PolymorphicSerializer) p;
        // Builds a descriptor with no type parameters; its elements come from the serializer.
        SerialDescriptor descriptor =
            SerialDescriptorsKt.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN.INSTANCE,
                new SerialDescriptor[0],
                new ElementsBuilder(17, serializer));
        // The base class is attached so the descriptor records which class it is polymorphic over.
        KClass baseClass = serializer.getBaseClass();
        Intrinsics.checkNotNullParameter(baseClass, "context");
        return ContextAwareKt.withContext(descriptor, baseClass);
      case 8:
        SerialDescriptorImpl original = (SerialDescriptorImpl) p;
        // Delegates to the descriptor's own hashCode and boxes the int.
        return original.hashCode();
      default:
        // Walks the array in index order.
        return ArrayIteratorKt.iterator((Object[]) p);
    }
  }
}
