package app.codec;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;

public abstract class ThrowableUtils {
    /**
     * Adds exception2 as suppressed to exception; self-suppression is skipped because
     * Throwable.addSuppressed rejects it with IllegalArgumentException.
     */
    public static void addSuppressedSafely(Throwable exception, Throwable exception2) {
        try {
            Intrinsics.checkNotNullParameter(exception, "<this>");
            Intrinsics.checkNotNullParameter(exception2, "exception");
            if (exception == exception2) {
                return;
            }

            // 低版本平台通过反射调用 addSuppressed
            Integer apiVersion = Build.VERSION.SDK_INT;
            if (apiVersion != null && apiVersion < 19) {
                Method addSuppressedMethod = Throwable.class.getMethod("addSuppressed", Throwable.class);
                if (addSuppressedMethod != null) {
                    addSuppressedMethod.invoke(exception, exception2);
                }

                return;
            }

            exception.addSuppressed(exception2);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static String formatStackTrace(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String value = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
