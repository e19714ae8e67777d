/*
 * Prepares an Android library build for plain javac by unpacking AAR dependencies, linking all
 * resources with aapt and generating R sources. main first explodes the AARs: the main ones'
 * folders are kept as libraries, while the test ones only feed test-classes. It then builds one
 * aapt command over the app's and the main libraries' res folders and reads the merged R.txt that
 * aapt writes. That merged table is the only source of resource values; each library's own R.txt
 * only chooses which names its R class declares. Marker files in the exploded folders carry state
 * between runs, so an AAR of a given name is unpacked once per build folder.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (run by Maven with `java tools/AndroidResources.java <build dir> <app package> [extra R packages]`):
 * explodes the AARs that copy-dependencies put under aar/main and aar/test, puts their classes on the class path,
 * links the app's resources with theirs through aapt into resources.ap_, and writes the R classes from R.txt:
 * the app's (and each extra package's) with every symbol, each AAR's with only its own symbols.
 */
public class AndroidResources {
    /**
     * The platform's framework resources, passed to aapt with -I so that android: attributes and
     * styles resolve; this fixed path must exist on the build machine.
     */
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path build = Path.of(args[0]);
        String appPackage = args[1];
        List<String> extraPackages = new ArrayList<>();
        // Arguments from the third on are package lists, each possibly comma-separated, with blank
        // pieces dropped: "a.b, ,c.d" gives a.b and c.d.
        for (int i = 2; i < args.length; i++) {
            for (String p : args[i].split(",")) {
                if (!p.isBlank()) extraPackages.add(p.trim());
            }
        }
        List<Path> libraries = new ArrayList<>();
        libraries.addAll(explode(build.resolve("aar/main"), build.resolve("aars"), build.resolve("classes")));
        // The test AARs only add classes to test-classes: their folders are not returned, so their
        // resources are neither linked nor given an R class.
        explode(build.resolve("aar/test"), build.resolve("aars"), build.resolve("test-classes"));

        Path out = build.resolve("aapt");
        Files.createDirectories(out);
        // -m makes package folders under the -J directory, and --auto-add-overlay lets resources
        // that only later -S folders define be added instead of rejected.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK));
        if (Files.isDirectory(Path.of("src/main/res"))) command.addAll(List.of("-S", "src/main/res"));
        for (Path library : libraries) {
            Path res = library.resolve("res");
            // An AAR may ship a res folder with no files in it; such folders are left out of the
            // command.
            if (Files.isDirectory(res) && hasFiles(res)) command.addAll(List.of("-S", res.toString()));
        }
        if (Files.isDirectory(Path.of("src/main/assets"))) command.addAll(List.of("-A", "src/main/assets"));
        // --output-text-symbols makes aapt write the R.txt that is read below, with the ids of
        // this merged link.
        command.addAll(List.of("-J", out.toString(), "--output-text-symbols", out.toString(),
                "-F", build.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A failed link stops the build before any R source is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, Map<String, String>> symbols = readSymbols(out.resolve("R.txt"));
        Path src = build.resolve("src");
        // The app's R and each extra package's R get every symbol of the merged table, all as
        // final fields.
        writeR(src, appPackage, symbols, null);
        for (String extra : extraPackages) writeR(src, extra, symbols, null);
        for (Path library : libraries) {
            Path rTxt = library.resolve("R.txt");
            // AARs without resources have no R.txt or an empty one, and get no R class.
            if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0) continue;
            String pkg = manifestPackage(library.resolve("AndroidManifest.xml"));
            // A library with the app's package would overwrite the app's full R, and one whose
            // manifest has no package attribute has no package to write to, so both are skipped.
            if (pkg == null || pkg.equals(appPackage)) continue;
            // Values come from the merged table because aapt numbers ids afresh when linking; the
            // library's R.txt only supplies the names.
            writeR(src, pkg, symbols, readSymbols(rTxt));
        }
    }

