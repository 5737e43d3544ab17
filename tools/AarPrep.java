// Build helper for a plain-Maven Android build. Run with the JDK's single-file launcher:
//   java tools/AarPrep.java --key value ...
// (no compile step; only the JDK is needed). Called by exec-maven-plugin in generate-sources.
//
// What it does:
//  1. unzips every AAR named in --aars (a path list written by dependency:build-classpath) into
//     --work/main/<name>/, and unzips its classes.jar and libs/*.jar into --classes (target/classes,
//     which is on every class path); the AARs of --test-aars not in --aars go to --test-classes;
//  2. rewrites the aapt2-only constructs in res/ (the AARs' and a copy of the app's) that Debian's
//     aapt (v1) rejects, keeping their meaning:
//       <id name="x"/>                       -> <item type="id" name="x"/>
//       <macro name="m">v</macro> + @macro/m -> the macro's value, inlined
//       <dimen name="d">30%</dimen>          -> <item type="dimen" format="fraction" name="d">30%</item>
//       <attr name="android:x" format="..."/> inside declare-styleable -> <attr name="android:x"/>
//       a second <attr name="a"/> in one declare-styleable -> dropped
//       <aapt:attr name="android:y"><el/></aapt:attr> -> android:y="@<type>/<file>__inline<n>", <el/> in that file
//       "@id/x" used before "@+id/x"          -> <item type="id" name="x"/> in values/aarprep_ids.xml
//  3. gives aapt -I a small apk holding the resources.arsc of an android-all jar (aapt cannot open
//     the jar itself: it has more than 65535 entries, i.e. zip64); a .apk is used as it is;
//     a folder holding resources.arsc and AndroidManifest.xml is zipped;
//  4. runs aapt package: app res first, then the AARs' res in Maven's order as overlays
//     (--auto-add-overlay), R.java of the app package into --gen, the resource apk (resources.arsc,
//     binary manifest, res/, assets) to --apk, and the symbol table to --work/symbols/R.txt;
//  5. writes R.java for each AAR package whose R.txt is non-empty, with the names of that R.txt and
//     the values of the app's table (what the Android Gradle plugin does). --full-library-r true
//     uses aapt --extra-packages instead, which writes the whole table for each package (~2.5 MB each).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AarPrep {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
  static boolean verbose;

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    verbose = Boolean.parseBoolean(o.getOrDefault("verbose", "false"));
    Path work = Path.of(req(o, "work"));
    Path classes = Path.of(req(o, "classes"));
    List<Path> aars = readPathList(o.get("aars"));
    List<Path> testAars = new ArrayList<>(readPathList(o.get("test-aars")));
    testAars.removeAll(aars); // the test list is everything: keep the test-only AARs
    long t0 = System.currentTimeMillis();

    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    LinkedHashMap<String, Path> packages = new LinkedHashMap<>(); // library package -> its R.txt
    for (Path aar : aars) {
      Path dir = unpackAar(aar, work.resolve("main"), classes);
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        normalizeResDir(res);
        resDirs.add(res);
      }
      if (Files.isDirectory(dir.resolve("assets")) && hasFiles(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path rtxt = dir.resolve("R.txt");
      if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) packages.putIfAbsent(manifestPackage(dir.resolve("AndroidManifest.xml")), rtxt);
    }
    if (o.containsKey("test-classes")) {
      for (Path aar : testAars) unpackAar(aar, work.resolve("test"), Path.of(o.get("test-classes")));
    }

    // App resources: copied and passed through the same normalizer (so aapt2-style app XML works too).
    Path appRes = work.resolve("app-res");
    deleteTree(appRes);
    if (o.containsKey("res") && Files.isDirectory(Path.of(o.get("res")))) {
      copyTree(Path.of(o.get("res")), appRes);
      normalizeResDir(appRes);
    }

    Path framework = frameworkApk(Path.of(req(o, "framework")), work);
    Path gen = Path.of(req(o, "gen"));
    Path apk = Path.of(req(o, "apk"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    Files.deleteIfExists(apk);

    String appPackage = manifestPackage(Path.of(req(o, "manifest")));
    packages.remove(appPackage);
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", req(o, "manifest"), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
    Path symbols = work.resolve("symbols");
    deleteTree(symbols);
    Files.createDirectories(symbols);
    cmd.addAll(List.of("--output-text-symbols", symbols.toString()));
    if (Boolean.parseBoolean(o.getOrDefault("non-constant-id", "false"))) cmd.add("--non-constant-id");
    if (hasFiles(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    if (o.containsKey("assets") && Files.isDirectory(Path.of(o.get("assets")))) cmd.addAll(List.of("-A", o.get("assets")));
    for (Path a : assetDirs) cmd.addAll(List.of("-A", a.toString()));
    // --extra-packages would write the app's whole R (MBs) once per library; instead each library
    // gets an R with only the symbols of its own R.txt (as the Android Gradle plugin does), below.
    boolean fullR = Boolean.parseBoolean(o.getOrDefault("full-library-r", "false"));
    if (fullR && !packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages.keySet())));
    StringBuilder shown = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    for (String a : cmd.subList(2, cmd.size())) shown.append(a.startsWith("-") ? " \\\n  " : " ").append(a);
    Files.writeString(work.resolve("aapt-command.txt"), shown.append("\n").toString());
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      System.err.println("AarPrep: cannot run " + cmd.get(0) + " (Debian: apt-get install -y aapt): " + e.getMessage());
      System.exit(1);
      return;
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      System.err.println("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      System.exit(1);
    }
    if (verbose && !out.isBlank()) System.out.println(out);
    if (!fullR) writeLibraryRClasses(symbols.resolve("R.txt"), packages, gen);
    System.out.printf("AarPrep: %d AARs (+%d test), %d res dirs, R for %s + %d library packages, %d ms%n",
        aars.size(), testAars.size(), resDirs.size(), appPackage, packages.size(), System.currentTimeMillis() - t0);
  }

  /** R.java for each library package: the names in its own R.txt, the values of the app's R.txt. */
  static void writeLibraryRClasses(Path appSymbols, Map<String, Path> packages, Path gen) throws IOException {
    Map<String, String> values = new HashMap<>(); // "type name" -> "int[]|int value"
    for (String line : Files.readAllLines(appSymbols)) {
      String[] t = line.split(" ", 4);
      if (t.length == 4) values.put(t[1] + " " + t[2], t[0] + " " + t[3]);
    }
    int missing = 0;
    for (Map.Entry<String, Path> lib : packages.entrySet()) {
      TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] t = line.split(" ", 4);
        if (t.length < 3) continue;
        String v = values.get(t[1] + " " + t[2]);
        if (v == null) { // e.g. named by the R.txt of an older dependency than the one resolved: AGP drops these too
          missing++;
          if (verbose) System.err.println("AarPrep: no " + t[1] + " " + t[2] + " for " + lib.getKey());
          continue;
        }
        byType.computeIfAbsent(t[1], k -> new TreeMap<>()).put(t[2], v);
      }
      StringBuilder sb = new StringBuilder("/* generated by AarPrep from R.txt */\npackage ").append(lib.getKey())
          .append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> type : byType.entrySet()) {
        sb.append("  public static final class ").append(type.getKey()).append(" {\n    private ")
            .append(type.getKey()).append("() {}\n");
        for (Map.Entry<String, String> f : type.getValue().entrySet()) {
          String[] kv = f.getValue().split(" ", 2);
          if (kv[0].equals("int[]")) {
            sb.append("    public static final int[] ").append(f.getKey()).append(" = ")
                .append(kv[1].replace("{ ", "{").replace(" }", "}")).append(";\n");
          } else {
            sb.append("    public static final int ").append(f.getKey()).append(" = ").append(kv[1]).append(";\n");
          }
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
    if (missing > 0) System.out.println("AarPrep: left out " + missing + " library R.txt symbols that no resource defines (--verbose true lists them)");
  }

  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  static List<Path> readPathList(String file) throws IOException {
    if (file == null || !Files.exists(Path.of(file))) return List.of();
    String s = Files.readString(Path.of(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(Path::of).collect(Collectors.toList());
  }

  static boolean hasFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package= in " + manifest);
    return m.group(1);
  }

  /** Unzips aar into parent/<file name without .aar>/ and its jars into classesOut. */
  static Path unpackAar(Path aar, Path parent, Path classesOut) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = parent.resolve(name);
    deleteTree(dir);
    Files.createDirectories(dir);
    unzip(aar, dir, null);
    Files.createDirectories(classesOut);
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs"))) {
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
        s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    // keep META-INF/*.kotlin_module (kotlinc needs them for top-level functions such as core-ktx's
    // extensions) and META-INF/services; leave out manifests and signatures
    for (Path j : jars) unzip(j, classesOut, e -> !(e.equals("META-INF/MANIFEST.MF") || e.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")));
    return dir;
  }

  interface EntryFilter { boolean accept(String name); }

  static void unzip(Path zip, Path to, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (filter != null && !filter.accept(e.getName())) continue;
        Path target = to.resolve(e.getName()).normalize();
        if (!target.startsWith(to)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(target); continue; }
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path x : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(x).toString());
        if (Files.isDirectory(x)) Files.createDirectories(t);
        else Files.copy(x, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * aapt -I needs an apk. An android-all jar has more than 65535 entries (zip64), which aapt cannot
   * open, so its resources.arsc and AndroidManifest.xml are copied into a small apk. --framework may
   * be an .apk (used as it is), an android-all .jar, or a folder holding those two files.
   */
  static Path frameworkApk(Path framework, Path work) throws IOException {
    if (framework.toString().endsWith(".apk")) return framework;
    Path apk = work.resolve("framework-res.apk");
    Files.createDirectories(work);
    try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
      for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
        byte[] b;
        if (Files.isDirectory(framework)) {
          b = Files.readAllBytes(framework.resolve(n));
        } else {
          try (ZipFile zf = new ZipFile(framework.toFile())) {
            ZipEntry e = zf.getEntry(n);
            if (e == null) throw new IOException(framework + " has no " + n);
            b = zf.getInputStream(e).readAllBytes();
          }
        }
        ZipEntry ne = new ZipEntry(n);
        ne.setMethod(ZipEntry.STORED);
        ne.setSize(b.length);
        CRC32 crc = new CRC32();
        crc.update(b);
        ne.setCrc(crc.getValue());
        out.putNextEntry(ne);
        out.write(b);
        out.closeEntry();
      }
    }
    return apk;
  }

  // ---------------------------------------------------------------- resource normalization

  static DocumentBuilder builder() throws ParserConfigurationException {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static void normalizeResDir(Path res) throws Exception {
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).sorted().collect(Collectors.toList());
    }
    DocumentBuilder db = builder();
    // pass 1: collect and remove macros, fix values files
    Map<String, String> macros = new HashMap<>();
    for (Path f : xml) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String text = Files.readString(f);
      if (!(text.contains("<id") || text.contains("<macro") || text.contains("declare-styleable")
          || FRACTION_DIMEN.matcher(text).find())) continue;
      Document d = db.parse(f.toFile());
      boolean changed = false;
      Element root = d.getDocumentElement();
      for (Element e : children(root)) {
        switch (e.getTagName()) {
          case "macro":
            macros.put(e.getAttribute("name"), e.getTextContent().trim());
            root.removeChild(e);
            changed = true;
            break;
          case "id": {
            Element item = d.createElement("item");
            item.setAttribute("type", "id");
            item.setAttribute("name", e.getAttribute("name"));
            root.replaceChild(item, e);
            changed = true;
            break;
          }
          case "dimen": {
            // aapt2 takes a fraction ("30%") as a dimen; aapt v1 only as an item with format="fraction"
            String v = e.getTextContent().trim();
            if (v.endsWith("%") || v.endsWith("%p")) {
              Element item = d.createElement("item");
              item.setAttribute("name", e.getAttribute("name"));
              item.setAttribute("type", "dimen");
              item.setAttribute("format", "fraction");
              item.setTextContent(v);
              root.replaceChild(item, e);
              changed = true;
            }
            break;
          }
          case "declare-styleable": {
            Set<String> seen = new HashSet<>();
            for (Element a : children(e)) {
              if (!a.getTagName().equals("attr")) continue;
              String n = a.getAttribute("name");
              if (!seen.add(n)) { e.removeChild(a); changed = true; continue; }
              if (n.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
                a.removeAttribute("format");
                while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                changed = true;
              }
            }
            break;
          }
          default:
        }
      }
      if (changed) write(d, f);
    }
    // pass 2: inline @macro/ references, extract <aapt:attr> inline resources
    for (Path f : xml) {
      if (!Files.exists(f)) continue;
      String text = Files.readString(f);
      boolean hasMacro = !macros.isEmpty() && text.contains("@macro/");
      boolean hasInline = text.contains(AAPT_NS);
      if (!hasMacro && !hasInline) continue;
      Document d = db.parse(f.toFile());
      if (hasMacro) replaceMacros(d.getDocumentElement(), macros, f);
      if (hasInline) extractInline(d, f, db);
      write(d, f);
    }
    // pass 3: aapt2 lets "@id/x" refer to an id created later ("@+id/x" further down or in another
    // file); aapt v1 does not. Declare every id referenced with @id/ (and not already declared by an
    // <item type="id">) in a values file, which aapt reads before the layouts.
    Set<String> referenced = new TreeSet<>(), declared = new HashSet<>();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && Files.isRegularFile(x)).collect(Collectors.toList())) {
        String text = Files.readString(f);
        for (Matcher m = ID_REF.matcher(text); m.find(); ) referenced.add(m.group(1));
        for (Matcher m = ID_ITEM.matcher(text); m.find(); ) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
      }
    }
    referenced.removeAll(declared);
    if (!referenced.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : referenced) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      Files.createDirectories(res.resolve("values"));
      Files.writeString(res.resolve("values/aarprep_ids.xml"), sb.append("</resources>\n").toString());
    }
  }

  static final Pattern FRACTION_DIMEN = Pattern.compile("%p?\\s*</dimen>");
  static final Pattern ID_REF = Pattern.compile("@id/([A-Za-z0-9_.]+)");
  static final Pattern ID_ITEM = Pattern.compile(
      "<item\\s[^>]*?type=\"id\"[^>]*?name=\"([^\"]+)\"|<item\\s[^>]*?name=\"([^\"]+)\"[^>]*?type=\"id\"");

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static String resolveMacro(String v, Map<String, String> macros, Path f) {
    for (int depth = 0; v.startsWith("@macro/"); depth++) {
      String m = macros.get(v.substring("@macro/".length()));
      if (m == null || depth > 20) throw new IllegalStateException("unknown macro " + v + " in " + f);
      v = m;
    }
    return v;
  }

  static void replaceMacros(Element e, Map<String, String> macros, Path f) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if (a.getValue().trim().startsWith("@macro/")) a.setValue(resolveMacro(a.getValue().trim(), macros, f));
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) replaceMacros((Element) n, macros, f);
      else if (n instanceof Text && n.getNodeValue().trim().startsWith("@macro/")) {
        n.setNodeValue(resolveMacro(n.getNodeValue().trim(), macros, f));
      }
    }
  }

  /** aapt2's inline XML: <aapt:attr name="android:drawable"><vector/></aapt:attr> becomes its own file. */
  static void extractInline(Document d, Path f, DocumentBuilder db) throws Exception {
    String dirName = f.getParent().getFileName().toString();
    String type = dirName.split("-")[0];
    String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
    int[] counter = {0};
    extractInline(d.getDocumentElement(), d, f, db, type, base, counter);
    d.getDocumentElement().removeAttributeNS("http://www.w3.org/2000/xmlns/", "aapt");
  }

  static void extractInline(Element e, Document d, Path f, DocumentBuilder db, String type, String base, int[] counter) throws Exception {
    for (Element c : children(e)) {
      if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
        String attrName = c.getAttribute("name");
        List<Element> kids = children(c);
        if (kids.size() != 1) throw new IllegalStateException("aapt:attr with " + kids.size() + " children in " + f);
        String newName = base + "__inline" + (counter[0]++);
        Document nd = db.newDocument();
        Element nroot = (Element) nd.importNode(kids.get(0), true);
        nd.appendChild(nroot);
        copyNamespaceDecls(d.getDocumentElement(), nroot);
        extractInline(nroot, nd, f, db, type, newName, new int[] {0});
        write(nd, f.resolveSibling(newName + ".xml"));
        String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
        String local = attrName.substring(attrName.indexOf(':') + 1);
        String ns = prefix == null ? null : ("android".equals(prefix) ? ANDROID_NS : c.lookupNamespaceURI(prefix));
        if (ns != null) e.setAttributeNS(ns, attrName, "@" + type + "/" + newName);
        else e.setAttribute(local, "@" + type + "/" + newName);
        e.removeChild(c);
      } else {
        extractInline(c, d, f, db, type, base, counter);
      }
    }
  }

  static void copyNamespaceDecls(Element from, Element to) {
    NamedNodeMap attrs = from.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      if ("http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()) && !"aapt".equals(a.getLocalName())
          && !to.hasAttribute(a.getName())) {
        to.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
      }
    }
  }

  static void write(Document d, Path f) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream out = Files.newOutputStream(f)) {
      t.transform(new DOMSource(d), new StreamResult(out));
    }
  }
}
