/*
 * Copies a jar entry by entry and passes every class file through rewriteClass. That method walks
 * the constant pool, rewrites only its Utf8 strings with fix, and copies the rest of the class
 * unchanged. fix strips the org.jetbrains.kotlin relocation prefix from names and descriptors; in
 * the registrar companion only, it also turns the string ERROR into WARNING. main records whether
 * that companion was seen and fails, after the output jar is closed, if it was not.
 */
import java.io.*;
import java.util.zip.*;

/**
 * Makes org.jetbrains.kotlin:kotlin-android-extensions (Kotlin synthetic views) usable from kotlin-maven-plugin:
 *  1. un-relocates 'org.jetbrains.kotlin.com.intellij' -> 'com.intellij': the published jar is built for
 *     kotlin-compiler-embeddable, but kotlin-maven-plugin runs the unshaded kotlin-compiler
 *     (else: AbstractMethodError ... registerProjectComponents(com.intellij.mock.MockProject, ...));
 *  2. turns the "plugin is no longer supported" ERROR that Kotlin >= 1.8 reports on start-up into a WARNING
 *     (AndroidComponentRegistrar.Companion.reportRemovedError reads CompilerMessageSeverity.ERROR; the field
 *     reference is pointed at CompilerMessageSeverity.WARNING). The plugin then registers its view extensions.
 * Only CONSTANT_Utf8 entries of class files change; everything else is copied byte for byte.
 * usage: java PatchKotlinAndroidExtensions.java IN.jar OUT.jar
 */
public class PatchKotlinAndroidExtensions {
    static final String REGISTRAR_COMPANION = "org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar$Companion.class";

    /**
     * Replacement works on substrings, so descriptors are covered too:
     * (Lorg/jetbrains/kotlin/com/intellij/mock/MockProject;)V becomes
     * (Lcom/intellij/mock/MockProject;)V. The ERROR check needs an exact match and returns before
     * any prefix replacement.
     */
    static String fix(String s, boolean companion) {
        if (companion && s.equals("ERROR")) return "WARNING";
        return s.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
    }

    static byte[] rewriteClass(byte[] b, boolean companion) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());               // magic
        out.writeShort(in.readUnsignedShort());   // minor
        out.writeShort(in.readUnsignedShort());   // major
        // The count is one more than the number of slots because slot 0 is unused; hence the loop
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same two-byte length prefix and modified UTF-8 as a
                // Utf8 constant, so a string may change length safely here.
                case 1: out.writeUTF(fix(in.readUTF(), companion)); break;             // Utf8
                case 3: case 4: out.writeInt(in.readInt()); break;                     // Integer, Float
                // Without the extra increment, the loop would read one entry too many and misparse
                // the rest of the class.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;              // Long, Double: 2 slots
                // Tags 7, 8, 16, 19 and 20 hold one two-byte index; 9 to 12, 17 and 18 hold four
                // bytes; 15 holds a one-byte kind and a two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Fields, methods and attributes name constants by index, so changed string lengths shift
        // no reference.
        in.transferTo(out);                       // the rest refers to the constant pool by index only
        out.flush();
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        boolean patched = false;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    boolean companion = e.getName().equals(REGISTRAR_COMPANION);
                    // Stays true once the companion class has been rewritten, whatever order the
                    // entries come in.
                    patched |= companion;
                    data = rewriteClass(data, companion);
                }
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
        if (!patched) throw new IllegalStateException(REGISTRAR_COMPANION + " not found in " + args[0]);
    }
}
