// Android build step for Maven, run by gmavenplus in the generate-sources phase (see pom.xml).
//  1. resolves the libraries listed in the pom property android.libraries the way Gradle does
//     (highest version wins; <packaging>aar</packaging> picks .aar, else .jar) with Maven's own resolver,
//     so androidx POMs that name an AAR without <type>aar</type> do no harm;
//  2. unpacks every AAR into target/android/aar (also AARs Maven resolved itself, e.g. robolectric's
//     androidx.test:monitor) and adds classes.jar + libs/*.jar to the compile and test class paths;
//  3. makes AAR resources readable for Debian's aapt2 (Android 10): expands <macro>, drops res dirs for
//     API levels above framework-res.apk's and framework attributes it does not know (android:lStar);
//  4. pins the app's resource ids to the hand-written R (stable-ids file made from R*.java), compiles and
//     links all resources into target/android/resources.ap_ and checks the ids against the hand-written R;
//  5. writes an R class for every library package from the library's own R.txt, with the merged ids;
//  6. writes com/android/tools/test_config.properties so that Robolectric loads that resources.ap_.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.plugin.MojoExecutionException
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
def prop = { String k, String d -> (session.userProperties[k] ?: project.properties[k] ?: d).toString().trim() }   // -Dk=v wins
def file = { String p -> def f = new File(p); f.absolute ? f : new File(project.basedir, p) }
def fail = { String msg -> throw new MojoExecutionException('android: ' + msg) }
def outDir = new File(project.build.directory, 'android')
def aarRoot = new File(outDir, 'aar')
def flatDir = new File(outDir, 'flat')
def manifest = file(prop('android.manifest', 'src/main/AndroidManifest.xml'))
def resDir = file(prop('android.res', 'src/main/res'))
def assetsDir = file(prop('android.assets', 'src/main/assets'))
def aapt2 = prop('android.aapt2', 'aapt2')
def frameworkApk = prop('android.framework', '/usr/share/android-framework-res/framework-res.apk')
def frameworkApi = prop('android.frameworkApi', '29') as int   // Debian's framework-res.apk is Android 10
def apk = new File(outDir, 'resources.ap_')
def rTxt = new File(outDir, 'R.txt')
def genDir = new File(project.build.directory, 'generated-sources/android-r')
def appRDir = new File(project.build.directory, 'generated-sources/android-app-r')   // the app's R, by aapt2
def appPackage = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
if (!appPackage) fail("no package attribute in $manifest")
if (!new File(frameworkApk).isFile()) fail("$frameworkApk is missing: apt-get install aapt android-framework-res")
def run = { List cmd ->
  def p
  try { p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start() }
  catch (IOException e) { fail("cannot run ${cmd[0]} (${e.message}): apt-get install aapt android-framework-res") }
  def text = p.inputStream.text
  if (p.waitFor() != 0) fail("${cmd[0..1].join(' ')} failed:\n" + text.readLines().take(40).join('\n'))
  text
}

// ---------------------------------------------------------------- 1. resolve
def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.setDependencyGraphTransformer(null)          // keep every version: the choice is made below

def roots = prop('android.libraries', '').split(/[\s,]+/).findAll { it }
// optional: android.excludes = g:a ... (dropped with what only they bring in),
//           android.forced   = g:a:v ... (that version, whatever the graph asks for)
def excludes = prop('android.excludes', '').split(/[\s,]+/).findAll { it } as Set
def forced = prop('android.forced', '').split(/[\s,]+/).findAll { it }.collectEntries { def p = it.split(':'); ["${p[0]}:${p[1]}".toString(), p[-1]] }
def graph = system.collectDependencies(rs, new CollectRequest(
        roots.collect { new Dependency(new DefaultArtifact(it), 'compile') }, null, repos)).root
def keyOf = { c -> "${c.artifact.groupId}:${c.artifact.artifactId}".toString() }
def counts = { c -> def d = c.dependency; d != null && !d.optional && !(d.scope in ['test', 'provided', 'system']) && !(keyOf(c) in excludes) }

