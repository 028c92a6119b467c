package io.lanvira.di;

import auth.AuthManager;

import functions.Provider;

import runtime.AuthManagerHolder;
import runtime.Checks;

/**
 * Hands out the auth manager once it has been stored in the holder.
 */
public final class AuthManagerProvider implements Provider {
   /**
    * Every kind from 0 to 8 behaves the same, and any other value takes the identical default
    * branch. The value only keeps the call sites apart.
    */
   public final int kind;
   public final AuthManagerHolder state;

   public AuthManagerProvider(AuthManagerHolder state, int kind) {
       this.kind = kind;
       this.state = state;
   }

   @Override
   public final Object provide() {
      switch (this.kind) {
         case 0: {
            // Precondition: ServiceProvider case 0 must already have stored the manager in this
            // holder. An empty holder is treated as an error, never as a cue to build one.
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               // If throwUninitialized ever returns, this still ends the branch, by throwing a
               // NullPointerException.
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 1: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 2: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 3: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 4: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 5: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 6: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         case 7: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
         default: {
            Object authManager = state.value;
            if (authManager == null) {
               Checks.throwUninitialized("authManager");
               throw null;
            }
            return (AuthManager) authManager;
         }
      }
   }
}
