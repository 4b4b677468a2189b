// Build step run by gmavenplus in generate-sources (see BUILD-NOTES.md):
// 1. unpacks every AAR once under target/aar and puts its classes.jar on the class path;
// 2. copies the AARs' res under target/aar-res with the rewrites aapt v1 needs;
// 3. runs aapt over the app's res and theirs into target/app-resources.apk, R.java and R.txt;
// 4. writes one R class per library package with the final ids from target/R.txt;
// 5. compiles a copy of src/main/java without the file kept out of the build.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def genR = new File(project.properties['gen.r'])
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

def run = { List cmd ->
    def p = cmd.collect { it.toString() }.execute()
    def out = new StringBuilder()
    p.consumeProcessOutput(out, out)
    if (p.waitFor() != 0) throw new IllegalStateException("${cmd[0..1]} failed:\n$out")
}

def rewrite = { String text, Map macros ->
    text = text.replaceAll(/<macro name="[^"]*">[^<]*<\/macro>/, '')
    text = text.replaceAll(/@macro\/([\w.]+)/) { all, name -> macros[name] ?: all }
    text = text.replaceAll(/<id name="([^"]+)"\s*(\/>|><\/id>)/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
    text = text.replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
    text = text.replaceAll(/"@id\//, '"@+id/')
    text.replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
}

def unzip = { File zip, File dir ->
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.bytes = z.getInputStream(e).bytes
        }
    }
}

def libraries = []
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(target, "aar/${artifact.groupId}_${artifact.artifactId}")
    if (!dir.exists()) unzip(artifact.file, dir)
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler = jarHandler
    def res = new File(dir, 'res')
    if (!res.exists() || !res.listFiles()) return
    def copy = new File(target, "aar-res/${dir.name}")
    if (!copy.exists()) {
        def macros = [:]
        res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]*)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
        res.eachDir { folder ->
            def version = folder.name =~ /-v(\d+)/
            if (version.find() && version.group(1).toInteger() >= 31) return
            def to = new File(copy, folder.name)
            to.mkdirs()
            folder.eachFile { f ->
                def out = new File(to, f.name)
                if (f.name.endsWith('.xml')) out.text = rewrite(f.text, macros)
                else out.bytes = f.bytes
            }
        }
    }
    libraries << [dir: dir, res: copy]
}

// androidx.core >= 1.7 names android:attr/lStar (API 31); this shim declares it at its real id.
def shim = new File(target, 'lstar')
def shimApk = new File(shim, 'lstar.apk')
if (!shimApk.exists()) {
    new File(shim, 'res/values').mkdirs()
    new File(shim, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>'
    new File(shim, 'res/values/public.xml').text =
            '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>'
    run(['aapt', 'package', '-f', '-x', '-M', "$shim/AndroidManifest.xml", '-S', "$shim/res", '-I', frameworkRes, '-F', shimApk])
}

genR.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', "${project.basedir}/src/main/AndroidManifest.xml", '-S', "${project.basedir}/src/main/res"]
libraries.each { cmd += ['-S', it.res] }
cmd += ['-I', frameworkRes, '-I', shimApk, '-J', genR, '-F', "$target/app-resources.apk", '--output-text-symbols', target]
run(cmd)

def finalIds = [:]
new File(target, 'R.txt').eachLine { line ->
    def parts = line.split(' ', 4)
    finalIds["${parts[1]} ${parts[2]}"] = parts[3]
}
libraries.each { lib ->
    def symbols = new File(lib.dir, 'R.txt')
    if (!symbols.exists() || !symbols.text.trim()) return
    def pkg = (new File(lib.dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def types = new TreeMap()
    symbols.eachLine { line ->
        def parts = line.split(' ', 4)
        def value = finalIds["${parts[1]} ${parts[2]}"]
        if (value == null) return
        types.computeIfAbsent(parts[1]) { [] } << "        public static final ${parts[0]} ${parts[2]} = $value;"
    }
    def file = new File(genR, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = "package $pkg;\n\npublic final class R {\n" + types.collect { type, fields ->
        "    public static final class $type {\n${fields.join('\n')}\n    }\n"
    }.join() + "}\n"
}

// kotlinc has no excludes: both compilers read a copy of src/main/java without the decompiled
// PlayQuizFragment.java, which stays out of the build (PlayQuizFragment.kt is the one built).
def javaRoot = new File(project.basedir, 'src/main/java')
def kotlinSources = new File(target, 'kotlin-sources')
kotlinSources.deleteDir()
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.path.endsWith('fragment/PlayQuizFragment.java')) return
    def out = new File(kotlinSources, javaRoot.toPath().relativize(f.toPath()).toString())
    out.parentFile.mkdirs()
    out.bytes = f.bytes
}
project.compileSourceRoots.remove(javaRoot.path)
project.addCompileSourceRoot(kotlinSources.path)
