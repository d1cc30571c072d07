#!/usr/bin/env python3
"""Print the big cycle (largest SCC among excluded files) and its excluded closure, by part. Run from a worktree root.
  scc.py            summary by part
  scc.py --list     the SCC files (one per line)
  scc.py --closure  the SCC plus every excluded file it needs (one per line)"""
import sys, os, collections
sys.path.insert(0, os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "..", "shared")); import frontier as F
files = F.load(); deps = F.graph(files)
excl = {os.path.join(F.SRC, l.strip()) for l in open(F.EXCL) if l.strip()}
pend = {p for p in files if p in excl}
comps = F.sccs(pend, deps); big = max(comps, key=len); bigs = set(big)
clos = set(bigs); todo = list(bigs)
while todo:
    x = todo.pop()
    for y in deps[x] & pend:
        if y not in clos: clos.add(y); todo.append(y)
parts = [l.split()[:2] for l in open(os.path.join(F.__file__.rsplit("/", 1)[0], "parts.txt")) if l.strip() and not l.startswith("#")]
def part(r):
    b = max((k for _, k in parts if r == k or r.startswith(k + "/")), key=len, default="")
    return next((p for p, k in parts if k == b), "?")
if "--list" in sys.argv: print("\n".join(sorted(F.rel(x) for x in bigs)))
elif "--closure" in sys.argv: print("\n".join(sorted(F.rel(x) for x in clos)))
else:
    c1 = collections.Counter(part(F.rel(x)) for x in bigs); c2 = collections.Counter(part(F.rel(x)) for x in clos)
    print(f"SCC {len(bigs)} files, closure {len(clos)} files, excluded {len(pend)}")
    for p in sorted(c2, key=lambda p: -c2[p]): print(f"  {p:26} scc {c1[p]:4} closure {c2[p]:4}")
