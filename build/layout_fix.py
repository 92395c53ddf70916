#!/usr/bin/env python3
"""Adds to the layouts the views that layout_audit.py finds missing (run by hand; its edits are committed).

usage: layout_fix.py BASEDIR AUDIT_OUTPUT [--dry]
Each missing view goes in, in the plainest form of the generated layouts (match_parent/wrap_content, no styling),
as a child of the layout's root (or of the root's only child when the root takes one child). Lines it cannot place
(several candidate layouts, an abstract lookup type, no container) are printed for a person to settle.
"""
import collections, os, re, struct, sys, xml.parsers.expat

sys.argv, ARGS = sys.argv[:2], sys.argv[2:]
import layout_audit as la  # noqa: E402  (reads BASEDIR from sys.argv[1])

AUDIT = ARGS[0]
DRY = '--dry' in ARGS
SINGLE = {'android.widget.ScrollView', 'android.widget.HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
          'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'}
NO_CHILDREN = {'android.widget.AdapterView', 'androidx.recyclerview.widget.RecyclerView',
               'androidx.viewpager.widget.ViewPager', 'androidx.viewpager2.widget.ViewPager2',
               'android.webkit.WebView'}
IDS = set(re.findall(r'<item type="id" name="(\w+)"', la.read(os.path.join(la.RES, 'values', 'ids.xml'))))


def abstract(fq):
    data = la.class_bytes(fq)
    if data is None:
        return True
    # access flags follow the constant pool; parse_class walks it, so reuse its walk
    n = struct.unpack('>H', data[8:10])[0]
    i, k = 10, 1
    while k < n:
        tag = data[i]
        if tag == 1:
            i += 3 + struct.unpack('>H', data[i + 1:i + 3])[0]
        elif tag in (7, 8, 16, 19, 20):
            i += 3
        elif tag == 15:
            i += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            i += 5
        elif tag in (5, 6):
            i += 9
            k += 1
        k += 1
    flags = struct.unpack('>H', data[i:i + 2])[0]
    return bool(flags & 0x0600)   # ACC_INTERFACE | ACC_ABSTRACT


def elements(text):
    """[(tag, attrs, start, end, depth)] with byte offsets of each element's start tag and of its end."""
    p = xml.parsers.expat.ParserCreate()
    out, stack = [], []
    data = text.encode('utf-8')

    def start(name, attrs):
        stack.append(len(out))
        out.append([name, attrs, p.CurrentByteIndex, None, len(stack) - 1])

    def end(name):
        out[stack.pop()][3] = p.CurrentByteIndex

    p.StartElementHandler, p.EndElementHandler = start, end
    p.Parse(data, True)
    return out, data


def view_class(tag, attrs):
    return attrs.get('class') if tag == 'view' else la.tag_class(tag, None) if tag != 'merge' else 'merge'


def xml_tag(fq):
    b = la.binary_name(fq) or fq
    if '$' in b:
        return 'view', b
    for pkg in ('android.widget.', 'android.view.', 'android.webkit.'):
        if b.startswith(pkg) and b.count('.') == 2:
            return b[len(pkg):], None
    return b, None


def snippet(fq, vid, tag, indent):
    name, klass = xml_tag(fq)
    ref = ('@id/' if vid in IDS else '@+id/') + vid if vid else None
    first = [f'<{name}'] + ([f'class="{klass}"'] if klass else []) + ([f'android:id="{ref}"'] if ref else [])
    lines = [' '.join(first)]
    lines += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
    if tag:
        lines.append(f'android:tag="{tag}"')
    st = la.supertypes(la.binary_name(fq) or fq) or set()
    if 'android.widget.LinearLayout' in st or 'androidx.appcompat.widget.LinearLayoutCompat' in st:
        lines.append('android:orientation="vertical"')
    return '\n'.join([indent + lines[0]] + [indent + '    ' + x for x in lines[1:-1]] +
                     [indent + '    ' + lines[-1] + '/>']) if len(lines) > 1 else indent + lines[0] + '/>'


def container(els):
    """Index of the element to add children to."""
    i = 0
    while True:
        tag, attrs = els[i][0], els[i][1]
        cls = view_class(tag, attrs)
        if cls == 'merge':
            return i
        st = la.supertypes(la.binary_name(cls) or cls) or set()
        if 'android.view.ViewGroup' not in st or st & NO_CHILDREN:
            return None
        if cls in SINGLE or st & SINGLE:
            kids = [j for j, e in enumerate(els) if e[4] == els[i][4] + 1 and e[2] > els[i][2] and
                    (els[i][3] is None or e[2] < els[i][3])]
            if len(kids) != 1:
                return None
            i = kids[0]
            continue
        return i


def add(path, views):
    text = la.read(path)
    els, data = elements(text)
    i = container(els)
    if i is None:
        return False
    tag, attrs, start, end, depth = els[i]
    indent = '    ' * (depth + 1)
    block = '\n'.join(snippet(fq, vid, t, indent) for vid, t, fq in views) + '\n'
    head_end = data.index(b'>', start)
    if data[head_end - 1:head_end] == b'/' and (end is None or end <= head_end + 1):
        # a self-closing element: open it
        new = data[:head_end - 1] + b'>\n' + block.encode() + ('    ' * depth + f'</{tag}>').encode() + data[head_end + 1:]
    else:
        line_start = data.rfind(b'\n', 0, end) + 1
        new = data[:line_start] + block.encode() + data[line_start:]
    if not DRY:
        with open(path, 'wb') as f:
            f.write(new)
    return True


