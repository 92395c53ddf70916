#!/usr/bin/env python3
"""Checks that the layouts fit the code that reads them (run by hand after `mvn compile`; it writes nothing).

For every file in the build (src/main/java less excluded-sources.txt) that names a layout (LayoutIds.x, R.layout.x,
...) it takes the views the code looks up by id (findViewById, requireViewById, findChildViewById, with the class
the result is used as) in the file itself, in the files of its superclasses and in extension functions on those
classes, and checks that one of the layouts named along that class chain (with their <include>s) holds a view of
that id, of a class the lookup accepts. It does the same for the DataBinding classes (*BindingImpl: the ids and
binding_N tags their mapBindings reads, with the casts of their constructor). Class relations come from the
compiled classes (target/classes, android-all).

usage: layout_audit.py [BASEDIR]     prints one line per mismatch
"""
import collections, glob, os, re, struct, sys, zipfile
import xml.etree.ElementTree as ET

BASEDIR = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
SRC = os.path.join(BASEDIR, 'src', 'main', 'java')
RES = os.path.join(BASEDIR, 'src', 'main', 'res')
CLASSES = os.path.join(BASEDIR, 'target', 'classes')
ANDROID_ALL = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))
A = '{http://schemas.android.com/apk/res/android}'


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def strip_comments(text):
    return re.sub(r'"(?:\\.|[^"\\])*"|/\*.*?\*/|//[^\n]*',
                  lambda m: m.group(0) if m.group(0).startswith('"') else ' ' + '\n' * m.group(0).count('\n'), text,
                  flags=re.S)


# ------------------------------------------------------------------------------------------ class files
JARS = [zipfile.ZipFile(j) for j in ANDROID_ALL]
_HIER = {}


def class_bytes(fq):
    rel = fq.replace('.', '/') + '.class'
    p = os.path.join(CLASSES, rel)
    if os.path.exists(p):
        with open(p, 'rb') as f:
            return f.read()
    for j in JARS:
        try:
            return j.read(rel)
        except KeyError:
            pass
    return None


def parse_class(data):
    """(super, [interfaces]) of a class file, dotted names."""
    n = struct.unpack('>H', data[8:10])[0]
    i, cp, k = 10, [None] * n, 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            cp[k] = data[i + 3:i + 3 + ln].decode('utf-8', 'replace')
            i += 3 + ln
        elif tag == 7:
            cp[k] = ('class', struct.unpack('>H', data[i + 1:i + 3])[0])
            i += 3
        elif tag in (8, 16, 19, 20):
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9
            k += 1
        else:
            raise ValueError(tag)
        k += 1
    name = lambda idx: cp[cp[idx][1]].replace('/', '.') if idx else None
    sup = struct.unpack('>H', data[i + 4:i + 6])[0]
    ni = struct.unpack('>H', data[i + 6:i + 8])[0]
    ifs = [name(struct.unpack('>H', data[i + 8 + 2 * q:i + 10 + 2 * q])[0]) for q in range(ni)]
    return name(sup), ifs


def binary_name(fq):
    """com.a.Outer.Inner -> com.a.Outer$Inner when that class file exists."""
    if class_bytes(fq) is not None:
        return fq
    parts = fq.split('.')
    for i in range(len(parts) - 1, 0, -1):
        cand = '.'.join(parts[:i]) + '$' + '$'.join(parts[i:])
        if class_bytes(cand) is not None:
            return cand
    return None


def supertypes(fq):
    """fq and all its superclasses and interfaces (binary names), or None if the class is unknown."""
    if fq in _HIER:
        return _HIER[fq]
    _HIER[fq] = None
    data = class_bytes(fq)
    if data is None:
        return None
    sup, ifs = parse_class(data)
    out = {fq}
    for s in [sup] + ifs:
        if s:
            out |= supertypes(s) or {s}
    _HIER[fq] = out
    return out


def is_a(view_cls, wanted):
    st = supertypes(view_cls)
    if st is None:
        return None
    return wanted in st


# ------------------------------------------------------------------------------------------ layouts
def tag_class(tag, el):
    if tag == 'view':
        return (el.get('class') or '').replace('$', '$')
    if tag in ('fragment',):
        return 'android.view.View'
    if '.' in tag:
        return tag
    for pkg in ('android.widget.', 'android.view.', 'android.webkit.'):
        if class_bytes(pkg + tag) is not None:
            return pkg + tag
    return 'android.widget.' + tag