// highest version wins; only the dependencies of chosen versions count (iterate to a fixpoint)
def selected = [:]
for (int pass = 0; pass < 10; pass++) {
  def found = [:], seen = new HashSet()
  def walk
  walk = { node ->
    for (c in node.children.findAll(counts)) {
      def key = keyOf(c), v = c.artifact.version
      if (forced[key]) found[key] = forced[key]
      else if (!found[key] || new ComparableVersion(v) > new ComparableVersion(found[key])) found[key] = v
      if ((selected[key] ?: v) == v && seen.add("$key:$v".toString())) walk(c)
    }
  }
  walk(graph)
  if (found == selected) break
  selected = found
}
// dependencies before dependents: the order of the resource overlays (a library overrides what it depends on).
// Edges go by group:artifact, whatever version a POM asks for; children come from the chosen version's POM.
def nodeOf = [:]
def collectNodes
collectNodes = { node ->
  for (c in node.children.findAll(counts)) {
    def key = keyOf(c)
    if (selected[key] == c.artifact.version && !nodeOf.containsKey(key)) { nodeOf[key] = c; collectNodes(c) }
  }
}
collectNodes(graph)
def order = [], state = [:]
def visit
visit = { String key ->
  if (state[key]) return
  state[key] = true
  nodeOf[key]?.children?.findAll(counts)?.each { c -> if (selected.containsKey(keyOf(c))) visit(keyOf(c)) }
  order << key
}
graph.children.findAll(counts).each { visit(keyOf(it)) }
selected.keySet().each { visit(it) }

def resolveFile = { String g, String a, String ext, String v ->
  try { system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file }
  catch (ArtifactResolutionException e) { null }
}
def mavenHas = project.artifacts.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def libs = []   // maps: ga, v, file, ext (aar|jar), scope, dir, pkg, res
// AARs that Maven resolved itself (robolectric -> androidx.test:monitor): unpacked like the others
project.artifacts.findAll { it.type == 'aar' }.each { art ->
  libs << [ga: "${art.groupId}:${art.artifactId}".toString(), v: art.version, file: art.file, ext: 'aar', scope: art.scope]
}
order.each { ga ->
  def v = selected[ga]
  if (ga in mavenHas) return                   // Maven already put its own version on the class path
  def (g, a) = ga.split(':')
  def pom = resolveFile(g, a, 'pom', v)
  def m = pom ? (pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/) : null
  def packaging = m?.find() ? m.group(1) : 'jar'
  def f = null, ext = null
  for (e in (packaging == 'aar' ? ['aar', 'jar'] : ['jar', 'aar'])) {
    def r = resolveFile(g, a, e, v)
    if (!r) continue
    if (!f) { f = r; ext = e }
    // a jar of sources only (androidanimations publishes one beside its AAR, both library-2.4.*) yields to the AAR
    if (e == 'aar' || new ZipFile(r).withCloseable { z -> z.entries().any { it.name.endsWith('.class') } }) { f = r; ext = e; break }
  }
  if (!f && packaging != 'pom') fail("cannot resolve $ga:$v (packaging $packaging)")
  if (f) libs << [ga: ga, v: v, file: f, ext: ext, scope: 'compile']
}

