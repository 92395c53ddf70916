#!/usr/bin/env python3
"""The resource step: compiles src/main/res and the AARs' res/ with Debian's aapt2, keeping the ids the code writes.

usage: resources.py BASEDIR TARGET_DIR

1. Each AAR unpacked under TARGET/aars/<group.artifact>/ that has a res/ is copied to TARGET/resources/lib/ with the
   fix-ups Debian's aapt2 (Android 10) needs, applied to the copy only: <macro> inlined and dropped, resource folders
   of API 30 and up dropped, android: attributes the API 29 framework lacks renamed (in styleables) or dropped (in
   styles), percent dimens made plain items. Then it is compiled (aapt2 compile), once per AAR version.
2. src/main/res and stubs/res (the stand-ins' resources) are compiled, and everything (with src/main/assets) is linked
   against Debian's framework-res.apk, with src/main/stable-ids.txt (made from the code's literal-id holder classes)
   pinning the ids: TARGET/resources.ap_. Library resources are overlays (support and AndroidX first, Material last),
   the app's and the stand-ins' come last and win.
3. The manifest: src/main/AndroidManifest.xml merged with the AARs' manifests: TARGET/resources/AndroidManifest.xml.
4. R classes under TARGET/generated-sources/r: the full R (every symbol, ids of the final table) in the manifest
   package oneapp.app; an R for each other app package the code names R in (APP_PACKAGES), whose type classes extend
   oneapp.app's (so they hold the same fields); and for each AAR package an R holding just the names of its R.txt.
5. TARGET/test-classes/com/android/tools/test_config.properties points Robolectric at the package and manifest.
The step is skipped when no input changed since the last run.
"""
import hashlib, os, re, shutil, subprocess, sys

basedir, target = (os.path.abspath(a) for a in sys.argv[1:3])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MAIN = os.path.join(basedir, 'src', 'main')
APP_RES = os.path.join(MAIN, 'res')
STUB_RES = os.path.join(basedir, 'stubs', 'res')
APP_MANIFEST = os.path.join(MAIN, 'AndroidManifest.xml')
APP_ASSETS = os.path.join(MAIN, 'assets')
STABLE_IDS = os.path.join(MAIN, 'stable-ids.txt')
AARS = os.path.join(target, 'aars')
WORK = os.path.join(target, 'resources')
GEN = os.path.join(target, 'generated-sources', 'r')
APK = os.path.join(target, 'resources.ap_')
TEST_CONFIG = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
APP_PACKAGE = 'oneapp.app'
# Packages of the app whose code reads R (import x.R, or R in its own package).
APP_PACKAGES = ['oneapp.app', 'com.melneren.oneapp', 'app.ui.resources', 'resources', 'oneapp.design', 'common',
                'icons', 'strings', 'oneapp.mapboxmap.mapbox', 'org.forgerock.android.auth.ui', 'jp.co.brivovik.dklib']
FRAMEWORK_API = 29

os.makedirs(GEN, exist_ok=True)
with open(os.path.abspath(__file__), 'rb') as _f:
    SCRIPT_KEY = hashlib.sha1(_f.read()).hexdigest()
if not os.path.isdir(APP_RES) or not os.path.exists(APP_MANIFEST):
    print('resources: no src/main/res or AndroidManifest.xml, nothing to do')
    sys.exit(0)


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout)
        sys.exit(f'resources: {cmd[0]} {cmd[1]} failed ({p.returncode})')
    return p.stdout


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def tree_stamp(root):
    h = hashlib.sha1()
    for d, dirs, files in os.walk(root):
        dirs.sort()
        for name in sorted(files):
            p = os.path.join(d, name)
            st = os.stat(p)
            h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def manifest_package(path):
    m = re.search(r'<manifest\b[^>]*?\bpackage="([^"]+)"', read(path), re.S) if os.path.exists(path) else None
    return m.group(1) if m else None


