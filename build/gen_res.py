#!/usr/bin/env python3
"""Writes the app's resources from the code (run once by hand; its output is committed):

  src/main/res/**            every resource the code names, in its plainest working form (placeholders)
  src/main/stable-ids.txt    the ids the code writes as literals, for aapt2 --stable-ids
  src/main/AndroidManifest.xml
  the id holder and BR classes the code imports but that are missing, with literal values

usage: gen_res.py BASEDIR [--no-java] [--no-manifest]
(needs the AARs unpacked under BASEDIR/target/aars, as the build's initialize phase leaves them; it replaces
src/main/res as a whole, so a hand edit there is lost when it runs again)

The ids come from the literal-id holder classes (public static int x = 2131...; the type is the id's type byte),
the layouts from the DataBinding *BindingImpl classes (tags, ids, includes and view classes as their mapBindings
call expects), the ViewBinding classes and findViewById calls. Library resources (the AARs under target/aars) are
never redefined: a library-only link gives their names.
"""
import collections, hashlib, os, re, shutil, subprocess, sys, tempfile

BASEDIR = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
SRC = os.path.join(BASEDIR, 'src', 'main', 'java')
MAIN = os.path.join(BASEDIR, 'src', 'main')
RES = os.path.join(MAIN, 'res')
AARS = os.path.join(BASEDIR, 'target', 'aars')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
WRITE_JAVA = '--no-java' not in sys.argv
WRITE_MANIFEST = '--no-manifest' not in sys.argv

TYPE_BYTES = {0x01: 'anim', 0x02: 'animator', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color',
              0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id', 0x0b: 'integer', 0x0c: 'interpolator',
              0x0d: 'layout', 0x0f: 'menu', 0x10: 'mipmap', 0x11: 'navigation', 0x12: 'plurals', 0x13: 'raw',
              0x14: 'string', 0x15: 'style', 0x16: 'transition', 0x17: 'xml'}
APP_R_PACKAGES = ['oneapp.app', 'com.melneren.oneapp', 'app.ui.resources', 'resources', 'oneapp.design', 'common',
                  'icons', 'strings', 'oneapp.mapboxmap.mapbox', 'org.forgerock.android.auth.ui',
                  'jp.co.brivovik.dklib']


def read(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def strip_comments(text):
    """Removes // and /* */ comments, leaving string literals alone."""
    return re.sub(r'"(?:\\.|[^"\\])*"|/\*.*?\*/|//[^\n]*',
                  lambda m: m.group(0) if m.group(0).startswith('"') else ' ', text, flags=re.S)


def snake(camel):
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', camel)
    s = re.sub(r'(?<=[A-Z])([A-Z][a-z])', r'_\1', s)
    return s.lower()


def camel(name):
    """The field name DataBinding gives a view id."""
    parts = name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


# ---------------------------------------------------------------------------------------------------- sources
class Source:
    def __init__(self, path):
        self.path = path
        self.rel = os.path.relpath(path, SRC)
        self.text = read(path)
        self.code = strip_comments(self.text)
        m = re.search(r'^\s*package\s+([\w.]+)', self.code, re.M)
        self.package = m.group(1) if m else ''
        self.imports = {}
        self.star_imports = []
        for m in re.finditer(r'^\s*import\s+(static\s+)?([\w.]+?)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', self.code, re.M):
            if m.group(3):
                self.star_imports.append(m.group(2))
            else:
                self.imports[m.group(4) or m.group(2).rsplit('.', 1)[-1]] = m.group(2)

    def resolve(self, simple):
        """Fully qualified name of a simple or dotted class name as this file sees it (None if unknown)."""
        head = simple.split('.')[0]
        if head in self.imports:
            return self.imports[head] + simple[len(head):]
        if head[:1].islower():
            return simple
        return None


# The doc lines of the Java classes this script writes: a file that carries one is this script's own output
# and counts as missing, so that a second run gives the same result.
GENERATED_MARKERS = ('(src/main/stable-ids.txt pins it)', 'Every BR class of the app (resources.BR,',
                     'as the resource table has them. Each')
SOURCES = []
GENERATED = []
for d, dirs, files in os.walk(SRC):
    dirs.sort()
    for name in sorted(files):
        if name.endswith(('.java', '.kt')):
            src = Source(os.path.join(d, name))
            (GENERATED if any(mk in src.text for mk in GENERATED_MARKERS) else SOURCES).append(src)
DECLARED = {}
for s in SOURCES:
    for m in re.finditer(r'\b(class|interface|object)\s+(\w+)', s.code):
        DECLARED.setdefault(s.package + '.' + m.group(2), s)


# ---------------------------------------------------------------------------------------------------- pinned ids
def type_of(value):
    return TYPE_BYTES.get((value >> 16) & 0xff) if (value >> 24) == 0x7f else None


PINS = {}          # (type, name) -> id
PIN_SOURCES = collections.defaultdict(set)
HOLDER_ARRAYS = {}  # name -> [attr ids] of literal styleable arrays
for s in SOURCES:
    if not s.path.endswith('.java'):
        continue
    for m in re.finditer(r'\bstatic\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})\s*;', s.code):
        value = int(m.group(2), 0)
        rtype = type_of(value)
        if not rtype:
            continue
        key = (rtype, m.group(1))
        if key in PINS and PINS[key] != value:
            sys.exit(f'conflict: {key} is {PINS[key]:#x} and {value:#x} ({s.rel})')
        PINS[key] = value
        PIN_SOURCES[key].add(s.package + '.' + os.path.basename(s.path).split('.')[0])
    for m in re.finditer(r'\bstatic\s+(?:final\s+)?int\s*\[\]\s*(\w+)\s*=\s*(?:new\s+int\s*\[\]\s*)?\{([^}]*)\}', s.code):
        ids = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
        if ids and all(v >> 16 == 0x0101 or v >> 24 == 0x7f for v in ids) and \
                re.search(r'\bstatic\s+(?:final\s+)?int\s+' + m.group(1) + r'_\w+', s.code):
            HOLDER_ARRAYS[m.group(1)] = ids
BY_ID = {v: k for k, v in PINS.items()}
if len(BY_ID) != len(PINS):
    dup = collections.Counter(PINS.values())
    sys.exit('two names share a value: ' + ', '.join(f'{BY_ID[v]}' for v, n in dup.items() if n > 1))

# attr names of unpinned ids inside literal styleable arrays, from the index fields beside them; and the
# attrs of each literal array by position
HOLDER_STYLEABLES = {}
for s in SOURCES:
    if not s.path.endswith('.java'):
        continue
    for m in re.finditer(r'\bstatic\s+(?:final\s+)?int\s*\[\]\s*(\w+)\s*=', s.code):
        arr = HOLDER_ARRAYS.get(m.group(1))
        if not arr:
            continue
        for f in re.finditer(r'\bstatic\s+(?:final\s+)?int\s+' + m.group(1) + r'_(\w+)\s*(?:=\s*(\d+)\s*)?;', s.code):
            index = int(f.group(2) or 0)
            attr = f.group(1)
            HOLDER_STYLEABLES.setdefault(m.group(1), {})[index] = attr
            if index < len(arr) and arr[index] >> 24 == 0x7f and arr[index] not in BY_ID and not attr.startswith('android_'):
                PINS[('attr', attr)] = arr[index]
                BY_ID[arr[index]] = ('attr', attr)
                PIN_SOURCES[('attr', attr)].add('styleable index')


# ---------------------------------------------------------------------------------------------------- libraries
def library_symbols():
    """(type, name) -> id of a link of the AARs' resources alone (through build/resources.py)."""
    tmp = tempfile.mkdtemp(prefix='libres-')
    os.makedirs(os.path.join(tmp, 'src', 'main', 'res', 'values'))
    os.makedirs(os.path.join(tmp, 'target'))
    os.symlink(AARS, os.path.join(tmp, 'target', 'aars'))
    write(os.path.join(tmp, 'src', 'main', 'res', 'values', 'empty.xml'), '<resources/>\n')
    write(os.path.join(tmp, 'src', 'main', 'AndroidManifest.xml'),
          '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="oneapp.app">\n'
          '    <application/>\n</manifest>\n')
    subprocess.run([sys.executable, os.path.join(BASEDIR, 'build', 'resources.py'), tmp, os.path.join(tmp, 'target')],
                   check=True, stdout=subprocess.DEVNULL)
    table = {}
    styleables = {}
    for line in read(os.path.join(tmp, 'target', 'resources', 'R.txt')).splitlines():
        jtype, rtype, name, value = line.split(' ', 3)
        if jtype == 'int[]':
            styleables[name] = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', value)]
        elif rtype != 'styleable':
            table[(rtype, name)] = int(value, 16)
    shutil.rmtree(tmp)
    return table, styleables


def framework_symbols():
    out = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    return {(m.group(2), m.group(3)): int(m.group(1), 16)
            for m in re.finditer(r'resource (0x01[0-9a-f]{6}) (\w+)/(\S+)', out)}


LIB, LIB_STYLEABLES = library_symbols()
ANDROID = framework_symbols()
ANDROID_ATTRS = {n: v for (t, n), v in ANDROID.items() if t == 'attr'}


# ---------------------------------------------------------------------------------------------------- references
def r_refs():
    """(type, name) the code reads through the R of an app package; styleables as (styleable, name)."""
    refs = collections.defaultdict(set)
    for s in SOURCES:
        qualifiers = {}
        for simple, fq in s.imports.items():
            if fq.endswith('.R') and fq[:-2] in APP_R_PACKAGES:
                qualifiers[simple] = fq[:-2]
        if 'R' not in qualifiers and s.package in APP_R_PACKAGES and 'R' not in s.imports:
            qualifiers['R'] = s.package
        for pkg in APP_R_PACKAGES:
            qualifiers[pkg + '.R'] = pkg
        pattern = r'(?<![\w.])(' + '|'.join(re.escape(q) for q in sorted(qualifiers, key=len, reverse=True)) + \
                  r')\s*\.\s*(\w+)\s*\.\s*(\w+)'
        for m in re.finditer(pattern, s.code):
            refs[(m.group(2), m.group(3))].add(s.rel)
        # import x.R.layout / import x.R.layout.name
        for simple, fq in s.imports.items():
            m = re.match(r'([\w.]+)\.R\.(\w+)(?:\.(\w+))?$', fq)
            if m and m.group(1) in APP_R_PACKAGES:
                if m.group(3):
                    refs[(m.group(2), m.group(3))].add(s.rel)
                else:
                    for u in re.finditer(r'(?<![\w.])' + simple + r'\.(\w+)', s.code):
                        refs[(m.group(2), u.group(1))].add(s.rel)
    return refs


# The holder classes the code imports that are missing: class -> resource type (BR-like ones apart)
MISSING_HOLDERS = {}
BR_CLASSES = ['resources.BR', 'res.BR', 'app.resources.BR2', 'app.res.BindingConstants']
HOLDER_TYPES = [(r'(ViewIds|ResourceIds)$', 'id'), (r'(LayoutIds|Layouts)$', 'layout'), (r'StringIds$', 'string'),
                (r'DrawableIds$', 'drawable'), (r'(DimensionRes|DimenIds)$', 'dimen'),
                (r'AnimationResources$', 'anim'), (r'StyleableIds$', 'styleable')]


def holder_uses():
    """For each missing holder class the code imports: the member names it uses."""
    uses = collections.defaultdict(lambda: collections.defaultdict(set))
    for s in SOURCES:
        for simple, fq in s.imports.items():
            if fq in DECLARED or not re.search(r'(Ids|Res|Resources|Layouts|BR2?|BindingConstants)$', fq):
                continue
            if fq.startswith(('android', 'com.google', 'kotlin', 'java')) or fq.split('.')[-1][:1].islower():
                continue
            for u in re.finditer(r'(?<![\w.])' + re.escape(simple) + r'\s*\.\s*(\w+)', s.code):
                uses[fq][u.group(1)].add(s.rel)
    for s in SOURCES:
        for fq in list(uses):
            if fq in s.code:
                for u in re.finditer(r'(?<![\w.])' + re.escape(fq) + r'\s*\.\s*(\w+)', s.code):
                    uses[fq][u.group(1)].add(s.rel)
    return uses


REFS = r_refs()
HOLDER_USES = holder_uses()
for fq, members in HOLDER_USES.items():
    if fq in BR_CLASSES:
        continue
    cls = fq.split('.')[-1]
    rtype = next((t for p, t in HOLDER_TYPES if re.search(p, cls)), None)
    if fq == 'app.res.ResourceIds':
        rtype = 'xml'     # chip definitions for ChipDrawable.createFromResource
    if fq == 'app.resources4.PlayerResourceIds':
        rtype = 'id'
    if rtype is None:
        continue
    MISSING_HOLDERS[fq] = rtype
    if rtype != 'styleable':
        for name, files in members.items():
            REFS[(rtype, name)] |= files


# ---------------------------------------------------------------------------------------------------- view classes
MULTI = {'android.widget.FrameLayout', 'android.widget.LinearLayout', 'android.widget.RelativeLayout',
         'android.widget.TableLayout', 'android.widget.TableRow', 'android.widget.GridLayout',
         'android.widget.RadioGroup', 'android.view.ViewGroup', 'android.widget.ViewFlipper',
         'androidx.constraintlayout.widget.ConstraintLayout', 'androidx.constraintlayout.motion.widget.MotionLayout',
         'androidx.coordinatorlayout.widget.CoordinatorLayout', 'androidx.appcompat.widget.LinearLayoutCompat',
         'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView',
         'com.google.android.material.appbar.AppBarLayout', 'com.google.android.material.appbar.CollapsingToolbarLayout',
         'androidx.appcompat.widget.Toolbar', 'com.google.android.material.appbar.MaterialToolbar',
         'com.google.android.material.chip.ChipGroup', 'com.google.android.material.textfield.TextInputLayout',
         'com.google.android.material.button.MaterialButtonToggleGroup', 'androidx.drawerlayout.widget.DrawerLayout',
         'androidx.fragment.app.FragmentContainerView', 'androidx.camera.view.PreviewView'}
SINGLE = {'android.widget.ScrollView', 'android.widget.HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
          'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'}
TEXT = {'android.widget.TextView', 'android.widget.Button', 'android.widget.EditText', 'android.widget.CheckBox',
        'android.widget.AutoCompleteTextView', 'android.widget.RadioButton', 'android.widget.Switch',
        'android.widget.CompoundButton', 'android.widget.ToggleButton', 'android.widget.CheckedTextView',
        'androidx.appcompat.widget.AppCompatTextView', 'androidx.appcompat.widget.AppCompatButton',
        'androidx.appcompat.widget.AppCompatEditText', 'androidx.appcompat.widget.SwitchCompat',
        'androidx.appcompat.widget.AppCompatCheckBox', 'androidx.appcompat.widget.AppCompatRadioButton',
        'androidx.appcompat.widget.AppCompatAutoCompleteTextView', 'com.google.android.material.button.MaterialButton',
        'com.google.android.material.textfield.TextInputEditText', 'com.google.android.material.chip.Chip',
        'com.google.android.material.textview.MaterialTextView',
        'com.google.android.material.switchmaterial.SwitchMaterial',
        'com.google.android.material.checkbox.MaterialCheckBox',
        'com.google.android.material.radiobutton.MaterialRadioButton'}
EDIT = {'android.widget.EditText', 'androidx.appcompat.widget.AppCompatEditText', 'android.widget.AutoCompleteTextView',
        'com.google.android.material.textfield.TextInputEditText',
        'androidx.appcompat.widget.AppCompatAutoCompleteTextView'}
BUTTON = {'android.widget.Button', 'androidx.appcompat.widget.AppCompatButton',
          'com.google.android.material.button.MaterialButton'}
CL_HELPERS = {'androidx.constraintlayout.widget.Group', 'androidx.constraintlayout.widget.Guideline',
              'androidx.constraintlayout.widget.Barrier', 'androidx.constraintlayout.helper.widget.Flow',
              'androidx.constraintlayout.helper.widget.Layer', 'androidx.constraintlayout.widget.Placeholder'}
SHORT_PACKAGES = ('android.widget.', 'android.view.', 'android.webkit.')
FRAMEWORK_GUESS = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'ViewGroup': 'android.view.ViewGroup',
                   'SurfaceView': 'android.view.SurfaceView', 'TextureView': 'android.view.TextureView',
                   'WebView': 'android.webkit.WebView'}


