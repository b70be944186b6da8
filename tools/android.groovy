// ---- Android step, run from pom.xml (gmavenplus): the source filter, then AARs, aapt1 resources,
// R classes and the Robolectric config ----
import groovy.io.FileType
import groovy.xml.XmlNodePrinter
import groovy.xml.XmlParser
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.plugin.MojoExecutionException

long t0 = System.currentTimeMillis()
def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'aapt')              // aapt inputs/outputs
File genR = new File(target, 'generated-sources/r')
String aapt = props['aapt.executable']
File framework = new File(props['aapt.framework'])
File srcManifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')
[work, genR].each { it.deleteDir(); it.mkdirs() }

def run = { List cmd ->
  def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
  String out = p.inputStream.getText('UTF-8')
  if (p.waitFor() != 0) throw new MojoExecutionException('Failed: ' + cmd.join(' ') + '\n' + out)
  out
}
// unzip entries accepted by `map` (entry name -> relative output path, or null to skip)
def unzip = { File zip, File dest, Closure map ->
  new ZipFile(zip).withCloseable { z ->
    z.entries().each { e ->
      String rel = e.isDirectory() ? null : map(e.name)
      if (rel == null) return
      File f = new File(dest, rel)
      f.parentFile.mkdirs()
      z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
    }
  }
}

// 1. Each AAR: extract once (cached under target/aars), swap the artifact's file for its
//    classes.jar (or a folder when it also ships libs/*.jar) and mark it "added to classpath",
//    so kapt, kotlinc, javac and surefire all see it like a plain jar dependency.
def cpHandler = new DefaultArtifactHandler('aar')
cpHandler.extension = 'aar'; cpHandler.language = 'java'; cpHandler.addedToClasspath = true
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  File aar = a.file
  File d = new File(target, 'aars/' + a.groupId + '/' + a.artifactId + '-' + a.baseVersion)
  File stamp = new File(d, '.stamp')
  if (!stamp.exists() || stamp.text != aar.path + aar.lastModified()) {
    d.deleteDir()
    unzip(aar, d) { n -> n.startsWith('res/') ? null : n }
    File cj = new File(d, 'classes.jar')
    def libJars = (new File(d, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
    if (libJars && cj.exists()) {
      File cdir = new File(d, 'classes')
      ([cj] + libJars).each { j -> unzip(j, cdir) { n -> n.startsWith('META-INF/') ? null : n } }
    }
    stamp.text = aar.path + aar.lastModified()
  }
  File cdir = new File(d, 'classes'), cj = new File(d, 'classes.jar')
  if (cdir.isDirectory() || cj.exists()) { a.file = cdir.isDirectory() ? cdir : cj; a.artifactHandler = cpHandler }
  // resources are re-extracted each run into a sanitized copy
  File res = new File(work, 'lib-res/' + a.groupId + '.' + a.artifactId)
  unzip(aar, res) { n -> n.startsWith('res/') ? n.substring(4) : null }
  File mf = new File(d, 'AndroidManifest.xml')
  String pkg = mf.exists() ? new XmlSlurper(false, false).parse(mf).'@package'.text() : null
  libs << [id: a.groupId + ':' + a.artifactId, pkg: pkg, res: res, rtxt: new File(d, 'R.txt'), manifest: mf]
}

// 2. Rewrite library resources that aapt1 (platform-tools 29 era) cannot read.
def macros = [:]
libs.each { l -> if (l.res.isDirectory()) l.res.eachFileRecurse(FileType.FILES) { f ->
  if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
    (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
} }
int rewritten = 0
libs.each { l -> if (l.res.isDirectory()) l.res.eachFileRecurse(FileType.FILES) { f ->
  if (!f.name.endsWith('.xml')) return
  String s = f.getText('UTF-8'), o = s
  if (f.parentFile.name.startsWith('values')) {
    s = s.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')                            // <macro> (aapt2 only)
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')     // <id name=..> shorthand
    s = s.replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)/, '$1$2')          // format= on android: attrs
    s = s.replaceAll(/(<attr\b[^>]*?\bname="android:[^"]*")\s+format="[^"]*"/, '$1')
    s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/,
                     '<item name="$1" type="dimen" format="fraction">$2</item>')                 // % in <dimen>
  } else {
    s = s.replace('"@id/', '"@+id/')                                                            // forward @id refs
  }
  for (int i = 0; i < 5 && s.contains('@macro/'); i++)
    s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
  if (s != o) { f.setText(s, 'UTF-8'); rewritten++ }
} }

