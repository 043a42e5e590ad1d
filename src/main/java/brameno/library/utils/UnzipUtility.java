/*
 * Extracts a zip archive into a directory by streaming it once with a ZipInputStream. unzip walks
 * the entries in archive order, makes directories as it goes and hands each file entry to
 * extractFile, which copies only the current entry's bytes. The try-with-resources closes the
 * archive stream even when an entry fails part-way through.
 */
package brameno.library.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtility {

    private static final int BUFFER_SIZE = 4096;

    /**
     * Extracts every entry of the zip file into destDirectory, keeping the paths of the entries.
     */
    public void unzip(String zipFilePath, String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        // If the directory can't be made, the failure shows up later as an IOException when a file
        // is opened for writing.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent directories are made here because an archive may list a file before
                    // its directory entry, or without one.
                    file.getParentFile().mkdirs();
                    extractFile(zipIn, file);
                }
                // Closing the entry moves the stream on to the next getNextEntry.
                zipIn.closeEntry();
            }
        }
    }

    private void extractFile(ZipInputStream zipIn, File file) throws IOException {
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // read returns -1 at the end of the current entry, not the whole archive, so each call
            // copies exactly one entry.
            while ((read = zipIn.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
