#!/usr/bin/env python3
"""Resources and R classes for the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes, its res/ is copied and mended for Debian's aapt (version 1).
2. Runs aapt over src/main/res and the AARs' res, once to learn which names exist, then again with
   a generated public.xml that pins every name the first commit's R pieces hold (R$id.java,
   R.java copies...) to the piece's number, so those numbers stay what the code was built with.
3. Writes R.java for com.sh.smart.caller and every other package the code imports an R from
   (all names), and a small R for each AAR package (its own names, the app's numbers).
4. Writes com/android/tools/test_config.properties on the test class path for Robolectric.
Usage: resources.py <project dir> [<build dir>]
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'target')
APP_PACKAGE = 'com.sh.smart.caller'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCES = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')]
# aapt v1 wants attr as type 0x01; the pieces hold anim at 0x7f01, so anim can't keep its numbers.
UNPINNABLE = {'anim', 'attr', 'styleable'}


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def unpack_aars():
    """Returns [(package, res dir or None, R.txt path or None)] for each AAR."""
    libs = []
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar', name)
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith('module-info.class') or member.startswith('META-INF/versions/'):
                                continue
                            z.extract(member, classes)
            if os.path.isdir(os.path.join(out, 'res')):
                mend_library_res(os.path.join(out, 'res'))
            write(stamp, '')
        manifest = read(os.path.join(out, 'AndroidManifest.xml'))
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        rtxt = os.path.join(out, 'R.txt')
        libs.append((package, res if os.path.isdir(res) else None, rtxt if os.path.exists(rtxt) else None))
    return libs


NEW_ANDROID_ATTRS = ('lStar', 'fontVariationSettings', 'ttcIndex')


def mend_library_res(res):
    """Rewrites what Debian's aapt (v1, API 29 framework) can't read in a library's res."""
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(path)):
            macros[m.group(1)] = m.group(2).strip()
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = read(path)
        old = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            for attr in NEW_ANDROID_ATTRS:
                text = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, '', text)
                text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '', text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
            for attr in NEW_ANDROID_ATTRS:
                text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'@android:color/system_[a-z_0-9]+', '@android:color/black', text)
        text = re.sub(r'\?android:attr/(textAppearanceLabelMedium|textAppearanceBodyMedium)', '?android:attr/textAppearance', text)
        if text != old:
            write(path, text)