// 3. Framework symbols newer than the API 29 framework-res.apk (android:lStar,
//    @android:color/system_*, ...): a stub "android" package with the real IDs taken from the
//    android-all jar's android.R classes, passed to aapt as a second -I.
File androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
File sup = new File(work, 'framework-supplement')
File supApk = new File(work, 'framework-supplement.apk')
def have = [] as Set, typeByte = [:]
run([aapt, 'dump', 'resources', framework]).eachLine { line ->
  def m = line =~ /spec resource 0x(\p{XDigit}+) android:([a-z]+)\/(\S+?):/
  if (m.find()) { have << m.group(2) + '/' + m.group(3); typeByte[m.group(2)] = (Integer.parseInt(m.group(1), 16) >> 16) & 0xff }
}
def stub = [attr: { "<attr name=\"$it\"/>" }, id: { "<item type=\"id\" name=\"$it\"/>" },
            string: { "<string name=\"$it\"></string>" }, dimen: { "<dimen name=\"$it\">0dp</dimen>" },
            color: { "<color name=\"$it\">#00000000</color>" }, integer: { "<integer name=\"$it\">0</integer>" },
            bool: { "<bool name=\"$it\">false</bool>" }, drawable: { "<drawable name=\"$it\">#00000000</drawable>" },
            array: { "<array name=\"$it\"/>" }]