class Layout:
    def __init__(self, name, path):
        self.name = name
        self.path = path
        self.root = ET.parse(path).getroot()


LAYOUTS = collections.defaultdict(list)   # name -> [Layout] (layout, layout-land, ...)
for d in sorted(glob.glob(os.path.join(RES, 'layout*'))):
    for p in sorted(glob.glob(os.path.join(d, '*.xml'))):
        n = os.path.basename(p)[:-4]
        LAYOUTS[n].append(Layout(n, p))


def views(name, seen=()):
    """[(id or None, tag or None, class, layout file)] of a layout and its includes."""
    out = []
    for lay in LAYOUTS.get(name, []):
        def walk(el, override_id=None):
            if el.tag == 'include':
                inc = (el.get('layout') or '').split('/')[-1]
                if inc in seen:
                    return
                sub = views(inc, seen + (name,))
                iid = (el.get(A + 'id') or '').split('/')[-1] or None
                if iid and sub:
                    # the include's id replaces the id of the included root
                    sub = [(iid if v[4] else v[0],) + v[1:] for v in sub]
                # the last field: the layout named by the outermost <include> the view comes from
                out.extend((a, b, c, d, False, inc) for a, b, c, d, _, f in sub)
                return
            if el.tag != 'merge' and el.tag not in ('requestFocus', 'tag'):
                vid = (el.get(A + 'id') or '').split('/')[-1] or None
                out.append((vid, el.get(A + 'tag'), tag_class(el.tag, el), lay.name, el is lay.root, None))
            for c in el:
                walk(c)
        walk(lay.root)
    return out


# ------------------------------------------------------------------------------------------ sources
excluded = set()
for line in read(os.path.join(BASEDIR, 'excluded-sources.txt')).splitlines():
    line = line.strip()
    if line and not line.startswith('#'):
        excluded.add(line.split()[0])


class Source:
    def __init__(self, path):
        self.path = path
        self.rel = os.path.relpath(path, SRC)
        self.code = strip_comments(read(path))
        m = re.search(r'^\s*package\s+([\w.]+)', self.code, re.M)
        self.package = m.group(1) if m else ''
        self.imports, self.star = {}, []
        for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+?)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', self.code, re.M):
            if m.group(3):
                self.star.append(m.group(2))
            else:
                self.imports[m.group(4) or m.group(2).rsplit('.', 1)[-1]] = m.group(2)
        self.classes = [self.package + '.' + m.group(1)
                        for m in re.finditer(r'\b(?:class|object)\s+(\w+)', self.code)]

    def resolve(self, name):
        name = re.sub(r'<.*>', '', name).strip('?').strip()
        head = name.split('.')[0]
        cands = []
        if head in self.imports:
            cands.append(self.imports[head] + name[len(head):])
        elif head[:1].islower():
            cands.append(name)
        else:
            cands.append(self.package + '.' + name)
            cands += [p + '.' + name for p in self.star]
            cands += [p + name for p in ('android.widget.', 'android.view.', 'android.webkit.', 'java.lang.')]
        for c in cands:
            b = binary_name(c)
            if b:
                return b
        return cands[0]


SOURCES = []
for d, dirs, files in os.walk(SRC):
    dirs.sort()
    for f in sorted(files):
        if f.endswith(('.kt', '.java')):
            p = os.path.join(d, f)
            if os.path.relpath(p, SRC) not in excluded:
                SOURCES.append(Source(p))
BY_CLASS = {}
for s in SOURCES:
    for c in s.classes:
        BY_CLASS.setdefault(c, s)
        b = binary_name(c)
        if b:
            BY_CLASS.setdefault(b, s)