def pieces():
    """Names and numbers held by the first commit's R pieces: {type: {name: number}}."""
    table = {}
    java = os.path.join(BASE, 'src/main/java')
    for path in glob.glob(os.path.join(java, '**', 'R$*.java'), recursive=True):
        rtype = os.path.basename(path)[2:-5]
        for m in re.finditer(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', read(path)):
            table.setdefault(rtype, {})[m.group(1)] = int(m.group(2), 0)
    for path in glob.glob(os.path.join(java, '**', 'R.java'), recursive=True):
        for block in re.finditer(r'static final class (\w+) \{(.*?)\n    \}', read(path), re.S):
            for m in re.finditer(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', block.group(2)):
                table.setdefault(block.group(1), {})[m.group(1)] = int(m.group(2), 0)
    return table


def r_packages():
    """Every package that the sources import an R from, or name an R of."""
    found = {APP_PACKAGE}
    for root in SOURCES:
        for path in glob.glob(os.path.join(root, '**', '*.*'), recursive=True):
            if not path.endswith(('.java', '.kt')) or os.path.basename(path).startswith('R'):
                continue
            text = read(path)
            for m in re.finditer(r'^import ([a-z][\w.]*)\.R(?:\$\w+|\.\w+)?;?\s*$', text, re.M):
                found.add(m.group(1))
            for m in re.finditer(r'\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]+\.\w', text):
                found.add(m.group(1))
    return found


def aapt(res_dirs, gen, apk, symbols):
    os.makedirs(gen, exist_ok=True)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--output-text-symbols', symbols]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit('aapt failed')


def parse_rtxt(path):
    """[(java type, type, name, value text)] in file order."""
    rows = []
    for line in read(path).splitlines():
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
        if m:
            rows.append(m.groups())
    return rows


def r_class(package, rows):
    out = ['/* Generated by tools/resources.py from the resource table. Do not edit. */',
           'package %s;' % package, '', 'public final class R {', '    private R() {}']
    by_type = {}
    for jtype, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    for rtype in sorted(by_type):
        out.append('    public static final class %s {' % rtype)
        out.append('        private %s() {}' % rtype)
        for jtype, name, value in by_type[rtype]:
            out.append('        public static final %s %s = %s;' % (jtype, name, value))
        out.append('    }')
    out.append('}')
    return '\n'.join(out) + '\n'


def signature(paths):
    h = hashlib.sha1()
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in sorted(files):
                full = os.path.join(root, f)
                if os.path.exists(full):
                    h.update(('%s %d %d\n' % (full, os.path.getmtime(full), os.path.getsize(full))).encode())
    return h.hexdigest()


def main():
    libs = unpack_aars()
    app_res = os.path.join(BASE, 'src/main/res')
    gen_res = os.path.join(TARGET, 'res-pins')
    apk = os.path.join(TARGET, 'resources.apk')
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    stamp = os.path.join(TARGET, 'resources.stamp')
    watched = [app_res, os.path.join(BASE, 'src/main/AndroidManifest.xml'), os.path.join(BASE, 'src/main/assets'),
               os.path.abspath(__file__)] + [lib[1] for lib in libs if lib[1]] + SOURCES
    sig = signature(watched)
    if not (os.path.exists(stamp) and read(stamp) == sig and os.path.exists(apk)):
        lib_res = [lib[1] for lib in libs if lib[1]]
        shutil.rmtree(gen_res, ignore_errors=True)
        os.makedirs(os.path.join(gen_res, 'values'))
        first = os.path.join(TARGET, 'aapt-first')
        aapt([app_res] + lib_res, os.path.join(first, 'gen'), os.path.join(first, 'r.apk'), first)
        defined = {(t, n) for _, t, n, _ in parse_rtxt(os.path.join(first, 'R.txt'))}
        dotted = {}
        for d in [app_res] + lib_res:
            for path in glob.glob(os.path.join(d, 'values*', '*.xml')):
                for m in re.finditer(r'name="([\w.]+\.[\w.]+)"', read(path)):
                    dotted[m.group(1).replace('.', '_')] = m.group(1)
        pins, ids = [], []
        for rtype, names in sorted(pieces().items()):
            if rtype in UNPINNABLE:
                continue
            for name, value in sorted(names.items(), key=lambda kv: kv[1]):
                if (rtype, name) in defined:
                    pins.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, dotted.get(name, name), value))
                    if rtype == 'id':
                        ids.append('    <item type="id" name="%s"/>' % name)
        write(os.path.join(gen_res, 'values', 'public.xml'),
              '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(pins))
        write(os.path.join(gen_res, 'values', 'pinned_ids.xml'),
              '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(ids))
        final = os.path.join(TARGET, 'aapt')
        aapt([gen_res, app_res] + lib_res, os.path.join(final, 'gen'), apk, final)
        rows = parse_rtxt(os.path.join(final, 'R.txt'))
        values = {(t, n): (j, v) for j, t, n, v in rows}
        shutil.rmtree(r_dir, ignore_errors=True)
        lib_packages = {}
        for package, _, rtxt in libs:
            if rtxt:
                lib_packages.setdefault(package, set()).update((t, n) for _, t, n, _ in parse_rtxt(rtxt))
        for package in sorted(r_packages() - set(lib_packages)):
            write(os.path.join(r_dir, package.replace('.', '/'), 'R.java'), r_class(package, rows))
        for package, names in sorted(lib_packages.items()):
            own = [(values[k][0], k[0], k[1], values[k][1]) for k in sorted(names) if k in values]
            # android: attrs newer than the framework aapt knows were dropped from the styleables
            # (android:lStar); the library's code still reads their index: point it at the app attr
            # of the same name where the styleable has one, so hasValue() answers for that.
            for rtype, name in sorted(names - set(values)):
                alias = (rtype, name.replace('_android_', '_', 1))
                if rtype == 'styleable' and '_android_' in name and alias in values:
                    own.append((values[alias][0], rtype, name, values[alias][1]))
            write(os.path.join(r_dir, package.replace('.', '/'), 'R.java'), r_class(package, own))
        write(stamp, sig)
    write(os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
          'android_resource_apk=%s\nandroid_custom_package=%s\n' % (apk, APP_PACKAGE))
    os.makedirs(os.path.join(TARGET, 'empty-sourcepath'), exist_ok=True)


if __name__ == '__main__':
    main()
