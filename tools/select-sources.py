#!/usr/bin/env python3
"""select-sources.py README SRC OUT

Copies SRC (src/main/java) to OUT, less the files that README.md's section "Left out of the build" names:
one a line, "- `path` why", the path under src/main/java; a path ending in "/" leaves out a whole folder.
So the README and the build agree on what is compiled.
"""
import os, re, shutil, sys

readme, src, out = sys.argv[1:4]
left, inside = [], False
for line in open(readme, encoding="utf-8"):
    if re.match(r"##?\s", line):
        inside = line.strip("# \n").lower() == "left out of the build"
        continue
    m = re.match(r"\s*[-*]\s+`([^`]+)`", line)
    if inside and m:
        left.append(m.group(1).strip())
files = {f for f in left if not f.endswith("/")}
dirs = tuple(d for d in left if d.endswith("/"))
missing = [p for p in left if not os.path.exists(os.path.join(src, p))]
if missing:
    sys.exit("README names files that are not there:\n  " + "\n  ".join(missing))
shutil.rmtree(out, ignore_errors=True)
kept = 0
for d, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel in files or rel.startswith(dirs):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))
        kept += 1
print(f"select-sources: {kept} files built, {len(files)} files and {len(dirs)} folders left out")