def lookup_type(s, code, start, end):
    call = code[start:end]
    m = re.search(r'<\s*([\w.]+)\s*\??>', call)
    if m:
        return s.resolve(m.group(1))
    after = code[end:end + 80]
    m = re.match(r'\s*(?:!!)?\s*as\??\s+([\w.]+)', after)
    if m:
        return s.resolve(m.group(1))
    line_start = max(code.rfind('\n', 0, start), code.rfind(';', 0, start), code.rfind('{', 0, start))
    before = code[max(0, line_start - 120):start]
    m = re.search(r'\breturn\s+[\w.?!()]*$', before)
    if m:
        f = None
        for f in re.finditer(r'(?:\bfun\s+[\w.<>]+\s*\([^)]*\)|\bva[lr]\s+\w+)\s*:\s*([A-Z][\w.]*\??)\s*'
                             r'(?:get\s*\(\s*\)\s*)?\{', code[:start]):
            pass
        if f:
            t = s.resolve(f.group(1).rstrip('?'))
            return ('optional ' + t) if f.group(1).endswith('?') else t
    m = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.?!()]*$', before)
    if m:
        return s.resolve(m.group(1))
    m = re.search(r':\s*([A-Z][\w.]*)\??\s*(?:get\s*\(\s*\)\s*)?=\s*[\w.?!()]*$', before)
    if m:
        return s.resolve(m.group(1))
    m = re.search(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*[\w.?!()]*$', before)
    if m and m.group(1) not in ('final',):
        return s.resolve(m.group(1))
    m = re.search(r'\b(\w+)\s*=\s*[\w.?!()]*$', before)
    if m:
        f = m.group(1)
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+' + f + r'\s*[;=]', code) or \
            re.search(r'\b(?:va[lr])\s+' + f + r'\s*:\s*([A-Z][\w.]*)', code)
        if d:
            return s.resolve(d.group(1))
    return None


LIB_IDS = set()
for rtxt in glob.glob(os.path.join(BASEDIR, 'target', 'aars', '*', 'R.txt')):
    LIB_IDS |= set(re.findall(r'^int id (\w+) ', read(rtxt), re.M))
LAYOUT_IDS = {i for n in LAYOUTS for lay in LAYOUTS[n] for i in re.findall(r'android:id="@\+?id/(\w+)"', read(lay.path))}
LAYOUT_REF = re.compile(r'(?:\b\w*Layout\w*|\bR\s*\.\s*layout|\w*R\s*\.\s*layout)\s*\.\s*(\w+)')
LOOKUP = re.compile(r'\b(findViewById|requireViewById|findChildViewById)\s*(<[^>]*>)?\s*\(\s*(?:\w+\s*,\s*)?'
                    r'((?:\w+\.)*(?:\w*Ids?|id))\.(\w+)\s*\)')
OWN = collections.defaultdict(set)      # source -> layouts
GETLAYOUT = collections.defaultdict(set)  # source -> layouts its getLayoutId()-style override returns
LOOKS = collections.defaultdict(list)   # source -> [(id, type, where)]
EXT = collections.defaultdict(list)     # receiver class -> [(id, type, where)]
for s in SOURCES:
    if '/databinding/' in '/' + s.rel:
        continue
    for m in LAYOUT_REF.finditer(s.code):
        if m.group(1) in LAYOUTS:
            OWN[s].add(m.group(1))
    for m in re.finditer(r'\bfun\s+getLayout\w*\s*\(\s*\)\s*(?::\s*Int\s*)?(?:=\s*|\{\s*return\s+)([\w.]+)', s.code):
        name = m.group(1).split('.')[-1]
        if name in LAYOUTS:
            GETLAYOUT[s].add(name)
    for m in LOOKUP.finditer(s.code):
        vid = m.group(4)
        if re.match(r'android\.R\.id$', m.group(3)) or (vid in LIB_IDS and vid not in LAYOUT_IDS):
            continue   # the framework's ids, and library views looked up in the library's own layouts
        t = lookup_type(s, s.code, m.start(), m.end()) or 'android.view.View'
        line = s.code[s.code.rfind('\n', 0, m.start()) + 1:s.code.find('\n', m.end())]
        if '?.' + m.group(1) in line.replace(' ', '') or re.search(r':\s*[\w.]+\?\s*=', line) or \
                (m.group(2) or '').endswith('?>') or re.match(r'\s*(?:\?:|\?\.)', s.code[m.end():m.end() + 80]) or re.search(r'\btry\s*\{[^}]*$', s.code[max(0, m.start() - 400):m.start()]):
            t = 'optional ' + t   # the code takes a missing view (null) in its stride
        where = f'{s.rel}:{s.code.count(chr(10), 0, m.start()) + 1}'
        # an extension function on a project class?
        fn = None
        for f in re.finditer(r'\bfun\s+(?:<[^>]*>\s*)?([\w.]+?)(?:<[^>]*>)?\??\.(\w+)\s*\(', s.code[:m.start()]):
            fn = f
        nxt_class = [c.start() for c in re.finditer(r'\bclass\s', s.code[fn.end():m.start()])] if fn else [1]
        if fn and not nxt_class and (s.code.count('{', fn.end(), m.start()) >= 1):
            recv = s.resolve(fn.group(1))
            if recv in BY_CLASS:
                EXT[recv].append((vid, t, where))
                continue
        LOOKS[s].append((vid, t, where))


def chain(c):
    out = []
    while c and c not in out:
        out.append(c)
        data = class_bytes(c)
        c = parse_class(data)[0] if data else None
    return out


def report_code():
    problems = []
    for s in SOURCES:
        if '/databinding/' in '/' + s.rel:
            continue
        layouts, looks = set(OWN[s]), list(LOOKS[s])
        for c in s.classes:
            b = binary_name(c)
            overridden = bool(GETLAYOUT[s])
            for a in chain(b)[1:] if b else []:
                if a in BY_CLASS and BY_CLASS[a] is not s:
                    # a layout an ancestor's getLayoutId() returns is not inflated when this class overrides it
                    layouts |= OWN[BY_CLASS[a]] - (GETLAYOUT[BY_CLASS[a]] if overridden else set())
                    overridden = overridden or bool(GETLAYOUT[BY_CLASS[a]])
                    looks += LOOKS[BY_CLASS[a]]
            for a in chain(b) if b else []:
                looks += EXT.get(a, [])
        if not layouts or not looks:
            continue
        vs = [v for n in sorted(layouts) for v in views(n)]
        for vid, t, where in dict.fromkeys(looks):
            have = [v for v in vs if v[0] == vid]
            optional = t.startswith('optional ')
            t = t.split()[-1]
            if not have:
                problems.append(('optional-missing' if optional else 'missing', s.rel, vid, t, where,
                                 ' '.join(sorted(layouts))))
                continue
            for v in have:
                ok = is_a(binary_name(v[2]) or v[2], t)
                if ok is False:
                    problems.append(('type', s.rel, vid, t, where, f'{v[3]}: {v[2]}'))
                elif ok is None:
                    problems.append(('unknown-class', s.rel, vid, t, where, f'{v[3]}: {v[2]}'))
    return problems


def snake(camel):
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', camel)
    s = re.sub(r'(?<=[A-Z])([A-Z][a-z])', r'_\1', s)
    return s.lower()


MAPPED = {}   # BindingImpl simple name -> layout name, from the DataBinderMapperImpl classes
for s in SOURCES:
    if s.rel.endswith('DataBinderMapperImpl.java'):
        for m in re.finditer(r'"layout(?:-\w+)?/(\w+?)_0"\.equals\(tag\)\)\s*\{\s*return\s+new\s+(\w+)\s*\(', s.code):
            MAPPED.setdefault(m.group(2), m.group(1))


def report_bindings():
    problems = []
    for s in SOURCES:
        if '/databinding/' not in '/' + s.rel or not s.rel.endswith('Impl.java'):
            continue
        code = s.code
        m = re.search(r'setRootTag|"layout/(\w+?)_\d+"', code)
        cls = os.path.basename(s.rel)[:-5]
        vm = re.search(r'Binding(\w*?)Impl$', cls)
        if not vm:
            continue
        base = cls[:vm.start()]
        variant = vm.group(1)
        name = MAPPED.get(cls) or snake(base)
        cands = [lay for lay in LAYOUTS.get(name, [])]
        if not cands:
            problems.append(('no-layout', s.rel, name, '', '', ''))
            continue
        if variant:
            folder = 'layout-' + variant.lower()
            cands = [lay for lay in cands if os.path.basename(os.path.dirname(lay.path)) == folder] or cands
        else:
            cands = [lay for lay in cands if os.path.basename(os.path.dirname(lay.path)) == 'layout'] or cands
        by_index = {}
        for m in re.finditer(r'\b\w+\.put\(\s*(?:[\w.]+\.)?(\w+)\s*,\s*(\d+)\s*\)', code):
            by_index[int(m.group(2))] = ('id', m.group(1))
        includes = set()
        for m in re.finditer(r'new\s+int\[\]\s*\{([\d,\s]+)\}\s*,\s*new\s+int\[\]\s*\{', code):
            includes |= {int(x) for x in m.group(1).split(',') if x.strip()}
        bound_includes = set()
        for m in re.finditer(r'setIncludes\(\s*\d+\s*,\s*new\s+String\[\]\s*\{([^}]*)\}', code):
            bound_includes |= set(re.findall(r'"(\w+)"', m.group(1)))
        for lay in cands:
            # mapBindings does not look inside the layouts it binds as includes
            vs = [v for v in views_of_file(lay) if v[5] not in bound_includes]
            arrays = set(re.findall(r'Object\s*\[\]\s*(\w+)\s*\)|Object\s+(\w+)\s*\[\]\s*\)', code))
            arrays = {a for pair in arrays for a in pair if a} or {'bindings'}
            for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*(?:' + '|'.join(arrays) + r')\s*\[\s*(\d+)\s*\]', code):
                t, n = m.group(1), int(m.group(2))
                if t.endswith('Binding') or n in includes:
                    continue
                t = s.resolve(t)
                if n in by_index:
                    have = [v for v in vs if v[0] == by_index[n][1]]
                    what = by_index[n][1]
                elif n == 0:
                    have = [v for v in vs if v[4] or v[1] == f'layout/{lay.name}_0']
                    what = 'root'
                else:
                    have = [v for v in vs if v[1] == f'binding_{n}']
                    what = f'binding_{n}'
                where = f'{s.rel}'
                if not have:
                    problems.append(('bind-missing', s.rel, what, t, where, lay.path.split('/res/')[1]))
                    continue
                for v in have:
                    ok = is_a(binary_name(v[2]) or v[2], t)
                    if ok is False:
                        problems.append(('bind-type', s.rel, what, t, where, f'{v[3]}: {v[2]}'))
                    elif ok is None:
                        problems.append(('unknown-class', s.rel, what, t, where, f'{v[3]}: {v[2]}'))
    return problems


def report_view_bindings():
    """The ViewBinding-style classes: the ids their bind() finds with findChildViewById, and the root's cast."""
    problems = []
    for s in SOURCES:
        if '/databinding/' not in '/' + s.rel or 'findChildViewById' not in s.code:
            continue
        names = [m.group(1) for m in LAYOUT_REF.finditer(s.code) if m.group(1) in LAYOUTS]
        if not names:
            # bind() only: the layout of the class's name (or of its renamed feature word)
            cls = os.path.basename(s.rel)[:-len('Binding.java')]
            name = {'ScreenEvreZaHowTo': 'screen_raltato_how_to'}.get(cls, snake(cls))
            names = [name] if name in LAYOUTS else []
        if len(set(names)) != 1:
            problems.append(('vb-no-layout', s.rel, ' '.join(sorted(set(names))), '', '', ''))
            continue
        for lay in LAYOUTS[names[0]]:
            vs = views_of_file(lay)
            for m in re.finditer(r'(\w+)\s*=\s*(?:[\w.]+\.)?(\w+)\s*;\s*([\w.]+)(?:<[^>]*>)?\s+\w+\s*=\s*'
                                 r'ViewBindings\s*\.\s*findChildViewById\s*\(\s*rootView\s*,\s*\1\s*\)', s.code):
                vid, want = m.group(2), s.resolve(m.group(3))
                have = [v for v in vs if v[0] == vid]
                if not have:
                    problems.append(('vb-missing', s.rel, vid, want, s.rel, names[0]))
                for v in have:
                    if is_a(binary_name(v[2]) or v[2], want) is False:
                        problems.append(('vb-type', s.rel, vid, want, s.rel, f'{v[3]}: {v[2]}'))
            for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*rootView\b', s.code):
                want = s.resolve(m.group(1))
                root = [v for v in vs if v[4]]
                if root and is_a(binary_name(root[0][2]) or root[0][2], want) is False:
                    problems.append(('vb-type', s.rel, 'root', want, s.rel, f'{root[0][3]}: {root[0][2]}'))
    return problems


def views_of_file(lay):
    """views() for one file of a layout (not its other configurations)."""
    saved = LAYOUTS[lay.name]
    LAYOUTS[lay.name] = [lay]
    try:
        return views(lay.name)
    finally:
        LAYOUTS[lay.name] = saved


if __name__ == '__main__':
    for p in sorted(set(report_code() + report_bindings() + report_view_bindings())):
        print(' | '.join(str(x) for x in p))
