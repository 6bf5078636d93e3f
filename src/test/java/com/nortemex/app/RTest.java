/*
 * Builds the app resources with aapt, dumps the compiled resource table as text, and checks that
 * each public field of each class nested in R appears there with the same id, package, type and
 * name.
 */
package com.nortemex.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
  @Test
  public void everyIdNamesItsResourceInTheAppPackage() throws Exception {
    String table = new String(new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -F target/app.ap_ && aapt dump resources target/app.ap_").start().getInputStream().readAllBytes());
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (var field : type.getFields()) {
        // Style fields use underscores where the resource names have dots, so a field Theme_App
        // must match the entry Theme.App.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        // The id is printed as eight zero-padded hex digits, so a value of 0x7f010002 in type
        // string, field app_name, becomes "0x7f010002 <application id>:string/app_name:".
        String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(), name);
        assertTrue(entry, table.contains(entry));
      }
    }
  }
}
