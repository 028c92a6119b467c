package app.lanvira.internal;

import android.content.Context;

import androidx.fragment.app.A_2;

import async.Dispatch;
import async.JobHandle;

import channels.InputStreamChannel;

import codecs.CodecFactory;

import config.SharedStrings;

import content.StreamBody;

import conversion.TextConverter;

import deferred.DeferredValue;

import descriptors.ClassBoundDescriptor;
import descriptors.Descriptor;
import descriptors.DescriptorImpl;
import descriptors.DescriptorKinds;

import embedding.HostActivity;

import execution.EmptyExecutionContext;
import execution.ExecutionContext;

import functions.Provider;

import io.ktor.utils.io.n_2;

import java.io.InputStream;

import lambdas.ElementsBuilder;

import pool.BufferPool;
import pool.BufferPools;

import reflect.ClassToken;

import results.Done;

import runtime.ArrayWrappers;
import runtime.NullChecks;

import schema.DescriptorBuilders;

import serial.PolymorphicCodec;

import share.AppContextHolder;

import streams.StreamSource;

import util.StringUtils;

import v4.Body;

import values.ValueSource;

/** Provider whose result is chosen by {@code kind} and built from {@code payload}. */
public final class ValueProvider implements Provider {
  /**
   * Selects the branch in provide(); any value other than 0 to 8 falls to the default branch,
   * which needs payload to be an Object[].
   */
  public final int kind;
  /**
   * Its runtime type must match the cast for the chosen kind, or provide() throws
   * ClassCastException.
   */
  public final Object payload;

  public ValueProvider(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object provide() {
    Object p = this.payload;
    switch (kind) {
      case 0:
        // Prefers the activity when it is non-null, else the context; for package "com.example"
        // the result is "com.example.flutter.share_provider".
        AppContextHolder holder = (AppContextHolder) p;
        return StringUtils.concat(
                (holder.activity != null ? (HostActivity) holder.activity : (Context) holder.context).getPackageName(),
                ".flutter.share_provider");
      case 1:
        {
          String defaultValue = SharedStrings.DEFAULT;
          return TextConverter.convert((String) ((ValueSource) p).value(), false);
        }
      case 2:
        {
          String defaultValue = SharedStrings.DEFAULT;
          return TextConverter.convert((String) ((ValueSource) p).value(), false);
        }
      case 3:
        ((A_2) p).reportFullyDrawn();
        // Called only for its side effect, so the caller gets null.
        return null;
      case 4:
        StreamBody source = (StreamBody) (Body) p;
        // Type 0 means data is already the channel and is returned as is; any other type treats
        // data as an InputStream and wraps it.
        switch (source.type) {
          case 0:
            return (n_2) source.data;
          default:
            InputStream inputStream = (InputStream) source.data;
            ExecutionContext coroutineContext = Dispatch.background;
            EmptyExecutionContext parentJob = EmptyExecutionContext.INSTANCE;
            BufferPool pool = BufferPools.DEFAULT;
            NullChecks.checkParameter(inputStream, "<this>");
            NullChecks.checkParameter(parentJob, "context");
            NullChecks.checkParameter(pool, "pool");
            // The channel gets the empty context as its parent job, so no outer job can cancel it.
            return new InputStreamChannel(new StreamSource(inputStream), parentJob);
        }
      case 5:
        ((JobHandle) p).finish();
        // The Done singleton is the marker for a finished job.
        return Done.INSTANCE;
      case 6:
        return ((DeferredValue) p).resolve();
      case 7:
        PolymorphicCodec module = (PolymorphicCodec) p;
        // Builds a descriptor with no type parameters; its elements come from the module.
        DescriptorImpl descriptor =
            DescriptorBuilders.build(
                "kotlinx.serialization.Polymorphic",
                DescriptorKinds.POLYMORPHIC,
                new Descriptor[0],
                new ElementsBuilder(17, module));
        ClassToken baseClass = module.baseClass;
        // A null base class throws here, before the bound descriptor is made.
        NullChecks.checkParameter(baseClass, "context");
        return new ClassBoundDescriptor(descriptor, baseClass);
      case 8:
        DescriptorImpl original = (DescriptorImpl) p;
        Object descriptor2 = CodecFactory.fromDescriptor(original, original.elements);
        return descriptor2;
      default:
        // Every kind not listed above lands here.
        return ArrayWrappers.wrap((Object[]) p);
    }
  }
}
