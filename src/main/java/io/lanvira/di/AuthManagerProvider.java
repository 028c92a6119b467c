/*
 * Supplies the AuthManager kept in a shared Ref.ObjectRef, as the fallback provider that
 * AuthServiceFactory passes to registry.resolve under the AuthManager key. ServiceProvider kind 0
 * creates the holder and writes the AuthManager into it only after the constructor returns, so
 * invoke() returns a value only after that assignment. Every branch of invoke() reads the holder
 * the same way, so the result does not depend on kind.
 */
package io.lanvira.di;

import app.auth.wallet.AuthManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Hands out the auth manager once it has been stored in the holder.
 */
public final class AuthManagerProvider implements Function0 {
   /**
    * AuthServiceFactory passes values 0 to 8, a different one at each call site. Values that land
    * in the default branch behave like the rest.
    */
   public final int kind;
   /**
    * Shared with the factories that created this provider. Its element stays null until
    * ServiceProvider kind 0 has constructed and stored the AuthManager.
    */
   public final Ref.ObjectRef authManagerHolder;

   public AuthManagerProvider(Ref.ObjectRef authManagerHolder, int kind) {
       this.kind = kind;
       this.authManagerHolder = authManagerHolder;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Object authManager = authManagerHolder.element;
            // A null element means the read came before the AuthManager was stored, for example
            // while the AuthManager constructor is still running. Kotlin's helper then throws
            // UninitializedPropertyAccessException naming authManager.
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               // If throwUninitializedPropertyAccessException ever returns, this still ends the branch, by throwing a
               // NullPointerException.
               throw null;
            }
            // A non-null element that is not an AuthManager fails this cast with
            // ClassCastException.
            return (AuthManager) authManager;
         }
         case 1: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 2: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 3: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 4: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 5: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 6: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 7: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         default: {
            Object authManager = authManagerHolder.element;
            if (authManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
      }
   }
}
