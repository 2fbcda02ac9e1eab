#!/usr/bin/env python3
"""Flatten an Android (AAR + jar) dependency graph the way Gradle would (highest version wins),
reading the published POMs, and print a Maven <dependencies> block in which every artifact is a
direct dependency with <exclusions>*:*</exclusions> and its real type (aar or jar).

Why: AndroidX POMs are written for Gradle: they reference AARs without <type>aar</type>, use exact
ranges like [1.7.6] (Maven then needs maven-metadata.xml), and KMP roots redirect to *-android/-jvm.
Maven's own transitive resolution therefore fails; a flat, pinned list does not.

usage: lock-android-deps.py roots.txt [pom.xml]   (roots: G:A:V[:test] per line, # comments)
   prints the block, or with pom.xml replaces the lines between <!-- BEGIN android-deps --> and <!-- END android-deps -->
POMs are fetched with `mvn dependency:get` into ~/.m2 (6 in parallel, one round per graph level).
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_SCOPES = {"test", "provided", "system"}
# declared by hand in the pom (kotlin-stdlib, kotlin-reflect: = kotlin.version) or never wanted on the class path
SKIP = re.compile(r"^(androidx\.lifecycle:lifecycle-common-java8|org\.jetbrains\.kotlin:kotlin-(stdlib.*|reflect)|org\.jetbrains\.kotlin:kotlin-(stdlib-common|test.*)|.*:lint.*|androidx\.compose\.ui:ui-android-stubs)$")

def vkey(v):
    # 1.2.0 > 1.2.0-rc01 > 1.2.0-beta02 > 1.2.0-alpha03; 9999.0-empty-... stays huge
    m = re.match(r"^([0-9.]+)(?:[-.]?(.*))?$", v)
    nums, qual = (m.group(1), m.group(2) or "") if m else ("0", v)
    n = [int(x) for x in nums.strip(".").split(".") if x.isdigit()]
    n += [0] * (4 - len(n))
    pre = re.match(r"(alpha|beta|rc|m|dev|eap)", qual.lower())
    return (n, 0 if pre else 1, qual)

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    def one(c):
        g, a, v = c
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with ThreadPoolExecutor(6) as ex:
        list(ex.map(one, coords))

def txt(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pr = root.find(NS + "properties")
    if pr is not None:
        for c in pr:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def interp(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = txt(root, "packaging") or "jar"
    deps = []
    complete = root.find(NS + "parent") is None
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            scope = txt(d, "scope") or "compile"
            if scope in SKIP_SCOPES or (txt(d, "optional") == "true"):
                continue
            dv = interp(txt(d, "version"))
            if not dv or "${" in dv:
                complete = False
                continue
            dv = dv.strip("[]()").split(",")[0]  # [1.7.6] -> 1.7.6
            deps.append((interp(txt(d, "groupId")), interp(txt(d, "artifactId")), dv, scope))
    cons = []
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for d in dm.find(NS + "dependencies").findall(NS + "dependency"):
            cv = interp(txt(d, "version"))
            if cv and "${" not in cv and (txt(d, "scope") or "compile") != "import":
                cons.append((interp(txt(d, "groupId")), interp(txt(d, "artifactId")), cv.strip("[]()").split(",")[0]))
    return packaging, deps, complete, cons

def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            p = line.split(":")
            roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else "compile"))
    sel, scope, info, missing, constrained = {}, {}, {}, set(), set()
    def offer(g, a, v, sc):
        ga = f"{g}:{a}"
        if SKIP.match(ga):
            return False
        changed = ga not in sel or vkey(v) > vkey(sel[ga])
        if changed:
            sel[ga] = v
        if scope.get(ga) is None:
            scope[ga] = sc
        elif sc != "test" and scope[ga] == "test":
            scope[ga] = "compile"   # reached from main code too: re-walk its subtree as compile
            changed = True
        return changed
    todo = set()
    for g, a, v, sc in roots:
        offer(g, a, v, sc); todo.add(f"{g}:{a}")
    while todo:
        batch = [(ga.split(":")[0], ga.split(":")[1], sel[ga]) for ga in todo]
        fetch(batch)
        todo = set()
        for g, a, v in batch:
            ga = f"{g}:{a}"
            r = read_pom(g, a, v)
            if r is None:
                missing.add(f"{ga}:{v}"); continue
            info[ga] = r
            for cg, ca0, cv in r[3]:   # constraints: only upgrade artifacts already in the graph
              for ca in (ca0, ca0 + "-android", ca0 + "-jvm"):
                cga = f"{cg}:{ca}"
                if cga in sel and vkey(cv) > vkey(sel[cga]):
                    constrained.add(cga); sel[cga] = cv; todo.add(cga); info.pop(cga, None)
            for dg, da, dv, dsc in r[1]:
                if offer(dg, da, dv, "test" if scope[ga] == "test" else "compile") or f"{dg}:{da}" not in info:
                    if f"{dg}:{da}" in sel:
                        todo.add(f"{dg}:{da}")
    # KMP roots whose POM only redirects to their -android/-jvm sibling are dropped
    out = []
    for ga in sorted(sel):
        if ga not in info:
            continue
        packaging, deps, complete, _ = info[ga]
        g, a = ga.split(":")
        if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _, _ in deps):
            continue
        typ = "aar" if packaging == "aar" else "jar"
        out.append((g, a, sel[ga], typ, scope[ga], complete or typ == "aar"))
    lines = ["    <!-- generated by tools/lock-android-deps.py from tools/roots.txt: %d artifacts -->" % len(out)]
    print = lambda x, file=None: (sys.stderr.write(x + "\n") if file else lines.append(x))
    for g, a, v, t, sc, excl in out:
        extra = ("<type>aar</type>" if t == "aar" else "") + ("<scope>test</scope>" if sc == "test" else "")
        ex = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" if excl else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}{ex}</dependency>")
    for m in sorted(missing):
        print(f"<!-- MISSING POM (not served): {m} -->")
        print(f"MISSING {m}", file=sys.stderr)

    text = "\n".join(lines) + "\n"
    if len(sys.argv) > 2:
        pom = open(sys.argv[2]).read()
        a, b = pom.index("<!-- BEGIN android-deps -->"), pom.index("    <!-- END android-deps -->")
        pom = pom[:a] + "<!-- BEGIN android-deps -->\n" + text + pom[b:]
        open(sys.argv[2], "w").write(pom)
    else:
        sys.stdout.write(text)

main()
