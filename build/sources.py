#!/usr/bin/env python3
"""Lays out the sources the build compiles: src/main/java less the exclusion list, as links under target/.

usage: sources.py SRC_DIR EXCLUSION_LIST OUT_DIR   (EXCLUSION_LIST 'none' compiles everything)
The list holds one path a line (relative to src/main/java), then a short reason; '#' starts a comment.
"""
import os, shutil, sys

src, listing, out = sys.argv[1:4]
excluded = set()
if listing != 'none' and not listing.endswith('/none'):
    with open(listing) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line.split()[0])
shutil.rmtree(out, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel in excluded or not name.endswith(('.kt', '.java')):
            continue
        dest = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, name)), dest)
        kept += 1
print(f'sources: {kept} files in the build, {len(excluded)} on the exclusion list')