# ---------------------------------------------------------------------------------------------------- the AARs
def framework_attrs():
    """Names of the android: attrs the framework-res.apk (API 29) has."""
    cache = os.path.join(WORK, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = run(['aapt2', 'dump', 'resources', FRAMEWORK])
        names = sorted(set(re.findall(r'resource 0x0101[0-9a-f]{4} attr/(\w+)', out)))
        write(cache, '\n'.join(names) + '\n')
    return set(read(cache).split())


def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def fix_library_res(src, dest, known_android_attrs):
    """Copies one AAR's res/ to dest with the fix-ups aapt2 of Android 10 needs."""
    files = {}
    for folder in sorted(os.listdir(src)):
        if api_of(folder) > FRAMEWORK_API:
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            files[os.path.join(folder, name)] = os.path.join(src, folder, name)
    macros = {}
    texts = {}
    for rel, path in files.items():
        if rel.endswith('.xml'):
            text = read(path)
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                macros[m.group(1)] = m.group(2).strip()
            texts[rel] = text
    for rel, path in files.items():
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if rel not in texts:
            shutil.copyfile(path, out)
            continue
        text = texts[rel]
        text = re.sub(r'[ \t]*<macro name="[^"]+">.*?</macro>\n?', '', text, flags=re.S)
        if macros:
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)

        def unknown(name):
            return name not in known_android_attrs

        # styleables: <attr name="android:x"/> of a newer API becomes a custom attr android_x (same R field name);
        # format= on android: attrs goes.
        text = re.sub(r'<attr name="android:(\w+)"([^>]*?)(/?)>',
                      lambda m: (f'<attr name="android_{m.group(1)}" format="reference|color|dimension|boolean|'
                                 f'integer|float|string|fraction"{m.group(3)}>' if unknown(m.group(1))
                                 else f'<attr name="android:{m.group(1)}"{m.group(3)}>'), text)
        # styles: items for android: attrs the framework lacks are dropped
        text = re.sub(r'[ \t]*<item name="android:(\w+)"[^>]*>[^<]*</item>\n?',
                      lambda m: '' if unknown(m.group(1)) else m.group(0), text)
        # XML files (layouts, drawables, colours): android: attributes the framework lacks are dropped
        if not rel.startswith('values'):
            text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) else m.group(0), text)
        # <dimen>N%</dimen> is no dimension
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>',
                      text)
        write(out, text)


def prepare_libraries():
    known = framework_attrs()
    libs = []
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        res = os.path.join(AARS, aar, 'res')
        if not os.path.isdir(res) or not any(files for _, _, files in os.walk(res)):
            continue
        stamp_src = os.path.join(AARS, aar, '.unpacked')
        key = f'{os.path.getmtime(stamp_src) if os.path.exists(stamp_src) else 0}:{SCRIPT_KEY}'
        flat = os.path.join(WORK, 'lib', aar + '.zip')
        stamp = flat + '.stamp'
        if not (os.path.exists(flat) and os.path.exists(stamp) and read(stamp) == key):
            fixed = os.path.join(WORK, 'lib', aar)
            shutil.rmtree(fixed, ignore_errors=True)
            fix_library_res(res, fixed, known)
            run(['aapt2', 'compile', '--dir', fixed, '-o', flat])
            write(stamp, key)
        libs.append((aar, flat))
    return libs


