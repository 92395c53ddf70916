#!/usr/bin/env python3
"""Brings the exclusion list to its fixpoint: compiles, puts each file with an error on the list (with its first
error as the reason), and compiles again until the build compiles. With --shrink, first tries every listed file
back in the build (with a gap list from build/gaps, only those with no error in it), and keeps out only those that
still fail (the list only shrinks over time).

usage: build/fixpoint.py [--shrink [GAP_LIST]] [-Dname=value ...]      (run from the repo root; needs the dependencies resolved once)
"""
import os, re, subprocess, sys

LIST = 'excluded-sources.txt'
HEADER = """# The exclusion list: files of src/main/java (paths relative to it) that the build leaves out, one a line,
# each with a short reason ('# error:' its first compile error, or '# kept out:' why it stays out). The build compiles every other file.
# It is the fixpoint of "leave out each file that does not compile, then compile again" (build/fixpoint.py);
# it only shrinks: a part comes into the build when its files compile. See README.md.
"""
ERR = re.compile(r'(?:target/src-build/|/target/src-build/)([^:\s\]]+\.(?:kt|java))(?::(\d+):\d+: error: |:\[\d+,\d+\] )(.*)')


def read_list():
    entries = {}
    try:
        for line in open(LIST):
            if line.startswith('#') or not line.strip():
                continue
            path, _, reason = line.rstrip('\n').partition(' ')
            entries[path] = reason.strip()
    except FileNotFoundError:
        pass
    return entries


def write_list(entries):
    with open(LIST, 'w') as f:
        f.write(HEADER)
        for path in sorted(entries):
            f.write(f'{path} {entries[path]}\n')


def compile_errors(log):
    run = subprocess.run(['mvn', '-B', '-o', 'compile'] + [a for a in sys.argv[1:] if a.startswith('-D')], capture_output=True, text=True)
    open(log, 'w').write(run.stdout + run.stderr)
    if run.returncode == 0:
        return {}
    found = {}
    for line in run.stdout.splitlines():
        m = ERR.search(line)
        if m and m.group(1) not in found:
            found[m.group(1)] = '# error: ' + m.group(3).strip()[:150]
    for m in re.finditer(r'File being compiled: \S*/target/src-build/(\S+)', run.stdout):
        cause = re.search(r'Caused by: (.*)', run.stdout)
        found.setdefault(m.group(1), '# error: the Kotlin back end fails: ' + (cause.group(1)[:120] if cause else 'see the log'))
    for missing in set(re.findall(r'IR class for (\w+) not found', run.stdout)):
        # a Java source whose supertype is missing: the Kotlin front end reads it without a word, javac would fail
        pattern = re.compile(r'\b(extends|implements)\b[^{]*\b' + missing + r'\b')
        for root, _, files in os.walk('target/src-build'):
            for name in files:
                path = os.path.join(root, name)
                if name.endswith('.java') and pattern.search(open(path, errors='replace').read()):
                    found.setdefault(os.path.relpath(path, 'target/src-build'), f'# error: its supertype {missing} is missing')
    if not found:
        sys.exit('the build failed with no file to blame: see ' + log)
    return found


entries = read_list()
fixed = {}
if '--shrink' in sys.argv:
    # retry every '# error:' file, or with a gap list given, those with no error in it (.java files included:
    # the Kotlin compiler reports no error in them)
    gaps = [a for a in sys.argv[1:] if not a.startswith('-')]
    failing = set()
    for gap_list in gaps:
        failing |= {m.group(1) for m in map(ERR.search, open(gap_list)) if m}
    first = {}
    for gap_list in gaps:
        for m in map(ERR.search, open(gap_list)):
            if m:
                first.setdefault(m.group(1), '# error: ' + m.group(3).strip()[:150])
    entries = {p: (r if r.startswith('# kept out') else first.get(p, r)) for p, r in entries.items()
               if r.startswith('# kept out') or (gaps and p in failing)}
    write_list(entries)
round_ = 0
while True:
    round_ += 1
    errors = compile_errors(f'target/fixpoint-{round_}.log')
    print(f'round {round_}: {len(errors)} files with errors, {len(entries)} on the list', flush=True)
    if not errors:
        break
    entries.update(errors)
    write_list(entries)
