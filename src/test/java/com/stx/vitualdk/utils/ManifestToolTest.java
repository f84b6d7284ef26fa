/*
 * Patches the xnskwdata1 template from Backend.TEMPLATES with ManifestTool.ReplaceManifest. The
 * byte length must stay the same.
 */
package com.stx.vitualdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ManifestToolTest {

    @Test
    public void patchingKeepsTheManifestsLengthAndFillsEachPlaceholder() throws Exception {
        byte[] template = Files.readAllBytes(new File(Backend.TEMPLATES, "xnskwdata1").toPath());
        byte[] patched = ManifestTool.ReplaceManifest(template, "07", "Café聊天07", "com.example.chat");
        assertEquals(template.length, patched.length);
        // The whole array is decoded as UTF-16LE so that contains can find the patched number,
        // label and package, each checked up to the zero characters after it.
        String text = new String(patched, StandardCharsets.UTF_16LE);
        assertTrue(text, text.contains("stx.xndk.xndkking07"));
        assertTrue(text, text.contains("Café聊天07\0"));
        assertTrue(text, text.contains("com.example.chat.\0"));
        assertTrue(text, text.contains("7.\0\0\0\0"));
    }
}
