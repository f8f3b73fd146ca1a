/*
 * Copies each .class entry of the jar named by the first argument into the directory named by the
 * second. ASM rewrites every class name it meets through the prefix table below: the first
 * matching prefix wins and the rest of the name is kept. All other entries are skipped.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Rewrites an old support-library jar's classes to AndroidX names: Jetify IN.jar OUT_DIR. */
public class Jetify {
    /**
     * Insertion order is the match order in map, because map returns on the first key that is a
     * prefix of the name.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        // This is a prefix match, so nested classes follow too: Fragment$SavedState becomes
        // androidx/fragment/app/Fragment$SavedState.
        MAP.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity");
        MAP.put("android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar");
        MAP.put("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar");
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet())
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                return name;
            }
        };
        Path out = Paths.get(args[1]);
        try (JarFile jar = new JarFile(args[0])) {
            for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                JarEntry entry = en.nextElement();
                if (!entry.getName().endsWith(".class")) continue;
                try (InputStream in = jar.getInputStream(entry)) {
                    // With flags 0, ASM recomputes neither frames nor max stack; both are carried
                    // over from the input class.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                    // The class is written under the entry's original path, not under its remapped
                    // name.
                    Path target = out.resolve(entry.getName());
                    Files.createDirectories(target.getParent());
                    Files.write(target, writer.toByteArray());
                }
            }
        }
    }
}
