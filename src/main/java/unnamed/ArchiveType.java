/*
 * Maps file-name extensions to archive kinds and reports whether a kind can be read. Each constant
 * registers its extension in a shared lookup map as it is constructed. fromExtension resolves an
 * extension in any letter case through that map and falls back to UNKNOWN.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public enum ArchiveType {

    AR("ar", true, false, false),
    ARJ("arj", true, false, false),
    CPIO("cpio", true, false, false),
    DUMP("dump", true, false, false),
    JAR("jar", true, true, true),
    SEVEN_Z("7z", true, false, false),
    TAR("tar", true, true, true),
    ZIP("zip", true, true, true),
    APK("apk", true, false, false),
    WAR("war", true, false, false),
    EAR("ear", true, false, false),
    GZIP("gzip", true, true, true),
    LZMA("lzma", true, false, false),
    RAR("rar", true, false, false),
    PACK200("pack", true, false, false),
    XZ("xz", true, false, false),
    Z("z", true, false, false),
    SNAPPY("snappy", true, false, false),
    BZIP2("bzip2", true, false, false),
    DEFLATE("deflate", true, false, false),
    UNKNOWN("unknown", false, false, false);

    private final String extension;
    private final boolean readable;
    private final boolean streamable;
    private final boolean compressible;

    /**
     * Has no initializer, so the map filled by the constant constructors survives the later static
     * initialization; an initializer here would run after the constants and replace the filled
     * map.
     */
    private static Map<String, ArchiveType> extensionMap;

    public static ArchiveType fromFile(File file) {
        String ext = FileHelper.getExtension(file);
        return fromExtension(ext);
    }


    public static ArchiveType fromExtension(String extension) {
        // Lowercasing lets "ZIP" and "Zip" both find ZIP; an unregistered extension such as "rar5"
        // gives UNKNOWN, and a null extension throws NullPointerException.
        ArchiveType archiveType = extensionMap.get(extension.toLowerCase());
        if (archiveType == null) {
            archiveType = UNKNOWN;
        }
        return archiveType;
    }

    ArchiveType(String extension, boolean readable, boolean streamable, boolean compressible) {
        this.extension = extension;
        this.readable = readable;
        this.streamable = streamable;
        this.compressible = compressible;
        registerExtension();
    }

    private void registerExtension() {
        if (extensionMap == null) {
            extensionMap = new HashMap<String, ArchiveType>();
        }
        extensionMap.put(extension, this);
    }

    /**
     * False only for UNKNOWN.
     */
    public boolean isReadable() {
        return readable;
    }

}
