#!/usr/bin/env python3
"""Links the first commit's sources that the build compiles into one folder.

Usage: sources.py <project-root> <out-dir>

Every file under src/main/java is compiled, except those listed in README.md under the heading
"## Files left out of the build" (one "- `path` reason" line each, path relative to the root).
The kept files are symlinked into <out-dir> with their relative paths, so kotlinc and javac read
them from there; a listed path that does not exist is an error, so the list stays true.
"""
import os, re, shutil, sys

root, out = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
src = os.path.join(root, "src", "main", "java")
left_out, section = set(), False
for line in open(os.path.join(root, "README.md"), encoding="utf-8"):
    if line.startswith("## "):
        section = line.strip() == "## Files left out of the build"
        continue
    m = re.match(r"- `([^`]+)`", line) if section else None
    if m:
        path = os.path.join(root, m.group(1))
        if not os.path.isfile(path):
            raise SystemExit(f"sources.py: README lists {m.group(1)}, which does not exist")
        left_out.add(path)
shutil.rmtree(out, ignore_errors=True)
count = 0
for dirpath, _, files in os.walk(src):
    for name in files:
        path = os.path.join(dirpath, name)
        if path in left_out or not name.endswith((".kt", ".java")):
            continue
        dest = os.path.join(out, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(path, dest)
        count += 1
print(f"[sources] {count} files compiled, {len(left_out)} left out")
