/*
 * Chooses English or Chinese text for validation messages; its entries list is built once at class
 * load.
 */
package com.melvivo.play.feature.auth;

import unnamed.bv0;

public enum CopyLang {
   English,
   Chinese;

   private static final bv0 $ENTRIES = kotlin.enums.a.a(values());

   private CopyLang() {
   }

   public static bv0 getEntries() {
      return $ENTRIES;
   }
}
