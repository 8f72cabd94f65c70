// Regenerates the Android library block of pom.xml from android-deps.txt.
//   java tools/AndroidDeps.java            (run from the project root; needs mvn on PATH)
//
// Why: Gradle-published POMs do not resolve correctly in plain Maven:
//   * Maven picks the NEAREST version, Gradle the HIGHEST (Maven silently downgrades, e.g. collection 1.0.0);
//   * many POMs reference AARs without <type>aar</type> (material 1.4.0, every AndroidX KMP POM),
//     so Maven looks for a .jar that does not exist;
//   * AndroidX "atomic groups" (all lifecycle-* at one version) live in the POMs' <dependencyManagement>,
//     which Maven ignores for dependencies.
// So this tool computes the closure with Gradle's rules (highest version wins, POM <dependencyManagement>
// of every resolved artifact acts as a constraint) and writes it into pom.xml as a flat list of direct
// dependencies (type aar or jar from each POM's <packaging>), each with a wildcard exclusion, between
// the markers <!-- android-deps:begin --> and <!-- android-deps:end -->. Order: dependents before their
// dependencies, which is also the resource overlay order given to aapt.
// org.jetbrains.kotlin:* (stdlib, parcelize runtime, ...) is left out: the pom pins them to ${kotlin.version}.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class AndroidDeps {
    /**
     * Local repository: this JVM's maven.repo.local property, else ~/.m2/repository. POMs are read
     * from here directly.
     */
    static final Path M2 = Path.of(System.getProperty("maven.repo.local",
            System.getProperty("user.home") + "/.m2/repository"));

    public static void main(String[] args) throws Exception {
        Path spec = Path.of(args.length > 0 ? args[0] : "android-deps.txt");
        Path pom = Path.of(args.length > 1 ? args[1] : "pom.xml");
        List<String> roots = new ArrayList<>();
        // Each remaining line is a root, group:artifact:version with an optional fourth field
        // giving the type. A # starts a comment anywhere on a line.
        for (String l : Files.readAllLines(spec)) {
            l = l.replaceAll("#.*", "").strip();
            if (!l.isEmpty()) roots.add(l);
        }
        Map<String, String> pins = new TreeMap<>();
        // Roots seed the pins at their own versions, and a later line for the same group:artifact
        // overwrites an earlier one. A line with fewer than three fields throws here.
        for (String r : roots) { String[] p = r.split(":"); pins.put(p[0] + ":" + p[1], p[2]); }
        Path wd = Path.of("target/android-deps");
        Files.createDirectories(wd);
        Map<String, LinkedHashSet<String>> edges = new LinkedHashMap<>();
        // Rounds repeat until one changes no pin. Pins are never lowered or removed, only raised,
        // so the rounds settle; 20 is the cap.
        for (int it = 1; ; it++) {
            if (it > 20) throw new IllegalStateException("no fixpoint after 20 rounds");
            writeProbePom(wd.resolve("pom.xml"), roots, pins);
            // This runs in target/android-deps, so tree.txt lands there. -Dverbose keeps the
            // omitted and managed entries whose versions feed the pins below.
            Process p = new ProcessBuilder("mvn", "-q", "-B", "dependency:tree", "-Dverbose", "-DoutputFile=tree.txt")
                    .directory(wd.toFile()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            boolean changed = false;
            if (p.waitFor() != 0) {
                // exact-version ranges ([2.8.7]) that Maven cannot reconcile: pin the highest version it lists, retry
                Matcher vc = Pattern.compile("([\\w.\\-]+):([\\w.\\-]+):(?:aar|jar):\\[?([\\w.\\-]+)").matcher(
                        out.contains("Could not resolve version conflict") ? out : "");
                // This is scanned only when Maven names a version conflict; any other failure
                // leaves the matcher empty. For example, g:a:aar:[2.8.7] pins g:a to 2.8.7 unless
                // a higher pin exists.
                while (vc.find()) {
                    String ga = vc.group(1) + ":" + vc.group(2);
                    if (!pins.containsKey(ga) || newer(vc.group(3), pins.get(ga))) { pins.put(ga, vc.group(3)); changed = true; }
                }
                // No new pin means a retry would fail the same way, so stop with Maven's output
                // and status 1.
                if (!changed) { System.err.println(out); System.exit(1); }
                System.err.println("round " + it + ": version conflict, pinned the highest listed");
                continue;
            }
            // Edges are rebuilt each round, so the graph ordered after the loop is the one from
            // the final, stable round.
            edges.clear();
            List<String> stack = new ArrayList<>();
            List<String> lines = Files.readAllLines(wd.resolve("tree.txt"));
            // The first line is the probe project itself.
            for (String line : lines.subList(1, lines.size())) {
                Matcher m = Pattern.compile("^([| ]*[+\\\\]- )\\(?(\\S+)(.*)$").matcher(line);
                if (!m.matches()) continue;
                // Each level adds three characters, so "|  \- x" is depth 2.
                int depth = m.group(1).length() / 3;
                // Verbose omitted entries are wrapped in parentheses. The pattern drops the
                // opening one and this drops the closing one.
                String[] c = m.group(2).replaceAll("\\)$", "").split(":");
                String ga = c[0] + ":" + c[1];
                // Fields are group:artifact:type[:classifier]:version:scope, so the version is
                // second from the end; core:aar:1.9.0:compile gives 1.9.0.
                List<String> cands = new ArrayList<>(List.of(c[c.length - 2]));
                Matcher o = Pattern.compile("(?:omitted for conflict with|version managed from) \\[?([\\w.\\-]+)").matcher(m.group(3));
                while (o.find()) cands.add(o.group(1));
                // The shown version and any version it was omitted for or managed from are all
                // candidates. The highest wins, as in Gradle, even where Maven picked a lower one.
                for (String v : cands) {
                    v = v.replaceAll("[\\[\\]()]", "");
                    if (!pins.containsKey(ga) || newer(v, pins.get(ga))) { pins.put(ga, v); changed = true; }
                }
                while (stack.size() > depth - 1) stack.remove(stack.size() - 1);
                // The stack holds the current path. After trimming to depth - 1 entries its top is
                // this entry's parent, and a depth-1 entry has none.
                if (!stack.isEmpty()) edges.computeIfAbsent(stack.get(stack.size() - 1), k -> new LinkedHashSet<>()).add(ga);
                // Every artifact gets a key, even a leaf, so the ordering below lists it.
                edges.computeIfAbsent(ga, k -> new LinkedHashSet<>());
                stack.add(ga);
            }
            // <dependencyManagement> inside a resolved POM = Gradle constraint on artifacts that are in the graph
            for (Map.Entry<String, String> e : new ArrayList<>(pins.entrySet())) {
                if (!edges.containsKey(e.getKey())) continue;            // not (or no longer) in the graph
                String xml;
                // A POM not yet in the local repository adds no constraints this round.
                try { xml = readPom(e.getKey(), e.getValue()); } catch (UncheckedIOException notFetched) { continue; }
                Matcher dm = Pattern.compile("<dependencyManagement>(.*?)</dependencyManagement>", Pattern.DOTALL).matcher(xml);
                if (!dm.find()) continue;
                Matcher d = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL).matcher(dm.group(1));
                while (d.find()) {
                    String ga = tag(d.group(1), "groupId") + ":" + tag(d.group(1), "artifactId");
                    String v = tag(d.group(1), "version").replaceAll("[\\[\\]()]", "");
                    // Management only raises artifacts already pinned and never adds one. An empty
                    // or property version such as ${x.version} never beats a numeric pin.
                    if (pins.containsKey(ga) && newer(v, pins.get(ga))) { pins.put(ga, v); changed = true; }
                }
            }
            System.err.println("round " + it + ": " + pins.size() + " artifacts" + (changed ? ", changed" : ", stable"));
            if (!changed) break;
        }
        // dependents before dependencies (Kahn), ties in order of first appearance
        Map<String, Integer> indeg = new LinkedHashMap<>();
        edges.keySet().forEach(k -> indeg.putIfAbsent(k, 0));
        // In-degree counts parents, so an artifact under several parents waits until all of them
        // are emitted.
        edges.values().forEach(s -> s.forEach(k -> indeg.merge(k, 1, Integer::sum)));
        List<String> order = new ArrayList<>();
        Deque<String> ready = new ArrayDeque<>();
        indeg.forEach((k, v) -> { if (v == 0) ready.add(k); });
        while (!ready.isEmpty()) {
            String k = ready.poll(); order.add(k);
            for (String c : edges.getOrDefault(k, new LinkedHashSet<>())) if (indeg.merge(c, -1, Integer::sum) == 0) ready.add(c);
        }
        for (String k : edges.keySet()) if (!order.contains(k)) order.add(k); // cycles, if any
        StringBuilder sb = new StringBuilder();
        int aars = 0, jars = 0;
        for (String ga : order) {
            // Kotlin artifacts are left out only here; they still took part in the ordering.
            if (ga.startsWith("org.jetbrains.kotlin:")) continue;
            String v = pins.get(ga);
            String type = packagingOf(ga, v);
            // A pom-packaged artifact such as a BOM or parent has no file to depend on.
            if (type.equals("pom")) continue;
            if (type.equals("aar")) aars++; else jars++;
            String[] g = ga.split(":");
            // The wildcard exclusion stops Maven from resolving this artifact's dependencies
            // again, because the list already holds the whole closure at the chosen versions.
            sb.append("    <dependency><groupId>").append(g[0]).append("</groupId><artifactId>").append(g[1])
              .append("</artifactId><version>").append(v).append("</version>")
              .append(type.equals("aar") ? "<type>aar</type>" : "")
              .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        String text = Files.readString(pom);
        // Only the first begin/end pair is replaced. The begin marker may carry text before its
        // --> and must end its line with \n; the end marker keeps its indentation.
        Matcher mk = Pattern.compile("(<!-- android-deps:begin[^>]*-->\n).*?([ \\t]*<!-- android-deps:end -->)", Pattern.DOTALL).matcher(text);
        if (!mk.find()) throw new IllegalStateException("markers not found in " + pom);
        text = text.substring(0, mk.start()) + mk.group(1) + sb + mk.group(2) + text.substring(mk.end());
        Files.writeString(pom, text);
        System.err.println("wrote " + aars + " aar + " + jars + " jar dependencies into " + pom);
    }

    static void writeProbePom(Path f, List<String> roots, Map<String, String> pins) throws IOException {
        StringBuilder deps = new StringBuilder(), mgmt = new StringBuilder();
        for (String r : roots) {
            String[] p = r.split(":");
            // The type is the fourth spec field if given, else the POM's packaging, which may
            // fetch the POM.
            deps.append(dep(p[0], p[1], p[2], p.length > 3 ? p[3] : packagingOf(p[0] + ":" + p[1], p[2])));
        }
        for (Map.Entry<String, String> e : pins.entrySet()) {
            String[] g = e.getKey().split(":");
            // Maven keys managed dependencies by type too, so each pin is listed as both jar and
            // aar to match whichever the graph uses.
            mgmt.append(dep(g[0], g[1], e.getValue(), "jar")).append(dep(g[0], g[1], e.getValue(), "aar"));
        }
        Files.writeString(f, "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
                + "<groupId>probe</groupId><artifactId>android-deps</artifactId><version>1</version><packaging>pom</packaging>"
                + "<dependencyManagement><dependencies>" + mgmt + "</dependencies></dependencyManagement>"
                + "<dependencies>" + deps + "</dependencies>"
                + "<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId>"
                + "<version>3.8.1</version></plugin></plugins></build></project>\n");
    }

    static String dep(String g, String a, String v, String type) {
        return "<dependency><groupId>" + g + "</groupId><artifactId>" + a + "</artifactId><version>" + v
                + "</version><type>" + type + "</type></dependency>";
    }

    /** "aar", "pom" or "jar" (jar, bundle, ...) from the artifact's POM; fetches the POM if needed */
    static String packagingOf(String ga, String v) {
        try {
            String p = tag(readPom(ga, v), "packaging");
            return p.equals("aar") || p.equals("pom") ? p : "jar";
        } catch (UncheckedIOException e) {
            // POM not downloaded yet: fetch it
            try {
                String[] g = ga.split(":");
                // This fetches only the POM, without dependencies. The exit status is not checked,
                // so a failed fetch shows up as UncheckedIOException from the read below.
                new ProcessBuilder("mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                        "-Dartifact=" + g[0] + ":" + g[1] + ":" + v + ":pom").inheritIO().start().waitFor();
            } catch (Exception ex) { throw new RuntimeException(ex); }
            String p = tag(readPom(ga, v), "packaging");
            return p.equals("aar") || p.equals("pom") ? p : "jar";
        }
    }

    static String readPom(String ga, String v) {
        String[] g = ga.split(":");
        try {
            // Standard repository layout: androidx.core:core 1.9.0 is
            // androidx/core/core/1.9.0/core-1.9.0.pom. A missing file throws UncheckedIOException,
            // which callers treat as not fetched.
            return Files.readString(M2.resolve(g[0].replace('.', '/')).resolve(g[1]).resolve(v).resolve(g[1] + "-" + v + ".pom"));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** first top-level-ish occurrence of a tag outside <parent>, <dependencies> and <dependencyManagement>, or "jar" for packaging */
    static String tag(String xml, String name) {
        String s = xml.replaceAll("(?s)<parent>.*?</parent>|<dependencyManagement>.*?</dependencyManagement>|<dependencies>.*?</dependencies>|<!--.*?-->", "");
        // Only packaging is looked up in the stripped text. Any other name matches its first
        // occurrence anywhere, which suits the single <dependency> bodies it is called on.
        if (!name.equals("packaging")) s = xml;
        Matcher m = Pattern.compile("<" + name + ">\\s*([^<]*?)\\s*</" + name + ">").matcher(s);
        // A missing tag gives "", except packaging, which defaults to jar as in Maven.
        return m.find() ? m.group(1) : name.equals("packaging") ? "jar" : "";
    }

    /** Gradle-like ordering: numeric parts compare numerically; a qualifier (alpha, rc...) sorts below the release */
    static boolean newer(String a, String b) {
        // Parts split on . and -, so 1.10.0 against 1.9.0 compares 10 with 9 and is newer. The
        // test is strict: equal versions give false.
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : null, q = i < y.length ? y[i] : null;
            if (Objects.equals(p, q)) continue;
            if (p == null) return !q.matches("\\d+");   // 1.0 vs 1.0-rc1 -> 1.0 newer
            // 1.0.1 is newer than 1.0.
            if (q == null) return p.matches("\\d+");
            boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
            // BigInteger keeps parts too long for long from overflowing.
            if (pn && qn) return new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q)) > 0;
            // At the same position a number beats a qualifier, so 1.0.1 is newer than 1.0-rc1.
            if (pn != qn) return pn;
            // Two qualifiers compare as plain strings, so beta01 is newer than alpha03.
            return p.compareTo(q) > 0;
        }
        return false;
    }
}
