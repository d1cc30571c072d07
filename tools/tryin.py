#!/usr/bin/env python3
# Incremental build helper (see README): brings listed files in as far as they compile.
"""Bring excluded files into the build as far as they compile.
usage: tryin.py [--rounds N] FILE... (paths relative to src/main/java, or '-' to read them from stdin)
Run from the worktree root. Removes the files from excluded-sources.txt, compiles with
`mvn -o -q compile`, puts back every file that has an error, and repeats until green.
Prints the files that came in and those put back (with their first error)."""
import re, subprocess, sys, os
args = sys.argv[1:]
rounds = 12
if args[:1] == ["--rounds"]:
    rounds = int(args[1]); args = args[2:]
if args == ["-"]:
    args = [l.strip() for l in sys.stdin if l.strip()]
SRC = os.path.abspath("src/main/java") + "/"
excl = [l.rstrip("\n") for l in open("excluded-sources.txt")]
cand = set(args) & set(excl)
back = {}
def write(cur):
    with open("excluded-sources.txt", "w") as f:
        for l in excl:
            if l not in cur:
                f.write(l + "\n")
cur = set(cand)
for r in range(rounds):
    write(cur)
    p = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True)
    out = p.stdout + p.stderr
    if p.returncode == 0:
        break
    bad = {}
    for m in re.finditer(r"(?:^e: |\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))(?::\[|:|\[)(\d+)[^\n]*?\s(.*)$", out, re.M):
        path = m.group(1).replace(os.path.abspath("target/src-filtered") + "/", SRC)
        if path.startswith(SRC):
            rel = path[len(SRC):]
            bad.setdefault(rel, m.group(3)[:160])
    newbad = {k: v for k, v in bad.items() if k in cur}
    if not newbad:
        print("build fails outside the candidates:\n" + out[-3000:])
        write(set()); sys.exit(1)
    for k, v in newbad.items():
        back[k] = v
    cur -= set(newbad)
    print(f"round {r}: {len(newbad)} put back, {len(cur)} remain", flush=True)
else:
    print("rounds exhausted; restoring"); write(set()); sys.exit(1)
print(f"IN ({len(cur)}):"); [print("  " + f) for f in sorted(cur)]
print(f"BACK ({len(back)}):"); [print(f"  {k}: {v}") for k, v in sorted(back.items())]
