/*
 * Helpers for throwables: attaching a suppressed exception, with reflection used on Android API
 * levels below 19, and rendering a full stack trace to a String. Failures inside
 * addSuppressedSafely are rethrown unchanged through sneakyThrow.
 */
package app.codec;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public abstract class ThrowableUtils {
    /**
     * Adds exception as suppressed to throwable; self-suppression is skipped because
     * Throwable.addSuppressed rejects it with IllegalArgumentException.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (throwable == exception) {
                return;
            }

            // 低版本平台通过反射调用 addSuppressed
            Integer apiVersion = Build.VERSION.SDK_INT;
            // Below API level 19 the method is looked up and invoked reflectively instead of being
            // called directly.
            if (apiVersion != null && apiVersion < 19) {
                Method addSuppressedMethod = Throwable.class.getMethod("addSuppressed", Throwable.class);
                if (addSuppressedMethod != null) {
                    addSuppressedMethod.invoke(throwable, exception);
                }

                return;
            }

            throwable.addSuppressed(exception);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static String formatStackTrace(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // flush pushes anything the PrintWriter holds into the StringWriter before it is read.
        printWriter.flush();
        String value = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
