#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: each into AARS/<group.artifact>/ (res/, R.txt, AndroidManifest.xml, ...),
and the classes of its classes.jar and libs/*.jar into CLASSES, so that they are on the compile and test class paths.

usage: aars.py AAR_FILES_DIR AARS_DIR CLASSES_DIR
"""
import io, os, sys, zipfile

files, aars, classes = sys.argv[1:4]
for name in sorted(os.listdir(files)):
    if not name.endswith('.aar'):
        continue
    dest = os.path.join(aars, name[:-4])
    stamp = os.path.join(dest, '.unpacked')
    with zipfile.ZipFile(os.path.join(files, name)) as aar:
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(files, name)):
            aar.extractall(dest)
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                            jar.extract(member, classes)
    open(stamp, 'w').close()