def resolve_class(s, name):
    """FQN of a class name as file s writes it."""
    name = name.strip()
    name = re.sub(r'<.*>', '', name).strip('?').strip()
    fq = s.resolve(name)
    if fq:
        return fq
    head = name.split('.')[0]
    if s.package + '.' + head in DECLARED:
        return s.package + '.' + name
    for pkg in s.star_imports:
        if pkg + '.' + head in DECLARED:
            return pkg + '.' + name
    if head in FRAMEWORK_GUESS:
        return FRAMEWORK_GUESS[head] + name[len(head):]
    return 'android.widget.' + name


def skip_balanced(code, i, open_, close):
    """Index after the bracket group that starts at code[i] (or i if none starts there)."""
    while i < len(code) and code[i] in ' \t\n':
        i += 1
    if i >= len(code) or code[i] != open_:
        return i
    depth = 0
    while i < len(code):
        if code[i] == open_:
            depth += 1
        elif code[i] == close:
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1
    return i


def superclass_name(s, m):
    """The superclass a class declaration (match of 'class Name') names, as written, or None."""
    code = s.code
    i = skip_balanced(code, m.end(), '<', '>')
    if s.path.endswith('.java'):
        e = re.match(r'\s*extends\s+([\w.]+)', code[i:])
        return e.group(1) if e else None
    k = re.match(r'\s*(?:(?:private|protected|internal|public)\s+)?(?:@\w+(?:\([^)]*\))?\s*)*(?:constructor\s*)?', code[i:])
    j = skip_balanced(code, i + k.end(), '(', ')')
    e = re.match(r'\s*:\s*([\w.]+)\s*', code[j:])
    if not e:
        return None
    after = j + e.end()
    after = skip_balanced(code, after, '<', '>')
    if re.match(r'\s*\(', code[after:]):
        return e.group(1)
    # no constructor call: an interface, or a class whose constructors call super themselves
    return e.group(1) if re.search(r'\bconstructor\s*\([^)]*\)\s*:\s*super\s*\(', code[after:after + 3000]) else None


SUPER = {}
for s in SOURCES:
    for m in re.finditer(r'\bclass\s+(\w+)', s.code):
        sup = superclass_name(s, m)
        if sup:
            SUPER[s.package + '.' + m.group(1)] = resolve_class(s, sup)


def ancestors(fq):
    seen = []
    while fq and fq not in seen:
        seen.append(fq)
        fq = SUPER.get(fq)
    return seen


