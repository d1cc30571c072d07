#!/usr/bin/env python3
"""Scratch build of the big screen cycle (run from YOUR worktree root; never commit while it runs).
Drops the cycle and its excluded closure from excluded-sources.txt, compiles; files with errors are put
back (scratch only) and it compiles again, so javac errors show once Kotlin is clean; at the end the real
excluded-sources.txt is restored. Prints, for PART (arg 1, as in parts.txt; 'all' = counts per part), each
failing file and its errors. Round >0 errors may be caused by files put back in an earlier round.
  python3 tools/scratch.py pets            # your part's failing files
  python3 tools/scratch.py all             # counts per part
  python3 tools/scratch.py pets 1          # round 0 only
Log of each round: target/scratch-round-N.log"""
import sys, os, re, subprocess, collections, shutil
part_arg = sys.argv[1] if len(sys.argv) > 1 else "all"
rounds = int(sys.argv[2]) if len(sys.argv) > 2 else 8  # e.g. 1: round 0 only (Kotlin errors)
parts = [l.split()[:2] for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "..", "shared", "parts.txt")) if l.strip() and not l.startswith("#")]
def part(r):
    b = max((k for _, k in parts if r == k or r.startswith(k + "/")), key=len, default="")
    return next((p for p, k in parts if k == b), "?")
orig = open("excluded-sources.txt").read()
clos = set(subprocess.run([sys.executable, os.path.join(os.path.dirname(os.path.abspath(__file__)), "scc.py"), "--closure"], capture_output=True, text=True).stdout.split())
excl = set(orig.split()) - clos
first = {}  # file -> (round, errors)
try:
    for rnd in range(rounds):
        open("excluded-sources.txt", "w").write("".join(l + "\n" for l in sorted(excl)))
        p = subprocess.run(["mvn", "-o", "-B", "compile"], capture_output=True, text=True)
        out = p.stdout + p.stderr
        os.makedirs("target", exist_ok=True); open(f"target/scratch-round-{rnd}.log", "w").write(out)
        if p.returncode == 0: print(f"round {rnd}: green"); break
        errs = collections.defaultdict(list)
        for m in re.finditer(r"^(?:e: |\[ERROR\] )(?:file://)?/\S*?/src-filtered/(\S+?\.(?:kt|java))(?::\[|:)(\d+)\S*\s*(.*)$", out, re.M):
            errs[m.group(1)].append(m.group(2) + ": " + m.group(3)[:200])
        if not errs: print(out[-3000:]); break
        for f, e in errs.items(): first.setdefault(f, (rnd, e))
        excl |= set(errs); print(f"round {rnd}: {len(errs)} files with errors", flush=True)
finally:
    open("excluded-sources.txt", "w").write(orig)
byp = collections.defaultdict(list)
for f in first: byp[part(f)].append(f)
if part_arg == "all":
    for p, fs in sorted(byp.items(), key=lambda x: -len(x[1])): print(f"{p:26} {len(fs):4} failing files")
else:
    for f in sorted(byp[part_arg], key=lambda f: (first[f][0], f)):
        r, e = first[f]; print(f"{f}  (round {r}, {len(e)} errors)"); [print("    " + x) for x in e[:15]]