def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
def defs = [], pubs = []
stub.each { type, mk ->
  Class.forName('android.R$' + type, false, loader).declaredFields.each { fld ->
    if (fld.type != int.class || !java.lang.reflect.Modifier.isStatic(fld.modifiers) || have.contains(type + '/' + fld.name)) return
    fld.accessible = true
    int id = fld.getInt(null)
    if (((id >> 16) & 0xff) != typeByte[type]) return     // staged/flagged APIs (e.g. 0x01b7xxxx)
    defs << mk(fld.name)
    pubs << '<public type="' + type + '" name="' + fld.name + '" id="0x' + Integer.toHexString(id) + '"/>'
  }
}
new File(sup, 'res/values').mkdirs()
new File(sup, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
new File(sup, 'res/values/public.xml').setText('<resources>\n' + (defs + pubs).join('\n') + '\n</resources>\n', 'UTF-8')
run([aapt, 'package', '-f', '-x', '-M', new File(sup, 'AndroidManifest.xml'), '-S', new File(sup, 'res'), '-F', supApk])

// 4. Merged manifest: app manifest + uses-sdk + components/permissions of the AAR manifests.
def parser = { File f -> new XmlParser(false, false).parse(f) }
def app = parser(srcManifest)
String appPkg = app.'@package'
def clean
clean = { Node n ->   // drop tools:* attributes, fill the applicationId placeholder
  n.attributes().keySet().findAll { it.toString().startsWith('tools:') }.each { n.attributes().remove(it) }
  n.attributes().each { k, v -> if (v instanceof String) n.attributes()[k] = v.replace('$' + '{applicationId}', appPkg) }
  n.children().findAll { it instanceof Node }.each { clean(it) }
  n
}
clean(app)
app.attributes().remove('xmlns:tools')
if (!app.'uses-sdk') app.children().add(0, new Node(null, 'uses-sdk',
    ['android:minSdkVersion': props['android.minSdk'], 'android:targetSdkVersion': props['android.targetSdk']]))
def appNode = app.application[0]
def named = { Node parent, String tag, String name -> parent.children().find { it instanceof Node && it.name() == tag && it.'@android:name' == name } }
libs.findAll { it.manifest.exists() }.each { l ->
  def lm = parser(l.manifest)
  lm.children().findAll { it instanceof Node && it.name() in ['uses-permission', 'permission'] }.each { p ->
    if (!named(app, p.name(), p.'@android:name')) app.children().add(1, clean(p))
  }
  lm.application[0]?.children()?.findAll { it instanceof Node }?.each { c ->
    def existing = named(appNode, c.name(), c.'@android:name')
    if (existing == null) appNode.append(clean(c))
    else c.children().findAll { it instanceof Node }.each { cc ->
      if (!named(existing, cc.name(), cc.'@android:name')) existing.append(clean(cc))
    }
  }
}
File mergedManifest = new File(work, 'AndroidManifest.xml')
mergedManifest.withWriter('UTF-8') { w ->
  w << '<?xml version="1.0" encoding="utf-8"?>\n'
  def pr = new XmlNodePrinter(new PrintWriter(w)); pr.preserveWhitespace = true; pr.print(app)
}

// 5. aapt1: compile app + library resources into one resources apk, app R.java and R.txt.
File apk = new File(work, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', mergedManifest, '-I', framework, '-I', supApk]
if (appRes.isDirectory()) cmd += ['-S', appRes]
libs.each { l -> if (l.res.isDirectory() && l.res.list()) cmd += ['-S', l.res] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets]
cmd += ['-J', genR, '--output-text-symbols', work, '-F', apk]
new File(work, 'aapt-command.txt').text = cmd.join(' ') + '\n'
run(cmd)

// 6. Library R classes (non-transitive, like AGP): each AAR's R.txt names its symbols,
//    the values come from the app's final R.txt.
def sym = [:]
new File(work, 'R.txt').eachLine { line -> def p = line.split(' ', 4); if (p.length == 4) sym[p[1] + ' ' + p[2]] = [p[0], p[3]] }
def byPkg = [:]
libs.each { l -> if (l.pkg && l.pkg != appPkg && l.rtxt.exists())
  l.rtxt.eachLine { line -> def p = line.split(' ', 4); if (p.length >= 3) byPkg.get(l.pkg, new LinkedHashSet()) << (p[1] + ' ' + p[2]) } }
int missing = 0
byPkg.each { pkg, keys ->
  def types = new TreeMap()
  keys.each { k ->
    def v = sym[k]; if (v == null) { missing++; return }
    def (type, name) = k.split(' ')
    types.get(type, []) << ('    public static final ' + v[0] + ' ' + name + ' = ' + v[1] + ';')
  }
  File f = new File(genR, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.withWriter('UTF-8') { w ->
    w << 'package ' + pkg + ';\n\npublic final class R {\n'
    types.each { t, ls -> w << '  public static final class ' + t + ' {\n' << ls.join('\n') << "\n  }\n" }
    w << "}\n"
  }
}
project.addCompileSourceRoot(genR.path)

// 8. Sources: src/main/java and stubs/, less the files named in build-excludes.txt, are copied
//    into one source root that kapt, kotlinc and javac compile.
def excluded = new File(base, 'build-excludes.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
File srcCopy = new File(target, 'generated-sources/app')
srcCopy.deleteDir()
int copied = 0
['src/main/java', 'stubs'].each { root ->
  File dir = new File(base, root)
  if (dir.isDirectory()) dir.eachFileRecurse(FileType.FILES) { f ->
    String rel = dir.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    boolean source = f.name.endsWith('.kt') || f.name.endsWith('.java')
    if (excluded.contains(root + '/' + rel) || !(source || root == 'stubs')) return
    // other files under stubs/ (catalogs, settings) go onto the classpath as resources
    File out = new File(source ? srcCopy : new File(project.build.outputDirectory), rel)
    out.parentFile.mkdirs(); out.bytes = f.bytes; if (source) copied++
  }
}
project.compileSourceRoots.removeAll { it.endsWith('src/main/java') || it.endsWith('stubs') }
project.addCompileSourceRoot(srcCopy.path)

// 7. Robolectric build-system API config (read by RobolectricTestRunner/DefaultManifestFactory).
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = 'android_merged_manifest=' + mergedManifest.absolutePath + '\n' +
          'android_resource_apk=' + apk.absolutePath + '\n' +
          'android_custom_package=' + appPkg + '\n'

log.info('android: ' + libs.size() + ' AARs, ' + rewritten + ' res files rewritten for aapt1, ' + macros.size() + ' macros, ' +
         pubs.size() + ' framework symbols stubbed, ' + copied + ' sources, R for ' + byPkg.size() + ' library packages' +
         (missing ? ' (' + missing + ' R.txt symbols not found)' : '') + ' in ' + (System.currentTimeMillis() - t0) + ' ms')

