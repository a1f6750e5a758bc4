/*
 * Scans the .aar and .jar files lying directly in the given folder and decides, file by file,
 * whether it needs jetifying. A file qualifies when it mentions support-library names and defines
 * no androidx class. Each such file is run through the jetifier processor with its default
 * mapping, and the result replaces the original. Detection is a plain byte search: class and XML
 * entries, and the classes of jars nested in an archive, are read as text and searched for
 * support-library package names. Subfolders are not visited.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.*;
import java.nio.file.*;
import java.util.Collections;
import java.util.zip.*;

/**
 * Rewrites, in place, every .aar or .jar of a folder that still refers to the old support library
 * (android/support) and defines no androidx class itself, so that it loads beside AndroidX
 * (ARouter, vlayout, uCrop). androidx.core keeps its android.support AIDL classes on purpose: skipped.
 * usage: java -cp <jetifier-processor class path> Jetify.java DIR
 */
public class Jetify {
    /**
     * Any entry path starting with androidx/, at top level or inside a nested jar, ends the scan
     * with false, even after support names were already found. Example: an .aar whose classes.jar
     * references android/support/v4 classes and has no androidx/ path gives true.
     */
    static boolean needsJetifying(File f) throws IOException {
        boolean support = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(f))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (n.startsWith("androidx/")) return false;
                if (n.endsWith(".jar") || n.endsWith(".class") || n.endsWith(".xml")) {
                    byte[] b = in.readAllBytes();
                    if (n.endsWith(".jar")) {
                        // The nested jar is copied to a temporary file because both helpers open a
                        // File; the finally deletes it on every exit, including the early return.
                        File tmp = File.createTempFile("inner", ".jar");
                        Files.write(tmp.toPath(), b);
                        try {
                            if (containsAndroidx(tmp)) return false;
                            support |= mentionsSupport(tmp);
                        } finally { tmp.delete(); }
                    } else {
                        // ISO-8859-1 maps every byte to one char, so binary class data becomes
                        // searchable text without decoding errors. Class files carry slash names,
                        // XML dotted ones.
                        String s = new String(b, "ISO-8859-1");
                        support |= s.contains("android/support/") || s.contains("android.support.");
                    }
                }
            }
        }
        return support;
    }

    static boolean containsAndroidx(File jar) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().startsWith("androidx/")) return true;
        }
        return false;
    }

    /**
     * Unlike the outer scan, only class entries and only the slash form are searched here.
     */
    static boolean mentionsSupport(File jar) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                String s = new String(in.readAllBytes(), "ISO-8859-1");
                if (s.contains("android/support/")) return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        File[] files = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
        // listFiles gives null when the path is not a readable folder; the tool then does nothing.
        if (files == null) return;
        for (File f : files) {
            if (!needsJetifying(f)) continue;
            // Each output goes into its own fresh temporary folder under the original name, so the
            // processor never writes onto its input; the move then replaces the original.
            File out = new File(Files.createTempDirectory("jetify").toFile(), f.getName());
            p.transform2(Collections.singleton(new FileMapping(f, out)), true, false);
            Files.move(out.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + f.getName());
        }
    }
}