def main():
    todo = collections.defaultdict(list)   # layout file -> [(id, tag, class)]
    retag = collections.defaultdict(list)  # layout file -> [(id or binding tag, class now, class wanted)]
    for line in la.read(AUDIT).splitlines():
        f = [x.strip() for x in line.split(' | ')]
        kind = f[0]
        if kind in ('missing', 'vb-missing'):
            layouts = f[5].split()
            files = [lay.path for n in layouts for lay in la.LAYOUTS.get(n, [])]
            names = set(layouts)
            if len(names) != 1:
                print('SETTLE (several layouts):', line)
                continue
            for p in files:
                todo[p].append((f[2], None, f[3]))
        elif kind in ('type', 'bind-type'):
            want = la.binary_name(f[3])
            layout, have = f[5].split(': ')
            st = la.supertypes(want) if want else None
            root_swap = f[2] == 'root' and 'android.view.ViewGroup' in (st or ()) and \
                la.is_a(la.binary_name(have) or have, 'android.view.ViewGroup')
            if not st or 'android.view.View' not in st or abstract(want) or \
                    not (root_swap or la.is_a(want, la.binary_name(have) or have)):
                print('SETTLE (type):', line)
                continue
            for lay in la.LAYOUTS.get(layout, []):
                retag[lay.path].append((f[2], have, want))
        elif kind == 'bind-missing':
            p = os.path.join(la.RES, f[5])
            if f[2] == 'root':
                print('SETTLE (root):', line)
                continue
            if f[2].startswith('binding_'):
                todo[p].append((None, f[2], f[3]))
            else:
                todo[p].append((f[2], None, f[3]))
    for p, changes in sorted(retag.items()):
        text = la.read(p)
        for key, have, want in dict.fromkeys(changes):
            name_now, _ = xml_tag(have)
            name_new, klass = xml_tag(want)
            if key == 'root':
                m = re.search(r'<' + re.escape(name_now) + r'\s', text)
                if not m or klass or text.find('<', text.find('?>') + 2) != m.start():
                    print('SETTLE (retag root):', os.path.relpath(p, la.RES), have, want)
                    continue
                j = text.find('>', m.end())
                closing = '</' + name_now + '>'
                if text[j - 1] != '/':
                    k = text.rfind(closing)
                    text = text[:k] + '</' + name_new + '>' + text[k + len(closing):]
                text = text[:m.start()] + '<' + name_new + text[m.start() + 1 + len(name_now):]
                print('retagged', os.path.relpath(p, la.RES), 'root', have, '->', want)
                continue
            attr = f'android:id="@id/{key}"' if not key.startswith('binding_') else f'android:tag="{key}"'
            m = re.search(r'<' + re.escape(name_now) + r'((?:\s+[\w:]+="[^"]*")*?\s+' + re.escape(attr) + r')', text)
            if not m or klass:
                print('SETTLE (retag):', os.path.relpath(p, la.RES), key, have, want)
                continue
            j = text.find('>', m.end())
            if text[j - 1] != '/':
                # an element with children: its end tag is the next one at the same indent
                indent = text[text.rfind('\n', 0, m.start()) + 1:m.start()]
                k = text.find('\n' + indent + '</' + name_now + '>', j)
                if k < 0:
                    print('SETTLE (retag, no end tag):', os.path.relpath(p, la.RES), key)
                    continue
                k += 1 + len(indent)
                text = text[:k] + '</' + name_new + '>' + text[k + len(name_now) + 3:]
            text = text[:m.start()] + '<' + name_new + text[m.start() + 1 + len(name_now):]
            print('retagged', os.path.relpath(p, la.RES), key, have, '->', want)
        if not DRY:
            with open(p, 'w') as f:
                f.write(text)
    for p, views in sorted(todo.items()):
        views = list(dict.fromkeys(views))
        bad = [v for v in views if abstract(la.binary_name(v[2]) or v[2])]
        for v in bad:
            print('SETTLE (abstract or unknown class):', os.path.relpath(p, la.RES), v)
        views = [v for v in views if v not in bad]
        # one view per id: the most specific class asked for
        by_key = collections.OrderedDict()
        for v in views:
            k = v[0] or v[1]
            if k in by_key:
                old = by_key[k]
                if la.is_a(la.binary_name(v[2]) or v[2], la.binary_name(old[2]) or old[2]):
                    by_key[k] = v
                elif not la.is_a(la.binary_name(old[2]) or old[2], la.binary_name(v[2]) or v[2]):
                    print('SETTLE (two classes):', os.path.relpath(p, la.RES), old, v)
            else:
                by_key[k] = v
        if by_key and not add(p, list(by_key.values())):
            print('SETTLE (no container):', os.path.relpath(p, la.RES), list(by_key.values()))
        elif by_key:
            print('added', os.path.relpath(p, la.RES), ' '.join(k for k in by_key))


main()