# ---------------------------------------------------------------------------------------------------- the manifest
def merge_manifest(out_path):
    """The app manifest with the AARs' permissions and components added (a plain merge: first declaration of a name
    wins, the meta-data of a repeated component are joined (e.g. the Firebase component registrars), tools: markup
    goes, ${applicationId} is the package)."""
    app = read(APP_MANIFEST)
    app = app.replace('${applicationId}', APP_PACKAGE)
    if '</application>' not in app:
        app = re.sub(r'<application\b([^>]*?)/>', r'<application\1>\n    </application>', app, count=1, flags=re.S)
    removed = set(re.findall(r'<[\w-]+\s[^>]*?android:name="([^"]+)"[^>]*?tools:node="remove"', app, re.S))
    removed |= set(re.findall(r'<[\w-]+\s[^>]*?tools:node="remove"[^>]*?android:name="([^"]+)"', app, re.S))
    app = re.sub(r'\s*<[\w-]+\s[^>]*?tools:node="remove"[^>]*?/>', '', app)
    merged = set(re.findall(r'<[\w-]+\s[^>]*?android:name="([^"]+)"[^>]*?tools:node="merge"', app, re.S))
    names = set(re.findall(r'android:name="([^"]+)"', app))
    perms, comps, extra_children = [], [], {}
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        path = os.path.join(AARS, aar, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        text = re.sub(r'<!--.*?-->', '', read(path), flags=re.S).replace('${applicationId}', APP_PACKAGE)
        for m in re.finditer(r'<uses-permission\b[^>]*?/>', text, re.S):
            n = re.search(r'android:name="([^"]+)"', m.group(0)).group(1)
            if n not in names and n not in removed:
                names.add(n)
                perms.append(m.group(0))
        app_m = re.search(r'<application\b[^>]*?>(.*)</application>', text, re.S)
        if not app_m:
            continue
        for m in re.finditer(r'<(activity|activity-alias|service|receiver|provider)\b([^>]*?)(/>|>(.*?)</\1>)',
                             app_m.group(1), re.S):
            n = re.search(r'android:name="([^"]+)"', m.group(2)).group(1)
            if n in removed:
                continue
            if n in names:
                for child in re.findall(r'<meta-data\b[^>]*?/>', m.group(4) or '', re.S):
                    if re.search(r'android:name="([^"]+)"', child).group(1) not in removed:
                        extra_children.setdefault(n, []).append(child)
                continue
            names.add(n)
            comps.append([n, m.group(0)])
        # The application's own meta-data (e.g. play-services-basement's com.google.android.gms.version).
        app_level = re.sub(r'<(activity|activity-alias|service|receiver|provider)\b([^>]*?)(/>|>(.*?)</\1>)', '',
                           app_m.group(1), flags=re.S)
        for m in re.finditer(r'<meta-data\b[^>]*?/>', app_level, re.S):
            n = re.search(r'android:name="([^"]+)"', m.group(0)).group(1)
            if n not in names and n not in removed:
                names.add(n)
                comps.append([n, m.group(0)])
    for comp in comps:
        if comp[0] in extra_children:
            kids = '\n'.join(extra_children[comp[0]])
            tag = re.match(r'<([\w-]+)', comp[1]).group(1)
            comp[1] = (comp[1][:-2] + f'>\n{kids}\n</{tag}>' if comp[1].endswith('/>')
                       else comp[1].replace(f'</{tag}>', f'{kids}\n</{tag}>'))
    # The AARs' meta-data of a component the app declares with tools:node="merge" (androidx.startup's provider) join
    # the app's.
    for n, kids in extra_children.items():
        if n in merged:
            app = re.sub(r'(<([\w-]+)\s[^>]*?android:name="%s"[^>]*?[^/]>)(.*?)(</\2>)' % re.escape(n),
                         lambda m: m.group(1) + m.group(3) + '\n'.join(kids) + '\n' + m.group(4), app, count=1, flags=re.S)
    text = app
    strip_tools = lambda s: re.sub(r'\s+tools:\w+="[^"]*"', '', s)
    if perms:
        text = re.sub(r'(<application\b)', '\n'.join(strip_tools(p) for p in perms) + r'\n    \1', text, count=1)
    if comps:
        text = text.replace('</application>', '\n'.join(strip_tools(c) for _, c in comps) + '\n</application>', 1)
    text = strip_tools(text)
    text = re.sub(r'\s+xmlns:tools="[^"]*"', '', text)
    write(out_path, text)


# ---------------------------------------------------------------------------------------------------- R classes
def read_symbols(path):
    """R.txt lines -> {(type, name): (java type, value as text)}."""
    table = {}
    for line in read(path).splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, entries, path, base=None, open_classes=False):
    """R.java with the given symbols; with base, each type class extends base's one (its fields are inherited)."""
    by_type = {}
    for (rtype, name), (jtype, value) in sorted(entries.items()):
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ['/* Written by build/resources.py from the resource table (aapt2). */', f'package {package};', '',
             'public final class R {', '    private R() {}']
    for rtype in sorted(by_type):
        if base:
            lines.append(f'    public static final class {rtype} extends {base}.R.{rtype} {{')
            lines.append(f'        private {rtype}() {{}}')
            lines.append('    }')
            continue
        lines.append(f'    public static {"" if open_classes else "final "}class {rtype} {{')
        lines.append(f'        {"protected" if open_classes else "private"} {rtype}() {{}}')
        for jtype, name, value in by_type[rtype]:
            if jtype == 'int[]':
                value = '{ ' + value.strip('{} ') + ' }' if value.strip('{} ') else '{ }'
                lines.append(f'        public static int[] {name} = {value};')
            else:
                lines.append(f'        public static int {name} = {value};')
        lines.append('    }')
    lines.append('}')
    write(path, '\n'.join(lines) + '\n')