// ---------------------------------------------------------------- 2. unpack, class path
def aars = libs.findAll { it.ext == 'aar' }
// libraries still built against the old support library: rewritten to AndroidX by jetifier, once per version
def jetify = prop('android.jetify', '').split(/[\s,]+/).findAll { it }
aars.findAll { lib -> jetify.any { lib.ga.startsWith(it) } }.each { lib ->
  def out = new File(outDir, "jetified/${lib.ga.replace(':', '_')}-${lib.v}.aar")
  if (!out.exists()) {
    out.parentFile.mkdirs()
    def config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig()
    com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null).createProcessor3(config, false, false, true, false, false, null)
            .transform2([new com.android.tools.build.jetifier.processor.FileMapping(lib.file, out)] as Set, true, false)
  }
  lib.file = out
}
aars.each { lib ->
  def dir = new File(aarRoot, lib.ga.replace(':', '_') + '-' + lib.v)
  lib.dir = dir
  lib.res = new File(dir, 'res')
  def stamp = new File(dir, '.unpacked')
  if (!stamp.exists()) {
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(lib.file).withCloseable { zip ->
      zip.entries().each { en ->
        def f = new File(dir, en.name)
        if (!f.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return
        if (en.directory) { f.mkdirs(); return }
        f.parentFile.mkdirs(); f.withOutputStream { os -> os << zip.getInputStream(en) }
      }
    }
    stamp.text = lib.file.path
  }
  def mf = new File(dir, 'AndroidManifest.xml')
  lib.pkg = mf.exists() ? (mf.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
}
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def extra = []
libs.each { lib ->
  def (g, a) = lib.ga.split(':')
  def jars = lib.ext == 'jar' ? [lib.file] :
          [new File(lib.dir, 'classes.jar')] + (new File(lib.dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: [])
  jars.findAll { it.isFile() }.eachWithIndex { jar, i ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, i == 0 ? a : "$a-${jar.name - '.jar'}", lib.v,
            lib.scope, 'jar', lib.ext == 'aar' ? 'aar-classes' : null, jarHandler)
    art.file = jar
    art.resolved = true
    extra << art
  }
}
// Maven asks for the resolved set again before every later plugin; it only re-resolves when the declared
// dependencies change, so these artifacts stay on the compile, test and exec class paths of this build.
def all = new LinkedHashSet(project.artifacts)
all.addAll(extra)
project.setResolvedArtifacts(all)

// ---------------------------------------------------------------- 3. AAR resources for Android 10's aapt2
def fwNames = new File(outDir, 'framework-public.txt')
if (!fwNames.exists()) {
  def names = new TreeSet()
  run([aapt2, "dump", "resources", frameworkApk]).eachLine { l ->       // "resource 0x01010000 attr/theme PUBLIC"
    def mm = l =~ /resource 0x01[0-9a-f]{6} ([a-z]+\/[A-Za-z0-9_.]+) PUBLIC/
    if (mm.find()) names << mm.group(1)
  }
  if (names.isEmpty()) fail("could not list the resources of $frameworkApk")
  outDir.mkdirs(); fwNames.text = names.join('\n')
}
def fw = fwNames.readLines() as Set
def fwAttr = { String n -> fw.contains('attr/' + n) }
def macros = [:]
aars.findAll { it.res.isDirectory() }.each { lib ->
  def mf = new File(lib.dir, '.macros')                 // kept because normalizing removes them from res
  if (!mf.exists()) {
    def found = new Properties()
    lib.res.eachFileRecurse { f ->
      if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all1, n, v -> found[n] = v.trim() }
    }
    mf.withOutputStream { found.store(it, null) }
  }
  mf.withInputStream { def p = new Properties(); p.load(it); macros.putAll(p) }
}
def apiOf = { String dirName -> def mm = dirName =~ /-v(\d+)(?:-|$)/; mm.find() ? (mm.group(1) as int) : 0 }
aars.findAll { it.res.isDirectory() && !new File(it.dir, '.normalized').exists() }.each { lib ->
  lib.res.listFiles().findAll { it.isDirectory() && apiOf(it.name) > frameworkApi }.each { it.deleteDir() }
  lib.res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def s = f.getText('UTF-8'), o = s
    for (int i = 0; i < 10 && s.contains('@macro/'); i++)
      s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all1, n -> macros.containsKey(n) ? macros[n] : all1 }
    s = s.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all1, n -> fwAttr(n) ? all1 : '' }
    if (f.parentFile.name.startsWith('values')) {
      s = s.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
      s = s.replaceAll(/(?s)\s*<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?:\/>|>.*?<\/attr>)/) { all1, n -> fwAttr(n) ? all1 : '' }
      s = s.replaceAll(/(?s)\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*?(?:\/>|>.*?<\/item>)/) { all1, n -> fwAttr(n) ? all1 : '' }
      s = s.replaceAll(/\s*<(\w+)\b[^>]*>\s*(?:@android:([a-z]+)\/|\?android:(?:attr\/)?)([A-Za-z0-9_.]+)\s*<\/\1>/) { all1, tag, type, n ->
        fw.contains("${type ?: 'attr'}/$n".toString()) ? all1 : ''
      }
    }
    if (s != o) f.setText(s, 'UTF-8')
  }
  new File(lib.dir, '.normalized').text = 'ok'
}

// ---------------------------------------------------------------- 4. ids, compile, link, check
// the first commit's R pieces (src/main/r-table, out of javac): R.java with nested classes and top-level R$layout.java style files
def rSources = new File(file(prop('android.rTable', 'src/main/r-table')), appPackage.replace('.', '/')).listFiles()
        ?.findAll { it.name ==~ /R(\$\w+)?\.java/ }?.sort() ?: []
