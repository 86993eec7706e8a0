package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Support for caching file statistics data during traversing them.
 */
public final class FileInfoCache {

    /**
     * Lower-case extensions without the dot; getExtension lower-cases first, so PNG matches too.
     */
    private static final Set<String> imageExtensions = new HashSet<String>();

    /**
     * Constant to avoid excess objects.
     * Used for {@link FileInfoCache.FileStat#listFiles(FileFilter)}
     */
    private static final File[] EMPTY_FILES = new File[0];

    /**
     *  Store for statistic by {@link File#getPath()}
     */
    private static final Map<String, FileStat> statCache = new WeakHashMap<String, FileStat>();

    /**
     * Keyed by file name only, not path, so same-named files in different folders share one entry.
     * Weak keys mean entries can vanish, and a miss simply recomputes.
     */
    private static final Map<String, String> extensionCache =
            new WeakHashMap<String, String>();

    static {
        imageExtensions.add("gif");
        imageExtensions.add("jpg");
        imageExtensions.add("bmp");
        imageExtensions.add("jpeg");
        imageExtensions.add("png");
    }

    public static String getExtension(File file) {
        // Null and directories give an empty extension; the directory check hits the file system
        // before the cache is read.
        if (file == null || file.isDirectory()) {
            return "";
        }
        String filename = file.getName();
        String ext = extensionCache.get(filename);
        if (ext == null) {
            // Only the part after the last dot counts: archive.tar.gz gives gz, .bashrc gives
            // bashrc, and a trailing dot gives an empty string. Names without a dot are not
            // cached.
            int extPos = filename.lastIndexOf('.');
            if (extPos == -1) {
                return "";
            }
            ext = filename.substring(extPos + 1);
            if (ext == null) {
                ext = "";
            }
            ext = ext.toLowerCase();
            extensionCache.put(filename, ext);
        }
        return ext;
    }

    /**
     * @param path File path
     * @return file info support
     */
    public static File getFile(String path) {
        if (path == null) {
            return null;
        }
        // On a miss the new FileStat stores itself in statCache under file.getPath(), which
        // java.io.File may normalize, so dir/ is stored as dir.
        FileStat statInfo = statCache.get(path);
        if (statInfo == null) {
            statInfo = new FileStat(path);
        }
        // Only the File is returned; the stats stay reachable through statCache alone.
        return statInfo.getFile();
    }

    /**
     * Cached statistics of a file or directory
     */
    public final static class FileStat {

        private final File file;
        private String lastModified;

        /**
         * True when directory stats was loaded
         */
        private boolean statLoaded;

        /**
         * True when the file has an image extension
         */
        private boolean isImage;

        /**
         * Children of the directory by name.
         */
        private Map<String, File> nameToFile;

        private boolean isDirectory;
        private boolean isReadable;

        /**
         * Number of files in the directory
         */
        private int fileCount;

        /**
         * Number of folders in the directory
         */
        private int folderCount;

        /**
         * Directory, image and readable flags plus the modified time are read immediately; listing
         * is deferred.
         */
        public FileStat(String filename) {
            file = new File(filename);
            loadStat();
        }

        public File getFile() {
            return file;
        }

        /**
         * Lists the directory first if it wasn't listed yet.
         *
         * @return number of files in the directory
         */
        public int getFileCount() {
            // Counts come from a full unfiltered listing on first use and are reused until
            // listFiles runs again.
            if (!statLoaded) {
                listFiles(null);
            }
            return fileCount;
        }

        /**
         * Lists the directory first if it wasn't listed yet.
         *
         * @return number of folders in the directory
         */
        public int getFolderCount() {
            if (!statLoaded) {
                listFiles(null);
            }
            return folderCount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FileStat)) {
                return false;
            }

            FileStat fileStat = (FileStat) o;

            // Through the getters, as hashCode reads them.
            if (!file.equals(fileStat.file) || getFileCount() != fileStat.getFileCount()) {
                return false;
            }
            return getFolderCount() == fileStat.getFolderCount();
        }

        @Override
        public int hashCode() {
            // Goes through the getters, so it may list the directory first.
            return getFileCount() * 31 + getFolderCount();
        }

        @Override
        public String toString() {
            return "FileStat{"
                    + "folderCount=" + folderCount
                    + ", fileCount=" + fileCount
                    + ", file=" + file
                    + '}';
        }

        /**
         * @param filter if <code>null</code> all children are added
         * @return list of files in directory or {@link FileInfoCache#EMPTY_FILES} if receiver isn't
         * a directory
         */
        public File[] listFiles(FileFilter filter) {

            // Counts are reset and statLoaded is set before the directory check, so a plain file
            // or an unlistable directory reports 0 files and 0 folders.
            fileCount = 0;
            folderCount = 0;
            statLoaded = true;

            if (!file.isDirectory()) {
                return EMPTY_FILES;
            }

            // list() returns null on an I/O error or missing permission; that is treated like an
            // empty directory.
            String[] children = file.list();
            if (children == null) {
                return EMPTY_FILES;
            }

            File[] files = new File[children.length];

            if (nameToFile == null) {
                // Sized from the first listing with load factor 1: 10 children give a table of 16
                // that holds 16 entries before it grows.
                nameToFile = new HashMap<String, File>(children.length, 1);
            }

            int i = 0;
            for (String child : children) {
                // File objects are reused by child name across listings; names that disappear stay
                // in the map.
                File oneFile = nameToFile.get(child);
                if (oneFile == null) {
                    oneFile = new File(file, child);
                    nameToFile.put(child, oneFile);
                }
                // Counts include every child, filtered or not; a child that is neither a file nor
                // a directory, such as one deleted since the listing, counts as neither.
                if (oneFile.isDirectory()) {
                    folderCount++;
                } else if (oneFile.isFile()) {
                    fileCount++;
                }
                if (oneFile != null && (filter == null || filter.accept(oneFile))) {
                    files[i++] = oneFile;
                }
            }
            // Rejected children leave trailing null slots, trimmed here so callers get only
            // accepted files.
            if (i < files.length) {
                //We need to shrink files array.
                files = Arrays.copyOfRange(files, 0, i);
            }
            return files;
        }


        private void loadStat() {
            isDirectory = file.isDirectory();
            if (!isDirectory) {
                // Image and archive checks run only for non-directories, and ArchiveType is asked
                // only when the extension is not an image one.
                String ext = getExtension(file);
                isImage = imageExtensions.contains(ext);
                if (!isImage) {
                    isReadable = ArchiveType.fromFile(file).isReadable();
                }
            }
            // lastModified is 0 for a missing file, and that 0 is formatted as given.
            lastModified = FormatUtils.formatMillis(file.lastModified());
            // Registration comes last, after every field is filled. The key is a copy, so the
            // path string that this entry's own File holds does not keep its weak key alive.
            statCache.put(new String(file.getPath()), this);


        }
    }
}