    /** Unzips each AAR once into its own folder, then its jars' classes into the given classes folder. */
    private static List<Path> explode(Path aarDir, Path explodedRoot, Path classes) throws IOException {
        List<Path> result = new ArrayList<>();
        // A missing AAR folder gives an empty list, so builds without AAR dependencies still go
        // on.
        if (!Files.isDirectory(aarDir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted so that the library order, and with it the -S order in the aapt command, is
            // the same on every run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = explodedRoot.resolve(name);
            Path marker = dir.resolve(".exploded");
            // The marker is written only after the AAR and all its jars are unpacked, so a run
            // that fails midway redoes this AAR next time; an AAR whose name already has a marker
            // is not unpacked again.
            if (!Files.exists(marker)) {
                unzip(aar, dir, e -> true);
                fixValues(dir.resolve("res"));
                List<Path> jars = new ArrayList<>();
                if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                // Each jar's META-INF/MANIFEST.MF is left out; other entries that two jars share
                // are overwritten by the later jar.
                for (Path jar : jars) unzip(jar, classes, e -> !e.getName().equals("META-INF/MANIFEST.MF"));
                Files.writeString(marker, "");
            }
            result.add(dir);
        }
        return result;
    }

    private interface EntryFilter {
        boolean accept(ZipEntry e);
    }

    private static void unzip(Path zip, Path target, EntryFilter filter) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zf.entries())) {
                if (!filter.accept(e)) continue;
                // Entry names are resolved and normalized, and any that would land outside the
                // target folder, such as one starting with ../, are skipped.
                Path p = target.resolve(e.getName()).normalize();
                if (!p.startsWith(target)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    // Parent folders are created because a zip need not list directory entries
                    // before the files in them.
                    Files.createDirectories(p.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** aapt 10 rejects re-declared framework attributes with a format, and bare id tags in values. */
    private static void fixValues(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files lying directly in a folder whose name starts with values (values,
            // values-v21 and so on) are rewritten.
            files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // For example <attr name="android:textColor" format="color"/> and <attr format="color"
        // name="android:textColor"/> both become <attr name="android:textColor"/>; attributes
        // outside the android: namespace keep their format.
        Pattern frameworkAttr = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]*\")(?:\\s+format=\"[^\"]*\")?");
        Pattern idTag = Pattern.compile("<id\\s+name=");
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed = frameworkAttr.matcher(text).replaceAll("<attr $1");
            // <id name="foo"/> becomes <item type="id" name="foo"/>, which declares the same id.
            fixed = idTag.matcher(fixed).replaceAll("<item type=\"id\" name=");
            // Files are rewritten only when something changed.
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        // The first package="..." in the file is taken by a plain text match, not by reading the
        // XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** type -> (name -> "int value" or "int[] {values}"), in R.txt order. */
    private static Map<String, Map<String, String>> readSymbols(Path rTxt) throws IOException {
        // The TreeMap orders the nested classes by type name, while each type's names keep their
        // R.txt order.
        Map<String, Map<String, String>> symbols = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line such as "int id title 0x7f080001" splits into kind, type, name and value; the
            // limit of 4 keeps a styleable's "{ 0x..., 0x... }" whole in the value, and lines with
            // fewer than four fields are skipped.
            String[] parts = line.trim().split("\\s+", 4);
            if (parts.length < 4) continue;
            symbols.computeIfAbsent(parts[1], k -> new LinkedHashMap<>()).put(parts[2], parts[0] + " " + parts[3]);
        }
        return symbols;
    }

    private static void writeR(Path src, String pkg, Map<String, Map<String, String>> values,
                               Map<String, Map<String, String>> only) throws IOException {
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        boolean app = only == null;
        for (Map.Entry<String, Map<String, String>> type : values.entrySet()) {
            // With only null, every name of the type is written; otherwise only the names the
            // library's R.txt lists for that type, and types it lacks are skipped.
            Map<String, String> names = app ? type.getValue() : only.get(type.getKey());
            if (names == null) continue;
            sb.append("    public static final class ").append(type.getKey()).append(" {\n");
            for (String name : names.keySet()) {
                String value = type.getValue().get(name);
                // A library name missing from the merged table is dropped rather than written
                // without a value.
                if (value == null) continue;
                String[] kv = value.split(" ", 2);
                // Library int fields are not final, so they are not compile-time constants and
                // cannot serve as case labels in a switch, as in "public static int title =
                // 0x7f080001;"; arrays, and all of the app's fields, are final.
                String modifiers = app || kv[0].equals("int[]") ? "public static final " : "public static ";
                sb.append("        ").append(modifiers).append(kv[0]).append(' ').append(name).append(" = ")
                        .append(kv[1]).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        // The package becomes the folder path, so com.example.app gives
        // src/com/example/app/R.java, replaced on each run.
        Path file = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString(), StandardCharsets.UTF_8);
    }
}
