/*
 * Accepts a path only if it names a directory, and creates any missing directories first, so
 * validating a new path also makes it.
 */
package unnamed;

import java.io.File;

public final class FolderValidator extends ValidatorBase {

    @Override
    public CharSequence getErrorMessage() {
        return getString(R.string.core_module_common_validate_folder);
    }

    @Override
    protected boolean validateValue(final CharSequence s) {
        final File file = FileInfoCache.getFile(s.toString());
        file.mkdirs();

        return file.exists() && file.isDirectory();
    }
}