def kind(fq):
    """'multi', 'single' or 'leaf' container kind, and flags, of a view class."""
    chain = ancestors(fq)
    for c in chain:
        if c in SINGLE:
            return 'single'
        if c in MULTI:
            return 'multi'
        if c.startswith(SHORT_PACKAGES) or c.startswith(('androidx.', 'com.google.')) or c in TEXT:
            return 'leaf'
    simple = chain[-1].split('.')[-1]
    return 'multi' if re.search(r'(Layout|Container|Group|CardView|Toolbar)$', simple) else 'leaf'


def is_a(fq, group):
    return any(c in group for c in ancestors(fq))


def xml_tag(fq):
    """The element name of a class in a layout file."""
    parts = fq.split('.')
    for i, p in enumerate(parts):
        if p[:1].isupper():
            outer, inner = '.'.join(parts[:i + 1]), parts[i + 1:]
            break
    else:
        outer, inner = fq, []
    if inner:
        return 'view', outer + ''.join('$' + x for x in inner)
    if fq.startswith(SHORT_PACKAGES) and fq.count('.') == 2:
        return fq.rsplit('.', 1)[1], None
    return fq, None


# ---------------------------------------------------------------------------------------------------- layouts
class V:
    """One element of a generated layout."""

    def __init__(self, cls, id=None, tag=None, include=None):
        self.cls, self.id, self.tag, self.include = cls, id, tag, include
        self.children = []
        self.text = None
        self.fragment = None
        self.field = None

    def find_field(self, field):
        if self.field == field and self.id is None:
            return self
        for c in self.children:
            f = c.find_field(field)
            if f:
                return f
        return None

    def kind(self):
        return 'leaf' if self.include or self.cls in ('merge',) else kind(self.cls)

    def find_id(self, name):
        if self.id == name:
            return self
        for c in self.children:
            f = c.find_id(name)
            if f:
                return f
        return None

    def ids(self):
        out = {self.id} if self.id else set()
        for c in self.children:
            out |= c.ids()
        return out


class Layout:
    def __init__(self, name, root, source, merge=False):
        self.name, self.root, self.source, self.merge = name, root, source, merge


LAYOUTS = {}        # (folder, name) -> Layout, folder 'layout' or 'layout-land'


def mapper_tags():
    """Tag 'layout[-land]/x_0' -> BindingImpl class FQN, from the DataBinderMapperImpl classes."""
    tags = {}
    for s in SOURCES:
        if not s.path.endswith('DataBinderMapperImpl.java'):
            continue
        for m in re.finditer(r'"(layout(?:-land)?)/(\w+)_0"\s*\.equals\(\s*tag\s*\)', s.code):
            n = re.search(r'new\s+([\w.]+BindingImpl)\s*\(', s.code[m.end():m.end() + 600])
            if n:
                tags[(m.group(1), m.group(2))] = resolve_class(s, n.group(1))
            else:
                tags.setdefault((m.group(1), m.group(2)), None)
    return tags


def ctor_field_names(s, binding_fq):
    """Parameter names of the abstract Binding's constructor after (component, root, localFieldCount)."""
    src = DECLARED.get(binding_fq)
    if not src:
        return []
    simple = binding_fq.split('.')[-1]
    m = re.search(r'\b' + simple + r'\s*\(\s*Object\s+\w+\s*,\s*View\s+\w+\s*,\s*int\s+\w+\s*,?([^)]*)\)', src.code)
    if not m:
        return []
    return [p.split()[-1] for p in m.group(1).split(',') if p.strip()]


def parse_impl(fq):
    """Slots of a BindingImpl: {slot: dict(cls, kind, id, include, field)} and the slot count; None if not found."""
    s = DECLARED.get(fq)
    if not s:
        return None
    code = s.code
    m = re.search(r'mapBindings\(\s*\w+\s*,\s*(\w+)\s*,\s*(\d+)\s*,', code)
    if not m:
        return None
    count = int(m.group(2))
    merge = m.group(1) == 'roots' or bool(re.search(r'View\[\]\s+' + m.group(1) + r'\b', code))
    slots = {i: {'cls': None, 'kind': 'tag', 'id': None, 'include': None, 'field': None, 'parent': None}
             for i in range(count)}
    slots[0]['kind'] = 'root'
    for m in re.finditer(r'sViewsWithIds\.put\(\s*([\w.]+)\s*,\s*(\d+)\s*\)', code):
        i = int(m.group(2))
        if i in slots:
            slots[i]['kind'] = 'id'
            slots[i]['id'] = m.group(1).split('.')[-1]
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new\s+String\s*\[\]\s*\{([^}]*)\}\s*,\s*new\s+int\s*\[\]\s*\{([^}]*)\}'
                         r'\s*,\s*new\s+int\s*\[\]\s*\{([^}]*)\}', code):
        parent = int(m.group(1))
        names = re.findall(r'"(\w+)"', m.group(2))
        idx = [int(x) for x in re.findall(r'\d+', m.group(3))]
        for n, i in zip(names, idx):
            if i in slots:
                slots[i].update(kind='include', include=n, parent=parent)
    for m in re.finditer(r'\(\s*([A-Za-z_][\w.]*)\s*\)\s*bindings\s*\[\s*(\d+)\s*\]', code):
        i = int(m.group(2))
        if i in slots and slots[i]['cls'] is None:
            slots[i]['cls'] = resolve_class(s, m.group(1))
    # field names, from the order of the casts in the super(...) call and the abstract class's constructor
    sup = re.search(r"\bsuper\(\s*\w+\s*,\s*[\w\[\]]+\s*,\s*\d+\s*(,.*?)\)\s*;", code, re.S)
    base = re.search(r'class\s+\w+\s+extends\s+([\w.]+)', code)
    if sup and base:
        order = [int(x) for x in re.findall(r'bindings\s*\[\s*(\d+)\s*\]', sup.group(1))]
        names = ctor_field_names(s, resolve_class(s, base.group(1)))
        for i, n in zip(order, names):
            if i in slots:
                slots[i]['field'] = n
    for i, slot in slots.items():
        if slot['cls'] is None:
            slot['cls'] = 'android.widget.FrameLayout' if i == 0 else 'android.view.View'
    return slots, merge


def wants_text(fq):
    return is_a(fq, BUTTON) or 'Button' in fq.split('.')[-1] and 'Container' not in fq.split('.')[-1]


def button_word(slot_id, field):
    return slot_id or field or 'button'


def build_binding_layout(folder, name, fq):
    parsed = parse_impl(fq)
    prefix = f'{folder}/{name}_'
    if not parsed:
        return Layout(name, V('android.widget.FrameLayout', tag=prefix + '0'), fq)
    slots, merge = parsed
    views = {}
    for i, slot in sorted(slots.items()):
        if slot['kind'] == 'include':
            views[i] = V(None, include=slot['include'])
            continue
        v = V(slot['cls'])
        if i == 0:
            v.tag = prefix + '0'
        elif slot['kind'] == 'id':
            v.id = slot['id']
        else:
            v.tag = f'binding_{i}'
        v.field = slot['field']
        if wants_text(slot['cls']) and slot['kind'] != 'include':
            v.text = button_word(slot['id'], slot['field'])
        views[i] = v
    root = views[0]
    if merge:
        top = V('merge')
        top.children.append(root)
        container = top
    else:
        top = root
        container = root
    # includes go into their parent slot; everything else into the root (or a wrapper the root can hold)
    rest = [i for i in sorted(views) if i != 0]
    placed = set()
    for i in rest:
        p = slots[i]['parent']
        if slots[i]['kind'] == 'include' and p not in (None, 0) and p in views:
            views[p].children.append(views[i])
            placed.add(i)
        elif slots[i]['kind'] == 'include' and p == 0 and merge:
            root.children.append(views[i])
            placed.add(i)
    # an EditText goes into the TextInputLayout whose field name it shares the longest beginning with
    til = 'com.google.android.material.textfield.TextInputLayout'
    layouts = [j for j in rest if slots[j]['kind'] != 'include' and is_a(views[j].cls, {til})]
    for i in rest:
        if i in placed or slots[i]['kind'] == 'include' or not is_a(views[i].cls, EDIT):
            continue
        name_i = (slots[i]['field'] or slots[i]['id'] or '').lower().replace('_', '')
        best, best_len = None, 3
        for j in layouts:
            name_j = (slots[j]['field'] or slots[j]['id'] or '').lower().replace('_', '')
            n = len(os.path.commonprefix([name_i, name_j]))
            if n > best_len and not any(is_a(c.cls or '', EDIT) for c in views[j].children):
                best, best_len = j, n
        if best is not None:
            views[best].children.append(views[i])
            placed.add(i)
    loose = [i for i in rest if i not in placed]
    if not merge and loose:
        k = root.kind()
        if k == 'single':
            wrap = V('android.widget.LinearLayout')
            root.children.append(wrap)
            container = wrap
        elif k == 'leaf':
            print(f'warning: {folder}/{name}: root {root.cls} holds no children; {len(loose)} slots left out')
            loose = []
    helpers = [i for i in loose if views[i].cls and is_a(views[i].cls, CL_HELPERS)]
    if helpers and not (container.cls and is_a(container.cls, {'androidx.constraintlayout.widget.ConstraintLayout'})):
        cl = next((views[i] for i in loose if views[i].cls and i not in helpers and
                   is_a(views[i].cls, {'androidx.constraintlayout.widget.ConstraintLayout'})), None)
        if cl is None:
            cl = V('androidx.constraintlayout.widget.ConstraintLayout')
            container.children.append(cl)
        for i in helpers:
            cl.children.append(views[i])
        loose = [i for i in loose if i not in helpers]
    for i in loose:
        container.children.append(views[i])
    return Layout(name, top, fq, merge=merge)


