/*
 * Regenerates R.java with aapt from the manifest and resources, then checks that the checked-in
 * copy matches it, ignoring comments and whitespace.
 */
package com.mg.policecarchase;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesTheIdsOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_", "-J", "target").inheritIO().start();
        assertEquals(0, aapt.waitFor());
        assertEquals(strip("src/main/java/com/mg/policecarchase/R.java"), strip("target/R.java"));
    }

    private static String strip(String file) throws Exception {
        // Removing block comments and whitespace, then mapping ";}" to "}", lets the two files
        // differ by a semicolon before a closing brace.
        return Files.readString(Path.of(file)).replaceAll("(?s)/\\*.*?\\*/|\\s", "").replace(";}", "}");
    }
}
