/*
 * Google and Facebook social sign-in choices, with the entries list built once when the class
 * loads.
 */
package com.melvivo.play.feature.auth;

import unnamed.bv0;

public enum SocialProvider {
   Google,
   Facebook;

   private static final bv0 $ENTRIES = kotlin.enums.a.a(values());

   private SocialProvider() {
   }

   public static bv0 getEntries() {
      return $ENTRIES;
   }
}
