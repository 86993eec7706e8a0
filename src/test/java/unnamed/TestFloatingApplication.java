/*
 * Replaces the application in tests and resets the app's static state before each test. Before the
 * parent's onCreate runs, it nulls every static, non-final field whose declared type lies in the
 * unnamed or ru.wb packages, across every class in the compiled class directory. The field list is
 * built once by walking that directory and loading each class without initialising it. It is then
 * cached for every later test in the same class loader.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Robolectric uses this instead of FloatingApplication in every test (the "Test" prefix). The
 * app's singletons (and the database sessions) live in static fields of the app's own types, which
 * outlive a test in Robolectric's shared class loader; they are cleared first, so each test starts
 * with its own application's objects.
 */
public class TestFloatingApplication extends FloatingApplication {

    /**
     * The cache is null until the first onCreate. Its own type is java.util.List, so the prefix
     * filter never selects it and it survives the reset.
     */
    private static List<Field> singletons;

    @Override
    public void onCreate() {
        try {
            for (Field field : singletonFields()) {
                // The receiver is null because every collected field is static. Clearing runs
                // before super.onCreate, so the parent's setup builds fresh objects.
                field.set(null, null);
            }
        } catch (Exception e) {
            // Any reflection failure stops the application from being created instead of letting
            // the test run with stale objects.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private List<Field> singletonFields() throws Exception {
        if (singletons == null) {
            final List<Field> fields = new ArrayList<>();
            // Two getParent calls climb from the class file to the class-path root. For example,
            // .../classes/unnamed/FloatingApplication.class becomes .../classes.
            final Path classes = Paths.get(FloatingApplication.class.getResource("FloatingApplication.class").toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(classes)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // The relative path includes the package folders. For example,
                    // "unnamed/Foo$Bar.class" becomes the class name "unnamed.Foo$Bar" on the next
                    // line.
                    final String name = classes.relativize(file).toString();
                    if (name.endsWith(".class")) {
                        // Passing false loads the class without running its static initialisers,
                        // so scanning creates no new singletons.
                        final Class<?> type = Class.forName(name.replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, TestFloatingApplication.class.getClassLoader());
                        for (Field field : type.getDeclaredFields()) {
                            final String fieldType = field.getType().getName();
                            // The test looks only at the field's declared type name. Static final
                            // fields are skipped because Field.set refuses to write them.
                            if ((fieldType.startsWith("unnamed.") || fieldType.startsWith("ru.wb."))
                                    && Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                                // Without this call, private static fields could not be written.
                                field.setAccessible(true);
                                fields.add(field);
                            }
                        }
                    }
                }
            }
            singletons = fields;
        }
        return singletons;
    }
}