TAGS = mapper_tags()
for (folder, name), impl in sorted(TAGS.items()):
    if impl and impl in DECLARED:
        LAYOUTS[(folder, name)] = build_binding_layout(folder, name, impl)
    else:
        LAYOUTS[(folder, name)] = Layout(name, V('android.widget.FrameLayout', tag=f'{folder}/{name}_0'), impl)


def add_child(layout, v):
    """Adds v under the layout's root, or a wrapper/sibling the root can hold; False if there is no room."""
    root = layout.root
    if root.cls == 'merge':
        root.children.append(v)
        return True
    k = root.kind()
    if k == 'multi':
        root.children.append(v)
        return True
    if k == 'single':
        if not root.children:
            root.children.append(V('android.widget.LinearLayout'))
        holder = root.children[0]
        if holder.kind() == 'leaf':
            return False
        holder.children.append(v)
        return True
    return False


def view_binding_layouts():
    for s in SOURCES:
        if not s.path.endswith('.java') or not re.search(r'implements\s+ViewBinding\b', s.code):
            continue
        cls = os.path.basename(s.path)[:-5]
        name = snake(cls[:-len('Binding')]) if cls.endswith('Binding') else None
        name = VB_LAYOUT_NAMES.get(cls, name)
        if name and ('layout', name) not in PINS_AND_REFS:
            flat = {n.replace('_', ''): n for t, n in PINS_AND_REFS if t == 'layout'}
            name = flat.get(name.replace('_', ''), name)
        if not name or ('layout', name) not in PINS_AND_REFS:
            print(f'note: {s.rel}: no layout {name}')
            continue
        m = re.search(r'\b([\w.]+)\s+rootView\s*;', s.code)
        root_cls = resolve_class(s, m.group(1)) if m else 'android.widget.FrameLayout'
        layout = LAYOUTS.get(('layout', name))
        if layout is None:
            merge = name.startswith('merge_')
            root = V(root_cls)
            layout = LAYOUTS[('layout', name)] = Layout(name, root, s.rel)
        have = layout.root.ids()
        for m in re.finditer(r'\bid\s*=\s*([\w.]+)\s*;\s*([\w.]+)\s+(\w+)\s*=\s*(?:\([\w.]+\)\s*)?'
                             r'(?:ViewBindings\.findChildViewById|\w+\.findViewById)\s*\(', s.code):
            vid, vcls, field = m.group(1).split('.')[-1], m.group(2), m.group(3)
            if vid in have:
                continue
            tagged = layout.root.find_field(camel(vid))
            if tagged is not None:
                tagged.id = vid
                have.add(vid)
                continue
            fq = resolve_class(s, vcls)
            inc = re.search(r'\b([\w.]+Binding)\s+\w+\s*=\s*\1\.bind\(\s*' + field + r'\s*\)', s.code)
            if inc:
                v = V(None, id=vid, include=snake(inc.group(1).split('.')[-1][:-len('Binding')]))
            else:
                v = V(fq if fq != 'android.view.View' else 'android.view.View', id=vid)
                if wants_text(fq):
                    v.text = vid
            if add_child(layout, v):
                have.add(vid)


PINS_AND_REFS = set(PINS) | set(REFS)
# ViewBinding classes whose layout was renamed: the layout their inflating code names
VB_LAYOUT_NAMES = {'ScreenEvreZaHowToBinding': 'screen_raltato_how_to', 'ItemEvreZaCardBinding': 'item_raltato_card',
                   'ItemDraveRiaCardBinding': 'item_warning_lights_card'}
view_binding_layouts()