def write_r_classes(symbols):
    """The full R in the manifest package; the other app packages' R classes extend its type classes (so
    com.melneren.oneapp.R.string.x is oneapp.app.R.string.x); each AAR package gets the names of its R.txt."""
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    done = set()
    write_r(APP_PACKAGE, symbols, os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java'), open_classes=True)
    done.add(APP_PACKAGE)
    for pkg in APP_PACKAGES:
        if pkg not in done:
            write_r(pkg, symbols, os.path.join(GEN, *pkg.split('.'), 'R.java'), base=APP_PACKAGE)
            done.add(pkg)
    per_package = {}
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        rtxt = os.path.join(AARS, aar, 'R.txt')
        pkg = manifest_package(os.path.join(AARS, aar, 'AndroidManifest.xml'))
        if not pkg or pkg in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        names = per_package.setdefault(pkg, set())
        for key in read_symbols(rtxt):
            names.add(key)
    missing = 0
    for pkg, names in sorted(per_package.items()):
        entries = {k: symbols[k] for k in names if k in symbols}
        missing += len(names) - len(entries)
        write_r(pkg, entries, os.path.join(GEN, *pkg.split('.'), 'R.java'))
    return len(per_package), missing


# ---------------------------------------------------------------------------------------------------- main
def main():
    os.makedirs(WORK, exist_ok=True)
    stamp_path = os.path.join(WORK, 'inputs.stamp')
    inputs = hashlib.sha1()
    for root in (APP_RES, STUB_RES, APP_ASSETS, AARS):
        inputs.update(tree_stamp(root).encode() if os.path.isdir(root) else b'-')
    for f in (APP_MANIFEST, STABLE_IDS, os.path.abspath(__file__)):
        st = os.stat(f) if os.path.exists(f) else None
        inputs.update(f'{f}:{st and st.st_size}:{st and st.st_mtime_ns}'.encode())
    key = inputs.hexdigest()
    outputs = [APK, TEST_CONFIG, os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')]
    if os.path.exists(stamp_path) and read(stamp_path) == key and all(map(os.path.exists, outputs)):
        print('resources: up to date')
        return
    libs = prepare_libraries()
    app_flat = os.path.join(WORK, 'app.zip')
    run(['aapt2', 'compile', '--dir', APP_RES, '-o', app_flat])
    stub_flat = os.path.join(WORK, 'stubs.zip')
    run(['aapt2', 'compile', '--dir', STUB_RES, '-o', stub_flat])
    manifest = os.path.join(WORK, 'AndroidManifest.xml')
    merge_manifest(manifest)
    rtxt = os.path.join(WORK, 'R.txt')
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', manifest, '-o', APK, '--auto-add-overlay',
           '--output-text-symbols', rtxt, '--no-version-vectors']
    if os.path.exists(STABLE_IDS):
        cmd += ['--stable-ids', STABLE_IDS]
    for _, flat in order_libraries(libs):
        cmd += ['-R', flat]
    cmd += ['-R', app_flat, '-R', stub_flat]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    out = run(cmd)
    if out.strip():
        print(out.strip())
    symbols = read_symbols(rtxt)
    packages, missing = write_r_classes(symbols)
    moved = check_pins(symbols)
    write(TEST_CONFIG, f'android_resource_apk={APK}\nandroid_merged_manifest={manifest}\n'
                       f'android_custom_package={APP_PACKAGE}\n')
    print(f'resources: {len(symbols)} symbols, {len(libs)} AAR res folders, R for {len(APP_PACKAGES)} app and '
          f'{packages} library packages ({missing} library R.txt names not in the table), {moved} pinned ids moved')
    write(stamp_path, key)


def order_libraries(libs):
    """Overlay order: AndroidX and other libraries first, Material after AppCompat, so later ones win."""
    def rank(item):
        aar = item[0]
        return (0 if aar.startswith('com.android.support') else 1 if aar.startswith('androidx.') else
                3 if aar.startswith('com.google.android.material') else 2, aar)
    return sorted(libs, key=rank)


def check_pins(symbols):
    if not os.path.exists(STABLE_IDS):
        return 0
    moved = 0
    for line in read(STABLE_IDS).splitlines():
        m = re.match(r'[\w.]+:(\w+)/(\w+) = (0x[0-9a-f]+)', line.strip())
        if m:
            got = symbols.get((m.group(1), m.group(2)))
            if got and int(got[1], 16) != int(m.group(3), 16):
                moved += 1
                print(f'resources: warning: {m.group(1)}/{m.group(2)} is {got[1]}, pinned {m.group(3)}')
    return moved


main()
