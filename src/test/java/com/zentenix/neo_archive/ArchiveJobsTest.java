/*
 * Drives the archive method channel through Host the way Dart would, and checks the files each job
 * leaves on disk. It covers zstd single- and multi-source packing, zip and every tar variant round
 * trips, encrypted 7z detection, extraction and duplicate lookup, refusal of escaping entries,
 * error codes for bad or missing inputs, and progress events. Each test gets a fresh Host and a
 * source tree that setUp writes under a temporary folder. The call helper insists that every
 * method replies exactly once. Progress is checked by parsing the strings recorded in host.toDart.
 */
package com.zentenix.neo_archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The archive channel's jobs, from the channel the activity registers to the files on disk. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveJobsTest {
    /**
     * JUnit creates this folder before each test and deletes it after, so archives and extraction
     * targets never carry over between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Host host;
    /**
     * Root of the tree written in setUp; paths handed to the channel are built from it as absolute
     * strings.
     */
    private File src;

    @Before
    public void setUp() throws IOException {
        host = new Host();
        src = temp.newFolder("src");
        write(new File(src, "folder/sub/inner.txt"), "inside".getBytes());
        // Random bytes cannot be meaningfully compressed, so this file keeps the archives large
        // and checks data that has no repeating pattern.
        write(new File(src, "folder/data.bin"), random(300_000));
        write(new File(src, "note.txt"), "a short note\n".getBytes());
        write(new File(src, "second.txt"), "second file\n".getBytes());
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the bytes identical on every run, so a failure reproduces.
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private static void write(File file, byte[] bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /**
     * Fails unless the handler answered exactly once: 0 means no reply within Host's 30-second
     * wait, and 2 means the result was answered twice.
     */
    private Host.Reply call(String method, Object... pairs) {
        Host.Reply reply = host.call("archive", method, Host.args(pairs));
        assertEquals(method + " answers once", 1, reply.count);
        return reply;
    }

    /**
     * Byte-for-byte comparison of the file at the same relative path under src and under root.
     */
    private void assertSameFile(String relative, File root) throws IOException {
        assertArrayEquals(relative, Files.readAllBytes(new File(src, relative).toPath()),
                Files.readAllBytes(new File(root, relative).toPath()));
    }

    /**
     * These paths may not exist yet; the assertions rely on the jobs creating missing parent
     * folders such as out/ and back/.
     */
    private String path(String name) {
        return new File(temp.getRoot(), name).getPath();
    }

    @Test
    public void zstdPacksASmallNoteAndBothMethodsUnpackIt() throws IOException {
        String zst = path("out/note.zst");
        assertEquals(true, call("compressZstd", "sourcePath", src + "/note.txt", "destinationPath", zst).value);
        // note.txt holds 13 bytes, so this bound only shows that a small frame came out, not any
        // particular ratio.
        assertTrue("a small note packs under 100 bytes", new File(zst).length() < 100);
        // decompressZstd takes sourcePath while extractZstd takes archivePath; both must restore
        // the original bytes.
        assertEquals(true, call("decompressZstd", "sourcePath", zst, "destinationPath", path("back/a.txt")).value);
        assertEquals(true, call("extractZstd", "archivePath", zst, "destinationPath", path("back/b.txt")).value);
        for (String name : new String[] {"back/a.txt", "back/b.txt"}) {
            assertArrayEquals(Files.readAllBytes(new File(src, "note.txt").toPath()), Files.readAllBytes(new File(path(name)).toPath()));
        }
        assertTrue(host.toDart.stream().anyMatch(s -> s.startsWith("archive compressionProgress")));
    }

    @Test
    public void zstdHeadsEachOfSeveralSourcesAndRefusesAPassword() throws IOException {
        String zst = path("out/two.zst");
        // Several sources are passed as one string joined with |.
        assertEquals(true, call("compressZstd", "sourcePath", src + "/note.txt|" + src + "/second.txt", "destinationPath", zst).value);
        assertEquals(true, call("decompressZstd", "sourcePath", zst, "destinationPath", path("back/two")).value);
        // Several sources unpack into one stream in which each file follows a "name:length" line:
        // 13 bytes of note.txt, then 12 of second.txt.
        assertEquals("note.txt:13\na short note\nsecond.txt:12\nsecond file\n", new String(Files.readAllBytes(new File(path("back/two")).toPath())));
        String locked = path("out/locked.zst");
        // A password is refused for zstd with COMPRESSION_ERROR, and no partial output may remain
        // at the destination.
        assertEquals("COMPRESSION_ERROR", call("compressZstd", "sourcePath", src + "/note.txt", "destinationPath", locked, "password", "Secret").code);
        assertFalse(new File(locked).exists());
    }

    @Test
    public void zipPacksAFolderAndTwoFilesAndUnpacksThem() throws IOException {
        // folder2 begins with the name folder, so its entries must still be stored relative to
        // folder2 and land as other.txt at the top level.
        write(new File(src, "folder2/other.txt"), "beside the folder".getBytes());
        String zip = path("out/all.zip");
        // compressZip takes a list in sourcePaths, unlike the |-joined sourcePath of zstd and tar.
        assertEquals(true, call("compressZip", "sourcePaths", Arrays.asList(src + "/folder", src + "/folder2", src + "/note.txt", src + "/second.txt"),
                "destinationPath", zip).value);
        File out = temp.newFolder("zip");
        assertEquals(true, call("extractZip", "archivePath", zip, "destinationPath", out.getPath()).value);
        // Files under a folder are stored relative to that folder.
        assertArrayEquals(Files.readAllBytes(new File(src, "folder/data.bin").toPath()), Files.readAllBytes(new File(out, "data.bin").toPath()));
        assertSameFile("note.txt", out);
        assertSameFile("second.txt", out);
        assertEquals("a folder whose name starts another's keeps its own base", "beside the folder",
                new String(Files.readAllBytes(new File(out, "other.txt").toPath())));
    }

    @Test
    public void everyTarFormatPacksAndUnpacks() throws IOException {
        // Each pair is the format argument and the file suffix; extractTar gets no format, only
        // the archive path.
        String[][] formats = {{"TAR", ".tar"}, {"TARGZ", ".tar.gz"}, {"TARBZ2", ".tar.bz2"}, {"TARXZ", ".tar.xz"}, {"TARZST", ".tar.zst"}};
        for (String[] format : formats) {
            String archive = path("out/all" + format[1]);
            assertEquals(format[0], true, call("compressTar", "sourcePath", src + "/folder|" + src + "/note.txt|" + src + "/second.txt",
                    "destinationPath", archive, "format", format[0]).value);
            // A separate folder per format keeps one format's output from passing another's
            // checks; unlike zip, tar keeps the folder/ prefix of each entry.
            File out = temp.newFolder(format[0]);
            assertEquals(format[0], true, call("extractTar", "archivePath", archive, "destinationPath", out.getPath()).value);
            assertSameFile("folder/sub/inner.txt", out);
            assertSameFile("folder/data.bin", out);
            assertSameFile("note.txt", out);
            assertSameFile("second.txt", out);
        }
        // At least one event must report a progress of exactly 1, written as "progress":1 followed
        // by another field.
        assertTrue(host.toDart.stream().anyMatch(s -> s.startsWith("archive compressionProgress") && s.contains("\"progress\":1,")));
    }

    @Test
    public void sevenZipWithPasswordIsDetectedExtractedAndItsDuplicatesFound() throws IOException {
        // A fixture checked in with the project, resolved to an absolute path against the working
        // directory.
        String archive = new File("src/test/resources/secret.7z").getAbsolutePath();
        assertEquals(true, call("isSevenZipEncrypted", "archivePath", archive).value);
        // Its first entries are a folder and an empty file, which hold nothing to decrypt.
        assertEquals(true, call("isSevenZipEncrypted", "archivePath", new File("src/test/resources/secret-in-folder.7z").getAbsolutePath()).value);
        File out = temp.newFolder("7z");
        // Before extraction nothing exists in out, so the list is empty; after it, secret.txt is
        // reported because a file of that name is already there.
        assertEquals(Arrays.asList(), call("findDuplicates7z", "archivePath", archive, "destinationPath", out.getPath(), "password", "Secret").value);
        assertEquals(true, call("extract7z", "archivePath", archive, "destinationPath", out.getPath(), "password", "Secret").value);
        assertEquals("top secret\n", new String(Files.readAllBytes(new File(out, "secret.txt").toPath())));
        assertEquals(Arrays.asList("secret.txt"), call("findDuplicates7z", "archivePath", archive, "destinationPath", out.getPath(), "password", "Secret").value);
        // A wrong empty password may surface as either INVALID_PASSWORD or a general
        // EXTRACTION_ERROR; both are accepted.
        Host.Reply withoutPassword = call("extract7z", "archivePath", archive, "destinationPath", temp.newFolder("none").getPath(), "password", "");
        assertTrue(withoutPassword.code, Arrays.asList("INVALID_PASSWORD", "EXTRACTION_ERROR").contains(withoutPassword.code));
    }

    @Test
    public void sevenZipWithoutPasswordIsNotEncrypted() throws IOException {
        File archive = temp.newFile("plain.7z");
        // Written with Commons Compress and no password, so neither the header nor the data is
        // encrypted.
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            SevenZArchiveEntry entry = out.createArchiveEntry(new File(src, "note.txt"), "note.txt");
            out.putArchiveEntry(entry);
            out.write("a short note\n".getBytes());
            out.closeArchiveEntry();
        }
        assertEquals(false, call("isSevenZipEncrypted", "archivePath", archive.getPath()).value);
    }

    @Test
    public void entriesEscapingTheDestinationAreRefused() throws IOException {
        byte[] data = "escaped".getBytes();
        File tar = temp.newFile("evil.tar");
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new FileOutputStream(tar))) {
            // An entry named ../x would resolve to a file x in temp's root, next to dest, if
            // extracted as named.
            TarArchiveEntry entry = new TarArchiveEntry("../x");
            entry.setSize(data.length);
            out.putArchiveEntry(entry);
            out.write(data);
            out.closeArchiveEntry();
        }
        File zip = temp.newFile("evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../x"));
            out.write(data);
            out.closeEntry();
        }
        File sevenZ = temp.newFile("evil.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(sevenZ)) {
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName("../x");
            out.putArchiveEntry(entry);
            out.write(data);
            out.closeArchiveEntry();
        }
        File dest = temp.newFolder("dest");
        // Each extractor must answer EXTRACTION_ERROR; the final assertion shows that nothing was
        // written before the refusal.
        assertEquals("EXTRACTION_ERROR", call("extractTar", "archivePath", tar.getPath(), "destinationPath", dest.getPath()).code);
        assertEquals("EXTRACTION_ERROR", call("extractZip", "archivePath", zip.getPath(), "destinationPath", dest.getPath()).code);
        // A null password must be accepted for an archive that is not encrypted.
        assertEquals("EXTRACTION_ERROR", call("extract7z", "archivePath", sevenZ.getPath(), "destinationPath", dest.getPath(), "password", null).code);
        assertFalse("nothing lands beside the destination", new File(temp.getRoot(), "x").exists());
    }

    @Test
    public void unsupportedTarSuffixAndMissingArchivesAreAnswered() throws IOException {
        // An empty file with a .rar suffix, so extractTar can only reject it by its name.
        File rar = temp.newFile("file.rar");
        Host.Reply unsupported = call("extractTar", "archivePath", rar.getPath(), "destinationPath", path("d"));
        assertEquals("EXTRACTION_ERROR", unsupported.code);
        assertTrue(unsupported.message.startsWith("Unsupported archive format"));
        // The same argument map goes to all four extractors; a missing archive must answer
        // FILE_NOT_FOUND from each.
        for (String method : new String[] {"extractTar", "extractZip", "extractZstd", "extract7z"}) {
            assertEquals(method, "FILE_NOT_FOUND", call(method, "archivePath", path("missing"), "destinationPath", path("d"), "password", null).code);
        }
        // Called with no arguments; Reply records notImplemented under code.
        assertEquals("notImplemented", call("extractRar").code);
    }

    @Test
    public void extractionReportsProgressEveryMiBAndNeverPastOne() throws IOException {
        // 3 MiB of zeros makes one entry large enough that a per-MiB report must fire inside it,
        // before the entry ends.
        byte[] big = new byte[3 * 1024 * 1024];
        File zip = temp.newFile("big.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A 1000-byte entry comes first, so running totals include an earlier entry: 1000 + 1
            // 048 576 still falls between 1 MiB and 3 MiB.
            out.putNextEntry(new ZipEntry("small.txt"));
            out.write(new byte[1000]);
            out.putNextEntry(new ZipEntry("big.bin"));
            out.write(big);
            out.closeEntry();
        }
        File sevenZ = temp.newFile("big.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(sevenZ)) {
            for (String name : new String[] {"small.txt", "big.bin"}) {
                SevenZArchiveEntry entry = new SevenZArchiveEntry();
                entry.setName(name);
                out.putArchiveEntry(entry);
                out.write(name.equals("big.bin") ? big : new byte[1000]);
                out.closeArchiveEntry();
            }
        }
        write(new File(src, "zeros.bin"), big);
        String zst = path("zeros.zst");
        call("compressZstd", "sourcePath", src + "/zeros.bin", "destinationPath", zst);
        // The compression's own events are dropped so that only extraction events are checked.
        host.toDart.clear();
        call("extractZip", "archivePath", zip.getPath(), "destinationPath", path("z"));
        assertMidEntryProgress();
        call("extract7z", "archivePath", sevenZ.getPath(), "destinationPath", path("s"), "password", null);
        assertMidEntryProgress();
        // For zstd only the bound is checked: every progress value recorded during this extraction
        // must be at most 1.0.
        call("extractZstd", "archivePath", zst, "destinationPath", path("zeros.bin"));
        List<String> events = host.toDart;
        assertTrue(events.size() > 1);
        for (String event : events) {
            // The regex keeps only the number after "progress":, allowing decimals and exponents
            // such as 9.5E-4.
            double progress = Double.parseDouble(event.replaceAll(".*\"progress\":([0-9.E-]+).*", "$1"));
            assertTrue(event, progress <= 1.0);
        }
    }

    /** Some event reports a running total past 1 MiB but short of the whole. */
    private void assertMidEntryProgress() {
        assertTrue(host.toDart.toString(), host.toDart.stream().anyMatch(event -> {
            // An event without processedBytes leaves the string unchanged, and parseLong then
            // fails the test; the list is cleared afterwards for the next extractor.
            long bytes = Long.parseLong(event.replaceAll(".*\"processedBytes\":(\\d+).*", "$1"));
            return bytes >= 1024 * 1024 && bytes < 3 * 1024 * 1024;
        }));
        host.toDart.clear();
    }
}
