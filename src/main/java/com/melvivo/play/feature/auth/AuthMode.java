/*
 * Form mode, SignIn or Register, that SignInViewModel starts in and toggles between.
 */
package com.melvivo.play.feature.auth;

import unnamed.bv0;

public enum AuthMode {
   SignIn,
   Register;

   private static final bv0 $ENTRIES = kotlin.enums.a.a(values());

   private AuthMode() {
   }

   public static bv0 getEntries() {
      return $ENTRIES;
   }
}