def lookup_type(s, code, start, end):
    """The view class a findViewById call at code[start:end] is used as, or None."""
    call = code[start:end]
    m = re.search(r'<\s*([\w.]+)\s*\??>', call)
    if m:
        return resolve_class(s, m.group(1))
    after = code[end:end + 80]
    m = re.match(r'\s*(?:!!)?\s*as\??\s+([\w.]+)', after)
    if m:
        return resolve_class(s, m.group(1))
    line_start = max(code.rfind('\n', 0, start), code.rfind(';', 0, start), code.rfind('{', 0, start))
    before = code[max(0, line_start - 120):start]
    m = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.?!()]*$', before)
    if m:
        return resolve_class(s, m.group(1))
    m = re.search(r':\s*([A-Z][\w.]*)\??\s*(?:get\s*\(\s*\)\s*)?=\s*[\w.?!()]*$', before)
    if m:
        return resolve_class(s, m.group(1))
    m = re.search(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*[\w.?!()]*$', before)
    if m and m.group(1) not in ('View', 'final'):
        return resolve_class(s, m.group(1))
    m = re.search(r'\b(\w+)\s*=\s*[\w.?!()]*$', before)
    if m:
        f = m.group(1)
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+' + f + r'\s*[;=]', code) or \
            re.search(r'\b(?:va[lr])\s+' + f + r'\s*:\s*([A-Z][\w.]*)', code)
        if d:
            return resolve_class(s, d.group(1))
    return None


def code_lookups():
    """Adds the views that plain code looks up (findViewById and friends) to the layouts the same file names."""
    layout_names = {n for t, n in PINS_AND_REFS if t == 'layout'}
    added = 0
    for s in SOURCES:
        if '/databinding/' in s.path:
            continue
        code = s.code
        if 'findViewById' not in code and 'findNav' not in code and 'findFragmentById' not in code:
            continue
        used = []
        for m in re.finditer(r'(?:\w*Layout\w*|\bR\s*\.\s*layout|\w*R\s*\.\s*layout)\s*\.\s*(\w+)', code):
            if m.group(1) in layout_names and m.group(1) not in used:
                used.append(m.group(1))
        if not used or len(used) > 4:
            continue
        found = []
        for m in re.finditer(r'\b(findViewById|requireViewById|findChildViewById)\s*(<[^>]*>)?\s*\(\s*(?:\w+\s*,\s*)?'
                             r'([\w.]+)\s*\)', code):
            vid = m.group(3).split('.')[-1]
            if ('id', vid) in PINS_AND_REFS or ('id', vid) in LIB:
                found.append((vid, lookup_type(s, code, m.start(), m.end()) or 'android.view.View', None))
        for m in re.finditer(r'\b(findNavController|findNavHostFragment|findFragmentById)\s*\(\s*([\w.]+)\s*\)', code):
            vid = m.group(2).split('.')[-1]
            if ('id', vid) not in PINS_AND_REFS:
                continue
            after = code[m.end():m.end() + 60]
            nav = m.group(1) != 'findFragmentById' or re.match(r'\s*(?:!!)?\s*as\??\s+NavHostFragment', after)
            found.append((vid, 'androidx.fragment.app.FragmentContainerView',
                          'androidx.navigation.fragment.NavHostFragment' if nav else None))
        for m in re.finditer(r'\.\s*(?:replace|add)\s*\(\s*((?:\w+\.)*(?:\w*Ids|R\.id)\.(\w+))\s*,', code):
            if ('id', m.group(2)) in PINS_AND_REFS:
                found.append((m.group(2), 'android.widget.FrameLayout', None))
        for name in used:
            layout = LAYOUTS.get(('layout', name))
            if layout is None:
                layout = LAYOUTS[('layout', name)] = Layout(name, V('android.widget.FrameLayout'), s.rel)
            have = layout.root.ids()
            for vid, cls, frag in found:
                if vid in have:
                    continue
                tagged = layout.root.find_field(camel(vid))
                if tagged is not None:
                    tagged.id = vid
                    have.add(vid)
                    continue
                v = V(cls, id=vid)
                v.fragment = frag
                if wants_text(cls):
                    v.text = vid
                if add_child(layout, v):
                    have.add(vid)
                    added += 1
    return added


def code_root_types():
    """Plain layouts (no binding class) whose inflating code casts the root: that class becomes the root."""
    layout_names = {n for t, n in PINS_AND_REFS if t == 'layout'}
    ref = r'(?:\w+\.)*(?:\w*Layout\w*|R\s*\.\s*layout)\s*\.\s*(\w+)'
    found = 0
    for s in SOURCES:
        if 'inflate' not in s.code:
            continue
        casts = [(m.group(1), m.group(2)) for m in
                 re.finditer(r'\binflate\s*\(\s*' + ref + r'[^;\n]*?\)\s*(?:!!)?\s*as\??\s+([\w.]+)', s.code)]
        casts += [(m.group(2), m.group(1)) for m in
                  re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*\binflate\s*\(\s*' + ref, s.code)]
        for name, cls in casts:
            if name not in layout_names or ('layout', name) in LAYOUTS:
                continue
            fq = resolve_class(s, cls)
            if fq in ('android.view.View', 'android.view.ViewGroup'):
                continue
            LAYOUTS[('layout', name)] = Layout(name, V(fq), s.rel)
            found += 1
    return found


print('layouts: roots from inflating code', code_root_types())
print('layouts: code lookups added', code_lookups(), 'views')
# The generic nav host activity's layout holds the nav host its base class looks up by id
GENERIC_NAV_HOST = ('activity_generic_nav_host', 'GenericNavFragment')
_l = LAYOUTS.get(('layout', GENERIC_NAV_HOST[0]))
if _l is None:
    _l = LAYOUTS[('layout', GENERIC_NAV_HOST[0])] = Layout(GENERIC_NAV_HOST[0], V('android.widget.FrameLayout'), 'nav host')
if GENERIC_NAV_HOST[1] not in _l.root.ids():
    _v = V('androidx.fragment.app.FragmentContainerView', id=GENERIC_NAV_HOST[1])
    _v.fragment = 'androidx.navigation.fragment.NavHostFragment'
    add_child(_l, _v)


# ---------------------------------------------------------------------------------------------------- menus
def menu_items():
    items = collections.defaultdict(list)
    for s in SOURCES:
        menus = [n for n in re.findall(r'(?:\w*MenuIds|\bR\s*\.\s*menu)\s*\.\s*(\w+)', s.code) if ('menu', n) in PINS_AND_REFS]
        if not menus:
            continue
        ids = []
        for m in re.finditer(r'\bfindItem\s*\(\s*([\w.]+)\s*\)', s.code):
            ids.append(m.group(1).split('.')[-1])
        for m in re.finditer(r'\b(?:itemId|getItemId\s*\(\s*\))', s.code):
            ids += re.findall(r'(?:\w*Ids|(?<!android\.)R\s*\.\s*id)\s*\.\s*(\w+)', s.code[m.end():m.end() + 600])
        for menu in dict.fromkeys(menus):
            for i in ids:
                if ('id', i) in PINS_AND_REFS and i not in items[menu]:
                    items[menu].append(i)
    return items


# ---------------------------------------------------------------------------------------------------- navigation
def nav_graphs():
    """graph -> (destinations, actions {action: destination}) for the actions code navigates with."""
    graph_files = collections.defaultdict(set)
    for s in SOURCES:
        for n in re.findall(r'(?:\w*NavigationIds|\bR\s*\.\s*navigation)\s*\.\s*(\w+)', s.code):
            graph_files[n].add(os.path.dirname(s.rel))
    graphs = {n: ([], {}) for t, n in PINS_AND_REFS if t == 'navigation'}
    for s in SOURCES:
        name = os.path.basename(s.path)
        for m in re.finditer(r'(?:\w*Ids|\bR\s*\.\s*id)\s*\.\s*(action_\w+)', s.code):
            action = m.group(1)
            if ('id', action) not in PINS_AND_REFS:
                continue
            near = s.code[max(0, m.start() - 200):m.end() + 50]
            if not (re.search(r'Directions|Navigation', name) or 'navigate' in near or 'actionId' in near):
                continue
            dest = None
            d = re.match(r'action_\w+?_to_(\w+)$', action)
            if d and ('id', d.group(1)) in PINS_AND_REFS:
                dest = d.group(1)
            here = os.path.dirname(s.rel).split('/')
            best, score = [], 0
            for g, dirs in graph_files.items():
                if g not in graphs:
                    continue
                sc = max(len(os.path.commonprefix([here, d2.split('/')])) for d2 in dirs)
                if sc > score:
                    best, score = [g], sc
                elif sc == score:
                    best.append(g)
            targets = best if score >= 4 else sorted(graphs)
            for g in targets:
                dests, actions = graphs[g]
                if dest and dest not in dests:
                    dests.append(dest)
                actions[action] = dest
    return graphs


# ---------------------------------------------------------------------------------------------------- values
def colour_for(name, light=False):
    """A placeholder colour that says what the name says; others get a hue of their own."""
    n = name.lower()
    rules = [('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'),
             ('disabled', '#FFBDBDBD'), ('unselected', '#FFBDBDBD'), ('inactive', '#FFBDBDBD'),
             ('unchecked', '#FFBDBDBD'), ('selected', '#FF3949AB'), ('checked', '#FF3949AB'), ('error', '#FFD32F2F'), ('red', '#FFD32F2F'), ('negative', '#FFD32F2F'),
             ('green', '#FF388E3C'), ('success', '#FF388E3C'), ('positive', '#FF388E3C'), ('blue', '#FF1976D2'),
             ('link', '#FF1976D2'), ('yellow', '#FFF9A825'), ('orange', '#FFEF6C00'), ('warning', '#FFEF6C00'),
             ('hint', '#FF757575'), ('text', '#FF212121'), ('font', '#FF212121'), ('title', '#FF212121'),
             ('divider', '#FFBDBDBD'), ('stroke', '#FFBDBDBD'), ('border', '#FFBDBDBD'), ('line', '#FFBDBDBD'),
             ('background', '#FFF5F5F5'), ('bg', '#FFF5F5F5'), ('surface', '#FFFAFAFA'),
             ('gray', '#FF9E9E9E'), ('grey', '#FF9E9E9E'), ('silver', '#FFBDBDBD'),
             ('primary', '#FF3949AB'), ('accent', '#FF00897B'), ('brand', '#FF3949AB')]
    for key, value in rules:
        if key in n:
            return value
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65536.0
    return hsv(h, 0.25 if light else 0.55, 0.97 if light else 0.75)


def hsv(h, s, v):
    import colorsys
    r, g, b = colorsys.hsv_to_rgb(h, s, v)
    return '#FF%02X%02X%02X' % (round(r * 255), round(g * 255), round(b * 255))


def dimen_for(name):
    """A dimension from the number in the name (dimen_16 is 16dp, text_size_16 is 16sp), else by what it sizes."""
    sp = bool(re.search(r'(^|_)(sp|text|font|textsize)(_|$)|text_?size|_sp\d|\dsp', name, re.I))
    nums = re.findall(r'(?:^|_|[a-z])(\d+)(?:_(\d))?(?:dp|sp|px)?(?=_|$)', name)
    if nums:
        whole, frac = nums[-1]
        if int(whole) <= 2000 and not (sp and int(whole) < 6):
            return whole + ('.' + frac if frac else '') + ('sp' if sp else 'dp')
    if sp:
        return '14sp'
    if re.search(r'size|height|width|icon|image', name, re.I):
        return '24dp'
    return '8dp'


def xml_escape(text):
    return text.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '&quot;')


def lib_style(dotted):
    return ('style', dotted.replace('.', '_')) in LIB


def style_parent(n):
    """The library style an app style stands on, chosen by its name (None: a plain style)."""
    rules = [
        (r'BottomSheetDialogTheme', 'Theme.MaterialComponents.Light.BottomSheetDialog'),
        (r'^OA_DatePicker$', 'ThemeOverlay.MaterialComponents.MaterialCalendar'),
        (r'^OA_TimePicker$', 'ThemeOverlay.MaterialComponents.TimePicker'),
        (r'^AppTheme_Splash$', 'Theme.SplashScreen'),
        (r'(Toolbar|Snackbar\w*)Theme$', 'ThemeOverlay.MaterialComponents'),
        (r'(?i)dialog.*theme|theme.*dialog|DialogBase|ConfirmationDialog|SearchDialog|AlertDialogStyle|^FullScreenDialog$',
         'Theme.MaterialComponents.Light.Dialog'),
        (r'Theme|^FigmaBase$|^Translucent$', 'Theme.MaterialComponents.Light.NoActionBar'),
        (r'^ShapeAppearance\w*Large', 'ShapeAppearance.MaterialComponents.LargeComponent'),
        (r'^ShapeAppearance', 'ShapeAppearance.MaterialComponents.SmallComponent'),
        (r'(?i)^TextAppearance|^(Body|Callout|Caption|Footnote|Title\d|TextLink|HyperLinkBody|ToyText|Header)',
         'TextAppearance.MaterialComponents.Body2'),
        (r'(?i)button\w*(outline|border)', 'Widget.MaterialComponents.Button.OutlinedButton'),
        (r'(?i)button_text', 'Widget.MaterialComponents.Button.TextButton'),
        (r'(?i)segmented_button', 'Widget.MaterialComponents.Button.OutlinedButton'),
        (r'(?i)DatePicker_Button|TimePicker_Button|ActionButton', 'Widget.MaterialComponents.Button.TextButton'),
        (r'(?i)(^|_)(LargeButton|Button)(_|$)', 'Widget.MaterialComponents.Button'),
        (r'(?i)Exposed', 'Widget.MaterialComponents.TextInputLayout.OutlinedBox.ExposedDropdownMenu'),
        (r'(?i)TextInputLayout|TextInputWrap|AutoCompleteLayout', 'Widget.MaterialComponents.TextInputLayout.OutlinedBox'),
        (r'(?i)TextInputEditText', 'Widget.MaterialComponents.TextInputEditText.OutlinedBox'),
        (r'(?i)EditText', 'Widget.AppCompat.EditText'),
        (r'(?i)BottomNav', 'Widget.MaterialComponents.BottomNavigationView'),
        (r'(?i)Toolbar$|Toolbar_No_Nav|^OA_Toolbar$', 'Widget.MaterialComponents.Toolbar'),
        (r'(?i)TabLayout', 'Widget.MaterialComponents.TabLayout'),
        (r'(?i)Chip_Group', 'Widget.MaterialComponents.ChipGroup'),
        (r'(?i)Chip_Action', 'Widget.MaterialComponents.Chip.Action'),
        (r'(?i)Chip', 'Widget.MaterialComponents.Chip.Choice'),
        (r'(?i)CardView', 'Widget.MaterialComponents.CardView'),
        (r'(?i)Switch', 'Widget.MaterialComponents.CompoundButton.Switch'),
        (r'(?i)RadioButton', 'Widget.MaterialComponents.CompoundButton.RadioButton'),
        (r'(?i)Checkbox', 'Widget.MaterialComponents.CompoundButton.CheckBox'),
        (r'(?i)RatingBar', 'Widget.AppCompat.RatingBar'),
        (r'(?i)PopupMenu', 'Widget.MaterialComponents.PopupMenu'),
    ]
    for pattern, parent in rules:
        if re.search(pattern, n):
            return parent if lib_style(parent) else None
    return None


def style_items(n):
    if n == 'AppTheme_Splash':
        return [('postSplashScreenTheme', '@style/AppTheme_PostSplash')]
    if n == 'Translucent':
        return [('android:windowIsTranslucent', 'true'), ('android:windowBackground', '@android:color/transparent')]
    return []


# ---------------------------------------------------------------------------------------------------- styleables
def styleable_defs():
    """styleable -> [attr] ('android:x' or 'x') for the styleables the code reads through app R or
    app.res.StyleableIds and no library defines."""
    names = {n for t, n in REFS if t == 'styleable'} | set(HOLDER_USES.get('app.res.StyleableIds', {}))
    arrays = {n for n in names if any(o.startswith(n + '_') for o in names)}
    arrays |= {n for n in names if '_' not in n}
    defs = collections.OrderedDict()
    for n in sorted(names):
        if n in arrays:
            defs.setdefault(n, [])
            continue
        prefix = max((a for a in arrays if n.startswith(a + '_')), key=len, default=None)
        if prefix is None:
            prefix = max((a for a in LIB_STYLEABLES if n.startswith(a + '_')), key=len, default=None)
        if prefix is None:
            print(f'warning: styleable {n}: no array')
            continue
        attr = n[len(prefix) + 1:]
        if attr.startswith('android_') and attr[8:] in ANDROID_ATTRS:
            attr = 'android:' + attr[8:]
        defs.setdefault(prefix, []).append(attr)
    # the literal arrays of the holder classes, so that the R classes hold them too
    for name, attrs in HOLDER_STYLEABLES.items():
        if name in LIB_STYLEABLES or name in defs:
            continue
        defs[name] = []
        for _, attr in sorted(attrs.items()):
            if attr.startswith('android_') and attr[8:] in ANDROID_ATTRS:
                attr = 'android:' + attr[8:]
            defs[name].append(attr)
    return {k: v for k, v in defs.items() if k not in LIB_STYLEABLES}


# ---------------------------------------------------------------------------------------------------- writing
def png(path, argb, size=24):
    """A small solid PNG."""
    import struct, zlib
    a, r, g, b = (int(argb[i:i + 2], 16) for i in (1, 3, 5, 7))
    raw = b''.join(b'\x00' + bytes((r, g, b, a)) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


XMLNS = ('xmlns:android="http://schemas.android.com/apk/res/android" '
         'xmlns:app="http://schemas.android.com/apk/res-auto"')
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
STATE_WORDS = r'selector|_state|(^|_)(selected|unselected|checked|unchecked|active|inactive|enabled|disabled|on|off|pressed)(_|$)'


def drawable_xml(name):
    light = colour_for(name, light=True)
    strong = colour_for(name)
    size = '<size android:width="24dp" android:height="24dp"/>'
    if re.search(r'selector|_states?$|_state_', name):
        def shape(c):
            return f'<shape><solid android:color="{c}"/>{size}</shape>'
        return (HEAD + f'<selector {XMLNS}>\n'
                f'    <item android:state_enabled="false">{shape("#FFBDBDBD")}</item>\n'
                f'    <item android:state_pressed="true">{shape(strong)}</item>\n'
                f'    <item android:state_checked="true">{shape(strong)}</item>\n'
                f'    <item android:state_selected="true">{shape(strong)}</item>\n'
                f'    <item android:state_focused="true">{shape(hsv(0.58, 0.3, 0.95))}</item>\n'
                f'    <item>{shape(light)}</item>\n</selector>\n')
    if re.search(r'(^|_)(disabled|inactive|unselected|unchecked|off)(_|$)', name):
        colour = '#FFBDBDBD'
    elif re.search(r'(^|_)(selected|checked|active|on|pressed|enabled)(_|$)', name):
        colour = strong
    elif re.search(r'(^|_)(ic|icon|img|image|logo|oa_ic)(_|$)|^ic', name):
        colour = strong
    else:
        colour = light
    return HEAD + f'<shape {XMLNS}>\n    <solid android:color="{colour}"/>\n    {size}\n</shape>\n'


ANIMS = {'slide_in_left': ('translate', 'android:fromXDelta="-100%p" android:toXDelta="0"'),
         'slide_in_right': ('translate', 'android:fromXDelta="100%p" android:toXDelta="0"'),
         'slide_out_left': ('translate', 'android:fromXDelta="0" android:toXDelta="-100%p"'),
         'slide_out_right': ('translate', 'android:fromXDelta="0" android:toXDelta="100%p"'),
         'slide_from_bottom': ('translate', 'android:fromYDelta="100%p" android:toYDelta="0"'),
         'slide_to_bottom': ('translate', 'android:fromYDelta="0" android:toYDelta="100%p"'),
         'slow_rotate': ('rotate', 'android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" '
                                   'android:pivotY="50%" android:repeatCount="infinite"')}


def view_xml(v, indent, root=False, layout_name=None):
    pad = ' ' * indent
    if v.include:
        attrs = [f'layout="@layout/{v.include}"']
    else:
        tag, cls = xml_tag(v.cls)
        attrs = [f'class="{cls}"'] if cls else []
    if root:
        attrs.insert(0, XMLNS)
    if v.cls == 'merge':
        body = ''.join(view_xml(c, indent + 4) for c in v.children)
        return f'{pad}<merge {XMLNS}>\n{body}{pad}</merge>\n'
    if v.id:
        attrs.append(f'android:id="@id/{v.id}"')
    if root:
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="match_parent"']
    elif v.cls == 'androidx.fragment.app.FragmentContainerView':
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="match_parent"']
    else:
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
    if v.tag:
        attrs.append(f'android:tag="{v.tag}"')
    if v.fragment:
        attrs.append(f'android:name="{v.fragment}"')
    if v.cls and not v.include:
        if is_a(v.cls, {'android.widget.LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat'}):
            attrs.append('android:orientation="vertical"')
        if is_a(v.cls, {'androidx.constraintlayout.widget.Guideline'}):
            attrs.append('android:orientation="horizontal"')
    if v.text:
        attrs.append(f'android:text="{xml_escape(v.text)}"')
    name = 'include' if v.include else xml_tag(v.cls)[0]
    inner = ''.join(view_xml(c, indent + 4) for c in v.children)
    sep = f'\n{pad}    '
    if inner:
        return f'{pad}<{name} {sep.join(attrs)}>\n{inner}{pad}</{name}>\n'
    return f'{pad}<{name} {sep.join(attrs)}/>\n'


def values_file(path, lines):
    write(path, HEAD + '<resources>\n' + ''.join('    ' + l + '\n' for l in lines) + '</resources>\n')


def write_res():
    if os.path.isdir(RES):
        shutil.rmtree(RES)
    owned = collections.defaultdict(set)
    for t, n in PINS_AND_REFS:
        if (t, n) not in LIB and t != 'styleable':
            owned[t].add(n)
    styleables = styleable_defs()
    for attrs in styleables.values():
        for a in attrs:
            if not a.startswith('android:') and ('attr', a) not in LIB:
                owned['attr'].add(a)
    values = os.path.join(RES, 'values')
    values_file(os.path.join(values, 'strings.xml'),
                [f'<string name="{n}">{n}</string>' for n in sorted(owned['string'])])
    # a colour named as a selector is a state list: disabled, pressed/checked/selected and plain told apart
    selectors = {n for n in owned['color'] if 'selector' in n.lower()}
    values_file(os.path.join(values, 'colors.xml'),
                [f'<color name="{n}">{colour_for(n)}</color>' for n in sorted(owned['color'] - selectors)])
    for n in sorted(selectors):
        base = colour_for(n)
        strong = '#FF3949AB' if base != '#FF3949AB' else '#FF00897B'
        write(os.path.join(RES, 'color', n + '.xml'),
              HEAD + f'<selector {XMLNS}>\n'
                     f'    <item android:state_enabled="false" android:color="#FFBDBDBD"/>\n'
                     f'    <item android:state_checked="true" android:color="{strong}"/>\n'
                     f'    <item android:state_selected="true" android:color="{strong}"/>\n'
                     f'    <item android:state_pressed="true" android:color="{strong}"/>\n'
                     f'    <item android:color="{base}"/>\n</selector>\n')
    values_file(os.path.join(values, 'dimens.xml'),
                [f'<dimen name="{n}">{dimen_for(n)}</dimen>' for n in sorted(owned['dimen'])])
    values_file(os.path.join(values, 'integers.xml'),
                [f'<integer name="{n}">8</integer>' for n in sorted(owned['integer'])])
    values_file(os.path.join(values, 'ids.xml'), [f'<item type="id" name="{n}"/>' for n in sorted(owned['id'])])
    values_file(os.path.join(values, 'arrays.xml'),
                [f'<string-array name="{n}"><item>{n}_1</item><item>{n}_2</item></string-array>'
                 for n in sorted(owned['array'])])
    fmt = 'reference|string|integer|boolean|color|float|dimension|fraction'
    lines = [f'<attr name="{n}" format="{fmt}"/>' for n in sorted(owned['attr'])]
    for name, attrs in sorted(styleables.items()):
        lines.append(f'<declare-styleable name="{name}">')
        lines += [f'    <attr name="{a}"/>' for a in attrs]
        lines.append('</declare-styleable>')
    values_file(os.path.join(values, 'attrs.xml'), lines)
    lines = []
    for n in sorted(owned['style']):
        parent = style_parent(n)
        items = style_items(n)
        head = f'<style name="{n}"' + (f' parent="@style/{parent}"' if parent else ' parent=""')
        if items:
            lines.append(head + '>')
            lines += [f'    <item name="{k}">{v}</item>' for k, v in items]
            lines.append('</style>')
        else:
            lines.append(head + '/>')
    values_file(os.path.join(values, 'styles.xml'), lines)
    # drawables: a solid shape each; a small PNG where code decodes it as a bitmap
    bitmaps = set()
    for s in SOURCES:
        for m in re.finditer(r'decodeResource\s*\(', s.code):
            bitmaps |= set(re.findall(r'(?:\w*Ids|R\s*\.\s*drawable)\s*\.\s*(\w+)', s.code[m.end():m.end() + 200]))
    # drawables no code names (only pinned by a holder) are plain colour drawables
    named = set()
    for s in SOURCES:
        if '/databinding/' in s.path or s.path.endswith(('Ids.java', 'Resources.java')):
            continue
        named |= set(re.findall(r'(?:\w*Drawable\w*|\bR\s*\.\s*drawable)\s*\.\s*(\w+)', s.code))
    unnamed = []
    for n in sorted(owned['drawable']):
        if n in bitmaps:
            png(os.path.join(RES, 'drawable-nodpi', n + '.png'), colour_for(n))
        elif n in named or ('drawable', n) in REFS:
            write(os.path.join(RES, 'drawable', n + '.xml'), drawable_xml(n))
        else:
            unnamed.append(f'<drawable name="{n}">{colour_for(n, light=True)}</drawable>')
    values_file(os.path.join(values, 'drawables.xml'), unnamed)
    for n in sorted(owned['anim']):
        kind_, attrs = ANIMS.get(n, ('alpha', 'android:fromAlpha="1" android:toAlpha="1"'))
        write(os.path.join(RES, 'anim', n + '.xml'),
              HEAD + f'<{kind_} xmlns:android="http://schemas.android.com/apk/res/android" '
                     f'android:duration="300" {attrs}/>\n')
    # fonts: one real font file, the other names are families over it
    fonts = sorted(owned['font'])
    if fonts:
        base = next((f for f in fonts if f.endswith('regular')), fonts[0])
        os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
        shutil.copyfile(FONT, os.path.join(RES, 'font', base + '.ttf'))
        for n in fonts:
            if n == base:
                continue
            weight = '700' if 'bold' in n else '400'
            write(os.path.join(RES, 'font', n + '.xml'),
                  HEAD + f'<font-family {XMLNS}>\n'
                         f'    <font android:font="@font/{base}" android:fontStyle="normal" android:fontWeight="{weight}"\n'
                         f'        app:font="@font/{base}" app:fontStyle="normal" app:fontWeight="{weight}"/>\n'
                         f'</font-family>\n')
    for n in sorted(owned['raw']):
        if n == 'main':
            write(os.path.join(RES, 'raw', 'main.js'),
                  '// Placeholder for the script io.raltato.internal.JsRuntime runs (the real bundle is not in the '
                  'sources).\nvar vzp = { core: { init: function () {} } };\n')
        else:
            write(os.path.join(RES, 'raw', n + '.txt'), n + '\n')
    for n in sorted(owned['xml']):
        if n == 'provider_paths':
            text = (HEAD + '<paths>\n    <files-path name="files" path="."/>\n    <cache-path name="cache" path="."/>\n'
                    '    <external-path name="external" path="."/>\n'
                    '    <external-files-path name="external_files" path="."/>\n'
                    '    <external-cache-path name="external_cache" path="."/>\n</paths>\n')
        elif 'chip' in n:
            style = 'Widget.MaterialComponents.Chip.Action' if 'action' in n else 'Widget.MaterialComponents.Chip.Choice'
            text = HEAD + f'<chip {XMLNS}\n    style="@style/{style}"/>\n'
        else:
            text = HEAD + f'<{n}/>\n'
        write(os.path.join(RES, 'xml', n + '.xml'), text)
    items = menu_items()
    for n in sorted(owned['menu']):
        body = ''.join(f'    <item android:id="@id/{i}" android:title="{i}"/>\n' for i in items.get(n, []))
        write(os.path.join(RES, 'menu', n + '.xml'), HEAD + f'<menu {XMLNS}>\n{body}</menu>\n')
    graphs = nav_graphs()
    for n in sorted(owned['navigation']):
        dests, actions = graphs.get(n, ([], {}))
        start = n + '_start'
        body = [f'    <fragment android:id="@+id/{start}" android:name="androidx.fragment.app.Fragment"/>']
        body += [f'    <fragment android:id="@id/{d}" android:name="androidx.fragment.app.Fragment"/>' for d in dests]
        body += [f'    <action android:id="@id/{a}" app:destination="@id/{d or start}"/>' for a, d in sorted(actions.items())]
        write(os.path.join(RES, 'navigation', n + '.xml'),
              HEAD + f'<navigation {XMLNS}\n    app:startDestination="@id/{start}">\n' + '\n'.join(body) + '\n</navigation>\n')
    for n in sorted(owned['layout']):
        if ('layout', n) not in LAYOUTS:
            LAYOUTS[('layout', n)] = Layout(n, V('android.widget.FrameLayout'), None)
    for (folder, n), layout in sorted(LAYOUTS.items()):
        if ('layout', n) not in owned['layout'] and n not in owned['layout']:
            print(f'note: layout {n} is not a resource the code names; skipped')
            continue
        write(os.path.join(RES, folder, n + '.xml'), HEAD + view_xml(layout.root, 0, root=True))
    return owned


def write_stable_ids(extra):
    lines = [f'oneapp.app:{t}/{n} = 0x{v:08x}' for (t, n), v in sorted(list(PINS.items()) + list(extra.items()))]
    write(os.path.join(MAIN, 'stable-ids.txt'), '\n'.join(lines) + '\n')


def link():
    """Links src/main/res through build/resources.py into a scratch target; its R.txt as {(type, name): value}
    and {styleable: [ids]}, {styleable_index: n}."""
    tmp = tempfile.mkdtemp(prefix='appres-')
    os.symlink(AARS, os.path.join(tmp, 'aars'))
    subprocess.run([sys.executable, os.path.join(BASEDIR, 'build', 'resources.py'), BASEDIR, tmp], check=True)
    table, arrays, index = {}, {}, {}
    for line in read(os.path.join(tmp, 'resources', 'R.txt')).splitlines():
        jtype, rtype, name, value = line.split(' ', 3)
        if jtype == 'int[]':
            arrays[name] = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', value)]
        elif rtype == 'styleable':
            index[name] = int(value)
        else:
            table[(rtype, name)] = int(value, 16)
    shutil.rmtree(tmp)
    return table, arrays, index


# ---------------------------------------------------------------------------------------------------- Java
JAVA_DOCS = {'id': 'views', 'layout': 'layouts', 'string': 'strings', 'drawable': 'drawables', 'dimen': 'dimensions',
             'anim': 'animations', 'xml': 'chip definitions read by ChipDrawable.createFromResource'}


def java_holder(fq, rtype, members, table):
    pkg, cls = fq.rsplit('.', 1)
    what = JAVA_DOCS[rtype]
    lines = [f'package {pkg};', '', '/**',
             f' * Ids of {what}. Each value is the id the resource table gives the name',
             ' * (src/main/stable-ids.txt pins it); the same name has the same value in every holder class.',
             ' */', f'public final class {cls} {{']
    body = []
    for name in sorted(members):
        value = table.get((rtype, name))
        if value is None:
            print(f'warning: {fq}.{name}: no {rtype} of that name')
            continue
        body.append(f'  public static int {name} = {value};')
    lines += body[:1] + sum(([''] + [b] for b in body[1:]), []) if body else []
    lines.append('}')
    return '\n'.join(lines) + '\n'


def java_styleables(fq, members, table, arrays, index):
    pkg, cls = fq.rsplit('.', 1)
    names = set(members)
    groups = collections.OrderedDict()
    for n in sorted(names):
        if n in arrays:
            groups.setdefault(n, set())
        else:
            prefix = max((a for a in arrays if n.startswith(a + '_') and n in index), key=len, default=None)
            if prefix is None:
                print(f'warning: {fq}.{n}: no styleable')
                continue
            groups.setdefault(prefix, set()).add(n)
    lines = [f'package {pkg};', '', '/** Attribute arrays of the custom views and the indices into them. */',
             '@SuppressWarnings("unused")', f'public final class {cls} {{',
             '    /**', '     * Each int[] lists attribute ids in ascending numeric order, as the resource table has them. Each',
             '     * companion int is a position in that array, not an attribute id.', '     */']
    first = True
    for arr, fields in groups.items():
        if not first:
            lines.append('')
        first = False
        values = arrays[arr]
        lines.append(f'    public static int[] {arr} = {{{", ".join(str(v) for v in values)}}};')
        for f in sorted(fields, key=lambda x: (index[x], x)):
            lines.append(f'    public static int {f} = {index[f]};' if index[f] else f'    public static int {f};')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def br_table():
    """One numbering for every BR-like class: the names of org.forgerock.android.auth.ui.BR (0..69), then the other
    names the code uses, in name order; aliases share the number of the name they stand for."""
    br = DECLARED.get('org.forgerock.android.auth.ui.BR')
    table = {m.group(1): int(m.group(2)) for m in re.finditer(r'static\s+final\s+int\s+(\w+)\s*=\s*(\d+)', br.code)}
    aliases = {'ALL': '_all', 'all': '_all', 'ANY': '_all', 'VIEW_MODEL': 'viewModel'}
    extra = sorted({n for fq in BR_CLASSES for n in HOLDER_USES.get(fq, {})} - set(table) - set(aliases))
    nxt = max(table.values()) + 1
    for n in extra:
        table[n] = nxt
        nxt += 1
    for a, target in aliases.items():
        table[a] = table[target]
    return table, aliases


def java_br(fq, members, table, aliases):
    pkg, cls = fq.rsplit('.', 1)
    lines = [f'package {pkg};', '', '/**',
             ' * Data binding variable ids. Every BR class of the app (resources.BR, res.BR, app.resources.BR2,',
             ' * app.res.BindingConstants, org.forgerock.android.auth.ui.BR) gives a name the same number: the auth BR\'s',
             ' * names keep theirs, the others follow from 70 in name order, and setVariable compares these numbers',
             ' * across classes.', ' */', f'public class {cls} {{']
    body = []
    for n in sorted(members, key=lambda x: (table[x], x)):
        doc = f'  /** Same number as {aliases[n]}. */\n' if n in aliases else ''
        body.append(f'{doc}  public static final int {n} = {table[n]};')
    lines.append('\n\n'.join(body))
    lines.append('}')
    return '\n'.join(lines) + '\n'


def write_java(table, arrays, index):
    written = []
    for fq, rtype in sorted(MISSING_HOLDERS.items()):
        members = HOLDER_USES[fq]
        if rtype == 'styleable':
            text = java_styleables(fq, members, table, arrays, index)
        else:
            text = java_holder(fq, rtype, members, table)
        path = os.path.join(SRC, *fq.split('.')) + '.java'
        write(path, text)
        written.append(os.path.relpath(path, BASEDIR))
    brt, aliases = br_table()
    for fq in BR_CLASSES:
        if fq in DECLARED:
            continue
        path = os.path.join(SRC, *fq.split('.')) + '.java'
        write(path, java_br(fq, HOLDER_USES.get(fq, {}), brt, aliases))
        written.append(os.path.relpath(path, BASEDIR))
    return written


def extra_pins(table, arrays, index):
    """Ids the new holder classes write as literals that no existing holder pins yet."""
    extra = {}
    for fq, rtype in MISSING_HOLDERS.items():
        if rtype == 'styleable':
            for n in HOLDER_USES[fq]:
                for v in arrays.get(n, []):
                    key = next((k for k, val in table.items() if val == v), None) if v >> 24 == 0x7f else None
                    if key and key not in PINS:
                        extra[key] = v
        else:
            for n in HOLDER_USES[fq]:
                if (rtype, n) in table and (rtype, n) not in PINS:
                    extra[(rtype, n)] = table[(rtype, n)]
    return extra


# ---------------------------------------------------------------------------------------------------- manifest
ACTIVITY_BASES = {'android.app.Activity', 'androidx.appcompat.app.AppCompatActivity', 'androidx.fragment.app.FragmentActivity',
                  'androidx.activity.ComponentActivity', 'androidx.core.app.ComponentActivity'}
SERVICE_BASES = {'android.app.Service', 'android.app.IntentService', 'android.app.job.JobService',
                 'com.google.firebase.messaging.FirebaseMessagingService', 'androidx.lifecycle.LifecycleService',
                 'androidx.core.app.JobIntentService'}
RECEIVER_BASES = {'android.content.BroadcastReceiver'}
PROVIDER_BASES = {'android.content.ContentProvider', 'androidx.core.content.FileProvider'}
# What the code says about its entry points (the action strings and provider authority are the code's own)
COMPONENT_EXTRAS = {
    'com.melneren.oneapp.ui.splash.SplashActivity': (
        'android:exported="true" android:theme="@style/AppTheme_Splash"',
        ['<intent-filter>\n                <action android:name="android.intent.action.MAIN"/>\n'
         '                <category android:name="android.intent.category.LAUNCHER"/>\n            </intent-filter>']
        + [f'<intent-filter>\n                <action android:name="android.intent.action.VIEW"/>\n'
           f'                <category android:name="android.intent.category.DEFAULT"/>\n'
           f'                <category android:name="android.intent.category.BROWSABLE"/>\n'
           f'                <data android:scheme="https" android:host="*" android:pathPattern=".*/{seg}"/>\n'
           f'                <data android:scheme="http"/>\n            </intent-filter>'
           for seg in ('sms_dk_share', 'sms_pinreset')]),
    'com.melneren.oneapp.fcm.ToyotaFCMService': (
        'android:exported="false"',
        ['<intent-filter>\n                <action android:name="com.google.firebase.MESSAGING_EVENT"/>\n'
         '            </intent-filter>']),
    'com.melneren.oneapp.receiver.TokenReceiver': (
        'android:exported="true"',
        ['<intent-filter>\n                <action android:name="com.melneren.oneapp.flex.REFRESH_TOKEN_ACTION"/>\n'
         '            </intent-filter>']),
    'com.melneren.oneapp.util.GenericFileProvider': (
        'android:authorities="${applicationId}.providers" android:exported="false" android:grantUriPermissions="true"',
        ['<meta-data android:name="android.support.FILE_PROVIDER_PATHS" android:resource="@xml/provider_paths"/>']),
}


def components():
    """Concrete activities, services, receivers and providers of the sources, found by their superclass chains."""
    found = collections.defaultdict(list)
    for s in SOURCES:
        for m in re.finditer(r'^([ \t]*)((?:(?:public|private|protected|internal|final|open|abstract|static|data|sealed|inner)\s+)*)'
                             r'class\s+(\w+)', s.code, re.M):
            mods = m.group(2).split()
            if {'abstract', 'sealed', 'private', 'inner'} & set(mods):
                continue
            name = m.group(3)
            fq = s.package + '.' + name
            chain = ancestors(fq)
            kind_ = next((k for k, bases in (('activity', ACTIVITY_BASES), ('service', SERVICE_BASES),
                                             ('receiver', RECEIVER_BASES), ('provider', PROVIDER_BASES))
                          if any(c in bases for c in chain[1:])), None)
            if not kind_ and chain[-1] not in DECLARED and len(chain) > 1:
                # the chain leaves the sources (a library base, or a base class the sources miss): its name tells
                last = chain[-1].split('.')[-1]
                kind_ = 'activity' if last.endswith('Activity') else 'receiver' if last.endswith('Receiver') else None
            if not kind_:
                continue
            outer = None
            if m.group(1):          # nested: Outer$Inner, Java static nested only
                if s.path.endswith('.java') and 'static' not in mods:
                    continue
                before = s.code[:m.start()]
                o = re.findall(r'\bclass\s+(\w+)', before)
                if not o:
                    continue
                outer = o[0]
            # a primary constructor with parameters, or Java constructors that all take some, cannot be made by
            # the system
            rest = s.code[m.end():m.end() + 300]
            if s.path.endswith('.kt') and re.match(r'\s*(?:<[^>]*>)?\s*(?:@\w+\s*)*(?:constructor)?\s*\(\s*[^)\s]', rest):
                continue
            if s.path.endswith('.java'):
                ctors = re.findall(r'\b' + name + r'\s*\(([^)]*)\)\s*(?:throws[^{]*)?\{', s.code)
                if ctors and all(c.strip() for c in ctors):
                    continue
            cls = f'{s.package}.{outer}${name}' if outer else fq
            found[kind_].append(cls)
    return {k: sorted(set(v)) for k, v in found.items()}


def write_manifest():
    comps = components()
    perms = sorted({'android.permission.' + p for s in SOURCES
                    for p in re.findall(r'(?:Manifest\.permission\.|"android\.permission\.)(\w+)', s.code)}
                   | {'android.permission.INTERNET', 'android.permission.ACCESS_NETWORK_STATE'})
    out = [HEAD.rstrip('\n'),
           '<!-- Written by build/gen_res.py: the components are the concrete Activity, Service, BroadcastReceiver and',
           '     ContentProvider classes of src/main/java; the permissions are those the code names. -->',
           '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
           '    package="oneapp.app">', '',
           '    <uses-sdk android:minSdkVersion="26" android:targetSdkVersion="34"/>', '']
    out += [f'    <uses-permission android:name="{p}"/>' for p in perms]
    out += ['', '    <application', '        android:name="oneapp.app.KotlinToyotaApplication"',
            '        android:theme="@style/AppTheme">']
    tags = {'activity': 'activity', 'service': 'service', 'receiver': 'receiver', 'provider': 'provider'}
    for kind_ in ('activity', 'service', 'receiver', 'provider'):
        for cls in comps.get(kind_, []):
            attrs, children = COMPONENT_EXTRAS.get(cls, ('android:exported="false"', []))
            if kind_ == 'service' and any(c in {'android.app.job.JobService'} for c in ancestors(cls)):
                attrs += ' android:permission="android.permission.BIND_JOB_SERVICE"'
            head = f'        <{tags[kind_]} android:name="{cls}" {attrs}'
            if children:
                out.append(head + '>')
                out += ['            ' + c for c in children]
                out.append(f'        </{tags[kind_]}>')
            else:
                out.append(head + '/>')
    out += ['    </application>', '</manifest>', '']
    write(os.path.join(MAIN, 'AndroidManifest.xml'), '\n'.join(out))
    return comps


if WRITE_MANIFEST:
    for k, v in sorted(write_manifest().items()):
        print(f'manifest: {len(v)} {k}')


OWNED = write_res()
write_stable_ids({})
print('res written:', {t: len(v) for t, v in sorted(OWNED.items())})
TABLE, ARRAYS, INDEX = link()
EXTRA = extra_pins(TABLE, ARRAYS, INDEX)
write_stable_ids(EXTRA)
print(f'stable ids: {len(PINS)} from the holder classes, {len(EXTRA)} more that the new holders write')
if WRITE_JAVA:
    for p in write_java(TABLE, ARRAYS, INDEX):
        print('wrote', p)
