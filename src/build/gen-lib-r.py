#!/usr/bin/env python3
"""Write R.java for each library package with only the symbols that the library's own R.txt names,
taking the final ids from the app's R.txt (written by aapt --output-text-symbols). This is what the
Android Gradle plugin does; a full R per library (aapt --extra-packages) makes javac ~10x slower.
usage: gen-lib-r.py APP_R_TXT GEN_DIR package=path/to/R.txt ...
"""
import collections, os, sys

def read(path):
    out = {}
    for line in open(path, encoding="utf-8"):
        p = line.strip().split(" ", 3)
        if len(p) == 4:
            out[(p[1], p[2])] = (p[0], p[3])   # (type, name) -> (java type, value)
    return out

final = read(sys.argv[1])
gen = sys.argv[2]
wanted = collections.defaultdict(set)
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split("=", 1)
    wanted[pkg] |= set(read(rtxt))
for pkg, keys in wanted.items():
    by_type = collections.defaultdict(list)
    for t, n in sorted(keys):
        if (t, n) in final:
            jt, v = final[(t, n)]
            by_type[t].append((jt, n, v))
    if not by_type:
        continue
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"/* generated from the library's R.txt with the app's final ids */\npackage {pkg};\n\npublic final class R {{\n")
        for t in sorted(by_type):
            f.write(f"  public static final class {t} {{\n")
            for jt, n, v in by_type[t]:
                v = v if jt == "int" else "{ " + v.strip("{} ").replace(" ", "") .replace(",", ", ") + " }"
                f.write(f"    public static final {jt} {n} = {v};\n")
            f.write("  }\n")
        f.write("}\n")
