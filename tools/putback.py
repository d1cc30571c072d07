#!/usr/bin/env python3
"""After a merge: compile; put every first-commit file with an error back on excluded-sources.txt; repeat until green."""
import re, subprocess, os
SRC = os.path.abspath("src/main/java") + "/"
FIL = os.path.abspath("target/src-filtered") + "/"
for r in range(15):
    p = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        print("green"); break
    bad = set()
    for m in re.finditer(r"(?:^e: |\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))(?::\[|:|\[)(\d+)", out, re.M):
        path = m.group(1).replace(FIL, SRC)
        if path.startswith(SRC): bad.add(path[len(SRC):])
    if not bad:
        print(out[-3000:]); break
    excl = set(l.strip() for l in open("excluded-sources.txt") if l.strip())
    excl |= bad
    open("excluded-sources.txt", "w").write("".join(l + "\n" for l in sorted(excl)))
    print(f"round {r}: put back", sorted(bad), flush=True)
