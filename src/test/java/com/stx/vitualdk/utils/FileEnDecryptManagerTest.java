/*
 * Checks that FileEnDecryptManager.Initdecrypt rewrites a file in place: a four-byte file, shorter
 * than the coded head, keeps its length while its bytes change from 7,7,7,7 to 7,6,5,4.
 */
package com.stx.vitualdk.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class FileEnDecryptManagerTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aFileShorterThanTheCodedHeadKeepsItsLength() throws Exception {
        File key = folder.newFile("xyfs.jks");
        Files.write(key.toPath(), new byte[] {7, 7, 7, 7});
        FileEnDecryptManager.getInstance().Initdecrypt(key.getPath());
        assertArrayEquals(new byte[] {7, 6, 5, 4}, Files.readAllBytes(key.toPath()));
    }
}