def handIds = [:], handStyleables = [:]                 // "type/field" -> id ; styleable -> [ids]
rSources.each { f ->
  def src = f.getText('UTF-8').replaceAll(/(?s)\/\*.*?\*\//, ' ').replaceAll(/\/\/[^\n]*/, ' ')
  def stack = []
  def tok = src =~ /class\s+([\w$]+)[^{]*\{|static\s+final\s+int\s*\[\]\s*(\w+)\s*=\s*\{([^}]*)\}|static\s+final\s+int\s+(\w+)\s*=\s*([^;]+);|(\{)|(\})/
  while (tok.find()) {
    def type = stack ? stack[-1].replaceFirst(/.*\$/, '') : null
    if (tok.group(1)) stack << tok.group(1)
    else if (tok.group(2)) handStyleables[tok.group(2)] = tok.group(3).split(',')*.trim().findAll { it }.collect { Long.decode(it) as int }
    else if (tok.group(4)) { if (type && type != 'R' && type != 'styleable') handIds["$type/${tok.group(4)}".toString()] = Long.decode(tok.group(5).trim()) as int }
    else if (tok.group(6)) stack << '{'
    else if (tok.group(7) && stack) stack.pop()
  }
}
// R field names turn '.' into '_': use the dotted resource name where the app's res declares one
def dotted = [:]
if (resDir.isDirectory()) resDir.eachFileRecurse { f ->
  if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
    (f.getText('UTF-8') =~ /name="([A-Za-z0-9_]+(?:\.[A-Za-z0-9_]+)+)"/).each { all1, n -> dotted[n.replace('.', '_')] = n }
}
def stableIds = new File(outDir, 'stable-ids.txt')
def idsText = handIds.collect { k, v ->
  def (t, n) = k.split('/')
  String.format('%s:%s/%s = 0x%08x', appPackage, t, dotted[n] ?: n, v)
}.sort().join('\n') + '\n'
outDir.mkdirs()
if (!stableIds.exists() || stableIds.text != idsText) stableIds.text = idsText

def overlayList = new File(outDir, 'overlays.txt')        // changes when the set or order of libraries changes
def overlayText = aars.collect { it.dir.name + (it.res.isDirectory() ? '' : ' (no res)') }.join('\n') + '\n'
if (!overlayList.exists() || overlayList.text != overlayText) overlayList.text = overlayText
def inputs = [manifest, stableIds, fwNames, overlayList, new File(project.basedir, 'tools/android.groovy')] + (resDir.isDirectory() ? resDir.listFiles().toList() : []) + aars.collect { new File(it.dir, '.normalized') }
def newest = 0L
inputs.findAll { it.exists() }.each { f -> if (f.isDirectory()) f.eachFileRecurse { newest = Math.max(newest, it.lastModified()) }; newest = Math.max(newest, f.lastModified()) }
if (assetsDir.isDirectory()) assetsDir.eachFileRecurse { newest = Math.max(newest, it.lastModified()) }
def linkNeeded = !apk.exists() || !rTxt.exists() || !appRDir.exists() || apk.lastModified() < newest
if (linkNeeded) {
  flatDir.mkdirs()
  def overlays = []
  aars.findAll { it.res.isDirectory() }.each { lib ->     // compiled once per AAR version
    def z = new File(flatDir, lib.dir.name + '.zip')
    if (!z.exists()) run([aapt2, 'compile', '--no-crunch', '--dir', lib.res, '-o', z])
    overlays << z
  }
  if (resDir.isDirectory()) {
    def z = new File(flatDir, 'app.zip')
    z.delete()
    run([aapt2, 'compile', '--no-crunch', '--dir', resDir, '-o', z])
    overlays << z                                      // last overlay wins: the app over its libraries
  }
  def cmd = [aapt2, 'link', '-o', apk, '-I', frameworkApk, '--manifest', manifest,
             '--auto-add-overlay', '--no-auto-version', '--stable-ids', stableIds, '--output-text-symbols', rTxt, '--java', appRDir]
  if (assetsDir.isDirectory()) cmd += ['-A', assetsDir]
  overlays.each { cmd += ['-R', it] }
  apk.delete()                                           // a failed link must not leave an apk that looks up to date
  run(cmd)
}
// the merged table, as R.txt lists it
def table = [:], tableStyleables = [:]
rTxt.eachLine { l ->
  def p = l.split(' ', 4)
  if (p[0] == 'int' && p[1] != 'styleable') table["${p[1]}/${p[2]}".toString()] = Long.decode(p[3]) as int
  else if (p[0] == 'int[]') tableStyleables[p[2]] = (p[3] =~ /0x[0-9a-fA-F]+/).collect { Long.decode(it) as int }
}
def problems = []
handIds.each { k, v ->
  if (!table.containsKey(k)) problems << String.format('R.%s = 0x%08x has no resource in res/', k.replace('/', '.'), v)
  else if (table[k] != v) problems << String.format('R.%s = 0x%08x but the resource table has 0x%08x', k.replace('/', '.'), v, table[k])
}
handStyleables.each { n, ids ->
  if (tableStyleables[n] != null && tableStyleables[n] != ids) problems << "R.styleable.$n differs from the resource table: ${tableStyleables[n].collect { String.format('0x%08x', it) }}"
}
if (problems) {
  def msg = "${problems.size()} hand-written R ids do not match the resources:\n  " + problems.take(50).join('\n  ')
  if (prop('android.strictR', 'true') == 'true') fail(msg + '\n(-Dandroid.strictR=false turns this into a warning)')
  log.warn('android: ' + msg)
}

// ---------------------------------------------------------------- 5. library R classes
if (linkNeeded || !genDir.exists()) {
  genDir.deleteDir()
  def missing = new TreeSet()
  aars.findAll { it.pkg && it.pkg != appPackage && new File(it.dir, 'R.txt').length() > 0 }.groupBy { it.pkg }.each { pkg, group ->
    def fields = new TreeMap(), styleables = new TreeMap()   // type -> [name: id] ; styleable -> [child: attrId]
    group.each { lib ->
      def current = null, placeholder = []
      new File(lib.dir, 'R.txt').eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length < 4) return
        if (p[0] == 'int[]') {
          current = p[2]; styleables[current] = styleables[current] ?: [:]
          placeholder = (p[3] =~ /0x[0-9a-fA-F]+/).collect { Long.decode(it) as int }
        } else if (p[1] == 'styleable') {
          if (current == null || !p[2].startsWith(current + '_')) return
          def child = p[2].substring(current.length() + 1), idx = p[3] as int
          def old = idx < placeholder.size() ? placeholder[idx] : 0
          def id = (old >>> 24) == 1 ? old : (table["attr/$child".toString()] ?: 0)   // framework attrs keep their id
          if (id == 0) missing << "attr/$child"
          styleables[current][child] = id
        } else {
          def id = table["${p[1]}/${p[2]}".toString()] ?: 0
          if (id == 0) missing << "${p[1]}/${p[2]}"
          (fields[p[1]] = fields[p[1]] ?: new TreeMap())[p[2]] = id
        }
      }
    }
    def sb = new StringBuilder("package $pkg;\n\n/** Generated by tools/android.groovy from the library's R.txt and the merged resource table. */\npublic final class R {\n    private R() {}\n")
    fields.each { type, m ->
      sb << "    public static final class $type {\n"
      m.each { n, id -> sb << String.format('        public static final int %s = 0x%08x;%n', n, id) }
      sb << "    }\n"
    }
    if (styleables) {
      sb << "    public static final class styleable {\n"
      styleables.each { s, children ->
        def ids = children.values().sort { a, b -> Integer.compareUnsigned(a, b) }.unique()
        sb << "        public static final int[] $s = { ${ids.collect { String.format('0x%08x', it) }.join(', ')} };\n"
        children.each { c, id -> sb << "        public static final int ${s}_$c = ${ids.indexOf(id)};\n" }
      }
      sb << "    }\n"
    }
    sb << "}\n"
    def out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs(); out.setText(sb.toString(), 'UTF-8')
  }
  // R.txt of a library also names resources of other versions of its dependencies, and ones that exist only
  // in the dropped -v30+ folders (m3_dynamic_* colors): their fields are 0
  def missingFile = new File(outDir, 'library-symbols-without-resource.txt')
  missingFile.text = missing.join('\n') + '\n'
  if (missing) log.info("android: ${missing.size()} symbols of library R.txt files have no resource (R field = 0), see $missingFile")
}
project.addCompileSourceRoot(genDir.path)
project.addCompileSourceRoot(appRDir.path)

// ---------------------------------------------------------------- 6. Robolectric
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
def cfgText = """# written by tools/android.groovy
android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
cfg.parentFile.mkdirs()
if (!cfg.exists() || cfg.text != cfgText) cfg.text = cfgText
log.info("android: ${selected.size()} libraries (${aars.size()} AARs, ${extra.size()} jars on the class path), " +
        "${handIds.size()} pinned ids, resources ${linkNeeded ? 'linked' : 'up to date'}, ${System.currentTimeMillis() - t0} ms")
