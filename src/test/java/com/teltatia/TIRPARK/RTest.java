/*
 * Runs aapt on the manifest and resources into a temporary directory, then checks that every
 * public field in each class nested in R appears with the same value in the generated R.java.
 */
package com.teltatia.TIRPARK;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesTheIdsOfR() throws Exception {
        Path dir = Files.createTempDirectory("r");
        // The paths are relative, so the test must run from the project root.
        Process aapt = new ProcessBuilder("aapt", "package", "-J", dir.toString(),
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start();
        assertEquals(0, aapt.waitFor());
        String made = new String(Files.readAllBytes(dir.resolve("R.java")), "UTF-8");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The value is written as eight zero-padded hex digits, so 255 becomes "int
                // name=0x000000ff;".
                String line = String.format("int %s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(type.getSimpleName() + ": " + line, made.contains(line));
            }
        }
    }
}
